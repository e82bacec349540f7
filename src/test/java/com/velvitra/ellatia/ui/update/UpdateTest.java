package com.velvitra.ellatia.ui.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.velvitra.ellatia.testing.AppTesting;
import com.velvitra.ellatia.testing.ScreenTest;
import com.velvitra.ellatia.ui.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Paths;

import server.ApiServer;

/** MainActivity's update check at start: the update dialog for a newer version, nothing without one. */
public class UpdateTest extends ScreenTest {
    @Test
    public void aNewerVersionShowsTheUpdateDialogWhichDownloadsIt() throws Exception {
        JsonObject data = ApiServer.load(Paths.get("stubs/server/data.json"));
        data.getAsJsonObject("newestVersion").addProperty("version", "1.8.0");
        data.getAsJsonObject("newestVersion").addProperty("updateType", 2); // optional: the dialog can be closed
        server = new ApiServer(data);
        server.start(0);
        AppTesting.startApp(device, server);
        assertTrue(device.texts().contains("修复已知问题"));

        // an earlier download that failed stays in the phone's list, before the app's
        DownloadManager downloads = (DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request earlier = new DownloadManager.Request(Uri.parse(server.address() + "/earlier.apk"));
        downloads.enqueue(earlier);
        shadowOf(earlier).setStatus(DownloadManager.STATUS_FAILED);

        device.tap(device.find("立即更新"));
        device.run(1500);
        assertEquals(2, shadowOf(downloads).getRequestCount());

        // the app's finished download is handed to the installer through the app's FileProvider
        Cursor cursor = downloads.query(new DownloadManager.Query());
        cursor.moveToFirst();
        cursor.moveToNext();
        long id = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_ID));
        DownloadManager.Request request = shadowOf(downloads).getRequest(id);
        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        shadowOf(Looper.getMainLooper()).idle(); // the installer is the system's: taken here, not by the device
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("content://com.velvitra.ellatia.fileprovider/downloads/" + shadowOf(request).getDestination().getLastPathSegment(),
                install.getData().toString());

        // closed after the download, the dialog goes and the app runs on
        device.tap(device.find("closeImage"));
        device.run(1000);
        assertFalse(device.texts().contains("修复已知问题"));
        assertTrue(device.top() instanceof MainActivity);
    }

    @Test
    public void theSameVersionShowsNoDialog() throws Exception {
        server = AppTesting.startApp(device);
        assertFalse(device.texts().contains("修复已知问题"));
        assertFalse(device.texts().contains("立即更新"));
    }
}
