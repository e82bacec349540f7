/*
 * Hosts the app's main screen: a ViewPager2 of tab pages switched only through a custom bottom
 * navigation bar, with no swiping. initView builds the tab items and the floating window. initData
 * reads the launch intent, registers for EventBus, starts the view-model requests, sets up the
 * pager and observes LiveData. An app update dialog, if one is shown, runs before the
 * notification-permission prompt. The view model's pushPopupClosed flag is shared state: whichever
 * popup is showing sets it, and its observer pauses or resumes recommend playback. Many EventBus
 * subscribers switch tabs or refresh tab icons, while handleIntent and onNewIntent apply intent
 * extras such as switchPage.
 */
package com.velvitra.ellatia.ui;

import push.manager.PushNotifyManager;

import app.floatwindow.PulseFloatWindow;



import watch.BingWatchEvent;

import video.VideoPlayPauseEvent;

import swipe.SwipeEnabledEvent;

import collect.ChaseEvent;

import toast.ActivityToast;

import app.model.SelectableItem;

import debug.IntentDebugFormatter;

import login.oneclick.OneKeyLoginManager;

import app.ad.AdManager;

import app.cache2.CacheCleanManager;

import data.DataCompleteEvent;

import like.LikeEvent;

import channel.ChannelClickEvent;

import app.popup.UpdateDialog;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.velvitra.ellatia.MyApplication;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.databinding.ActivityMainBinding;
import com.velvitra.ellatia.http.api.UpdateApi;
import com.velvitra.ellatia.mvvm.base.BaseVMActivity;
import com.velvitra.ellatia.sensors.BannerReporter;
import com.velvitra.ellatia.sensors.SensorSingle;
import com.velvitra.ellatia.sensors.SensorEventReporter;
import com.velvitra.ellatia.sensors.SystemPopupReporter;
import com.velvitra.ellatia.sensors.bean.EarnEvent;
import com.velvitra.ellatia.sensors.bean.FloatEntry;
import com.velvitra.ellatia.sensors.bean.StrategyHitEvent;
import com.velvitra.ellatia.ui.custom.bottomNavigation.BottomNavigationView;
import com.velvitra.ellatia.ui.custom.bottomNavigation.TabItemView;
import com.velvitra.ellatia.ui.home.BingeWatchingFragment;
import com.velvitra.ellatia.ui.mine.WelfaresActivity;
import com.velvitra.ellatia.ui.viewmodel.MainVM;
import com.velvitra.ellatia.utils.EmptyChecker;
import com.velvitra.ellatia.utils.SoundPlayer;
import com.velvitra.ellatia.utils.MmkvUtils;
import com.velvitra.ellatia.utils.WelfareConfig;
import com.velvitra.ellatia.view.ViewPagerAdapter;
import com.ss.ttvideoengine.TTVideoEngine;

import app.storage.CloudPrefs;

import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.ThreadMode;

import events.TabTouchEvent;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.NotificationUtils;
import com.velvitra.ellatia.ellatia.event.PlayEvent;
import event.HomeTabEvent;
import event.GoDiscoveryEvent;
import discover.TabSwitchEvent;
import events.MainTabRefreshEvent;
import events.TheaterTabIconEvent;
import recommendation.RecommendationEvent;
import refresh.RefreshEvent;

public class MainActivity extends BaseVMActivity<ActivityMainBinding, MainVM> implements BottomNavigationView.OnTabActionListener {
    /**
     * Time in milliseconds of the last back press that showed the exit tip; only onKeyDown reads
     * and writes it.
     */
    public long lastBackPressTime;
    /**
     * Created in initView; it stays null until then, which is why onDestroy checks it before
     * destroying.
     */
    public PulseFloatWindow floatWindow;
    public ViewPager2 viewPager;
    public ViewPagerAdapter viewPagerAdapter;
    /**
     * One event instance is reused for every drag, so each post overwrites its motionEvent and
     * subscribers must read it during delivery.
     */
    public TabTouchEvent tabTouchEvent=new TabTouchEvent();
    /**
     * Static, so every instance shares it; onTabSelected writes it, and selectInitialTab and
     * onDragProgress read it.
     */
    public static int currentTab = 0; // 当前Tab索引
    /**
     * Makes the automatic jump to tab 1 in selectInitialTab happen at most once per activity
     * instance.
     */
    public boolean juLiangJumpDone = false;
    /**
     * Set by updateNavBarHeight; while false, tabs 0 and 3 leave the system navigation bar colour
     * unchanged.
     */
    public boolean showNavBar = false;
    /**
     * Reset by handleIntent for each intent and set by onThreadDataComplete, so the theater
     * channel jump is posted once per intent.
     */
    public boolean theaterPathHandled = false;

    /**
     * Run 200 ms after handleIntent when switchPage is 0. True posts BingWatchEvent and false
     * posts RecommendationEvent, both built with true.
     */
    public static void postWatchStateEvent(boolean isHome) {
        if (isHome) {
            EventBus.getDefault().post(new BingWatchEvent(true));
        } else {
            EventBus.getDefault().post(new RecommendationEvent(true));
        }
    }

    @Override
    public void onDragProgress(float progressDx, MotionEvent ev, int position) {
        // Click reporting happens only on ACTION_DOWN, so a drag is logged once rather than for
        // every move event.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            SensorEventReporter.logButtonClick("点击tab：" + position + "，" + currentTab);
            SensorEventReporter.trackTabClick(position);

            // Index 2 is the tab that showWelfareTab hides and that RefreshEvent selects.
            if (position == 2) {
                BannerReporter.reportStrategyHit(new StrategyHitEvent.Builder().setOrigin(FloatEntry.WELFARE_TAB.getOriginName()).build()); // 福利tab
            }
        }
        // Touch events are forwarded to subscribers only while tab 0 is current.
        if (currentTab != 0) return;
        tabTouchEvent.motionEvent = ev;
        EventBus.getDefault().post(tabTouchEvent);
        if (viewPagerAdapter.getHomeFragment() != null) {
            viewPagerAdapter.getHomeFragment().getViewPager().getCurrentItem();
        }
    }


    /**
     * Finishes every activity first, so the new MainActivity is left alone. switchPage is later
     * read by handleIntent and initViewPager. The isPushStart extra is not set here, so
     * handleIntent reads it as false.
     */
    public static void start(Context context, int page, boolean isPush) {
        ActivityUtils.finishAllActivities();
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("switchPage", page);
        if (isPush) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        context.startActivity(intent);
    }

    public final void updateNavigationBarColor(int position) {
        Window window = getWindow();
        // Tabs 0 and 3 use the home colour, but only when a system navigation bar was detected.
        // Every other tab gets navigation_bar unconditionally.
        if (position == 0 || position == 3) {
            if (showNavBar) {
                window.setNavigationBarColor(
                        ContextCompat.getColor(this, R.color.home_navigation_bar)
                );
            }
        } else {
            window.setNavigationBarColor(
                    ContextCompat.getColor(this, R.color.navigation_bar)
            );
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSwipeEnabledEvent(SwipeEnabledEvent ev) {
        if (ev != null) {
            // Hides or shows the whole bottom navigation bar as the event asks; a null event
            // changes nothing.
            if (ev.isHidden()) {
                binding.bottomNavigation.setVisibility(View.GONE);
            } else {
                binding.bottomNavigation.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Decides which popup, if any, asks for notifications, and sets pushPopupClosed so that
     * playback pauses while a popup is up. The "EnablePush" preference holds the time of the last
     * request, and -1 means there is none. Only when notifications are off on Android 11+ can a
     * popup appear. Every other branch sets the flag to true.
     */
    public final void requestNotificationPermission() {
        if (!NotificationUtils.areNotificationsEnabled()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                Long lastRequestTime = CloudPrefs.getLong2(this,"EnablePush");
                // The system dialog is used only on Android 13+ with no earlier request. For
                // example, on Android 12 with -1 stored, control falls to the else branch and
                // isMoreThanOneDay(-1, now) decides.
                if (lastRequestTime==-1 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // The result comes back through checkPermissionsRequested or
                    // onPermissionDenied, and both set pushPopupClosed back to true.
                    requestPermissions(new String[]{Manifest.permission.POST_NOTIFICATIONS});
                    SystemPopupReporter.reportPushPermissionExposure();
                    CloudPrefs.putLong(this,"EnablePush",System.currentTimeMillis());
                    // False makes handlePlaybackState pause the recommend player while the system
                    // dialog is shown.
                    viewModel.pushPopupClosed.setValue(false);
                } else {
                    // The timestamp is refreshed only when the in-app popup is actually shown, so
                    // it reappears at most once per isMoreThanOneDay window.
                    if (viewModel.isMoreThanOneDay(lastRequestTime, System.currentTimeMillis())) {
                        viewModel.showEnablePushPopup(this);
                        CloudPrefs.putLong(this,"EnablePush",System.currentTimeMillis());
                    } else {

                        viewModel.pushPopupClosed.setValue(true);
                    }
                }
            } else {
                // 低于 Android 11，直接设置为 true
                viewModel.pushPopupClosed.setValue(true);
            }
        } else {
            viewModel.pushPopupClosed.setValue(true);// 设置权限弹窗已关闭
            SensorEventReporter.trackPopupTitleElementClick(
                    "推送通知允许",
                    "是否允许示例应用发送通知",
                    "系统弹窗按钮",
                    "允许"
            );
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    public void selectHomeTab() {
        binding.bottomNavigation.setItemSelect(0);
    }

    public void selectTheaterTab() {
        binding.bottomNavigation.setItemSelect(1);
    }

    public void selectMineTab() {
        binding.bottomNavigation.setItemSelect(3);
    }

    @Override
    public void initData() {
        loadUserData();
        handleIntent();

        SoundPlayer.load(this);

        viewModel.fetchRewardShare(this);
        viewModel.startPushCheck(this);
        viewModel.checkAppUpdate();
        // EventBus throws if the same subscriber is registered twice, so registration is guarded.
        // Registering before the post just below lets this activity receive its own
        // TheaterTabIconEvent.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // 主TAB刷新
        EventBus.getDefault().post(new TheaterTabIconEvent());
        viewModel.renewToken();
        initViewPager();
        // The first two observers hide or show tabs 2 and 3. The last two chain update handling
        // into the permission prompt and into player pause or resume.
        viewModel.pointActivityEnabled.observe(this, this::showWelfareTab);
        viewModel.discoveryPageEnabled.observe(this, this::showDiscoveryTab);
        viewModel.updateEvent.observe(this, this::handleUpdate);
        viewModel.pushPopupClosed.observe(this, this::handlePlaybackState);
    }

    /**
     * Runs from initData and from onNewIntent. It first clears per-intent state (the theater path
     * flag, pushMode and the view model's tab states) and then applies the extras. A switchPage of
     * -1 means the extra is absent.
     */
    public final void handleIntent() {
        viewModel.reportNotificationClick(this,getIntent());
        theaterPathHandled = false;
        BingeWatchingFragment.pushMode = false;
        MainVM.clearTabStates();
        PushNotifyManager.logDebug("Main启动参数：" + IntentDebugFormatter.format(getIntent()));
        if (getIntent() != null&&getIntent().getExtras()!=null) {
            int switchPage = getIntent().getIntExtra("switchPage", -1);
            boolean isPushStart = getIntent().getBooleanExtra("isPushStart", false);
            // The view model records the requested tab together with whether the launch came from
            // a push.
            if (switchPage!=-1){
                MainVM.setTabActive(switchPage,isPushStart);
            }
            boolean isJumpHome = false;
            if (switchPage == 0) {
                isJumpHome = getIntent().getExtras().getBoolean("isJumpHomeWatching", false);
                BingeWatchingFragment.pushMode = isJumpHome;
                // A copy is needed because isJumpHome is reassigned, so it is not effectively
                // final and the anonymous Runnable could not capture it.
                final boolean finalIsJumpHome = isJumpHome;
                // Uses the same 200 ms delay as the initial tab selection in initViewPager.
                binding.bottomNavigation.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        postWatchStateEvent(finalIsJumpHome);
                    }
                }, 200L);
            }
        }
    }

    public final void loadUserData() {
        viewModel.startOneClickLogin(this);
    }

    public boolean isPushEnabled() {
        // A null value, meaning nothing has been set yet, reads as false.
        return Boolean.TRUE.equals(viewModel.pushPopupClosed.getValue());
    }

    public void setPushEnabled(boolean enabled) {

        viewModel.pushPopupClosed.setValue(enabled);
    }

    public final void showWelfareTab(Boolean show) {
        // A false value hides index 2, the same index onDragProgress reports as the welfare tab.
        binding.bottomNavigation.setTabHidden(2, !show);
    }

    public final void showDiscoveryTab(Boolean show) {
        binding.bottomNavigation.setTabHidden(3, !show);
    }

    @Override
    public void initView() {
        Log.e("wyyyy","首页重新打开");
        viewModel.registerNetworkListener(this);
        SoundPlayer.load(this);
        // Posted so the bar is measured after layout. The runnable also reads the viewPager field,
        // so initViewPager must have assigned it before the runnable runs.
        binding.bottomNavigation.post(this::updateNavBarHeight);
        binding.bottomNavigation.setTabListener(this);
        binding.bottomNavigation.setTabItems(viewModel.buildTabItems(this));

        // The floating window's click opens the welfare page.
        floatWindow = new PulseFloatWindow(this, this::openWelfarePage);
    }

    /**
     * Every path ends in requestNotificationPermission, either directly or from the dialog's
     * dismiss listener, so the permission prompt never overlaps the update dialog. A null bean and
     * type 1 skip the dialog. Type 2 is optional and rate-limited. Any other type forces the
     * update.
     */
    public final void handleUpdate(UpdateApi.Bean updateBean) {
        if (updateBean == null) {
            requestNotificationPermission();
            return;
        }
        String updateText = updateBean.getUpdateText();
        if (updateBean.getUpdateType() == 1) {
            requestNotificationPermission();
        } else if (updateBean.getUpdateType() == 2) {
            Long currentTime = System.currentTimeMillis();//当前时间
            Long saveTime = CloudPrefs.getLong2(MyApplication.context, "cancelUpdate");//点击取消的时间
            // popupFrequency is in days. For example, 3 gives 3 × 86,400,000 = 259,200,000 ms, the
            // minimum gap since the stored cancel time before the dialog is shown again.
            Long receiveTime = updateBean.getPopupFrequency() * 86400000L;//接口返回的时间
            if (saveTime != -1) {
                Log.i("当前时间戳", currentTime + "");
                Log.i("存储的时间戳", saveTime + "");
                Log.i("接口返回的时间戳", receiveTime + "");
                long dif = currentTime - saveTime;
                Log.i("当前时间戳-", dif + "");
                if (dif > receiveTime) {
                    showUpdateDialog(false, updateText);
                } else {
                    requestNotificationPermission();
                }
            } else {
                // With no stored cancel time (-1), the optional dialog is shown at once.
                showUpdateDialog(false, updateText);
            }
        } else {
            //强制更新
            showUpdateDialog(true, updateText);
        }
    }

    public final void handlePlaybackState(Boolean popupClosed) {
        // A null or empty value from the observer leaves playback as it is.
        if (EmptyChecker.isEmpty2(popupClosed)) return;
        try {
            if (popupClosed) {
                resumePlayer();
            } else {
                pausePlayer();
            }
        } catch (Exception e) {
            Log.e("MainActivity", e.getMessage() + " ");
        }
    }

    public final void updateNavBarHeight() {
        int[] location = new int[2];
        binding.bottomNavigation.getLocationOnScreen(location);

        // The bar's bottom edge in screen coordinates. For example, a bar top at 2100 with height
        // 174 gives 2274. With a real display height of 2400, that is less than the height, so the
        // remaining 126 px are taken by a system navigation bar and showNavBar becomes true.
        int navBottom = location[1] + binding.bottomNavigation.getHeight();

        WindowManager wm = (WindowManager) MyApplication.context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();

        // getRealMetrics includes the system decorations, so a visible navigation bar shows up as
        // a gap below the bottom navigation.
        wm.getDefaultDisplay().getRealMetrics(dm);
        int screenHeight = dm.heightPixels;
        if (navBottom < screenHeight) {
            showNavBar = true;
        } else {
            showNavBar = false;
        }
        binding.bottomNavigation.setHasNavigationBar(showNavBar);
        //初始默认导航栏
        if (viewPager.getCurrentItem() == 0) {
            if (showNavBar) {
                getWindow().setNavigationBarColor(
                        ContextCompat.getColor(this, R.color.home_navigation_bar)
                );
            }
        }
    }

    public void setFloatWindowShown(boolean shown) {
        // The floating window shows or hides only while the withdraw switch is on.
        if (!MyApplication.getInstance().isWithdrawSwitch()) return;

        if (shown) {
            // floatWindow must already be created by initView before this is called.
            floatWindow.show();
        } else {
            floatWindow.hide();
        }
    }

    @Override
    public void onTabSelected(TabItemView view, int index) {
        // 更新当前Tab
        currentTab = index;
        // 设置分隔线可见性
        binding.dividerView.setVisibility(index == 0 ? View.GONE : View.VISIBLE);
        // 通过post设置ViewPager当前项
        binding.viewPager.post(() -> setPagerItem(index));

        // 更新系统导航栏颜色
        updateNavigationBarColor(index);
    }

    public final void setPagerItem(int index) {
        // Passing false jumps straight to the page without a scroll animation.
        binding.viewPager.setCurrentItem(index, false);
    }

    public void onHomeVisibilityChanged(boolean visible) {
    }


    public final void initViewPager() {
        this.viewPager = binding.viewPager;
        // 禁止用户滑动
        binding.viewPager.setUserInputEnabled(false);
        this.viewPagerAdapter = new ViewPagerAdapter(this);
        binding.viewPager.setAdapter(viewPagerAdapter);
        binding.viewPager.setLayoutTransition(null);
        // Keeps up to four pages on each side alive, so the fragments the adapter returns to
        // resumePlayer and handleMainEvent stay created.
        binding.viewPager.setOffscreenPageLimit(4);
        binding.viewPager.setCurrentItem(0);
        // Defaults to 0 when the extra is missing, unlike handleIntent, which uses -1.
        int index = getIntent().getIntExtra("switchPage", 0);
        // 延迟设置Tab选中状态
        binding.bottomNavigation.postDelayed(
                () -> selectInitialTab(index),
                200
        );
    }

    public final void openWelfarePage() {
        BannerReporter.reportStrategyHit(new StrategyHitEvent.Builder().setOrigin(FloatEntry.THEATER_FLOAT.getOriginName()).build()); // 剧场tab悬浮红包
        Intent intent = new Intent(this, WelfaresActivity.class);
        Bundle bundle = new Bundle();
        // The "earn_view" extra labels where the welfare page was opened from.
        bundle.putString("earn_view", "剧场页红包");
        intent.putExtras(bundle);
        startActivity(intent);
    }


    public boolean isRewardDialogShowing() {
        return viewModel.isDialogShowing();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleChaseTheDramaToRetain(ChaseEvent event) {
        if (event == null) {
            return;
        }
        // A toast appears only for successful events whose source is "recommend" or "video". The
        // event data, when present, picks the toast content; otherwise the default toast is shown.
        if (event.isSuccess() && (Objects.equals(event.getSource(), "recommend") || Objects.equals(event.getSource(), "video"))) {
            if (event.getData() != null) {
                ActivityToast.show(this, event.getData(), "收藏成功");
            } else {
                ActivityToast.showDefault(this);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleMainEvent(MainTabRefreshEvent event) {
        List<SelectableItem> items = binding.bottomNavigation.getTabList();
        for (int i = 0; i < items.size(); i++) {
            SelectableItem item = items.get(i);
            if (item.getName().equals("福利")) {
                item.setChecked(MyApplication.getInstance().isWithdrawSwitch());
                TabItemView tab = (TabItemView) binding.bottomNavigation.getChildAt(i);
                tab.setAnimationEnabled(item.isChecked());
                tab.refresh();
                viewPagerAdapter.getWelfareFragment().clearFragment();
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleMainTheaterTabIcon(TheaterTabIconEvent event) {
        // When the stored switch is on, the tab gets the book title and icons; otherwise it gets
        // the theater ones. Either existing name matches, so repeated events can flip the same tab
        // back and forth.
        boolean isMain = MmkvUtils.getBoolean(WelfareConfig.startBackToBookSwitchKey, false);
        List<SelectableItem> items = binding.bottomNavigation.getTabList();
        for (int i = 0; i < items.size(); i++) {
            SelectableItem item = items.get(i);
            if (isMain) {
                if ((item.getName().equals("剧场") || item.getName().equals("书城"))) {
                    item.setChecked(MyApplication.getInstance().isWithdrawSwitch());
                    TabItemView tab = (TabItemView) binding.bottomNavigation.getChildAt(i);
                    tab.setTitle("书城");
                    tab.setActiveIconRes(R.mipmap.iv_book);
                    tab.setInactiveIconRes(R.mipmap.iv_book_un);
                    tab.refresh();
                    break;
                }
            } else {
                if ((item.getName().equals("书城") || item.getName().equals("剧场"))) {
                    item.setChecked(MyApplication.getInstance().isWithdrawSwitch());
                    TabItemView tab = (TabItemView) binding.bottomNavigation.getChildAt(i);
                    tab.setTitle("剧场");
                    tab.setActiveIconRes(R.mipmap.iv_theater);
                    tab.setInactiveIconRes(R.mipmap.iv_theater_un);
                    tab.refresh();
                    break;
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlePlayEvent(PlayEvent playEvent) {
        if (playEvent != null){
            viewPager.setCurrentItem(0,false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleToWelfareEvent(RefreshEvent refreshEvent) {
        if (refreshEvent != null) {
            // The earn_view event is tracked only when the refresh event carries a source name.
            // The welfare tab (2) is selected in either case.
            if (EmptyChecker.isNotEmpty(refreshEvent.getFromName())) {
                new EarnEvent.EarnEventBuilder("earn_view")
                        .setFromName(refreshEvent.getFromName())
                        .build().track();
            }
            binding.bottomNavigation.setItemSelect(2);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onThreadDataComplete(DataCompleteEvent event) {
        if (event == null) {
            return;
        }
        // Only intents asking for tab 1 carry the two theater levels. The second level may be null
        // and is passed on as it is.
        int switchPage = getIntent().getIntExtra("switchPage", 0);
        if (switchPage == 1) {
            String tab1 = getIntent().getExtras().getString("跳转到剧场1级");
            String tab2 = getIntent().getExtras().getString("跳转到剧场2级");
            if (!TextUtils.isEmpty(tab1)) {
                // 执行一次后，标记为已处理
                if (!theaterPathHandled) {
                    theaterPathHandled = true;
                    EventBus.getDefault().post(new ChannelClickEvent(tab1, tab2));
                }
            }
        }
    }

    /**
     * For example, with the book switch on, no earlier jump, currentTab 0 and isJuLiangJump false,
     * tab 1 is selected whatever index was passed. Otherwise the requested index wins.
     */
    public final void selectInitialTab(int index) {
        boolean isMain = MmkvUtils.getBoolean(WelfareConfig.startBackToBookSwitchKey, false);
        boolean isQuJuMain = MmkvUtils.getBoolean("isJuLiangJump", false);
        // 开关开启时只自动跳转一次到第二个Tab，否则选中传入的Tab
        if (isMain
                && !juLiangJumpDone
                && currentTab == 0
                && !isQuJuMain) {
            juLiangJumpDone = true;
            binding.bottomNavigation.setItemSelect(1);
        } else {
            binding.bottomNavigation.setItemSelect(index);
        }

        // The isJuLiangJump marker is cleared after each call, so it suppresses the automatic jump
        // only for the launch that set it.
        MmkvUtils.putBoolean("isJuLiangJump", false);
    }


    public final void showUpdateDialog(boolean forceUpdate, String updateText) {
        // 更新弹窗
        UpdateDialog updateDialog = new UpdateDialog(this, this, forceUpdate, updateText);
        updateDialog.show();
        // False pauses playback while the dialog is up. The dismiss listener below then moves on
        // to the permission request.
        viewModel.pushPopupClosed.setValue(false);
        // 监听器弹窗关闭时的处理
        updateDialog.setOnDismissListener(dialogInterface -> onUpdateDialogDismissed(dialogInterface));
    }

    public final void onUpdateDialogDismissed(DialogInterface dialogInterface) {
        // 更新弹窗关闭时的逻辑，比如请求权限
        requestNotificationPermission();
    }

    public final void resumePlayer() {
        // Resuming applies only while page 0 is current, but pausing does not check the page.
        if (binding.viewPager.getCurrentItem() == 0) {
            viewPagerAdapter.getHomeFragment().getPagerAdapter().getRecommendFragment().resumeAfterDialog();
        }
    }

    public final void pausePlayer() {
        viewPagerAdapter.getHomeFragment().getPagerAdapter().getRecommendFragment().pausePlayback();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoPlayPauseEvent(VideoPlayPauseEvent event) {
        // playing true resumes the recommend player and false pauses it, the same way the
        // pushPopupClosed observer does.
        if (event.playing) {
            resumePlayer();
        } else {
            pausePlayer();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBingWatchEvent(BingWatchEvent event) {
        // Only events flagged as jumps switch to the home tab.
        if (event != null && event.isJump()) {
            selectHomeTab();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLikeEvent(LikeEvent event) {
        // Only like events flagged to switch tabs select tab 1.
        if (event != null && event.isSwitchTab()) {
            selectTheaterTab();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHomeTabEvent(HomeTabEvent event) {
        if (event != null) {
            // HomeTabEvent, GoDiscoveryEvent and TabSwitchEvent all select index 3.
            binding.bottomNavigation.setItemSelect(3);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoDiscoveryEvent(GoDiscoveryEvent event) {
        if (event != null) {
            binding.bottomNavigation.setItemSelect(3);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTabSwitchEvent(TabSwitchEvent event) {
        if (event != null) {
            binding.bottomNavigation.setItemSelect(3);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onNewIntent(Intent intent) {
        PushNotifyManager.logDebug("=======onNewIntent==========");
        super.onNewIntent(intent);
        // Replacing the stored intent makes later getIntent reads in handleIntent and
        // onThreadDataComplete see the new extras.
        this.setIntent(intent);
        // The tab is switched only when the extra is present. handleIntent then resets per-intent
        // state for the new intent.
        if (intent != null && intent.hasExtra("switchPage")) {
            int switchPage = intent.getIntExtra("switchPage", -1);
            binding.bottomNavigation.setItemSelect(switchPage);
        }
        handleIntent();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading both switches on each resume refreshes the visibility of tabs 2 and 3 through
        // the observers set up in initData.
        SensorSingle.getInstance().updatePushStatus();
        if (binding.viewPager != null) {
            viewModel.loadPointActivityConfig();
            viewModel.loadDiscoveryPageSwitch();
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // fetchRewardShare runs only while the view model's moneyRewardPending flag is set.
        if (viewModel.moneyRewardPending) {
            viewModel.fetchRewardShare(this);
            if (viewModel.moneyRewardPending) {
                viewModel.fetchRewardShare(this);
            }
        }
    }


    @Override
    public void checkPermissionsRequested() {
        super.checkPermissionsRequested();
        // True makes the pushPopupClosed observer resume playback after the system permission
        // dialog.
        viewModel.pushPopupClosed.setValue(true);// 设置权限弹窗已关闭
        SensorEventReporter.trackPopupTitleElementClick("推送通知允许", "是否允许示例应用发送通知", "系统弹窗按钮", "允许");
    }

    @Override
    public void onPermissionDenied() {
        super.onPermissionDenied();
        // A denial also counts as the popup closing, so playback resumes and the choice is
        // reported as "拒绝".
        viewModel.pushPopupClosed.setValue(true);
        SensorEventReporter.trackPopupTitleElementClick("推送通知允许", "是否允许示例应用发送通知", "系统弹窗按钮", "拒绝");
    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            long currentTime = System.currentTimeMillis();
            // lastBackPressTime starts at 0, so the first press only shows the tip. Presses at t=0
            // and t=1500 ms reach ActivityUtils.finishAllActivities(); a press at t=2500 ms shows the tip again.
            if (currentTime - this.lastBackPressTime > 2000L) {
                this.lastBackPressTime = currentTime;
                showToast(getResources().getString(R.string.exit_app_tip));
                // The first press, or any press more than 2000 ms after the last one, only shows
                // the tip. Returning false leaves the activity open.
                return false;
            }

            ActivityUtils.finishAllActivities();

            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {
        // Unregisters the listeners and EventBus before super.onDestroy. Releases of the video
        // engine, ads, float window and cache follow afterwards.
        viewModel.unregisterNetworkListener(this);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        SoundPlayer.release();
        OneKeyLoginManager.getInstance().release();
        PushNotifyManager.getInstance().clearCallback();
        super.onDestroy();
        TTVideoEngine.clearAllStrategy();


        AdManager.getInstance().releaseAll();
        if (floatWindow != null) {

            floatWindow.destroy();
        }
        new CacheCleanManager(this).trimCache();

    }
}
