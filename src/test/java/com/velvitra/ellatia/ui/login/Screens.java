package com.velvitra.ellatia.ui.login;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.velvitra.ellatia.testing.AppTesting;

import host.Device;

import server.ApiServer;

/** The ways through the app's screens that the login, settings and service tests share. */
final class Screens {
    static final String PHONE = "13800000001";

    private Screens() {
    }

    /** Starts the app from its launcher against the API server and opens the mine tab. */
    static ApiServer startOnMine(Device device) throws Exception {
        ApiServer server = AppTesting.startApp(device);
        device.tap(device.find("我的"));
        // The first visit of the version shows the teen-mode notice.
        for (int i = 0; i < 20 && device.find("我知道了") == null; i++) device.run(150);
        if (device.find("我知道了") != null) device.tap(device.find("我知道了"));
        device.run(500);
        return server;
    }

    /**
     * Gives the click of an entry of a page by its view id, also of one below the foot of the
     * screen.
     */
    static void press(Device device, String id) {
        View entry = device.find(id);
        assertTrue(id + " not on screen:\n" + device.texts(), entry != null);
        entry.performClick();
        device.run(1500);
    }

    /** The avatar of a visitor opens LoginActivity, the sign-in stand-in having no one-click login. */
    static LoginActivity openLogin(Device device) {
        press(device, "gb");
        return (LoginActivity) device.top();
    }

    /** Types the number and taps the get-code button, a second after the last tap. */
    static void askCode(Device device, LoginActivity login, String phone) {
        device.type(login.binding.phoneInput, phone);
        device.tap(login.binding.phoneHintText);
        device.run(1100);
    }

    /** Signs in from the mine page with the code that the server sent, and is back on the mine page. */
    static void signIn(Device device, ApiServer server) {
        LoginActivity login = openLogin(device);
        device.tap(login.binding.backImage);
        askCode(device, login, PHONE);
        device.run(1100);
        device.type(login.binding.pinInput, server.smsCode(PHONE));
        for (int i = 0; i < 50 && device.top() == login; i++) device.run(100);
        device.run(500);
    }

    /** Whether the screen shows the text within five seconds. */
    static boolean shows(Device device, String text) {
        for (int i = 0; i < 50 && !device.texts().contains(text); i++) device.run(100);
        return device.texts().contains(text);
    }
}
