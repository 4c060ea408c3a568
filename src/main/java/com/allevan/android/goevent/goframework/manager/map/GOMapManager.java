package com.allevan.android.goevent.goframework.manager.map;

import android.content.Context;
import android.util.Log;

import com.allevan.android.goevent.goframework.ota.GOAbstractUpdaterTask;
import com.allevan.android.goevent.goframework.ota.GOUpdateService;
import com.allevan.android.goevent.goframework.util.GOWebServiceUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

/**
 * Keeps the event map, unpacked in the "map" folder under the files dir, in line with the
 * installed images version.
 */
public class GOMapManager {

    private static final String TAG = GOMapManager.class.getSimpleName();
    private static GOMapManager instance;

    private final Context context;
    private int loadedVersion = GOUpdateService.SCHEDULE_VERSION_NOT_SET;

    private GOMapManager(Context context) {
        this.context = context;
    }

    /**
     * @return the application's map manager
     */
    public static synchronized GOMapManager from(Context context) {
        Context application = context.getApplicationContext();
        if (instance == null || instance.context != application) {
            instance = new GOMapManager(application);
        }
        return instance;
    }

    public void update() {
        update(false);
    }

    /**
     * Fetches the map of the stored images version, when force is true or that version is not
     * the one last loaded. Does nothing while no images version is stored; on a failed fetch the
     * previous map stays.
     */
    public synchronized void update(boolean force) {
        int version = GOUpdateService.getCurrentImagesVersion(context);
        if (version == GOUpdateService.SCHEDULE_VERSION_NOT_SET || (!force && version == loadedVersion)) {
            return;
        }
        String url = String.format(Locale.US, GOWebServiceUtils.MAP_PATH_FILE_DATA_ZIP_FORMAT, version);
        try (InputStream in = GOAbstractUpdaterTask.open(url)) {
            GOAbstractUpdaterTask.unzip(in, new File(context.getFilesDir(), "map"));
            loadedVersion = version;
        } catch (IOException e) {
            Log.e(TAG, "Cannot fetch the map at " + url, e);
        }
    }

    /**
     * Drops the loaded map version, so that the next update() fetches the map again.
     */
    public synchronized void flush() {
        loadedVersion = GOUpdateService.SCHEDULE_VERSION_NOT_SET;
    }
}
