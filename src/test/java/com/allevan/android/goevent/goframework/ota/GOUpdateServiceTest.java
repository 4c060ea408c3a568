/*
 * Runs the OTA flow end to end under Robolectric. Each test writes a version file and archives
 * into a temporary folder served over HTTPS, then delivers the service start that the application
 * made at creation. It then checks the installed files, the stored versions and the OTA
 * broadcasts. The stored versions start unset, and 60 is the bundle version that the initialise
 * calls store.
 */
package com.allevan.android.goevent.goframework.ota;

import static com.allevan.android.goevent.goframework.ota.OtaLauncher.deliverStartedService;
import static com.allevan.android.goevent.goframework.util.GOWebServiceUtils.MAP_PATH_FILE_DATA_ZIP_FORMAT;
import static com.allevan.android.goevent.goframework.util.GOWebServiceUtils.OTA_PATH_FILE_DATA_ZIP_FORMAT;
import static com.allevan.android.goevent.goframework.util.GOWebServiceUtils.OTA_PATH_FILE_SCHEDULE_ZIP;
import static com.allevan.android.goevent.goframework.util.GOWebServiceUtils.OTA_PATH_FILE_VERSION;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.allevan.android.goevent.goframework.manager.GOUpdateManager;
import com.allevan.android.goevent.goframework.manager.map.GOMapManager;
import com.sun.net.httpserver.HttpsServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import otahost.OtaFileServer;

@RunWith(RobolectricTestRunner.class)
public class GOUpdateServiceTest {

    private static final String OTA_TYPE = "com.allevan.android.goevent.gcframework.extra.OTA_TYPE";
    private static final String FINISHED = "com.allevan.android.goevent.gcframework.extra.EXTRA_OTA_FINISHED";

    @Rule
    public TemporaryFolder bucket = new TemporaryFolder();
    private HttpsServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        // The server runs on the same folder that serve() writes into, and tearDown stops it after
        // each test.
        server = OtaFileServer.start(bucket.getRoot().toPath());
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void storedVersions() {
        assertEquals(GOUpdateService.SCHEDULE_VERSION_NOT_SET, GOUpdateService.getCurrentDatabaseVersion(app));
        // Images and database versions are kept under separate keys: initialising one leaves the
        // other unset, and resetting the database version keeps the images version at 60.
        GOUpdateService.initialiseImagesVersionToBundleVersion(app);
        assertEquals(60, GOUpdateService.getCurrentImagesVersion(app));
        assertEquals(GOUpdateService.SCHEDULE_VERSION_NOT_SET, GOUpdateService.getCurrentDatabaseVersion(app));
        GOUpdateService.initialiseDatabaseVersionToBundleVersion(app);
        assertEquals(60, GOUpdateService.getCurrentDatabaseVersion(app));
        GOUpdateService.resetCurrentDatabaseVersion(app);
        assertEquals(GOUpdateService.SCHEDULE_VERSION_NOT_SET, GOUpdateService.getCurrentDatabaseVersion(app));
        assertEquals(60, GOUpdateService.getCurrentImagesVersion(app));
    }

    @Test
    public void updateManagerStartsTheServiceOnceUntilTheRunEnds() {
        ShadowApplication shadowApp = shadowOf(app);
        // GoeventApplication.onCreate already started the service through the manager when the app
        // was created, so the first queued start is that one.
        Intent started = shadowApp.getNextStartedService();
        assertEquals(GOUpdateService.class.getName(), started.getComponent().getClassName());
        GOUpdateManager manager = GOUpdateManager.from(app);
        // The run begun at creation has not ended, so this call starts nothing; from() returns the
        // same manager because the application context is unchanged.
        manager.startUpdate();
        assertNull(shadowApp.getNextStartedService());
        manager.finish();
        manager.startUpdate();
        assertNotNull(shadowApp.getNextStartedService());
        // error() clears the running flag just as finish() does, so the next call starts the
        // service again.
        manager.error();
        manager.startUpdate();
        assertNotNull(shadowApp.getNextStartedService());
    }

    @Test
    public void newerVersionInstallsTheScheduleTheDataAndTheMap() throws Exception {
        // The trailing newline is trimmed before parsing, and 61 is above the unset stored
        // versions, so the schedule and images tasks download.
        serve(OTA_PATH_FILE_VERSION, "61\n".getBytes(UTF_8));
        // The schedule archive sits at a fixed URL, while the data and map URLs take the version.
        serve(OTA_PATH_FILE_SCHEDULE_ZIP, zip("schedule_61.sqlite", "schedule 61"));
        serve(String.format(OTA_PATH_FILE_DATA_ZIP_FORMAT, 61), zip("images/logo.png", "logo 61"));
        serve(String.format(MAP_PATH_FILE_DATA_ZIP_FORMAT, 61), zip("map.png", "map 61"));
        // This older schedule database must be deleted by the schedule install, since its name
        // matches the schedule pattern.
        File older = app.getDatabasePath("schedule_60.sqlite");
        older.getParentFile().mkdirs();
        assertTrue(older.createNewFile());

        List<Intent> broadcasts = deliverStartedService(app);

        assertEquals("schedule 61", read(app.getDatabasePath("schedule_61.sqlite")));
        assertFalse(older.exists());
        assertEquals("logo 61", read(new File(app.getFilesDir(), "data/images/logo.png")));
        assertEquals("map 61", read(new File(app.getFilesDir(), "map/map.png")));
        assertEquals(61, GOUpdateService.getCurrentDatabaseVersion(app));
        assertEquals(61, GOUpdateService.getCurrentImagesVersion(app));
        // The preload task shares the images key, so it finds 61 stored and is not DONE.
        assertEquals(3, broadcasts.size());
        // Broadcasts arrive in task order, schedule then images, and the finished one comes last.
        assertEquals(GOAbstractUpdaterTask.OTA_TYPE_SCHEDULE, broadcasts.get(0).getIntExtra(OTA_TYPE, -1));
        assertEquals(GOAbstractUpdaterTask.OTA_TYPE_IMAGES, broadcasts.get(1).getIntExtra(OTA_TYPE, -1));
        assertTrue(broadcasts.get(2).getBooleanExtra(FINISHED, false));
    }

    @Test
    public void equalVersionDownloadsNothing() throws Exception {
        // Both stored versions equal the remote 60, so each task returns UP_TO_DATE before it
        // creates a temporary archive.
        GOUpdateService.initialiseDatabaseVersionToBundleVersion(app);
        GOUpdateService.initialiseImagesVersionToBundleVersion(app);
        serve(OTA_PATH_FILE_VERSION, "60".getBytes(UTF_8));
        serve(OTA_PATH_FILE_SCHEDULE_ZIP, zip("schedule_60.sqlite", "schedule 60"));
        serve(String.format(OTA_PATH_FILE_DATA_ZIP_FORMAT, 60), zip("images/logo.png", "logo 60"));

        List<Intent> broadcasts = deliverStartedService(app);

        assertFalse(app.getDatabasePath("schedule_60.sqlite").exists());
        assertFalse(new File(app.getFilesDir(), "data").exists());
        assertEquals(60, GOUpdateService.getCurrentDatabaseVersion(app));
        assertEquals(60, GOUpdateService.getCurrentImagesVersion(app));
        // With no task DONE, only the finished broadcast is sent.
        assertEquals(1, broadcasts.size());
        assertTrue(broadcasts.get(0).getBooleanExtra(FINISHED, false));
    }

    @Test
    public void unreadableVersionFileEndsTheRunWithAnError() throws Exception {
        // No version file: HTTP 404.
        assertTrue(deliverStartedService(app).isEmpty());
        // The failed run sent no broadcast, not even the finished one. This start goes through
        // only because error() reset the manager's flag, and peek leaves it queued for the next
        // deliverStartedService.
        GOUpdateManager.from(app).startUpdate();
        assertNotNull("error() ended the update", shadowOf(app).peekNextStartedService());

        // A version file that does not parse as an integer is fatal too, even with a schedule
        // archive served, so the database version stays unset.
        serve(OTA_PATH_FILE_VERSION, "sixty-one".getBytes(UTF_8));
        serve(OTA_PATH_FILE_SCHEDULE_ZIP, zip("schedule_61.sqlite", "schedule 61"));
        assertTrue(deliverStartedService(app).isEmpty());
        assertEquals(GOUpdateService.SCHEDULE_VERSION_NOT_SET, GOUpdateService.getCurrentDatabaseVersion(app));
    }

    @Test
    public void failedDownloadOrInstallKeepsTheStoredVersions() throws Exception {
        GOUpdateService.initialiseDatabaseVersionToBundleVersion(app);
        GOUpdateService.initialiseImagesVersionToBundleVersion(app);
        serve(OTA_PATH_FILE_VERSION, "61".getBytes(UTF_8));
        // A schedule archive without a database, and no data archive.
        serve(OTA_PATH_FILE_SCHEDULE_ZIP, zip("readme.txt", "schedule 61"));

        // The schedule install throws when it finds no database entry, and the data fetch gets
        // HTTP 404. The images task and the preload task, which shares the images key, both fail
        // on that fetch, so every task ends FAILED.
        List<Intent> broadcasts = deliverStartedService(app);

        assertEquals(60, GOUpdateService.getCurrentDatabaseVersion(app));
        assertEquals(60, GOUpdateService.getCurrentImagesVersion(app));
        assertEquals(1, broadcasts.size());
        assertTrue(broadcasts.get(0).getBooleanExtra(FINISHED, false));
        // run() deletes each temporary archive in its finally block even on failure, which leaves
        // the cache dir empty.
        assertArrayEquals(new String[0], app.getCacheDir().list());
    }

    @Test
    public void mapManagerFollowsTheStoredImagesVersion() throws Exception {
        // from() builds a new manager when the one it holds belongs to another application
        // context.
        GOMapManager maps = GOMapManager.from(app);
        File map = new File(app.getFilesDir(), "map/map.png");
        serve(String.format(MAP_PATH_FILE_DATA_ZIP_FORMAT, 60), zip("map.png", "map 60"));
        // Forcing does not help while no images version is stored: update returns before any
        // fetch.
        maps.update(true);
        assertFalse("no images version stored", map.exists());

        GOUpdateService.initialiseImagesVersionToBundleVersion(app);
        maps.update();
        assertEquals("map 60", read(map));

        // A plain update skips this new content under the same version, because it sees 60 already
        // loaded; only a forced update fetches it.
        serve(String.format(MAP_PATH_FILE_DATA_ZIP_FORMAT, 60), zip("map.png", "map 60 again"));
        maps.update();
        assertEquals("map 60", read(map));
        maps.update(true);
        assertEquals("map 60 again", read(map));

        // With the archive removed, the fetch fails with HTTP 404 before unzip runs, so the folder
        // keeps the last map.
        Files.delete(file(String.format(MAP_PATH_FILE_DATA_ZIP_FORMAT, 60)));
        maps.update(true);
        assertEquals("failed fetch keeps the map", "map 60 again", read(map));
    }

    private Path file(String url) {
        // Dropping the leading slash makes the path relative, so resolve places it under the
        // folder root instead of replacing it.
        return bucket.getRoot().toPath().resolve(URI.create(url).getPath().substring(1));
    }

    private void serve(String url, byte[] body) throws IOException {
        Files.createDirectories(file(url).getParent());
        Files.write(file(url), body);
    }

    private static byte[] zip(String name, String content) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Closing the stream writes the archive's central directory, which the archive needs
        // before its bytes are taken.
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry(name));
            zip.write(content.getBytes(UTF_8));
        }
        return bytes.toByteArray();
    }

    private static String read(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), UTF_8);
    }
}
