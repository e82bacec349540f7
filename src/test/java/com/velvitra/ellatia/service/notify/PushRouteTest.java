package com.velvitra.ellatia.service.notify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.velvitra.ellatia.MyApplication;
import com.velvitra.ellatia.model.about.AboutActivity;
import com.velvitra.ellatia.ui.MainActivity;
import com.velvitra.ellatia.ui.login.LoginActivity;
import com.velvitra.ellatia.ui.mine.member.CustomerServiceActivity;
import com.velvitra.ellatia.ui.play.PlayActivity;
import com.velvitra.ellatia.ui.welcome.WelcomeActivity;

import com.blankj.utilcode.util.ActivityUtils;

import host.Device;
import host.Server;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.storage.CloudPrefs;
import model.PushMessage;
import push.DeviceType;
import server.ApiServer;

/** The screen each push jump type opens, behind the main screen. */
@RunWith(RobolectricTestRunner.class)
public class PushRouteTest {
    private ApiServer server;
    private Device device;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = Server.start();
        Server.point(server.address());
        app = RuntimeEnvironment.getApplication();
        // The app's toasts go to the top activity it tracks; screens of earlier tests must not count.
        ActivityUtils.finishAllActivities();
        device = new Device(app);
        // Not the first launch: the privacy agreement was accepted before.
        CloudPrefs.putString(MyApplication.context, "UserAgreement", "已勾选");
    }

    @After
    public void tearDown() {
        // The app keeps its open activities in static lists; none may outlive the test.
        for (int i = 0; i < 10 && device != null && device.top() != null; i++) {
            device.top().finish();
            device.run(0);
        }
        server.stop();
    }

    /** The last screen a push click of the type starts. */
    private Intent click(int type) {
        PushMessage message = new PushMessage();
        message.type = type;
        message.extraData = new PushMessage.PushExtra();
        message.extraData.id = "1001";
        message.extraData.episodeNo = 2;
        NotifyOperateManager.getInstance().sendNotification(app, message, DeviceType.values()[0]);
        // The runner hands back the latest start first: the target, then the main screen behind it.
        Intent target = shadowOf(app).getNextStartedActivity();
        while (shadowOf(app).getNextStartedActivity() != null) ;
        return target;
    }

    @Test
    public void eachPushJumpTypeOpensItsScreen() {
        Intent tab = click(4);
        assertEquals(MainActivity.class.getName(), tab.getComponent().getClassName());
        assertEquals(2, tab.getIntExtra("switchPage", -1));
        assertEquals(CustomerServiceActivity.class.getName(), click(8).getComponent().getClassName());
        assertEquals(AboutActivity.class.getName(), click(10).getComponent().getClassName());
        assertEquals(LoginActivity.class.getName(), click(11).getComponent().getClassName());
        Intent play = click(18);
        assertEquals(PlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("1001", play.getStringExtra("videoId"));
        assertEquals(2, play.getIntExtra("PlayEpisode", 0));
        // A type the code doesn't know opens the app from its start.
        assertEquals(WelcomeActivity.class.getName(), click(99).getComponent().getClassName());
    }
}
