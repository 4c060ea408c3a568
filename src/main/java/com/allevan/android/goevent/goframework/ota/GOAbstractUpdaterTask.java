package com.allevan.android.goevent.goframework.ota;

import android.content.Context;
import android.util.Log;

import com.allevan.android.goevent.goframework.security.SecureSharedPreferences;
import com.allevan.android.goevent.goframework.util.GOUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * One OTA job: reads the version at versionUrl and, when it is above the one stored under
 * versionKey, downloads dataUrl, lets the subclass install it and stores the new version.
 */
public abstract class GOAbstractUpdaterTask {

    public enum Result {
        /**
         * The version file could not be read. Every task reads the same file, so the run stops.
         */
        FATAL_ERROR,
        /**
         * A newer version is installed and stored.
         */
        DONE,
        /**
         * The stored version is not below the remote one: nothing was downloaded.
         */
        UP_TO_DATE,
        /**
         * The download or the install failed: the stored version and the installed files stay.
         */
        FAILED
    }

    /**
     * getOTAType values, one for each task kind.
     */
    public static final int OTA_TYPE_SCHEDULE = 0;
    public static final int OTA_TYPE_IMAGES = 1;
    public static final int OTA_TYPE_PRELOAD = 2;

    private static final String TAG = GOAbstractUpdaterTask.class.getSimpleName();

    protected final Context context;
    private final String versionUrl;
    private final String dataUrl;
    private final String versionKey;

    /**
     * @param dataUrl filled with the remote version where it holds %d
     */
    protected GOAbstractUpdaterTask(Context context, String versionUrl, String dataUrl, String versionKey) {
        this.context = context;
        this.versionUrl = versionUrl;
        this.dataUrl = dataUrl;
        this.versionKey = versionKey;
    }

    /**
     * @return the value sent in the OTA broadcast when this task is DONE
     */
    public abstract int getOTAType();

    /**
     * Installs the downloaded archive of the given version.
     *
     * @throws IOException when it can't, so that the version is not stored
     */
    protected abstract void install(File archive, int version) throws IOException;

    public Result run() {
        int remoteVersion;
        try (InputStream in = open(versionUrl)) {
            remoteVersion = Integer.parseInt(new String(in.readAllBytes(), StandardCharsets.UTF_8).trim());
        } catch (IOException | NumberFormatException e) {
            Log.e(TAG, "Cannot read the OTA version at " + versionUrl, e);
            return Result.FATAL_ERROR;
        }

        SecureSharedPreferences preferences = new SecureSharedPreferences(GOUtils.SHARED_PREFS, context);
        if (remoteVersion <= preferences.getInt(versionKey, GOUpdateService.SCHEDULE_VERSION_NOT_SET)) {
            return Result.UP_TO_DATE;
        }

        File archive = null;
        try {
            archive = File.createTempFile("ota", ".zip", context.getCacheDir());
            try (InputStream in = open(String.format(Locale.US, dataUrl, remoteVersion))) {
                copy(in, archive);
            }
            install(archive, remoteVersion);
        } catch (IOException e) {
            Log.e(TAG, "OTA update to version " + remoteVersion + " from " + dataUrl + " failed", e);
            return Result.FAILED;
        } finally {
            if (archive != null) {
                archive.delete();
            }
        }
        preferences.edit().putInt(versionKey, remoteVersion).apply();
        return Result.DONE;
    }

    /**
     * @return the body of url
     * @throws IOException when it can't be reached or does not answer HTTP 200
     */
    public static InputStream open(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        int code = connection.getResponseCode();
        if (code != HttpURLConnection.HTTP_OK) {
            connection.disconnect();
            throw new IOException("HTTP " + code + " for " + url);
        }
        return connection.getInputStream();
    }

    /**
     * Unpacks the zip archive read from in into dir, keeping the entries' relative paths. What dir
     * held is replaced only once the whole archive is unpacked.
     */
    public static void unzip(InputStream in, File dir) throws IOException {
        File unpacked = new File(dir.getPath() + ".new");
        delete(unpacked);
        unpacked.mkdirs();
        ZipInputStream zip = new ZipInputStream(in);
        for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
            if (!entry.isDirectory()) {
                copy(zip, new File(unpacked, entry.getName()));
            }
        }
        delete(dir);
        if (!unpacked.renameTo(dir)) {
            throw new IOException("Cannot move " + unpacked + " to " + dir);
        }
    }

    /**
     * Writes the rest of in to file, creating its folder; in stays open.
     */
    static void copy(InputStream in, File file) throws IOException {
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            in.transferTo(out);
        }
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
