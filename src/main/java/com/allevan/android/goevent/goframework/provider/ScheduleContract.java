/*
 * Defines the URIs and MIME types of the schedule content provider. It covers dates, events,
 * venues, artists, shows, performances, texts, app configuration, the mobile home screen and tags.
 * Unlike the other contracts, it offers no URI builders, so callers append ids or paths
 * themselves. Events, Venues and Artists also carry the SearchableType marker. Texts, AppConfig,
 * MobileHomeScreen and Tag do not implement BaseColumns, so they do not inherit the _ID and _COUNT
 * column names.
 */
package com.allevan.android.goevent.goframework.provider;

import android.net.Uri;
import android.provider.BaseColumns;

public class ScheduleContract {

    /**
     * Schedule Content Provider Authority.
     */
    public static final String CONTENT_AUTHORITY = "com.allevan.cubadupa" + ".schedule";
    private static final Uri BASE_URI = Uri.parse("content://" + CONTENT_AUTHORITY);

    /**
     * Used to mark searchable types.
     */
    interface SearchableType {
    }

    /**
     * Date Content Provider table.
     */
    public static class Dates implements DateType, BaseColumns {
        /**
         * DateType is declared further down. Java allows nested types to be referenced before
         * their declaration.
         */
        public static final Uri CONTENT_URI = BASE_URI.buildUpon().appendPath("dates").build();

        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.goevent.date";
        public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/vnd.goevent.date";
    }

    /**
     * Used to distinguish type of dates.
     */
    interface DateType {
    }

    /**
     * Events Content Provider table.
     */
    public static class Events implements EventType, SearchableType, BaseColumns {
        /**
         * Events is one of three searchable tables, alongside Venues and Artists.
         */
        public static final Uri CONTENT_URI = BASE_URI.buildUpon().appendPath("events").build();

        /**
         * Dir and item types follow the Android cursor MIME convention, with the subtype matching
         * the path name.
         */
        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.goevent.event";
        public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/vnd.goevent.event";
    }

    /**
     * Used to distinguish type of events.
     */
    interface EventType {
    }

    /**
     * Venue Content Provider table.
     */
    public static class Venues implements VenueType, SearchableType, BaseColumns {
        public static final Uri CONTENT_URI = BASE_URI.buildUpon().appendPath("venues").build();

        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.goevent.venue";
        public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/vnd.goevent.venue";
    }

    /**
     * Used to distinguish Venue URIs from other venue types.
     */
    interface VenueType {
    }

    /**
     * Artist Content Provider table.
     */
    public static class Artists implements ArtistType, SearchableType, BaseColumns {
        public static final Uri CONTENT_URI = BASE_URI.buildUpon().appendPath("artists").build();

        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.goevent.artist";
        public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/vnd.goevent.artist";
    }

    /**
     * Used to distinguish Artist URIs from other searchable types.
     */
    interface ArtistType {
    }

    /**
     * Shows Content Provider table.
     */
    public static class Shows implements ShowType, BaseColumns {
        /**
         * The path is "shows", but the MIME subtypes below use "play", so code that compares types
         * should use these constants.
         */
        public static final Uri CONTENT_URI = BASE_URI.buildUpon().appendPath("shows").build();

        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.goevent.play";
        public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/vnd.goevent.play";
    }

    /**
     * Used to distinguish Show URIs from other types.
     */
    interface ShowType {
    }

    /**
     * Performances Content Provider table.
     */
    public static class Performances implements PerformanceType, BaseColumns {
        /**
         * The path is "performances", but the MIME subtypes use "cast".
         */
        public static final Uri CONTENT_URI = BASE_URI.buildUpon().appendPath("performances").build();

        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.goevent.cast";
        public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/vnd.goevent.cast";
    }

    /**
     * Used to distinguish Performance URIs from other types.
     */
    interface PerformanceType {
    }

    /**
     * Texts Content Provider table.
     */
    public static class Texts implements TextType {
        /**
         * Implements only its marker interface, with no BaseColumns.
         */
        public static final Uri CONTENT_URI = BASE_URI.buildUpon().appendPath("texts").build();

        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.goevent.text";
        public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/vnd.goevent.text";
    }

    /**
     * Used to distinguish Text URIs from other types.
     */
    interface TextType {
    }

    public static class AppConfig implements AppConfigType {
        /**
         * The path contains an underscore: .../app_config.
         */
        public static final Uri CONTENT_URI = BASE_URI.buildUpon().appendPath("app_config").build();

        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.goevent.app_config";
        public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/vnd.goevent.app_config";


    }

    /**
     * Marker interface for the app configuration table.
     */
    interface AppConfigType {
    }

    public static class MobileHomeScreen implements MobileHomeScreenType {
        public static final Uri CONTENT_URI = BASE_URI.buildUpon().appendPath("mobile_home_screen").build();

        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.goevent.mobile_home_screen";
        public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/vnd.goevent.mobile_home_screen";

    }

    interface MobileHomeScreenType {
    }

    public static class Tag implements TagType{
        /**
         * The path is singular: .../tag.
         */
        public static final Uri CONTENT_URI = BASE_URI.buildUpon().appendPath("tag").build();

        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.goevent.tag";
        public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/vnd.goevent.tag";

    }

    /**
     * Marker interface for the tag table.
     */
    interface TagType{
    }
}
