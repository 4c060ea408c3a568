/*
 * Runs a fixed list of OTA updater tasks one after another on the IntentService worker thread and
 * reports their progress through local broadcasts. The schedule-database and image version numbers
 * are stored in SecureSharedPreferences under per-event keys. The static helpers seed, reset and
 * read those values, and getTasks passes the same keys to the tasks. In onHandleIntent, a
 * FATAL_ERROR result reports an error and stops the run. A DONE result flushes the application
 * managers, broadcasts that task's OTA type and refreshes the map. After the last task, the update
 * manager is marked finished, a finished broadcast is sent and the map is refreshed again.
 */
package com.allevan.android.goevent.goframework.ota;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.allevan.android.goevent.goframework.manager.GOUpdateManager;
import com.allevan.android.goevent.goframework.manager.map.GOMapManager;
import com.allevan.android.goevent.goframework.security.SecureSharedPreferences;
import com.allevan.android.goevent.goframework.util.GOUtils;
import com.allevan.android.goevent.goframework.util.GOWebServiceUtils;
import com.allevan.android.goevent.root.GoeventApplication;
import com.patron.GOPTPreloadTask;

/**
 * Base class to download data from OTA.
 */
public class GOUpdateService extends IntentService {

    /**
     * Sentinel that both version getters return when no value is stored, and that
     * resetCurrentDatabaseVersion writes. At -1 it is lower than the seeded value 60.
     */
    public static int SCHEDULE_VERSION_NOT_SET = -1;
    /**
     * Passed to IntentService, which uses it to name its worker thread.
     */
    private static final String SERVICE_NAME = GOUpdateService.class.getSimpleName();

    public GOUpdateService() {
        super(SERVICE_NAME);
    }

    /**
     * Writes 60 under the database-version key, which getTasks also hands to the schedule task.
     * apply() saves asynchronously, so the call returns before the value reaches storage.
     */
    public static void initialiseDatabaseVersionToBundleVersion(Context context) {
        new SecureSharedPreferences(GOUtils.SHARED_PREFS, context).edit().putInt("current_database_version_cubadupa-2020", 60).apply();
    }

    /**
     * Writes 60 under the image-version key. getTasks passes this key to both the images task and
     * the preload task.
     */
    public static void initialiseImagesVersionToBundleVersion(Context context) {
        new SecureSharedPreferences(GOUtils.SHARED_PREFS, context).edit().putInt("current_image_version_cubadupa-2020", 60).apply();
    }

    /**
     * Only the database-version key is reset. The stored image version is left as it was.
     */
    public static void resetCurrentDatabaseVersion(Context context) {
        new SecureSharedPreferences(GOUtils.SHARED_PREFS, context).edit().putInt("current_database_version_cubadupa-2020", SCHEDULE_VERSION_NOT_SET).apply();
    }

    /**
     * Get the current Schedule Version
     *
     * @return current Schedule Version
     */
    public static int getCurrentDatabaseVersion(Context context) {
        // Returns SCHEDULE_VERSION_NOT_SET (-1) if the key has never been written or was reset.
        return new SecureSharedPreferences(GOUtils.SHARED_PREFS, context).getInt("current_database_version_cubadupa-2020", SCHEDULE_VERSION_NOT_SET);
    }

    /**
     * Get the current Images Version
     *
     * @return current Images Version
     */
    public static int getCurrentImagesVersion(Context context) {
        // Reads the same key that the images and preload tasks receive. It returns -1 if that key
        // was never written.
        return new SecureSharedPreferences(GOUtils.SHARED_PREFS, context).getInt("current_image_version_cubadupa-2020", SCHEDULE_VERSION_NOT_SET);
    }

    /**
     * Get a list of ota tasks
     *
     * @return a list of ota tasks
     */
    protected GOAbstractUpdaterTask[] getTasks() {
        // Tasks run in array order: schedule, images, then preload. The images and preload tasks
        // share both the zip path format and the version key. Subclasses can override this method
        // to change the list.
        return new GOAbstractUpdaterTask[]{new GOScheduleUpdaterTask(this, GOWebServiceUtils.OTA_PATH_FILE_VERSION,
                GOWebServiceUtils.OTA_PATH_FILE_SCHEDULE_ZIP, "current_database_version_cubadupa-2020"),
                new GOImagesUpdaterTask(this, GOWebServiceUtils.OTA_PATH_FILE_VERSION, GOWebServiceUtils.OTA_PATH_FILE_DATA_ZIP_FORMAT, "current_image_version_cubadupa-2020"),
                new GOPTPreloadTask(this, GOWebServiceUtils.OTA_PATH_FILE_VERSION, GOWebServiceUtils.OTA_PATH_FILE_DATA_ZIP_FORMAT, "current_image_version_cubadupa-2020"),
        };
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Drops the worker thread to background priority so that downloads and unzipping do not
        // compete with the UI thread.
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);

        GOAbstractUpdaterTask[] tasks = getTasks();
        Intent broadcastIntent;

        for (GOAbstractUpdaterTask task : tasks) {

            // run() blocks this worker thread, so the next task starts only after this one
            // returns.
            GOAbstractUpdaterTask.Result result = task.run();

            switch (result) {
                // Returning here skips the remaining tasks, the finish() call and the finished
                // broadcast, so receivers get no finished signal on a fatal error.
                case FATAL_ERROR:
                    GOUpdateManager.from(this).error();
                    return;
                // Managers are flushed before the broadcast goes out, so receivers reacting to it
                // see the flushed state.
                case DONE:

                    ((GoeventApplication) getApplicationContext()).flushManagers();

                    // Notify success
                    broadcastIntent = new Intent("com.allevan.android.goevent.gcframework.action.OTA");
                    // Receivers use this extra to tell which data set a task updated. The final
                    // broadcast carries the finished extra instead.
                    broadcastIntent.putExtra("com.allevan.android.goevent.gcframework.extra.OTA_TYPE", task.getOTAType());
                    LocalBroadcastManager.getInstance(this).sendBroadcast(broadcastIntent);
                    // GOMapManager.from can return null here, so the map is updated only when a
                    // manager exists.
                    GOMapManager mapManager = GOMapManager.from(getApplicationContext());
                    if (mapManager != null) {
                        mapManager.update(true);
                    }
                    break;
                // Any result other than FATAL_ERROR or DONE moves straight on to the next task
                // without notifying anyone.
                default:
                    // Nothing to do
                    break;
            }
        }

        // Reached only when no task returned FATAL_ERROR.
        GOUpdateManager.from(this).finish();

        // Notify finished download
        broadcastIntent = new Intent("com.allevan.android.goevent.gcframework.action.OTA");
        // Uses the same action as the per-task broadcasts. Receivers tell the two apart by which
        // extra is present.
        broadcastIntent.putExtra("com.allevan.android.goevent.gcframework.extra.EXTRA_OTA_FINISHED", true);
        LocalBroadcastManager.getInstance(this).sendBroadcast(broadcastIntent);

        // The map is refreshed once more after all tasks, this time with the no-argument update().
        GOMapManager mapManager = GOMapManager.from(getApplicationContext());
        if (mapManager != null) {
            mapManager.update();
        }

    }
}
