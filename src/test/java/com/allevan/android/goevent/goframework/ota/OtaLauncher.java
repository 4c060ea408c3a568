/*
 * Runs the OTA flow once against a folder of OTA files and prints the outcome: the broadcasts,
 * both stored versions and every installed file. GOUpdateServiceTest also uses
 * deliverStartedService, which hands the application's queued service start to GOUpdateService on
 * the calling thread and collects the broadcasts it sends.
 */
package com.allevan.android.goevent.goframework.ota;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.sun.net.httpserver.HttpsServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import otahost.OtaFileServer;

/**
 * The app's start in its host, Robolectric, against the stand-in OTA server serving the folder
 * -Dota.folder (stubs/ota-sample by default); `mvn -B test` does not run it:
 * mvn -B -q test -Dtest=OtaLauncher [-Dota.folder=FOLDER]
 */
@RunWith(RobolectricTestRunner.class)
public class OtaLauncher {

    @Test
    public void launch() throws Exception {
        HttpsServer server = OtaFileServer.start(Paths.get(System.getProperty("ota.folder")));
        try {
            Application app = RuntimeEnvironment.getApplication();
            for (Intent broadcast : deliverStartedService(app)) {
                System.out.println("OTA broadcast " + broadcast.getExtras());
            }
            System.out.println("database version " + GOUpdateService.getCurrentDatabaseVersion(app));
            System.out.println("images version " + GOUpdateService.getCurrentImagesVersion(app));
            // getDatabasePath gives a path inside the databases folder whatever the name, so its
            // parent is that folder. Each file is printed relative to its folder's parent, so the
            // folder's own name comes first.
            for (File dir : new File[]{app.getDatabasePath("x").getParentFile(), app.getFilesDir()}) {
                try (Stream<Path> files = Files.walk(dir.toPath())) {
                    files.filter(Files::isRegularFile).forEach(file -> System.out.println("installed " + dir.getParentFile().toPath().relativize(file)));
                }
            }
        } finally {
            // The server is stopped even when the run or the listing throws.
            server.stop(0);
        }
    }

    /**
     * The device's part: delivers the intent that the app started to GOUpdateService.
     *
     * @return the OTA broadcasts that the run sent
     */
    static List<Intent> deliverStartedService(Application app) {
        List<Intent> broadcasts = new ArrayList<>();
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                broadcasts.add(intent);
            }
        };
        // The receiver is registered before the run so that no OTA broadcast is missed.
        LocalBroadcastManager.getInstance(app).registerReceiver(receiver, new IntentFilter("com.allevan.android.goevent.gcframework.action.OTA"));
        // This consumes the start queued by startUpdate(); a further run needs a new start queued
        // first.
        Intent intent = shadowOf(app).getNextStartedService();
        // onHandleIntent is called directly on the test thread, so the whole run, downloads and
        // installs included, has ended when it returns.
        Robolectric.buildService(GOUpdateService.class, intent).create().get().onHandleIntent(intent);
        // LocalBroadcastManager.sendBroadcast delivers through the main looper, so idling it hands
        // the queued broadcasts to the receiver before it is removed.
        shadowOf(Looper.getMainLooper()).idle();
        LocalBroadcastManager.getInstance(app).unregisterReceiver(receiver);
        return broadcasts;
    }
}
