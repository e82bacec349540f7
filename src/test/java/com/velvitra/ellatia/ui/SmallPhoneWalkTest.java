package com.velvitra.ellatia.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.velvitra.ellatia.testing.AppTesting;
import com.velvitra.ellatia.testing.ScreenTest;

import host.Server;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

/**
 * The ways in from the start on a phone of 360 by 740 dp, by touch: the agreement, the main
 * screen's tabs, the home tab's own tabs and search, the teen-mode dialog and the sign-in screen,
 * and settings. Each control touched has a size, lies on the screen and takes the touch at its
 * middle, and each control and text on each screen reached has a size and lies on it (host.Layout).
 */
@Config(qualifiers = "w360dp-h740dp-xhdpi", instrumentedPackages = AppTesting.NATIVE_LOADERS)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SmallPhoneWalkTest extends ScreenTest {

    @Test
    public void eachWayInFromTheStartIsReachedByTouch() throws Exception {
        server = Server.start();
        Server.point(server.address());
        device.launch();
        device.run(1500);
        touch("同意");
        long end = System.currentTimeMillis() + 20_000;
        while (!"MainActivity".equals(top()) && System.currentTimeMillis() < end) device.run(250);
        assertEquals("MainActivity", top());
        device.run(1500);
        for (String tab : new String[] {"剧单", "追剧", "推荐"}) touch(tab);
        touch("of");
        assertEquals("SearchActivity", top());
        device.back();
        device.run(1500);
        for (String tab : new String[] {"剧场", "福利", "发现", "我的"}) touch(tab);
        touch("我知道了");
        touch("gb");
        assertEquals("LoginActivity", top());
        device.back();
        device.run(1500);
        touch("设置");
        assertEquals("SettingActivity", top());
    }

    /** Touches the control once it shows, after checking that a user can: it has a size, lies on the screen and takes the touch. */
    private void touch(String what) {
        long end = System.currentTimeMillis() + 10_000;
        View v = device.find(what);
        while ((v == null || v.getWidth() == 0) && System.currentTimeMillis() < end) {
            device.run(250);
            v = device.find(what);
        }
        assertNotNull(what + " not shown:\n" + device.topTexts(), v);
        String fault = device.fault(v);
        assertEquals(what + ": " + fault + "\n" + device.views(), null, fault);
        device.tap(v);
        device.run(1500);
        List<String> faults = new ArrayList<>();
        for (String f : device.faults()) if (f.matches(".*: (0 px|off the screen|cut off.*)")) faults.add(f);
        assertTrue("after " + what + " on " + top() + ": " + faults + "\n" + device.views(), faults.isEmpty());
    }

    private String top() {
        return device.top() == null ? null : device.top().getClass().getSimpleName();
    }
}
