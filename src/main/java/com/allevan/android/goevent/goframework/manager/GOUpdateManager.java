package com.allevan.android.goevent.goframework.manager;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.allevan.android.goevent.goframework.ota.GOUpdateService;

/**
 * Starts GOUpdateService, once at a time.
 */
public class GOUpdateManager {

    private static final String TAG = GOUpdateManager.class.getSimpleName();
    private static GOUpdateManager instance;

    private final Context context;
    private boolean updating;

    private GOUpdateManager(Context context) {
        this.context = context;
    }

    /**
     * @return the application's one instance
     */
    public static synchronized GOUpdateManager from(Context context) {
        Context application = context.getApplicationContext();
        if (instance == null || instance.context != application) {
            instance = new GOUpdateManager(application);
        }
        return instance;
    }

    /**
     * Starts GOUpdateService unless an update started here is still under way.
     */
    public synchronized void startUpdate() {
        if (!updating) {
            updating = true;
            context.startService(new Intent(context, GOUpdateService.class));
        }
    }

    /**
     * The update run ended.
     */
    public synchronized void finish() {
        updating = false;
    }

    /**
     * The update run stopped on a fatal error.
     */
    public synchronized void error() {
        Log.e(TAG, "OTA update stopped: the version file could not be read");
        updating = false;
    }
}
