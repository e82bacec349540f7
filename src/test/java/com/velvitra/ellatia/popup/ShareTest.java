package com.velvitra.ellatia.popup;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.velvitra.ellatia.MyApplication;
import com.velvitra.ellatia.testing.AppTesting;
import com.velvitra.ellatia.testing.ScreenTest;
import com.velvitra.ellatia.ui.mine.order.OrderActivity;
import com.velvitra.ellatia.wxapi.WxShareUtils;

import app.storage.CloudPrefs;

import androidx.fragment.app.FragmentFactory;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** A share reward received shows its dialog when the app starts, and 分享奖励 lists it. */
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

        // 我的 › 订单充值记录 › 分享奖励
        device.start(new Intent(RuntimeEnvironment.getApplication(), OrderActivity.class));
        device.run(2000);
        device.tap(device.find("分享奖励"));
        device.run(1500);
        assertTrue(showing("赠送会员7天"), device.texts().contains("会员到期：20"));
    }

    @Test
    public void shareDialogIsRebuiltAfterRecreation() {
        // what the fragment manager does for a sheet shown while the screen is recreated (rotation)
        assertTrue(new FragmentFactory().instantiate(ShareDialog.class.getClassLoader(),
                ShareDialog.class.getName()) instanceof ShareDialog);
    }

    @Test
    public void aShareWhoseThumbnailCannotBeFetchedGoesOnWithoutIt() throws Exception {
        // the thumbnail's server is down; on a phone an exception that a thread leaves uncaught ends the app
        List<Throwable> uncaught = new ArrayList<>();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> uncaught.add(e));
        try {
            WxShareUtils.shareWeb(RuntimeEnvironment.getApplication(), "https://example.com/share", 2,
                    "标题", "简介", "http://127.0.0.1:1/thumb.png");
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
        assertTrue(uncaught.toString(), uncaught.isEmpty());
    }
}
