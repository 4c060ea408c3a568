/*
 * Checks the web service URL constants and the arguments their format placeholders take, as filled
 * for the production hosts that Build selects. It runs without Robolectric because it only formats
 * strings.
 */
package com.allevan.android.goevent.goframework.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class GOWebServiceUtilsTest {

    @Test
    public void productionUrlsFilledAsDocumented() {
        assertEquals("https://data.eventvendor.example/samplefest/2020/YOUR_APP_ID/latest/version", GOWebServiceUtils.OTA_PATH_FILE_VERSION);
        assertEquals("https://data.eventvendor.example/samplefest/2020/YOUR_APP_ID/latest/data-v3.zip",
                String.format(GOWebServiceUtils.OTA_PATH_FILE_DATA_ZIP_FORMAT, 3));
        assertEquals("https://data.eventvendor.example/samplefest/2020/maps/map-2.zip", String.format(GOWebServiceUtils.MAP_PATH_FILE_DATA_ZIP_FORMAT, 2));
        // A formatted schedule file name, here for version 12, must match the schedule pattern,
        // which GOScheduleUpdaterTask uses both to find the archive entry and to delete older
        // databases.
        assertTrue(String.format(GOWebServiceUtils.OTA_FILE_SCHEDULE_SQLIT_FORMAT, 12).matches(GOWebServiceUtils.OTA_FILE_SCHEDULE_SQLITE));
        assertEquals("https://api3.eventvendor.example/musicrecommender/samplefest-2020/user-7/likes/", String.format(GOWebServiceUtils.MR_FB_LIKES, 7));
        assertEquals("https://cdn-api1.eventvendor.example/alerts/samplefest-2020/alert-a1/lang-2/35/",
                String.format(GOWebServiceUtils.ALERT_PATH_GET_ITEM, "a1", 2, "35"));
        assertEquals("https://images.eventvendor.example/samplefest-2020/YOUR_APP_ID_PREFIX/mobile/abc.jpg",
                String.format(GOWebServiceUtils.S3_IMAGE_SCHEDULE, "abc"));
    }
}
