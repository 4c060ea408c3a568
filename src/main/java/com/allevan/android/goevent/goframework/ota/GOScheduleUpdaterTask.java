/*
 * Installs a schedule OTA archive by copying its first database entry to a path in the databases
 * folder that is named after the remote version. It then deletes the earlier schedule databases
 * there, so after a successful run only the new schedule file is left.
 */
package com.allevan.android.goevent.goframework.ota;

import android.content.Context;

import com.allevan.android.goevent.goframework.util.GOWebServiceUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Locale;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Installs the schedule database of schedule.zip as databases/schedule_&lt;version&gt;.sqlite and
 * deletes the older ones.
 */
public class GOScheduleUpdaterTask extends GOAbstractUpdaterTask {

    public GOScheduleUpdaterTask(Context context, String versionUrl, String dataUrl, String versionKey) {
        super(context, versionUrl, dataUrl, versionKey);
    }

    @Override
    public int getOTAType() {
        return OTA_TYPE_SCHEDULE;
    }

    @Override
    protected void install(File archive, int version) throws IOException {
        Pattern schedule = Pattern.compile(GOWebServiceUtils.OTA_FILE_SCHEDULE_SQLITE);
        // The target name takes the remote version whatever the entry is called; for example,
        // version 61 gives schedule_61.sqlite. Because this name also matches the pattern, the
        // sweep below has to skip it.
        File database = context.getDatabasePath(String.format(Locale.US, GOWebServiceUtils.OTA_FILE_SCHEDULE_SQLIT_FORMAT, version));
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(archive))) {
            for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                // Only the first matching entry is installed, and the return below skips the rest
                // of the archive.
                if (schedule.matcher(entry.getName()).matches()) {
                    copy(zip, database);
                    // Each other file matching the pattern, such as schedule_60.sqlite, is deleted
                    // only after the new database is written, so a failed copy keeps the old
                    // databases.
                    for (File file : database.getParentFile().listFiles()) {
                        if (!file.equals(database) && schedule.matcher(file.getName()).matches()) {
                            file.delete();
                        }
                    }
                    return;
                }
            }
        }
        // Reached when no entry matches: run() then returns FAILED, keeping the stored version and
        // the older databases.
        throw new IOException("No " + GOWebServiceUtils.OTA_FILE_SCHEDULE_SQLITE + " entry in " + archive);
    }
}
