/*
 * Opens settings from the mine tab and checks four things. Switches toggled there must persist
 * through a full relaunch. Clearing a seeded cache file must reset the shown size. Logout must
 * return the mine page to a visitor. Deleting the account must remove it on the API server. Logout
 * and deletion sign in first with Screens.signIn, which needs the server that setUp stores.
 */
package com.velvitra.ellatia.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;

import com.velvitra.ellatia.MyApplication;
import com.velvitra.ellatia.model.settings.SettingActivity;
import com.velvitra.ellatia.testing.ScreenTest;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import app.storage.CloudPrefs;

/** Settings from the mine page: its switches, the cache, logout and account deletion. */
public class SettingsJobTest extends ScreenTest {
    @Before
    public void setUp() throws Exception {
        server = Screens.startOnMine(device);
    }

    private SettingActivity openSettings() {
        // press clicks by view id and waits 1.5 s, so the settings activity is on top when cast.
        Screens.press(device, "eb");
        return (SettingActivity) device.top();
    }

    @Test
    public void switchesKeepTheirStateAcrossARestart() {
        SettingActivity settings = openSettings();
        // Both start checked on a fresh start; the two taps by label below must clear exactly
        // these two, while i stays checked.
        assertTrue(settings.binding.h.isChecked());
        assertTrue(settings.binding.f.isChecked());
        device.tap(device.find("WiFi网络下自动播放"));
        device.tap(device.find("个性化推荐"));
        device.run(300);

        // the user leaves the app and starts it again
        while (device.top() != null) {
            device.top().finish();
            device.run(0);
        }
        device.launch();
        // Polls up to 80 × 250 ms = 20 s for the relaunch to reach the main activity.
        for (int i = 0; i < 80 && !device.top().getClass().getSimpleName().equals("MainActivity"); i++) device.run(250);
        device.tap(device.find("我的"));
        device.run(1500);
        settings = openSettings();
        assertFalse(settings.binding.h.isChecked());
        assertFalse(settings.binding.f.isChecked());
        assertTrue(settings.binding.i.isChecked());
    }

    @Test
    public void clearingTheCacheTakesItsSizeToZero() throws Exception {
        // Seeds 3000 bytes in the cache dir so the size shows a KB value before clearing.
        Files.write(new File(RuntimeEnvironment.getApplication().getCacheDir(), "video.cache").toPath(), new byte[3000]);
        SettingActivity settings = openSettings();
        String before = settings.binding.d.getText().toString();
        assertTrue(before, before.endsWith("KB"));
        device.tap(device.find("清理缓存"));
        assertTrue(device.texts(), Screens.shows(device, "缓存已清理完成"));
        assertTrue(device.texts(), device.texts().contains("[Ae] 0 M"));
    }

    @Test
    public void logoutReturnsToAVisitor() {
        Screens.signIn(device, server);
        assertTrue(device.texts(), device.texts().contains("[ib] 用户0001"));
        SettingActivity settings = openSettings();
        // The logout entry sits below the fold, so the page is scrolled first.
        device.scroll(null, true);
        device.tap(device.find("退出登录"));
        for (int i = 0; i < 50 && device.top() == settings; i++) device.run(100);
        assertEquals(device.texts(), "MainActivity", device.top().getClass().getSimpleName());
        // Logout must leave the isLogin value in CloudPrefs empty.
        assertEquals("", CloudPrefs.getValue(MyApplication.context, "isLogin", ""));
        assertTrue(device.texts(), Screens.shows(device, "[ib] 登录/注册"));
    }

    @Test
    public void deletingTheAccountRemovesItOnTheServer() {
        Screens.signIn(device, server);
        assertTrue(server.hasAccount(Screens.PHONE));
        openSettings();
        device.tap(device.find("注销账号"));
        device.run(1000);
        DeleteAccountActivity delete = (DeleteAccountActivity) device.top();
        // the phone's WebView reports the notice page as loaded; the button unlocks 30 s later
        WebView web = delete.binding.webView;
        // The shadow WebView loads no page, so the test calls the client's onPageFinished itself
        // with the last loaded URL.
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        // Advances the main looper's clock 32 s, past the 30 s lock, without waiting in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(32));
        device.tap(delete.binding.cbAgree);
        device.run(300);
        // This second tap on the same text reaches the deletion page's button, which is now on
        // top.
        device.tap(device.find("注销账号"));
        assertTrue(device.texts(), Screens.shows(device, "账号已注销"));
        assertFalse(server.hasAccount(Screens.PHONE));
    }
}
