package com.allevan.android.goevent.root;

import android.app.Application;

import com.allevan.android.goevent.goframework.manager.GOUpdateManager;
import com.allevan.android.goevent.goframework.manager.map.GOMapManager;

public class GoeventApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Fetches what the OTA host has newer than the installed data.
        GOUpdateManager.from(this).startUpdate();
    }

    /**
     * Makes the managers drop what they hold from the old OTA data, so that they work from the
     * new files.
     */
    public void flushManagers() {
        GOMapManager.from(this).flush();
    }
}
