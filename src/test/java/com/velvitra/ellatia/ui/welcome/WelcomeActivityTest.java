package com.velvitra.ellatia.ui.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import host.Device;
import host.Server;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.security.Permission;

import server.ApiServer;

/** The first launch's privacy choice, from the manifest's launcher as the start command runs it. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.velvitra.ellatia.ui.welcome.viewmodel")
public class WelcomeActivityTest {
    private ApiServer server;
    private Device device;

    @Before
    public void setUp() throws Exception {
        server = Server.start();
        Server.point(server.address());
        device = new Device(RuntimeEnvironment.getApplication());
        device.launch();
        device.run(500);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void decliningTwiceEndsTheApp() {
        assertTrue(device.texts().contains("个人信息保护指引"));
        device.tap(device.find("不同意"));
        device.run(500);
        assertTrue(device.texts().contains("温馨提示"));
        ExitTrap trap = new ExitTrap();
        System.setSecurityManager(trap);
        try {
            device.tap(device.find("不同意并退出"));
            device.run(500);
        } catch (SecurityException expected) {
            // the app's System.exit, stopped here so that the test run goes on
        } finally {
            System.setSecurityManager(null);
        }
        assertEquals(Integer.valueOf(0), trap.status);
    }

    @Test
    public void agreeingLeadsThroughTheSplashToTheTabsAndIsRemembered() {
        assertTrue(device.texts().contains("个人信息保护指引"));
        device.tap(device.find("同意"));
        device.run(9000);
        assertEquals("MainActivity", device.top().getClass().getSimpleName());
        String tabs = device.texts();
        assertTrue(tabs.contains("首页") && tabs.contains("剧场") && tabs.contains("我的"));
        // the recommend feed is filled from the API server's data
        assertTrue(tabs.contains("重返十八岁"));

        // a second launch skips the agreement
        device.launch();
        device.run(500);
        assertFalse(device.texts().contains("个人信息保护指引"));
    }

    /** Catches the app's System.exit, which would end the test run. */
    private static final class ExitTrap extends SecurityManager {
        Integer status;

        @Override
        public void checkExit(int status) {
            this.status = status;
            throw new SecurityException("exit " + status);
        }

        @Override
        public void checkPermission(Permission perm) {
        }
    }
}
