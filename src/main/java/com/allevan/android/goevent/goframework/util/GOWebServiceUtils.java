/*
 * Holds the web addresses, archive paths and file-name patterns for remote services. Each host
 * base is chosen once, when the class is initialised, by Build.isServerProductionMode(), between a
 * production host and a preprod host. Further constants are built by concatenating a base with
 * path segments. Many of them are format strings whose %s and %d placeholders the caller fills, in
 * order, with String.format.
 */
package com.allevan.android.goevent.goframework.util;

public class GOWebServiceUtils {

	// User state
	public static final String USER_STATE_ENDPOINT = "https://user-state.eventvendor.example/%s/states/%s";

	// Images
	public static final int PICTURE_AUTHOR_MAX_LENGTH = 50;
	public static final int PICTURE_TITLE_MAX_LENGTH = 200;

	/**
	 * Because this is a static final, the mode is read once at class initialisation, and later
	 * changes to it do not affect any constant here. eventBase and everything built on it are
	 * concatenated from this value.
	 */
	private static final String s3Base = Build.isServerProductionMode() ? "https://data.eventvendor.example/" : "https://preprod-data.eventvendor.example/";
	private static final String eventBase = s3Base + "samplefest/2020/";

	/**
	 * Serves as the directory for the version file and for the schedule and data archives below.
	 */
	public static final String OTA_HOST = eventBase + "YOUR_APP_ID/latest/";

	public static final String OTA_PATH_FILE_VERSION = OTA_HOST + "version";

	public static final String OTA_PATH_FILE_SCHEDULE_ZIP = OTA_HOST + "schedule.zip";
	/**
	 * %d takes an integer. For example, formatting with 3 gives OTA_HOST + "data-v3.zip".
	 */
	public static final String OTA_PATH_FILE_DATA_ZIP_FORMAT = OTA_HOST + "data-v%d.zip";
	/**
	 * This is a regular expression: the Java literal "\\d+" becomes \d+. The file names that
	 * OTA_FILE_SCHEDULE_SQLIT_FORMAT produces match it; for example, formatting with 12 gives
	 * "schedule_12.sqlite".
	 */
	public static final String OTA_FILE_SCHEDULE_SQLITE = "schedule_\\d+.sqlite";
	public static final String OTA_FILE_SCHEDULE_SQLIT_FORMAT = "schedule_%d.sqlite";

	/**
	 * The teaser files sit directly under the event base, which already ends in '/'.
	 */
	public static final String TEASER_HOST = eventBase;

	public static final String MAP_HOST = eventBase + "maps/";
	/**
	 * %d takes an integer. For example, formatting with 2 gives MAP_HOST + "map-2.zip".
	 */
	public static final String MAP_PATH_FILE_DATA_ZIP_FORMAT = MAP_HOST + "map-%d.zip";

	/**
	 * Unlike the private bases, this root is public. The three push paths below all extend it with
	 * the same "alerts/android/" prefix.
	 */
	public static final String PUSH_BASE_ROOT = Build.isServerProductionMode() ? "https://api2.eventvendor.example/" : "https://preprod-api2.eventvendor.example/";
	public static final String PUSH_API_BASE_PATH = PUSH_BASE_ROOT + "alerts/android/";
	public static final String PUSH_API_REGISTER_PATH = PUSH_API_BASE_PATH + "register.php";
	public static final String PUSH_API_UNREGISTER_PATH = PUSH_API_BASE_PATH + "unregister.php";

	/**
	 * The photo, video, newsletter, news, form and twitter endpoints below all use this base.
	 */
	private static final String api1Base = Build.isServerProductionMode() ? "https://api1.eventvendor.example/" : "https://preprod-api1.eventvendor.example/";

	// PICTURES

	private static final String photosBase = api1Base + "photos/samplefest-2020/";

	// %d: language id, %s: sdk version
	public static final String PICTURE_PATH_GET_ALBUMS = photosBase + "list/lang-%d/%s/";

	// %s: album id, %d: language id, %s: sdk version
	public static final String PICTURE_PATH_GET_ALBUM_PICTURES = photosBase + "album-%s/pictures/list/lang-%d/%s/";

	// %s album id, %s sdk version
	public static final String PICTURE_PATH_POST_ALBUM_PICTURE = photosBase + "album-%s/pictures/add/%s/";

	// VIDEOS

	private static final String videosBase = api1Base + "videos/samplefest-2020/";

	// %d: language id, %s: sdk version
	public static final String VIDEOS_PATH_GET_VIDEOS = videosBase + "list/lang-%d/%s/";

	// NEWSLETTER

	private static final String newslettersBase = api1Base + "newsletters/samplefest-2020/";

	// %s: sdk version
	public static final String NEWSLETTER_PATH_ADD_EMAIL = newslettersBase + "add/%s/";

	// %d: language id, %s: sdk version
	public static final String NEWS_BASE = api1Base + "news/samplefest-2020/rss/lang-%d/%s/";

	// FORM
	// %s Form ID %d language ID %s: sdk version
	public static final String FORM_URL = api1Base + "forms/%s/form-0/lang-%d/%s/";

	// TWITTER

	private static final String twitterBase = api1Base + "twitter/samplefest-2020/list/";

	// %s twitter id, %s sdk version
	public static final String TWITTER_USER_TIMELINE = twitterBase + "userId-%s/limit-30/%s/";

	// %s search, %s sdk version
	public static final String TWITTER_SEARCH = twitterBase + "search-%s/limit-30/%s/";

	/**
	 * The account, recommender, friend-finder, token and rating endpoints below all use this base.
	 */
	private static final String api3Base = Build.isServerProductionMode() ? "https://api3.eventvendor.example/" : "https://preprod-api3.eventvendor.example/";

	// GC ACCOUNT
	private static final String accountBase = api3Base + "account/samplefest-2020";
	/**
	 * accountBase has no trailing '/', so every path built on it starts with "/".
	 */
	public static final String GC_ACCOUNT_LOGIN_BASE = accountBase + "/user/";
	public static final String GC_ACCOUNT_FAVORITES_LIST = accountBase + "/user-%s/favorites/list/"; // %s gcuser id
	public static final String GC_ACCOUNT_FAVORITES_UPDATE = accountBase + "/user-%s/favorites/update/"; // %s gcuser id
	public static final String GC_ACCOUNT_FRIENDS_FAVORITES = accountBase + "/user-%s/favorites/friends/"; // %s gcuser id

	// MUSIC RECOMMENDER
	public static final String MR_BASE_URL = api3Base + "musicrecommender/samplefest-2020";
	/**
	 * These take %d, so the user id must be passed as an integer type. A String argument makes
	 * String.format throw IllegalFormatConversionException, unlike the %s account URLs above.
	 */
	public static final String MR_FB_LIKES = MR_BASE_URL + "/user-%d/likes/"; // %d gcuser id
	public static final String MR_USER_RECOMMENDATIONS = MR_BASE_URL + "/user-%d/recommendations/"; // %d gcuser id
	public static final String MR_RECOMMENDATIONS = MR_BASE_URL + "/recommendations/";

	// FRIEND FINDER
	public static final String FF_BASE_URL = api3Base + "friendfinder/samplefest-2020/user/%s/"; // %s gcuser id
	/**
	 * FF_BASE_URL already contains %s, so these derived constants keep that placeholder. For
	 * example, formatting FF_FRIENDS_LIST with "42" gives ".../user/42/friends/".
	 */
	public static final String FF_FRIENDS_LIST = FF_BASE_URL + "friends/";
	public static final String FF_UPDATE_LOCATION = FF_BASE_URL + "location/";

	// SPOTIFY
	private static final String spotifyBase = api3Base + "spotify/";
	/**
	 * Unlike most paths here, these two end in the placeholder with no trailing '/'.
	 */
	public static final String SPOTIFY_TOKEN_SWAP_FORMAT = spotifyBase + "swap/%s";
	public static final String SPOTIFY_TOKEN_REFRESH_FORMAT = spotifyBase + "refresh/%s";
	
	// RATINGS
	public static final String RATING_UPDATE_URL = api3Base + "ratings/samplefest-2020/";
	/**
	 * Built on RATING_UPDATE_URL, so it adds "add/" to the same ratings path.
	 */
	public static final String RATING_ADD_URL = RATING_UPDATE_URL + "add/";
	
	// IMAGES
	public static final String S3_IMAGES_BASE = Build.isServerProductionMode() ? "https://images.eventvendor.example/" : "https://preprod-images.eventvendor.example/";
	public static final String S3_IMAGES = S3_IMAGES_BASE + "samplefest-2020/YOUR_APP_ID_PREFIX/";
	/**
	 * For example, formatting with "abc" gives S3_IMAGES + "mobile/abc.jpg".
	 */
	public static final String S3_IMAGE_SCHEDULE = S3_IMAGES + "mobile/%s.jpg";

	// ALERTS
    private static final String alertRoot = Build.isServerProductionMode() ? "https://cdn-api1.eventvendor.example/" : "https://preprod-api1.eventvendor.example/";
	/**
	 * In production alerts use a different host from api1Base, while in preprod both use the same
	 * host.
	 */
	private static final String alertBase = alertRoot + "alerts/samplefest-2020/";
	public static final String ALERT_PATH_GET_LIST = alertBase + "list/lang-%d/%s/"; // %d, %s Language Id, sdk version
	/**
	 * For example, formatting with "7", 2 and "1.0" gives alertBase + "alert-7/lang-2/1.0/".
	 */
	public static final String ALERT_PATH_GET_ITEM = alertBase + "alert-%s/lang-%d/%s/"; // %s, %d, %s alert Id, Language Id, sdk version

}
