package com.velvitra.ellatia.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.storage.CloudPrefs;
import com.velvitra.ellatia.sensors.SensorEventCache;
import com.velvitra.ellatia.sensors.SensorSingle;
import com.velvitra.ellatia.sensors.bean.EventRecord;
import com.velvitra.ellatia.testing.AppTesting;
import com.velvitra.ellatia.testing.ScreenTest;
import com.velvitra.ellatia.ui.mcn.actor.ActorActivity;
import com.velvitra.ellatia.ui.novel.NovelMainNewActivity;
import com.velvitra.ellatia.utils.MmkvUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Teenager mode, an actor's page and the novel reader, through the screens from the launcher. */
public class TeenActorNovelTest extends ScreenTest {
    @Before
    public void setUp() throws Exception {
        server = AppTesting.startApp(device);
    }

    private void tap(String what) {
        View view = device.find(what);
        assertNotNull(what + " is not on the screen", view);
        device.tap(view);
        device.run(1500);
    }

    private String top() {
        return device.top().getClass().getSimpleName();
    }

    /** Waits up to 15 s for the words on the topmost window. */
    private void assertShows(String... words) {
        long end = System.currentTimeMillis() + 15_000;
        while (!showsAll(words) && System.currentTimeMillis() < end) device.run(250);
        String screen = device.topTexts();
        for (String word : words) assertTrue(word + " is not on the screen:\n" + device.texts(), screen.contains(word));
    }

    private boolean showsAll(String... words) {
        String screen = device.topTexts();
        for (String word : words) if (!screen.contains(word)) return false;
        return true;
    }

    /** Starts the app again from the launcher and waits up to 20 s for the screen it leads to. */
    private void relaunch(String screen) {
        device.launch();
        awaitTop(screen);
        device.run(1000);
    }

    /** Waits up to 15 s for the view of that id to read text. */
    private void awaitText(String id, String text) {
        long end = System.currentTimeMillis() + 15_000;
        // the follow button hides behind its loading view until the server answers
        while (!(device.find(id) instanceof TextView && text.equals(((TextView) device.find(id)).getText().toString()))
                && System.currentTimeMillis() < end) device.run(250);
        assertEquals(text, ((TextView) device.find(id)).getText().toString());
    }

    /** A finger's drag up the middle of the view (the mine page scrolls by touch only). */
    private void swipeUp(View view) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f, from = view.getHeight() * 0.8f, to = view.getHeight() * 0.2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, from, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x, from + (to - from) * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_UP, x, to, 0));
        device.run(500);
    }

    private void awaitTop(String screen) {
        long end = System.currentTimeMillis() + 20_000;
        while (!top().equals(screen) && System.currentTimeMillis() < end) device.run(250);
        assertEquals(screen, top());
    }

    /** Clears the four-digit code field and types the digits one key at a time. */
    private void enterCode(String digits) {
        EditText field = (EditText) device.find("D2");
        for (int i = 0; i < 4; i++) {
            field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
        }
        for (char digit : digits.toCharArray()) device.type(field, String.valueOf(digit));
        device.run(200);
    }

    @Test
    public void teenModeNeedsAConfirmedPasswordLimitsTheNextStartAndTurnsOffOnlyWithIt() {
        MmkvUtils.remove("lastTeenagerTime"); // kept across tests: this is the day's first visit
        tap("我的"); // the mine page offers teen mode in its daily dialog
        tap("进入青少年模式");
        assertEquals("TeenagerStatusActivity", top());
        tap("agreeCheckBox");
        tap("开启青少年模式");
        enterCode("1234");
        tap("下一步");
        assertEquals("TeenagerVerificationPasswordActivity", top());
        enterCode("4321");
        tap("开启青少年模式");
        assertShows("确认密码与设置密码不同");
        assertEquals("TeenagerVerificationPasswordActivity", top());
        device.run(3000); // the app's toast, a dialog over the screen, goes first
        enterCode("1234");
        tap("开启青少年模式");
        assertShows("已开启青少年模式");

        // the next start goes to the teen screen, which lists and plays only teen dramas
        relaunch("PremiumActivity");
        assertShows("山海少年");
        String teen = device.topTexts();
        assertFalse(teen.contains("重返十八岁") || teen.contains("总裁的秘密") || teen.contains("古镇奇缘"));
        tap("山海少年");
        assertEquals("TeenagerPlayActivity", top());
        assertShows("山海少年");

        relaunch("PremiumActivity");
        tap("青少年模式");
        tap("关闭青少年模式");
        enterCode("9999");
        tap("确定");
        assertShows("密码错误");
        assertEquals("TeenagerVerificationPasswordActivity", top());
        device.run(3000); // the app's toast, a dialog over the screen, goes first
        enterCode("1234");
        tap("确定");
        awaitTop("MainActivity");
        assertFalse(CloudPrefs.getBoolean2(RuntimeEnvironment.getApplication(), "teenagerSwitch"));
    }

    @Test
    public void actorPageShowsDramasAndClipsAndFollowingPutsThemOnTheFollowedList() {
        ActorActivity.launch("1"); // as the discover page, drama details and the followed list open it
        device.run(2500);
        assertEquals("ActorActivity", top());
        assertShows("林夏", "重返十八岁", "古镇奇缘");
        assertFalse(device.topTexts().contains("总裁的秘密"));
        tap("视频");
        assertShows("重逢的那一刻");

        tap("A7");
        awaitText("A7", "已关注");
        tap("关注列表");
        assertEquals("ActorFollowActivity", top());
        assertShows("林夏");
        tap("热门演员");
        assertEquals("HotActorListActivity", top());
        assertShows("林夏", "沈言", "周野");

        tap("林夏");
        assertEquals("ActorActivity", top());
        tap("A7");
        awaitText("A7", "关注");
        tap("关注列表");
        assertEquals("ActorFollowActivity", top());
        assertShows("您还没有关注哦");
        assertFalse(device.topTexts().contains("林夏"));
    }

    @Test
    public void followingAnActorReportsItsToastOnce() {
        ActorActivity.launch("1");
        device.run(2500);
        SensorSingle.getInstance().userPointBean = null; // events wait in the cache until the user's point arrives
        SensorEventCache.clearCache();
        tap("A7");
        awaitText("A7", "已关注");
        long reports = SensorEventCache.eventCache.stream()
                .filter(r -> "已关注".equals(((EventRecord) r).properties.optString("e_title_content"))).count();
        assertEquals(1, reports);
    }

    @Test
    public void novelOpensAtItsFirstChapterPagesOnToALockedOneAndShowsInTheHistory() {
        tap("剧场");
        tap("书城"); // the theater's book channel (channelType 6)
        assertShows("星河彼岸");
        tap("星河彼岸");
        assertEquals("NovelMainNewActivity", top());
        assertShows("第一章 启程", "飞船在黎明前离开了港口");
        for (int i = 0; i < 4; i++) {
            device.scroll(device.find("Oc"), true);
            device.run(1200);
        }
        awaitText("Kj", "第三章 彼岸");
        tap("解锁本章");
        assertShows("本章需付费阅读", "立即支付");
        // the chapter's payment sheet orders the chosen amount (left unpaid)
        tap("300 M点");
        tap("立即支付");
        assertEquals(1, server.orderIds().size());
        device.run(3000); // the app's toast, a dialog over the screen, goes first

        relaunch("MainActivity");
        tap("我的");
        if (device.find("我知道了") != null) tap("我知道了"); // the daily teen-mode dialog
        tap("我的小说"); // the tab the theater's book channel brings
        swipeUp(device.find("Nd")); // the rows' titles sit below the fold
        assertShows("星河彼岸");
    }

    @Test
    public void backFirstClosesTheReadersSettingsPanel() {
        tap("剧场");
        tap("书城");
        assertShows("星河彼岸");
        tap("星河彼岸");
        assertShows("飞船在黎明前离开了港口");
        tap("飞船在黎明前离开了港口"); // a tap on the page shows the settings panel
        NovelMainNewActivity reader = (NovelMainNewActivity) device.top();
        assertEquals(View.VISIBLE, reader.binding.layoutSetting.getVisibility());
        device.back();
        device.run(1000);
        assertEquals("NovelMainNewActivity", top());
        assertEquals(View.GONE, reader.binding.layoutSetting.getVisibility());
    }
}
