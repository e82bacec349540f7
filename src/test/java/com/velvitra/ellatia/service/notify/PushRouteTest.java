package com.velvitra.ellatia.service.notify;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;

import com.velvitra.ellatia.testing.AppTesting;
import com.velvitra.ellatia.testing.ScreenTest;
import com.velvitra.ellatia.ui.MainActivity;
import com.velvitra.ellatia.ui.welcome.WelcomeActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import model.PushMessage;
import push.DeviceType;

/** A push click of each jump type opens its screen over the running app. */
public class PushRouteTest extends ScreenTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** The screen that a click on a push of the type shows; the app is then back on its main screen. */
    private String click(int type) {
        PushMessage message = new PushMessage();
        message.type = type;
        message.extraData = new PushMessage.PushExtra();
        message.extraData.id = "1001";
        message.extraData.episodeNo = 2;
        message.extraData.actorId = "1";
        message.extraData.h5Url = "https://media.example/h5/activity.html";
        NotifyOperateManager.getInstance().sendNotification(app, message, DeviceType.values()[0]);
        device.run(1500);
        // a start from the launcher first shows the cold-start splash ad, for up to its 3 s timeout
        long end = System.currentTimeMillis() + 10_000;
        while (device.top() instanceof WelcomeActivity && System.currentTimeMillis() < end) device.run(250);
        Activity shown = device.top();
        String name = shown.getClass().getSimpleName();
        if (shown instanceof MainActivity) name += " tab " + ((MainActivity) shown).binding.viewPager.getCurrentItem();
        System.out.println("[push " + type + " -> " + name + "]");
        while (device.top() != null && !(device.top() instanceof MainActivity)) {
            device.top().finish();
            device.run(0);
        }
        return name;
    }

    @Test
    public void eachPushJumpTypeOpensItsScreen() throws Exception {
        server = AppTesting.startApp(device);
        String[] expected = {"MainActivity tab 3", "MainActivity tab 0", "MainActivity tab 0", "MainActivity tab 1",
                "MainActivity tab 2", "MainActivity tab 3", "MemberCenterActivity", "MyCollectListActivity",
                "CustomerServiceActivity", "ComplainActivity", "AboutActivity", "LoginActivity", "OrderActivity",
                "OrderActivity", "MpointRecordActivity", "PlayHistoryActivity", "TeenagerStatusActivity",
                "ActorActivity", "PlayActivity", "ActivityCenterActivity", "MainActivity tab 3",
                "WebViewActivity", "ActivityCenterActivity"};
        // 20, an outside link, goes to the system's browser: the app stays on the tab that 5 opened
        StringBuilder seen = new StringBuilder();
        StringBuilder want = new StringBuilder();
        for (int type = 1; type < expected.length; type++) {
            want.append(type).append(' ').append(expected[type]).append('\n');
            seen.append(type).append(' ').append(click(type)).append('\n');
        }
        // a type the code doesn't know opens the app from its start (WelcomeActivity), which leads on to the main screen
        want.append("99 ").append(expected[0]);
        seen.append("99 ").append(click(99));
        assertEquals(want.toString(), seen.toString());
    }
}
