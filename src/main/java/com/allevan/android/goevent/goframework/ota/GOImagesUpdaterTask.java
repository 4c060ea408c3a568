/*
 * Installs an images OTA archive by unpacking it into the data folder under the files dir, and
 * marks its DONE runs with the images OTA type.
 */
package com.allevan.android.goevent.goframework.ota;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Unpacks the OTA data archive into the "data" folder under the files dir.
 */
public class GOImagesUpdaterTask extends GOAbstractUpdaterTask {

    public GOImagesUpdaterTask(Context context, String versionUrl, String dataUrl, String versionKey) {
        super(context, versionUrl, dataUrl, versionKey);
    }

    @Override
    public int getOTAType() {
        return OTA_TYPE_IMAGES;
    }

    @Override
    protected void install(File archive, int version) throws IOException {
        // unzip swaps the data folder only once every entry is unpacked, so a broken archive keeps
        // the old files, and its IOException makes run() return FAILED without storing the
        // version.
        try (InputStream in = new FileInputStream(archive)) {
            unzip(in, new File(context.getFilesDir(), "data"));
        }
    }
}
