package com.velvitra.ellatia.popup;

import static org.junit.Assert.assertTrue;

import com.velvitra.ellatia.MyApplication;
import com.velvitra.ellatia.testing.AppTesting;
import com.velvitra.ellatia.testing.ScreenTest;

import app.storage.CloudPrefs;

import org.junit.Test;

/** Job 34: a share reward received shows its dialog when the app starts. */
public class ShareTest extends ScreenTest {
    @Test
    public void receivedShareRewardShowsItsDialog() throws Exception {
        server = AppTesting.startApp(device);
        // a friend joins through the user's share; the user leaves the app and starts it again
        String token = ((String) CloudPrefs.getValue(MyApplication.context, "token", "")).replace("Bearer ", "");
        assertTrue(server.grantShareReward(token, "member", 7));
        while (device.top() != null) {
            device.top().finish();
            device.run(0);
        }
        device.launch();
        for (int i = 0; i < 80 && device.find("confirmText") == null; i++) device.run(250);
        assertTrue(device.texts(), device.texts().contains("[confirmText] 7天VIP"));
    }
}
