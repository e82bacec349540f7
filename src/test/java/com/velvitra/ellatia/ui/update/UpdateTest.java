package com.velvitra.ellatia.ui.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;

import com.google.gson.JsonObject;
import com.velvitra.ellatia.testing.AppTesting;
import com.velvitra.ellatia.testing.ScreenTest;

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
        server = new ApiServer(data);
        server.start(0);
        AppTesting.startApp(device, server);
        assertTrue(device.texts().contains("修复已知问题"));

        device.tap(device.find("立即更新"));
        device.run(1500);
        DownloadManager downloads = (DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(downloads).getRequestCount());
    }

    @Test
    public void theSameVersionShowsNoDialog() throws Exception {
        server = AppTesting.startApp(device);
        assertFalse(device.texts().contains("修复已知问题"));
        assertFalse(device.texts().contains("立即更新"));
    }
}
