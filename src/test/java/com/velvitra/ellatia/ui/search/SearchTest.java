package com.velvitra.ellatia.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import app.task2.EntrySource;

import com.velvitra.ellatia.testing.AppTesting;
import com.velvitra.ellatia.testing.ScreenTest;
import com.velvitra.ellatia.ui.play.PlayActivity;

import host.Device;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Search through its screens, opened from the home tab's search button against the API
 * server: hint words and rankings, suggestions while typing, results that open a drama, the
 * history across reopening and its clear dialog, the empty result, and the empty query; the
 * ranking that it opens, with its rules.
 */
@Config(qualifiers = "w360dp-h780dp-xhdpi", instrumentedPackages = AppTesting.NATIVE_LOADERS)
public class SearchTest extends ScreenTest {
    @Before
    public void setUp() throws Exception {
        // blankj's utils keep the first test's application and activities; each test has its own
        server = AppTesting.startApp(device);
        device.run(1500);
    }

    @Test
    public void searchShowsHintsSuggestionsResultsHistoryAndTheEmptyResult() {
        open();
        EditText field = (EditText) on("Vd");
        String hint = field.getHint().toString();
        assertTrue(hint, hint.equals("重返十八岁") || hint.equals("总裁的秘密")); // the data file's hint words
        showing("古镇奇缘"); // the rankings

        // Typing shows suggestions; the keyboard's action key searches.
        device.type(field, "古镇");
        assertTrue(results("古镇奇缘").contains("古镇奇缘"));
        device.type(field, "总裁");
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertTrue(results("总裁的秘密").contains("总裁的秘密"));
        assertFalse(results("总裁的秘密").contains("古镇奇缘"));
        // A result opens its drama's player. (PlayActivity's page layout S2 does not inflate yet:
        // com.velvitra.base.utils.VideoLoadingBar is missing, so the intent is taken here.)
        device.tap(on("总裁的秘密"));
        shadowOf(Looper.getMainLooper()).idle(); // the list posts its click
        Intent play = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("1002", play.getStringExtra("videoId"));

        // The query joins the history, which a new search page shows until the clear dialog
        // empties it. Back from the results returns to the search page. (A new page is opened over
        // this one: host.Device stops a finishing page before it restarts the one below, which
        // the app takes for a return from the background and answers with its splash, again and
        // again.)
        device.tap(on("Sd"));
        device.run(1500);
        device.type(field, "古镇");
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertTrue(results("古镇奇缘").contains("古镇奇缘"));
        device.tap(on("Sd"));
        device.run(1500);
        reopen();
        String history = showing("搜索历史");
        assertTrue(history, history.contains("[tv_history_keyword] 古镇") && history.contains("[tv_history_keyword] 总裁"));
        device.tap(on("Xd"));
        showing("确认清空搜索历史？");
        device.tap(on("确认"));
        device.run(500);
        assertFalse(device.topTexts().contains("搜索历史"));
        reopen();
        assertFalse(device.topTexts().contains("搜索历史"));

        // Nothing matches: the empty result with its suggestions.
        field = (EditText) on("Vd");
        device.type(field, "没有这部剧");
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        showing("暂无相关短剧");

        // An empty query searches the hint word.
        device.type(field, "");
        device.run(500);
        hint = field.getHint().toString();
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertTrue(results(hint).contains(hint));
    }

    @Test
    public void twoSearchesFromAnEmptyHistoryBothStay() {
        open();
        EditText field = (EditText) on("Vd");
        String hint = field.getHint().toString();
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertTrue(results(hint).contains(hint));
        device.type(field, "古镇");
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertTrue(results("古镇奇缘").contains("古镇奇缘"));
        reopen();
        String history = showing("搜索历史");
        assertTrue(history, history.contains("[tv_history_keyword] 古镇") && history.contains("[tv_history_keyword] " + hint));
    }

    @Test
    public void rankingRulesShowAndClose() {
        open();
        device.tap(on("R8")); // 完整榜单
        awaitTop("RankingPageActivity");
        showing("榜单规则");
        device.tap(on("榜单规则"));
        showing("每日更新");
        device.tap(on("closeIcon"));
        device.run(500);
        assertFalse(device.topTexts().contains("每日更新"));
    }

    private void reopen() {
        Bundle from = new Bundle();
        from.putString("IntentSearchPageFromPage", EntrySource.HomePage.getCode());
        from.putString("channelName", "推荐");
        SearchActivity.startSearchActivity(from);
        device.run(2500);
    }

    private void open() {
        device.tap(on("of"));
        awaitTop("SearchActivity");
        device.run(1500);
    }

    /** The result list's texts once it shows the text. */
    private String results(String text) {
        long end = System.currentTimeMillis() + 10_000;
        String shown = "";
        while (System.currentTimeMillis() < end) {
            device.run(250);
            View list = device.top().findViewById(com.velvitra.ellatia.R.id.he);
            shown = list.isShown() ? texts(list, new StringBuilder()).toString() : "";
            if (shown.contains(text)) break;
        }
        return shown;
    }

    private static StringBuilder texts(View v, StringBuilder sb) {
        if (!v.isShown()) return sb;
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), sb);
        }
        return sb;
    }

    private void awaitTop(String name) {
        long end = System.currentTimeMillis() + 20_000;
        while (!device.top().getClass().getSimpleName().equals(name) && System.currentTimeMillis() < end) device.run(250);
        assertEquals(name, device.top().getClass().getSimpleName());
    }

    /** The view on screen with this id name, text, or text part. */
    private View on(String what) {
        View v = device.find(what);
        if (v == null) throw new AssertionError(what + " is not on screen:\n" + device.texts());
        return v;
    }
}
