/*
 * Defines the URIs and MIME types of the feed content provider, with one table for RSS items and
 * one for tweets under a shared authority. Marker interfaces tag each table class, and static
 * builders produce row URIs and RSS-by-type URIs.
 */
package com.allevan.android.goevent.goframework.provider;

import android.content.ContentUris;
import android.net.Uri;
import android.provider.BaseColumns;

public class FeedContract {

    /**
     * Feed Content Provider Authority.
     */
    public static final String CONTENT_AUTHORITY = "com.allevan.cubadupa" + ".feed";
    private static final Uri BASE_URI = Uri.parse("content://" + CONTENT_AUTHORITY);

    /**
     * Used to distinguish Rss Feed URIs from other feed types.
     */
    interface RssFeedType {
    }

    /**
     * Used to distinguish Tweet Feed URIs from other feed types.
     */
    interface TweetFeedType {
    }

    /**
     * Rss Feed Content Provider table.
     */
    public static class Rss implements RssFeedType, BaseColumns {
        public static final Uri CONTENT_URI = BASE_URI.buildUpon().appendPath("rss").build();

        /**
         * The dir type describes a collection of rows and the item type describes a single row,
         * following the Android cursor MIME convention.
         */
        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.goevent.rss";
        public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/rss";

        public static Uri buildRssUri(long recId) {
            if (recId < 0) return null;

            return ContentUris.withAppendedId(CONTENT_URI, recId);
        }

        /**
         * No range check is made. For example, type 3 gives .../rss/rss_type/3, and -2 would give
         * .../rss/rss_type/-2.
         */
        public static Uri buildRssUriForType(int type) {
            return CONTENT_URI.buildUpon().appendPath("rss_type").appendPath(Integer.toString(type)).build();
        }
    }

    /**
     * Tweet Feed Content Provider table.
     */
    public static class Tweets implements TweetFeedType, BaseColumns {
        public static final Uri CONTENT_URI = BASE_URI.buildUpon().appendPath("tweets").build();

        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.goevent.twitter";

        /**
         * Follows the same rule as buildRssUri: negative ids return null, and zero gives
         * .../tweets/0.
         */
        public static Uri buildTweetUri(long recId) {
            if (recId < 0) return null;

            return ContentUris.withAppendedId(CONTENT_URI, recId);
        }
    }
}
