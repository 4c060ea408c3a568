/*
 * Defines the integer codes for content kinds, two fixed tables from code to singular and plural
 * name, and the string keys used for stored preferences. The tables are filled by static
 * initializers when the class loads and are only read afterwards. getNameForType and
 * getPluralNameForType look names up by code, and getTypeForName scans the singular table to go
 * the other way. Each remaining getter returns one fixed literal. Many of these literals end in
 * the same suffix and a few, such as "registration_id", do not, so editing a literal changes which
 * stored entry the key refers to.
 */
package com.allevan.android.goevent.goframework.util;

import android.util.SparseArray;

public class GOUtils {
	
	/**
	 * Base types
	 */
	public interface BaseType {
		/**
		 * The codes are not contiguous: 5 is skipped and UNDEFINED is negative. That is why the
		 * lookup tables below are SparseArrays and not plain arrays indexed by code.
		 */
		int UNDEFINED = -1;
		int EVENT = 0;
		int SHOW = 1;
		int ARTIST = 2;
		int PERFORMANCE = 3;
		int VENUE = 4;
		int DATE = 6;
		int HTML = 7;
		int AD = 8;
		int LIVENATION_AD = 9;
		int OPT_INS = 10;

		/**
		 * Implementers report their kind as one of the codes above, which callers can pass to
		 * getNameForType or getPluralNameForType.
		 */
		int getBaseType();
	}

	/**
	 * These singular strings are the values of typeNames. getTypeForName compares against them
	 * exactly, so the spelling and case of each string matter.
	 */
	public interface Name {
		String EVENT = "event";
		String SHOW = "show";
		String ARTIST = "artist";
		String PERFORMANCE = "performance";
		String VENUE = "venue";
		String DATE = "date";
		String HTML = "html";
		String AD = "allevanAd";
	}

	/**
	 * These plural strings are reachable only by code through getPluralNameForType. No reverse
	 * lookup from a plural name exists.
	 */
	public interface PluralName {
		String EVENT = "events";
		String SHOW = "shows";
		String ARTIST = "artists";
		String PERFORMANCE = "performances";
		String VENUE = "venues";
		String DATE = "dates";
		String HTML = "htmls";
		String AD = "ads";
	}

	/**
	 * Filled once when the class loads. Nothing changes it afterwards, so the lookups
	 * below need no locking.
	 */
	private static SparseArray<String> typeNames = new SparseArray<>();
	static {
		// Only eight codes get an entry. UNDEFINED, 9 and 10 have no name, so lookups for them
		// come back empty.
		typeNames.put(BaseType.EVENT, Name.EVENT);
		typeNames.put(BaseType.SHOW, Name.SHOW);
		typeNames.put(BaseType.ARTIST, Name.ARTIST);
		typeNames.put(BaseType.PERFORMANCE, Name.PERFORMANCE);
		typeNames.put(BaseType.VENUE, Name.VENUE);
		typeNames.put(BaseType.DATE, Name.DATE);
		typeNames.put(BaseType.HTML, Name.HTML);
		typeNames.put(BaseType.AD, Name.AD);
	}
	
	/**
	 * This table holds the same eight keys as typeNames, so a code with a singular name also has a
	 * plural one. Both tables have to be kept in step when a type is added.
	 */
	private static SparseArray<String> pluralTypeNames = new SparseArray<>();
	static {
		pluralTypeNames.put(BaseType.EVENT, PluralName.EVENT);
		pluralTypeNames.put(BaseType.SHOW, PluralName.SHOW);
		pluralTypeNames.put(BaseType.ARTIST, PluralName.ARTIST);
		pluralTypeNames.put(BaseType.PERFORMANCE, PluralName.PERFORMANCE);
		pluralTypeNames.put(BaseType.VENUE, PluralName.VENUE);
		pluralTypeNames.put(BaseType.DATE, PluralName.DATE);
		pluralTypeNames.put(BaseType.HTML, PluralName.HTML);
		pluralTypeNames.put(BaseType.AD, PluralName.AD);
	}
	
	/**
	 * SparseArray.get returns null for a key with no entry. For example, getNameForType(9) or
	 * getNameForType(-1) returns null, so callers must handle a missing name.
	 */
	public static String getNameForType(final int type) {
		return typeNames.get(type);
	}
	/**
	 * Works the same way as getNameForType. For example, getPluralNameForType(4) gives "venues"
	 * and an unmapped code gives null.
	 */
	public static String getPluralNameForType(final int type) {
		return pluralTypeNames.get(type);
	}
	/**
	 * Scans the table linearly in ascending key order and returns the first code whose singular
	 * name equals the argument. For example, "venue" gives 4. An unmatched name such as "Venue" or
	 * "events" falls through to EVENT.
	 */
	public static int getTypeForName(final String name) {
		int size = typeNames.size();
		for (int i = 0; i < size; ++i) {
			// The stored value is the receiver of equals, and every stored value is a non-null
			// constant, so a null name simply fails to match instead of throwing.
			if (typeNames.valueAt(i).equals(name)) {
				return typeNames.keyAt(i);
			}
		}
		// The fallback is the real code 0, not UNDEFINED, so a caller cannot tell "event" apart
		// from an unknown name by the result alone.
		return BaseType.EVENT;
	}
	
	
	// Shared prefs
	public static final String SHARED_PREFS = "goevent";
	
	/**
	 * This and the two constants below are plain names with no suffix, unlike the key getters
	 * further down.
	 */
	public static final String BEACON_PREFS = "beacons";
	
	public static final String JOURNEY = "journey";
	public static final String NOTIFICATION_PREFS = "notifications";
	
	/**
	 * Each getter returns the same literal on every call, so the getters act as constants.
	 */
	public static String getAudioQuizBestScore() {
		return "audio_quiz_best_score_cubadupa-2020";
	}

	public static String getMapSearchResultTypeKey() {
		return "map_search_result_type_cubadupa-2020";
	}
	
	public static String getMetricsFacebookIdKey() {
		return "metrics_facebook_id_cubadupa-2020";
	}
	
	public static String getMetricsFacebookIdentityTimeKey() {
		return "metrics_facebook_identity_time_cubadupa-2020";
	}
	
	public static String getShareFavoritesKey() {
		return "share_favorites_cubadupa-2020";
	}
	
	public static String getMapSearchResultIdKey() {
		return "map_search_result_id_cubadupa-2020";
	}
	
	public static String getMapPersonalMarkersKey() {
		return "map_personal_markers_cubadupa-2020";
	}
	
	/**
	 * Despite its name, this returns the key under which a device id is stored, not an id itself.
	 */
	public static String getDeviceId() {
		return "device_id_cubadupa-2020";
	}
	
	public static String getRootStateKey() {
		return "root_state_cubadupa-2020";
	}
	
	public static String getFbPlacesOnMapKey() {
		return "fb_places_first_time_cubadupa-2020";
	}
	
	public static String getStartingStateKey() {
		// "state_…" here is a different string from the root_state key above and from the bare
		// "state" returned by getMessagingRegistrationStateKey.
		return "state_cubadupa-2020";
	}
	
	public static String getPushTargetKey() {
		return "push_target_cubadupa-2020";
	}
	
	public static String getOnboardingIsFinishedKey() {
		return "onboarding_is_finished_cubadupa-2020";
	}
	
	public static String getTeaserKey() {
		return "teaser_displayed_cubadupa-2020";
	}
	
	public static String getFacebookPrefId() {
		return "facebook_cubadupa-2020";
	}

	// Location permission key
	public static String getLocationIsSetKey() { return "location_permission_is_set_cubadupa-2020"; }
	public static String getLocationPermissionKey() { return "location_permission_cubadupa-2020"; }
	/**
	 * Unlike the other two location keys, this one has no suffix.
	 */
	public static String getLocationNeverAskAgain() { return "location_never_ask_again"; }

	// Notification permission key
	public static String getNotifcationIsSetKey() { return "notification_is_set_cubadupa-2020"; }
	/**
	 * Pairs with getNotifcationIsSetKey above. Note the spelling of that method name when calling
	 * it.
	 */
	public static String getNotificationPermissionKey() { return "notification_permission_cubadupa-2020"; }

	// Camera permission key
	public static String getCameraIsSetKey() { return "photo_permission_is_set_cubadupa-2020"; }
	public static String getCameraPermissionKey() { return "photo_permission_cubadupa-2020"; }

	// Deezer popup shown
	public static String getDeezerPopupShown() { return "deezer_popup_shown_cubadupa-2020"; }

	// Bluetooth key
	public static String getBluetoothIsSetKey() { return "bluetooth_is_set_cubadupa-2020"; }
	public static String getBluetoothActivatedKey() { return "bluetooth_activated_cubadupa-2020"; }

	// Journey
	public static String getJourneyIsEnabledKey() {
		return "journey_is_enabled_cubadupa-2020";
	}
	public static String getJourneyIsRunningKey() {
		return "journey_is_running_cubadupa-2020";
	}
	public static String getJourneyShowsIds() {
		return "journey_shows_cubadupa-2020";
	}
	public static String getJourneyEventsKey() {
		return "journey_events_cubadupa-2020";
	}
	public static String getJourneyShowsRemovedKey() {
		return "journey_shows_removed_cubadupa-2020";
	}

	// Alerts
	public static String getAlertTimeKey() {
		return "alert_time_before_cubadupa-2020";
	}

	// OptIns
	public static String getOptInsKey() {
		// Carries no suffix, unlike most keys in this class.
		return "opt_ins_notifications";
	}

	// Favorites
	public static String getFirstFavoriteAnimationPerformed() { return "favorite_reminder_animation_performed_cubadupa-2020"; }

	// Battery reminder
	public static String getBatteryLastAlertDate() { return "last_alert_date_cubadupa-2020"; }

	// Ordering
	public static String getOrderingHistory() { return "ordering_history_cubadupa-2020"; }
	public static String getOrderingCurrentBasket() { return "ordering_current_basket_cubadupa-2020"; }
	public static String getOrderingLandingShown() { return "ordering_landing_shown_cubadupa-2020"; }

	// Preferences
	public static String getNotification() { return "notification_cubadupa-2020"; }
	public static String getFanjourneySubscribeKey() { return "fanjourney_subscribe_cubadupa-2020"; }
	public static String getSound() { return "sound_cubadupa-2020"; }
	public static String getTermOfUseKey() { return "termsofuse_cubadupa-2020"; }
	public static String getPrivacyAcceptedKey() { return "privacy_accepted_cubadupa-2020"; }

	// Favorites
	public static String getFavoriteKey() { return "favorites_cubadupa-2020"; }
	public static String getRatingsKey() { return "rating_cubadupa-2020"; }
	public static String getShowclixKey() { return "showclix_cubadupa-2020"; }
	/**
	 * Has no suffix, while the key just above it does.
	 */
	public static String getShowclixAccountInfoKey() { return "showclix_account_info"; }

	// Account
	public static String getGcUser() { return "gc_user_cubadupa-2020"; }
	/**
	 * Has no suffix, whereas getGcUser just above it does.
	 */
	public static String getGcUserIdKey() { return "gc_user_id"; }
	public static String getLanguage() { return "language_cubadupa-2020"; }
	
	// Messaging
	public static String getMessagingPrefs() { return "gcm_cubadupa-2020"; }
	/**
	 * Only getMessagingPrefs in this group carries the suffix. The five keys from here down are
	 * short bare words.
	 */
	public static String getMessagingRegistrationIdKey() { return "registration_id"; }
	public static String getMessagingRegistrationLangKey() { return "registration_lang"; }
	public static String getMessagingRegistrationStateKey() { return "state"; }
	public static String getMessagingRegisteringBackoffKey() { return "registering_backoff"; }
	public static String getMessagingUnregisteringBackoffKey() { return "unregistering_backoff"; }

	// Music Recommender
	public static String getFiendsFavoritePrefsKey() { return "friends_favorites_prefs_key_cubadupa-2020"; }
	public static String getMusicRecommenderHasBeenUsed() { return "music_recommender_has_been_used_cubadupa-2020"; }
	public static String getDeezer() { return "deezer_cubadupa-2020"; }

	// Spotify
	public static String getSpotifyAccessToken() { return "spotifyAccessToken_cubadupa-2020"; }
	public static String getSpotifyRefreshToken() { return "spotifyRefreshToken_cubadupa-2020"; }
	public static String getSpotifyIsPremium() { return "spotifyIsPremium_cubadupa-2020"; }
	public static String getSpotifyTokenExpiration() { return "spotifyTokenExpiration_cubadupa-2020"; }

	// Spotify client
	public static String getSpotifyClientAccessToken() { return "spotifyClientAccessToken_cubadupa-2020"; }
	public static String getSpotifyClientTokenExpiration() { return "spotifyClientTokenExpiration_cubadupa-2020"; }

	// Colocator
	public static String getColocatorDisable() { return "colocatorDisable_cubadupa-2020"; }

	// Notification
	public static String getNotificationVibration() { return "notification_vibration_cubadupa-2020"; }
	public static String getNotificationSound() { return "notification_sound_cubadupa-2020"; }
	public static String getNewPushMetrics() { return "new_push_metrics_cubadupa-2020"; }
	/**
	 * The ';' after the closing brace here and on the following lines is an empty member
	 * declaration in Java and has no effect.
	 */
	public static String getNewBasicMetrics() { return  "new_basic_metrics_cubadupa-2020"; };
	public static String getDeezerVipLoungeFormCompleted() { return  "deezerVipLoungeFormCompleted_cubadupa-2020"; };
	public static String getMetricsKey() { return "metrics_cubadupa-2020"; };
	public static String getAdvertisingIdKey() { return "advertising_id_cubadupa-2020"; };
	public static String getApplicationVersionKey() { return "application_version_cubadupa-2020"; };
	public static String getConsent() { return "consent_cubadupa-2020"; };
	
}
