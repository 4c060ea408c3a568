/*
 * Defines the URIs and MIME types of the multimedia content provider, covering photo albums,
 * photos and videos. Each builder returns null for a negative id. The photos of one album are
 * addressed through a path nested under that album rather than under the photos table.
 */
package com.allevan.android.goevent.goframework.provider;

import android.net.Uri;
import android.provider.BaseColumns;

public class MultimediaContract {

    /**
     * Multimedia Content Provider Authority.
     */
    public static final String CONTENT_AUTHORITY = "com.allevan.cubadupa" + ".multimedia";
    private static final Uri BASE_URI = Uri.parse("content://" + CONTENT_AUTHORITY);

    /**
     * Used to distinguish Photo Album URIs from other photo types.
     */
    interface AlbumType {
    }

    /**
     * Used to distinguish Photo URIs from other photo types.
     */
    interface PhotoType {
    }

    /**
     * Used to distinguish Video URIs from other multimedia types.
     */
    interface VideoType {
    }

    /**
     * Photo albums Content Provider table.
     */
    public static class Albums implements AlbumType, BaseColumns {
        public static final Uri CONTENT_URI = BASE_URI.buildUpon().appendPath("albums").build();

        /**
         * The dir type is for album lists and the item type for a single album. Both share the
         * vnd.goevent prefix.
         */
        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.goevent.album";
        public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/vnd.goevent.album";

        /**
         * Appending Long.toString gives the same shape as ContentUris.withAppendedId: id 7 becomes
         * .../albums/7. Zero is allowed, and negative ids return null.
         */
        public static Uri buildAlbumUri(long recId) {
            if (recId < 0) return null;
            return CONTENT_URI.buildUpon().appendPath(Long.toString(recId)).build();
        }

    }

    /**
     * Photos Content Provider table.
     */
    public static class Photos implements PhotoType, BaseColumns {
        public static final Uri CONTENT_URI = BASE_URI.buildUpon().appendPath("photos").build();

        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.goevent.photo";
        public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/vnd.goevent.photo";

        /**
         * Same rule as buildAlbumUri: id 12 gives .../photos/12.
         */
        public static Uri buildPhotoUri(long recId) {
            if (recId < 0) return null;
            return CONTENT_URI.buildUpon().appendPath(Long.toString(recId)).build();
        }

        /**
         * Starts from the Albums base, not the Photos base: albumRecId 7 gives
         * .../albums/7/photos.
         */
        public static Uri buildPhotosForAlbumUri(long albumRecId) {
            if (albumRecId < 0) return null;
            return Albums.CONTENT_URI.buildUpon().appendPath(Long.toString(albumRecId)).appendPath("photos").build();
        }

    }

    /**
     * Videos Content Provider table.
     */
    public static class Videos implements VideoType, BaseColumns {
        public static final Uri CONTENT_URI = BASE_URI.buildUpon().appendPath("videos").build();

        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.goevent.video";
        public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/vnd.goevent.video";

        /**
         * Same rule: negative ids return null, otherwise .../videos/<id>.
         */
        public static Uri buildVideoUri(long recId) {
            if (recId < 0) return null;
            return CONTENT_URI.buildUpon().appendPath(Long.toString(recId)).build();
        }
    }
}
