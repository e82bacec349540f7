package com.velvitra.ellatia.welfare;

import static com.velvitra.ellatia.testing.AppTesting.*;
import com.velvitra.ellatia.testing.AppTesting.Reply;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.google.gson.JsonParser;
import ad.config.AdPosition;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import com.velvitra.ellatia.MyApplication;
import com.velvitra.ellatia.http.api.AccountEithdrawalApi;
import com.velvitra.ellatia.model.welfare.viewmodel.MpointRecordVM;
import com.velvitra.ellatia.mvvm.base.BaseViewModel;
import com.velvitra.ellatia.ui.fragment.viewmodel.WelfaresVM;
import com.velvitra.ellatia.ui.fragment.viewmodel.WelfaresVM2;
import com.velvitra.ellatia.ui.sign.SignInViewModel;
import com.velvitra.ellatia.ui.withdrawal.viewmodel.WithdrawalVM;
import java.util.ArrayList;
import com.hjq.http.EasyConfig;
import com.hjq.http.EasyHttp;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.velvitra.ellatia.http.HttpResultProxy;
import com.velvitra.ellatia.event.WelfaresTaskEvent;
import com.velvitra.ellatia.http.api.AccountBindApi;
import com.velvitra.ellatia.http.api.AccountRecordApi;
import com.velvitra.ellatia.http.api.BalanceApi;
import com.velvitra.ellatia.http.api.CheckInListApi;
import com.velvitra.ellatia.http.api.FinishDoubleTaskApi;
import com.velvitra.ellatia.http.api.FinishTaskApi;
import com.velvitra.ellatia.http.api.GetRewardApi;
import com.velvitra.ellatia.http.api.MpointRecordApi;
import com.velvitra.ellatia.http.api.MpointUnLockApi;
import com.velvitra.ellatia.http.api.OrderConfirmApi;
import com.velvitra.ellatia.http.api.SignTaskProgressApi;
import com.velvitra.ellatia.http.api.TaskListApi;
import com.velvitra.ellatia.http.model.HttpData;
import com.velvitra.ellatia.http.model.RequestHandler;
import com.velvitra.ellatia.http.response.Callback;
import com.velvitra.ellatia.http.server.ReleaseServer;
import com.velvitra.ellatia.mvvm.base.BaseRepository;
import com.velvitra.ellatia.ui.fragment.mode.WelfareModel;
import com.velvitra.ellatia.ui.fragment.mode.WelfaresModel;
import com.velvitra.ellatia.ui.withdrawal.model.GoldDetailsModel;
import com.velvitra.ellatia.ui.withdrawal.model.WithdrawalModel;
import com.velvitra.ellatia.utils.MmkvUtils;
import com.velvitra.ellatia.utils.TaskCountDownTimerHandler;
import com.velvitra.ellatia.utils.WelfareConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.time.Clock;
import java.time.Duration;
import java.util.List;

import okhttp3.OkHttpClient;
import server.ApiServer;

/**
 * The welfare jobs through the app's own repositories, against the API server as a visitor.
 */
@RunWith(RobolectricTestRunner.class)
public class WelfareJobsTest {

    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = startServer("welfare-test");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void nextDay() {
        server.setClock(Clock.offset(Clock.systemDefaultZone(), Duration.ofDays(1)));
    }

    @Test
    public void aSecondCheckInTheSameDayIsRefused() {
        Reply<String> first = new Reply<>();
        model(new WelfareModel()).signIn(first);
        assertEquals("签到成功，获得10M点", first.await().data);
        Reply<String> second = new Reply<>();
        model(new WelfareModel()).signIn(second);
        assertEquals("今日已签到", second.await().message);
        assertEquals(1, records(false).size());
    }

    private List<MpointRecordApi.Bean.DataListBean> records(boolean consume) {
        Reply<MpointRecordApi.Bean> page = new Reply<>();
        EasyHttp.post(ApplicationLifecycle.getInstance()).api(new MpointRecordApi(20, 0, consume))
                .request(new HttpResultProxy<HttpData<MpointRecordApi.Bean>, MpointRecordApi.Bean>(page) {});
        return page.await().data.getDataList();
    }

    @Test
    public void watchTaskStartedFromTheWelfarePageFinishesAfterItsCountdown() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        WelfareConfig.currentTask = new WelfaresTaskEvent("DAY", 16);
        WelfareConfig.taskInProgress = true;
        new TaskCountDownTimerHandler().startCountdown(30_000L, WelfareConfig.currentTask, page);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(29));
        assertTrue(WelfareConfig.taskInProgress);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(WelfareConfig.taskInProgress);
        long end = System.currentTimeMillis() + 10_000;
        while (records(false).isEmpty() && System.currentTimeMillis() < end) Thread.yield();
        assertEquals(5, records(false).get(0).getPointNum());
    }

    @Test
    public void memberSignInCountsOneDayPerDay() {
        SignInViewModel sign = attached(new SignInViewModel(RuntimeEnvironment.getApplication()));
        List<SignTaskProgressApi.Bean> results = values(sign.resultLiveData);
        sign.requestSignTask("1", 1);
        awaitCount(results, 1);
        assertEquals(1L, (long) results.get(0).getSignResult().getNumber1());
        sign.requestSignTask("1", 1);
        awaitCount(results, 2);
        assertFalse(results.get(1).getReport());
        assertEquals(1L, (long) results.get(1).getSignResult().getNumber1());

        nextDay();
        sign.requestSignTask("1", 1);
        awaitCount(results, 3);
        assertEquals(2L, (long) results.get(2).getSignResult().getNumber1());
    }

    @Test
    public void coinTaskRewardAndItsDoubleRaiseTheBalance() {
        WelfaresVM2 welfares = attached(new WelfaresVM2(RuntimeEnvironment.getApplication()));
        welfares.init();
        Reply<FinishTaskApi.Bean> done = new Reply<>();
        welfares.finishTask("2-1", "daySign", done);
        assertEquals(200, done.await().code);
        Reply<GetRewardApi.Bean> reward = new Reply<>();
        welfares.getReward("2-1", "daySign", reward);
        assertEquals(200, reward.await().code);
        List<Boolean> adWatched = values(welfares.doubleTaskResult);
        welfares.showRewardAd(Robolectric.buildActivity(FragmentActivity.class).setup().get(),
                AdPosition.AD_POSITION_DOUBLE_REWARDS, "stand-in-reward");
        long end = System.currentTimeMillis() + 10_000;
        while (adWatched.isEmpty() && System.currentTimeMillis() < end) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(List.of(true), adWatched);
        Reply<FinishDoubleTaskApi.Bean> doubled = new Reply<>();
        welfares.finishDoubleTask("2-1", "daySign", welfares.getDoubleParam(), doubled);
        assertEquals(200, doubled.await().code);

        List<Boolean> loaded = values(welfares.taskListLoaded);
        welfares.loadUserAccount();
        awaitCount(loaded, 1);
        // 500 coins twice at 10 coins a cent
        assertEquals("1.00", welfares.dataList.get(0).getAccount().getCashAmountYuan());
        WelfaresModel model = model(new WelfaresModel());
        Reply<List<TaskListApi.Bean>> tasks = new Reply<>();
        model.fetchTaskList(tasks);
        TaskListApi.Bean.TaskListBean sign = null;
        for (TaskListApi.Bean group : tasks.await().data) {
            for (TaskListApi.Bean.TaskListBean task : group.getTaskList()) {
                if ("daySign".equals(task.getTaskType())) sign = task;
            }
        }
        assertEquals(3, sign.getItemList().get(0).getStatus());
    }

    private void earnCoins() {
        WelfaresModel welfares = model(new WelfaresModel());
        Reply<FinishTaskApi.Bean> done = new Reply<>();
        welfares.finishTask("2", "daySign", done);
        done.await();
        Reply<GetRewardApi.Bean> reward = new Reply<>();
        welfares.fetchReward("2", "daySign", reward);
        assertEquals(200, reward.await().code);
    }

    @Test
    @Config(application = MyApplication.class)
    public void withdrawalIsRefusedWithoutABoundAccountOrEnoughCash() {
        earnCoins();
        WithdrawalVM withdrawal = attached(new WithdrawalVM(RuntimeEnvironment.getApplication()));
        withdrawal.setActivity(Robolectric.buildActivity(Activity.class).setup().get());
        List<Integer> statuses = values(withdrawal.withdrawStatusEvent);
        withdrawal.submitWithdraw("1", "alipay");
        awaitCount(statuses, 1);
        assertEquals(300006, (int) statuses.get(0));
        assertEquals("请先绑定提现账户", withdrawal.failMessage);

        List<AccountEithdrawalApi.Bean> accounts = values(withdrawal.accountEvent);
        withdrawal.loadAccount();
        awaitCount(accounts, 1);
        withdrawal.bindAccount("alipay", "auth-code");
        awaitCount(accounts, 2);
        assertEquals(1, accounts.get(1).getAlipay().binded);
        withdrawal.submitWithdraw("2", "alipay");
        awaitCount(statuses, 2);
        assertEquals(300006, (int) statuses.get(1));
        assertEquals("余额不足，无法提现", withdrawal.failMessage);
    }

    @Test
    public void withdrawalLowersTheBalanceAndShowsInTheRecords() {
        earnCoins();
        WithdrawalModel withdrawal = model(new WithdrawalModel());
        Reply<AccountBindApi.Bean> bind = new Reply<>();
        withdrawal.bindAccount("alipay", "auth-code", bind);
        bind.await();
        Reply<OrderConfirmApi.Bean> order = new Reply<>();
        withdrawal.confirmOrder("1", "alipay", order);
        assertEquals(1, order.await().data.getWithdrawStatus());

        Reply<BalanceApi.Bean> balance = new Reply<>();
        withdrawal.fetchBalance(balance);
        assertEquals("0.20", balance.await().data.getCashAmountYuan());
        Reply<AccountRecordApi.Bean> records = new Reply<>();
        model(new GoldDetailsModel()).fetchRecords(0, 20, "MONEY", records);
        assertEquals("提现0.3元", records.await().data.getDataList().get(0).getMainTitle());
    }
}
