package com.velvitra.ellatia.ui;

import com.velvitra.ellatia.testing.AppTesting;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import app.storage.CloudPrefs;
import com.google.gson.JsonParser;
import com.hjq.http.EasyConfig;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.velvitra.ellatia.MyApplication;
import com.velvitra.ellatia.http.api.MyCareApi;
import com.velvitra.ellatia.http.api.NovelDetailApi;
import com.velvitra.ellatia.http.api.NovelHistoryApi;
import com.velvitra.ellatia.http.model.RequestHandler;
import com.velvitra.ellatia.http.response.Callback;
import com.velvitra.ellatia.http.server.ReleaseServer;
import com.velvitra.ellatia.mvvm.base.BaseViewModel;
import com.velvitra.ellatia.ui.adolescent.TeenagerVerificationPasswordActivity;
import com.velvitra.ellatia.ui.custom.view.PhoneCodeView;
import com.velvitra.ellatia.ui.mcn.actor.ActorViewModel;
import com.velvitra.ellatia.ui.mcn.follow.ActorFollowViewModel;
import com.velvitra.ellatia.ui.mine.novel.viewmodel.MyNovelVM;
import com.velvitra.ellatia.ui.novel.NovelMainNewActivity;
import com.velvitra.ellatia.ui.novel.viewmodel.NovelMainVM;
import com.velvitra.ellatia.utils.MmkvUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;
import server.ApiServer;

/** Teenager mode, actors and the novel reader through the app's own classes, against the API server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class TeenActorNovelTest {

    private ApiServer server;

    private static final class Reply<T> implements Callback<T> {
        T data;
        boolean done;

        @Override
        public void onSuccess(T data) {
            this.data = data;
            done = true;
        }

        @Override
        public void onFailure(int code, String msg) {
            done = true;
        }

        T await() {
            until(() -> done);
            return data;
        }
    }

    private static void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        assertTrue("not reached within 10 s", condition.getAsBoolean());
    }

    @Before
    public void setUp() throws Exception {
        server = AppTesting.startServer("teen-test");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static <V extends BaseViewModel<?>> V attached(V vm) {
        vm.getUiChangeLiveData().obtainLoadingEvent();
        vm.getUiChangeLiveData().obtainDismissEvent();
        vm.attachLifecycleOwner(ApplicationLifecycle.getInstance());
        return vm;
    }

    private static void type(TeenagerVerificationPasswordActivity page, String code) {
        PhoneCodeView view = page.binding.b;
        view.codes.clear();
        for (char ch : code.toCharArray()) view.input.setText(String.valueOf(ch));
        page.binding.g.performClick();
    }

    private static TeenagerVerificationPasswordActivity verifyPage(String password) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TeenagerVerificationPasswordActivity.class);
        if (password != null) intent.putExtra("password", password);
        return Robolectric.buildActivity(TeenagerVerificationPasswordActivity.class, intent).setup().get();
    }

    @Test
    public void teenModeIsTurnedOnWithAConfirmedPasswordAndOffOnlyWithTheSameOne() {
        Application app = RuntimeEnvironment.getApplication();
        TeenagerVerificationPasswordActivity confirm = verifyPage("1234");
        type(confirm, "4321");
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(confirm.viewModel.resultEvent.getValue());
        assertFalse(CloudPrefs.getBoolean2(app, "teenagerSwitch"));
        type(confirm, "1234");
        until(confirm::isFinishing);
        assertTrue(CloudPrefs.getBoolean2(app, "teenagerSwitch"));

        TeenagerVerificationPasswordActivity off = verifyPage(null);
        type(off, "9999");
        until(() -> off.viewModel.resultEvent.getValue() != null);
        assertFalse(off.viewModel.resultEvent.getValue());
        assertTrue(CloudPrefs.getBoolean2(app, "teenagerSwitch"));
        type(off, "1234");
        until(off::isFinishing);
        assertFalse(CloudPrefs.getBoolean2(app, "teenagerSwitch"));
    }

    private static <T> List<T> values(LiveData<T> data) {
        List<T> seen = new ArrayList<>();
        data.observeForever(seen::add);
        return seen;
    }

    private List<String> followed(ActorFollowViewModel follow) {
        Reply<MyCareApi.DataBean> list = new Reply<>();
        follow.fetchMyCare(0, list);
        List<String> ids = new ArrayList<>();
        for (MyCareApi.DataBean.DataListBean b : list.await().getDataList()) ids.add(b.getActorId());
        return ids;
    }

    @Test
    public void actorPageLoadsAndFollowingAddsThemToTheFollowedList() {
        Application app = RuntimeEnvironment.getApplication();
        ActorViewModel actor = attached(new ActorViewModel(app));
        List<Boolean> info = values(actor.infoLoadState);
        List<Boolean> dramas = values(actor.dramaLoadState);
        List<Boolean> clips = values(actor.clipsLoadState);
        actor.loadActorInfo("1");
        actor.loadDramas("1");
        actor.loadActorClips("1");
        until(() -> !info.isEmpty() && !dramas.isEmpty() && !clips.isEmpty());
        assertTrue(info.get(0) && dramas.get(0) && clips.get(0));
        assertEquals("林夏", actor.actorInfo.getValue().getName());
        assertFalse(actor.dramas.isEmpty());
        assertFalse(actor.clips.isEmpty());

        ActorFollowViewModel follow = attached(new ActorFollowViewModel(app));
        List<Integer> cared = values(actor.careSuccessId);
        actor.careActor(1, "1", 101);
        until(() -> cared.size() == 1);
        assertEquals(List.of("1"), followed(follow));
        actor.careActor(0, "1", 101);
        until(() -> cared.size() == 2);
        assertTrue(followed(follow).isEmpty());
    }

    @Test
    public void novelOpensAtItsFirstChapterLocksPaidOnesAndReadingShowsInHistory() {
        Application app = RuntimeEnvironment.getApplication();
        NovelMainVM novel = attached(new NovelMainVM(app));
        novel.bookId = "3001";
        List<NovelDetailApi.NovelDetailBean> details = values(novel.novelDetail);
        novel.loadNovelDetail(null);
        until(() -> !details.isEmpty());
        NovelDetailApi.ChapterBean first = details.get(0).currentChapter;
        assertEquals("300101", first.id);
        assertEquals(0, first.isLock);
        assertFalse(first.fileContent.isEmpty());
        assertEquals(List.of(first), novel.chapterList);

        // the chapter at chargeChapter (3) is locked: no text, and the reader hands it to payment
        List<NovelDetailApi.ChapterBean> locked = new ArrayList<>();
        novel.loadChapterAsync("300103", locked::add);
        until(() -> !locked.isEmpty());
        assertEquals(1, locked.get(0).isLock);
        assertNull(locked.get(0).fileContent);
        Intent intent = new Intent(app, NovelMainNewActivity.class).putExtra("novelId", "3001");
        NovelMainNewActivity reader = Robolectric.buildActivity(NovelMainNewActivity.class, intent).setup().get();
        reader.binding.readView.getNovelAdapter().onUnlockClick(locked.get(0), reader.binding.readView);
        until(() -> reader.viewModel.paymentDialog != null && reader.viewModel.paymentDialog.isShowing());

        // the reader records the chapter it opened at; reading on records the next one after it
        MyNovelVM mine = attached(new MyNovelVM(app));
        assertEquals("300101", novelHistory(mine, "300101").get(0).bookChapterId);
        novel.syncHistory("300102", 120);
        List<NovelHistoryApi.NovelInfoBean> history = novelHistory(mine, "300102");
        assertEquals("3001", history.get(0).bookId);
        assertEquals("300102", history.get(0).bookChapterId);
    }

    /** The novel history as the mine page reads it, once its latest entry is at chapterId (or after 10 s). */
    private static List<NovelHistoryApi.NovelInfoBean> novelHistory(MyNovelVM mine, String chapterId) {
        long end = System.currentTimeMillis() + 10_000;
        List<NovelHistoryApi.NovelInfoBean> history;
        do {
            Reply<NovelHistoryApi.Bean> page = new Reply<>();
            mine.requestNovelHistory(0, page);
            history = page.await().dataList;
        } while ((history.isEmpty() || !chapterId.equals(history.get(0).bookChapterId)) && System.currentTimeMillis() < end);
        return history;
    }
}
