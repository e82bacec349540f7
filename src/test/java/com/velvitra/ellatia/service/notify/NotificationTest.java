/*
 * Starts the app with notifications turned off and checks MainActivity's two prompts. On the first
 * start the system permission request appears. The app's own prompt appears once its stored time
 * is two days old. The second start comes after every activity is closed, and the prompt's close
 * button must remove it.
 */
package com.velvitra.ellatia.service.notify;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.NotificationManager;
import android.content.Context;

import com.velvitra.ellatia.testing.AppTesting;
import com.velvitra.ellatia.testing.ScreenTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import app.storage.CloudPrefs;

/** MainActivity's notification prompt: the system's on the first start, the app's own a day later. */
public class NotificationTest extends ScreenTest {
    @Test
    public void withNotificationsOffTheAppAsksOnceThenShowsItsOwnPromptADayLater() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Notifications are disabled before the app starts, so the very first start already sees
        // them off.
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        server = AppTesting.startApp(device);
        assertArrayEquals(new String[]{Manifest.permission.POST_NOTIFICATIONS},
                shadowOf(device.top()).getLastRequestedPermission().requestedPermissions);
        assertFalse(device.texts().contains("开启通知"));

        // the app is closed, and started again two days later
        while (device.top() != null) {
            device.top().finish();
            device.run(0);
        }
        // EnablePush holds a time in milliseconds. Setting it 2 × 86,400,000 ms back makes the
        // last prompt look two days old.
        CloudPrefs.putLong(app, "EnablePush", System.currentTimeMillis() - 2 * 86_400_000L);
        device.launch();
        // Polls up to 40 rounds of 250 ms, ten seconds of device time, for the prompt to appear.
        for (int i = 0; i < 40 && !device.texts().contains("开启通知"); i++) device.run(250);
        assertTrue(device.texts().contains("开启通知"));
        device.tap(device.find("关闭"));
        device.run(500);
        assertFalse(device.texts().contains("开启通知"));
    }
}
