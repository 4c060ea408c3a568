package com.patron;

import android.content.Context;

import com.allevan.android.goevent.goframework.ota.GOImagesUpdaterTask;

/**
 * The patron's preload: the images task's job on the same archive and version key, under its own
 * OTA type.
 */
public class GOPTPreloadTask extends GOImagesUpdaterTask {

    public GOPTPreloadTask(Context context, String versionUrl, String dataUrl, String versionKey) {
        super(context, versionUrl, dataUrl, versionKey);
    }

    @Override
    public int getOTAType() {
        return OTA_TYPE_PRELOAD;
    }
}
