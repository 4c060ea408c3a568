/*
 * Defines the URIs and MIME types of the user-data content provider, covering favorite actions,
 * map markers, recommendation sources and recommendations. Every builder here returns null for ids
 * of zero or below, whereas the feed and multimedia builders accept zero.
 */
package com.allevan.android.goevent.goframework.provider;

import android.net.Uri;
import android.provider.BaseColumns;

public class UserDataContract {

    /**
     * User Data Content Provider Authority.
     */
    public static final String CONTENT_AUTHORITY = "com.allevan.cubadupa" + ".userdata";
    private static final Uri BASE_URI = Uri.parse("content://" + CONTENT_AUTHORITY);

    /**
     * Used to distinguish Favorite Action URIs from other types.
     */
    interface FavoriteActionType {
    }

    /**
     * Favorite Action Content Provider table.
     */
    public static class FavoriteActions implements FavoriteActionType, BaseColumns {
        public static final Uri CONTENT_URI = BASE_URI.buildUpon().appendPath("favorite_actions").build();

        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.goevent.favoriteactions";

        /**
         * recId 0 returns null, and 12 gives .../favorite_actions/12.
         */
        public static Uri buildFavoritesUri(long recId) {
            if (recId <= 0) return null;
            return CONTENT_URI.buildUpon().appendPath(Long.toString(recId)).build();
        }
    }


    /**
     * Used to distinguish Marker URIs from other types.
     */
    interface MarkerType {
    }

    /**
     * Marker Content Provider table.
     */
    public static class Markers implements MarkerType, BaseColumns {
        public static final Uri CONTENT_URI = BASE_URI.buildUpon().appendPath("markers").build();

        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.goevent.marker";
        /**
         * The dir subtype carries the vnd.goevent prefix but the item subtype does not.
         */
        public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/marker";

        public static Uri buildMarkerUri(long recId) {
            // Zero and negative ids return null, so callers must check the result before querying.
            if (recId <= 0) return null;
            return CONTENT_URI.buildUpon().appendPath(Long.toString(recId)).build();
        }
    }

    /**
     * Used to distinguish Recommendations From URIs from other types.
     */
    interface RecommendationsFromType {
    }

    /**
     * Recommendations From Content Provider table.
     */
    public static class RecommendationsFroms implements RecommendationsFromType, BaseColumns {
        /**
         * The path is the single word "recommendationsfroms".
         */
        public static final Uri CONTENT_URI = BASE_URI.buildUpon().appendPath("recommendationsfroms").build();

        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.goevent.recommendationsfroms";

        /**
         * Same rule as the other builders, written as if/else: ids above zero get appended, and
         * anything else returns null.
         */
        public static Uri buildRecommendationsUri(long recId) {
            if (recId > 0) {
                return CONTENT_URI.buildUpon().appendPath(Long.toString(recId)).build();
            } else {
                return null;
            }
        }
    }

    /**
     * Used to distinguish Recommendation URIs from other types.
     */
    interface RecommendationType {
    }

    /**
     * Recommendations Content Provider table.
     */
    public static class Recommendations implements RecommendationType {
        /**
         * The path and MIME subtype are "values", not "recommendations". This class does not
         * implement BaseColumns.
         */
        public static final Uri CONTENT_URI = BASE_URI.buildUpon().appendPath("values").build();

        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.goevent.values";

        /**
         * Shares its name with RecommendationsFroms.buildRecommendationsUri, so the class
         * qualifier decides which table the URI points to: 4 gives .../values/4.
         */
        public static Uri buildRecommendationsUri(long recId) {
            if (recId > 0) {
                return CONTENT_URI.buildUpon().appendPath(Long.toString(recId)).build();
            } else {
                return null;
            }
        }
    }
}
