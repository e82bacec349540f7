package com.velvitra.ellatia.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.widget.ViewPager2;

import com.velvitra.ellatia.testing.AppTesting;
import com.velvitra.ellatia.testing.ScreenTest;
import com.velvitra.ellatia.ui.MainActivity;
import com.velvitra.ellatia.ui.fragment.RecommendFragment;
import com.velvitra.ellatia.ui.mine.collect.MyCollectListActivity;
import com.velvitra.ellatia.ui.play.PlayActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.ui.CollectView;
import xyz.doikki.videoplayer.ui.ProgressView;
import xyz.doikki.videoplayer.util.PlayerUtils;

/**
 * The home tab's jobs through its screens, from the launcher against the API server: the
 * recommend feed, its dramas one under another and the shown one on in the player, chasing dramas from it onto the chase list
 * (追剧, also the mine tab's collect list screen) and off again, and the drama lists (剧单) with
 * their refresh and ranking, and the back key twice to leave the app.
 */
@Config(qualifiers = "w360dp-h780dp-xhdpi", instrumentedPackages = AppTesting.NATIVE_LOADERS)
public class HomeTabTest extends ScreenTest {
    @Before
    public void setUp() throws Exception {
        server = AppTesting.startApp(device);
        device.run(1500);
    }

    @Test
    public void feedPlaysItsDramasOneUnderAnotherAndOpensTheShownOneInThePlayer() {
        showing("重返十八岁");
        assertEquals("重返十八岁", shownName());
        showing("第1集  |  一场意外让她回到了十八岁。"); // the intro's episode
        assertFalse(device.texts().contains("播放中")); // the speed label shows only during a long press
        VideoView video = shown(root(), VideoView.class);
        assertTrue(video.isPlaying());
        long at = video.getCurrentPosition();
        device.run(1000);
        assertTrue(video.getCurrentPosition() > at);

        // The user's swipe up shows the next drama below, which plays.
        device.swipe(null, "up");
        long end = System.currentTimeMillis() + 10_000;
        while (!"总裁的秘密".equals(shownName()) && System.currentTimeMillis() < end) device.run(250);
        assertEquals("总裁的秘密", shownName());
        VideoView next = shown(root(), VideoView.class);
        end = System.currentTimeMillis() + 10_000;
        while (!next.isPlaying() && System.currentTimeMillis() < end) device.run(250);
        assertTrue(next.isPlaying());

        // 看全集 on that drama goes on with it in the player.
        device.tap(on("full_episode_text"));
        waitForPlayer();
        showing("总裁的秘密");
        VideoView played = shown(root(), VideoView.class);
        end = System.currentTimeMillis() + 10_000;
        while (!played.isPlaying() && System.currentTimeMillis() < end) device.run(250);
        assertTrue(played.isPlaying());
    }

    @Test
    public void draggingThePlayersBarShowsTheTargetTimeAndKeepsTheLength() {
        showing("重返十八岁");
        device.tap(on("full_episode_text"));
        waitForPlayer();
        VideoView video = shown(root(), VideoView.class);
        long end = System.currentTimeMillis() + 10_000;
        while (!video.isPlaying() && System.currentTimeMillis() < end) device.run(250);
        device.run(1000);
        ProgressView bar = shown(root(), ProgressView.class);
        View slider = bar.seekBar;
        long down = SystemClock.uptimeMillis();
        float y = slider.getHeight() / 2f;
        slider.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, slider.getWidth() / 2f, y, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(down, down + 100, MotionEvent.ACTION_MOVE, slider.getWidth() * 3 / 4f, y, 0));
        long target = (long) (video.getDuration() * bar.seekBar.getValue() / bar.seekBar.getValueTo());
        assertEquals(PlayerUtils.stringForTime((int) video.getDuration()), bar.durationText.getText().toString());
        assertEquals(PlayerUtils.stringForTime((int) target), bar.currentTimeText.getText().toString());
        slider.dispatchTouchEvent(MotionEvent.obtain(down, down + 200, MotionEvent.ACTION_UP, slider.getWidth() * 3 / 4f, y, 0));
    }

    @Test
    public void feedAnnouncesTheNextEpisodeOnlyNearTheEnd() {
        showing("重返十八岁");
        VideoView video = shown(root(), VideoView.class);
        assertTrue(video.isPlaying());
        device.run(1500);
        assertTrue(video.getDuration() - video.getCurrentPosition() > 4000); // far from its end
        RecommendFragment feed = FragmentManager.findFragment(video);
        assertFalse("即将为您自动播放下一集 was shown", feed.autoPlayNextHinted);
    }

    @Test
    public void chasingFromTheFeedFillsTheChaseListAndRemovingTakesThemOff() {
        List<String> chased = new ArrayList<>();
        View feed = shown(root(), VideoView.class);
        while (!(feed instanceof ViewPager2)) feed = (View) feed.getParent();
        for (int page = 0; page < 3; page++) {
            ((ViewPager2) feed).setCurrentItem(page, false); // the user's swipe to the next drama
            device.run(1500);
            String name = shownName();
            assertFalse(chased.contains(name));
            device.tap(shown(root(), CollectView.class).collectButton);
            device.run(1500);
            assertEquals("追剧成功", ShadowToast.getTextOfLatestToast());
            chased.add(name);
        }
        device.tap(on("追剧"));
        String list = showing(chased.get(0));
        device.run(1000); // the pager settles on the page
        for (String name : chased) assertTrue(name + " on the chase list:\n" + list, list.contains(name));

        // The mine tab's 我的追剧 card opens the whole chase list on its own screen.
        device.tap(on("我的"));
        device.run(1500);
        device.tap(on("我的追剧"));
        device.run(1000);
        device.tap(on("更多"));
        long end = System.currentTimeMillis() + 10_000;
        while (!(device.top() instanceof MyCollectListActivity) && System.currentTimeMillis() < end) device.run(250);
        assertTrue(device.top() instanceof MyCollectListActivity);
        String collected = showing(chased.get(0));
        for (String name : chased) assertTrue(name + " on the collect list:\n" + collected, collected.contains(name));
        assertTrue(collected, collected.contains("[ld] 编辑"));
        device.back();
        device.run(1500);
        if (device.topTexts().contains("我知道了")) device.tap(on("我知道了")); // the mine tab's once-a-day teen mode notice
        device.tap(on("首页"));
        showing(chased.get(0));
        device.run(1000);

        // One: edit, tick one drama, delete and confirm.
        device.tap(on("of"));
        device.run(500);
        device.tap(on("w3")); // its title: the select overlay covers the card
        device.run(500);
        device.tap(on("删除(1)"));
        device.run(500);
        showing("确定");
        device.tap(on("确定"));
        end = System.currentTimeMillis() + 10_000;
        while (shownOf(chased) != 2 && System.currentTimeMillis() < end) device.run(250);
        assertEquals(2, shownOf(chased));

        // Several at once: edit, select all, delete and confirm; the empty state shows.
        device.tap(on("of"));
        device.run(500);
        device.tap(on("全选"));
        device.run(500);
        device.tap(on("删除(2)"));
        showing("确定");
        device.tap(on("确定"));
        String empty = showing("去剧场");
        for (String name : chased) assertFalse(empty.contains(name));
        on("emptyText");
    }

    @Test
    public void cancellingTheChaseListEditBringsTheTabBarBack() {
        String name = shownName();
        device.tap(shown(root(), CollectView.class).collectButton);
        device.run(1500);
        device.tap(on("追剧"));
        showing(name);
        device.run(1000); // the pager settles on the page
        View tabBar = device.top().findViewById(com.velvitra.ellatia.R.id.bottomNavigation);
        device.tap(on("of")); // edit: the tab bar hides
        device.run(500);
        assertFalse(tabBar.isShown());
        device.tap(on("取消"));
        device.run(500);
        assertTrue(tabBar.isShown());
    }

    @Test
    public void dramaListsShowRefreshToAnotherSetAndOpenTheRanking() {
        device.tap(on("剧单"));
        String lists = showing("猜你爱看");
        device.run(1000); // the pager settles on the page
        assertTrue(lists.contains("编辑精选"));
        String before = lists.substring(lists.indexOf("猜你爱看"));
        device.tap(on("换一换"));
        long end = System.currentTimeMillis() + 10_000;
        String after = before;
        while (after.equals(before) && System.currentTimeMillis() < end) {
            device.run(250);
            String texts = device.topTexts();
            if (texts.contains("猜你爱看")) after = texts.substring(texts.indexOf("猜你爱看"));
        }
        assertNotEquals(before, after);

        device.tap(on("更多"));
        end = System.currentTimeMillis() + 10_000;
        while (!(device.top() instanceof DramasWatchRankActivity) && System.currentTimeMillis() < end) device.run(250);
        assertTrue(device.top() instanceof DramasWatchRankActivity);
        String rank = showing("总裁的秘密");
        assertTrue(rank.contains("重返十八岁"));
    }

    @Test
    public void aDramaOfAListOpensInThePlayer() {
        device.tap(on("剧单"));
        showing("猜你爱看");
        device.run(1000); // the pager settles on the page
        device.tap(on("山海少年"));
        waitForPlayer();
        assertEquals("1003", device.top().getIntent().getExtras().getString("videoId"));

        // 热门榜单's boards: 新剧榜, then 热搜榜 again shows 热搜榜's dramas in its order, and its first
        // card opens its first drama.
        device.back();
        showing("猜你爱看");
        device.run(1000);
        device.scroll(null, true);
        device.run(500);
        device.tap(on("新剧榜"));
        device.run(500);
        showing("山海少年");
        device.tap(on("热搜榜"));
        device.run(500);
        String board = device.topTexts();
        board = board.substring(board.indexOf("新剧榜"));
        assertTrue(board, board.contains("重返十八岁") && board.indexOf("重返十八岁") < board.indexOf("古镇奇缘"));
        assertFalse(board, board.contains("山海少年"));
        device.tap(device.find("yg")); // the first card's rank number
        waitForPlayer();
        assertEquals("1001", device.top().getIntent().getExtras().getString("videoId"));
    }

    @Test
    public void backShowsTheExitTipAndASecondBackAtOnceLeavesTheApp() {
        device.back();
        device.run(500);
        assertTrue(device.texts(), device.texts().contains("再按一次退出应用"));
        assertTrue(device.top() instanceof MainActivity);
        device.back(); // the tip takes no keys: the second back is the screen's
        device.run(500);
        assertNull(device.top());
    }

    private int shownOf(List<String> names) {
        String texts = device.topTexts();
        int n = 0;
        for (String name : names) if (texts.contains(name)) n++;
        return n;
    }

    private View root() {
        return device.top().getWindow().getDecorView();
    }

    /** The drama name on the feed page on screen. */
    private String shownName() {
        return ((TextView) on("video_name_text")).getText().toString();
    }

    /** The view on screen (not on a page beside it) with this id name, text, or text part. */
    private View on(String what) {
        List<View> windows = device.windows();
        for (int i = windows.size() - 1; i >= 0; i--) {
            for (int mode = 0; mode < 3; mode++) {
                View v = on(windows.get(i), what, mode);
                if (v != null) return v;
            }
        }
        throw new AssertionError(what + " is not on screen:\n" + device.texts());
    }

    private static View on(View v, String what, int mode) {
        if (!v.isShown() || !v.getGlobalVisibleRect(new Rect())) return null;
        String id = v.getId() > 0 ? idName(v) : "";
        if (mode == 0 && what.equals(id)) return v;
        if (v instanceof TextView) {
            String text = ((TextView) v).getText().toString();
            if (mode == 1 && text.equals(what) || mode == 2 && text.contains(what)) return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = ((ViewGroup) v).getChildCount() - 1; i >= 0; i--) {
                View found = on(((ViewGroup) v).getChildAt(i), what, mode);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static String idName(View v) {
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return "";
        }
    }

    private static <T extends View> T shown(View v, Class<T> type) {
        if (!v.isShown() || !v.getGlobalVisibleRect(new Rect())) return null;
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = shown(((ViewGroup) v).getChildAt(i), type);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** Lets the player come up, within 10 s. */
    private void waitForPlayer() {
        long end = System.currentTimeMillis() + 10_000;
        while (!(device.top() instanceof PlayActivity) && System.currentTimeMillis() < end) device.run(250);
        assertTrue(device.top() instanceof PlayActivity);
    }
}
