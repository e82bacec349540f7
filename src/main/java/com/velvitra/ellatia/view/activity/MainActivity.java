/*
 * Runs the app's main screen: a three-page ViewPager2 that only the custom bottom tab bar and
 * incoming events can move, because swiping is turned off. initData does the startup work in
 * order. It posts a token renewal, loads the app config and saves its chase-toast settings to
 * SPUtil, and registers the device using the stored Android id and the push device id. It then
 * shows the adolescent-mode dialog when needed, registers with EventBus, adjusts the second tab
 * for that mode, builds the pager and wires the tab clicks. Tab styling depends on the
 * "AndroidLightMode" preference and is repeated in the click listeners and in the two switchTo
 * methods, so these copies must be changed together. Main-thread EventBus subscribers let other
 * screens switch pages, hide the tab bar or show a popup, and onDestroy removes the registration.
 */
package com.velvitra.ellatia.view.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Vibrator;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.ha.adapter.AliHaAdapter;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallbackProxy;
import com.hjq.http.listener.OnHttpListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.velvitra.ellatia.MyApplication;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.ascreen.open.DemoHelper;
import com.velvitra.ellatia.http.api.TKRenewApi;
import com.velvitra.ellatia.ascreen.welcome.popups.AdolescentModelDialog;
import com.velvitra.ellatia.databinding.ActivityMainBinding;
import com.velvitra.ellatia.view.ViewPagerAdapter;
import com.velvitra.ellatia.http.api.AuthorizedEquipmentApi;
import com.velvitra.ellatia.http.model.HttpData;
import com.velvitra.ellatia.model.base.BaseActivity;
import com.velvitra.ellatia.model.chasingdramas.BingWatchSuccessPopup;
import com.velvitra.ellatia.model.chasingdramas.api.AppManagerApi;
import com.velvitra.ellatia.model.chasingdramas.event.ChaseTheDramaToRetainEvent;
import com.velvitra.ellatia.model.home.bingwatch.event.BingWatchGoToLookEventBus;
import com.velvitra.ellatia.model.home.bingwatch.newbingwatch.event.UnBingWatchFrameEvent;
import com.velvitra.ellatia.model.mylike.LikeEventBus;
import com.velvitra.ellatia.model.util.AppSigning;
import com.velvitra.ellatia.model.util.sp.SPUtil;
import com.velvitra.ellatia.ellatia.event.MainEvent;
import com.velvitra.ellatia.viewmodel.activity.MainViewModel;

import java.util.Objects;

import lombok.Getter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 应用主入口Activity
 * 管理整个应用的主界面，包含ViewPager2视图切换、底部导航栏和各种生命周期事件处理
 *
 * 核心功能：
 * 1. 初始化主页面UI和ViewPager2
 * 2. 底部导航栏点击事件处理
 * 3. 处理各类EventBus事件（点赞、追剧、刷剧页切换等）
 * 4. 权限请求（通知权限）
 * 5. 青少年模式对话框管理
 * 6. 阿里云设备标识获取
 */
public class MainActivity extends BaseActivity<ActivityMainBinding, MainViewModel> implements OnHttpListener, DemoHelper.OaidCallback {

    /**
     * Public alias of the binding's pager, assigned in setupViewPager. handlePlayEvent reads this
     * field rather than dataBinding, so it holds null until initData reaches that call.
     */
    public ViewPager2 mainViewpager;
    private long valid;
    private boolean updateTime = false;
    String lib = "msaoaidsec";
    private String push = "离线推送初始化";
    private static final int PERMISSIONS_REQUEST_INTERNET = 1;
    private boolean clean = false;
    /**
     * Kept so createAdolescentModelDialog can dismiss an earlier instance before it builds a new
     * one.
     */
    private AdolescentModelDialog adolescentModelDialog;
    private String androidId;
    @Getter
    private BasePopupView basePopupView;

    /**
     * Hands the layout id to BaseActivity, whose binding is exposed here as dataBinding.
     */
    @Override
    public int initLayout() {

        return R.layout.activity_main;
    }

    /**
     * ViewModelProvider(this) scopes the view model to this activity, so the same instance
     * survives configuration changes.
     */
    @Override
    protected MainViewModel createViewModel() {
        return new ViewModelProvider(this).get(MainViewModel.class);
    }

    @Override
    protected int getViewModelId() {
        return 1;
    }

    @Override
    protected void initView() {


    }

    /**
     * The order matters: EventBus registration and setupViewPager must both finish before the
     * page-switching subscribers can touch the pager and tabs. Preferences read here ("Switch",
     * "CuteAgreement", "AndroidLightMode") are set elsewhere and only read in this class.
     */
    @Override
    protected void initData() {

        // The callback only defers to HttpCallbackProxy, which was built with this activity as its
        // OnHttpListener, so the response is not used here.
        EasyHttp.post(this)
                .api(new TKRenewApi())
                .request(new HttpCallbackProxy<HttpData<TKRenewApi.Bean>>(this) {
                    @Override
                    public void onHttpSuccess(HttpData<TKRenewApi.Bean> bean) {
                        super.onHttpSuccess(bean);
                    }
                });
        //獲取APP配置管理
        getAppManager();

        String LixianPush = getIntent().getStringExtra("LixianPush");
        if (LixianPush != null) {
            if (push.equals(LixianPush)) {
            }
        }
        // Runs before the adolescent-mode check, so device registration is sent whatever mode the
        // app is in.
        AliyunDeviceId();
        //青少年模式
        if (SPUtil.getSPBoolean(MyApplication.context, "Switch") && SPUtil.getSPString(MyApplication.context, "CuteAgreement").length() == 0) {
            // The dialog is shown only when "Switch" is true and the stored "CuteAgreement" string
            // is empty (length 0). createAdolescentModelDialog makes it non-cancelable, so the
            // user can only leave it through its own controls.
            createAdolescentModelDialog();
            adolescentModelDialog.show();
        }
        // This is a static XPopup setting, so it applies to every popup built afterwards,
        // including the one in handleChaseTheDramaToRetain.
        XPopup.setNavigationBarColor(this.getColor(R.color.black));
        // 确保 EventBus 已注册
        if (!EventBus.getDefault().isRegistered(this)) {
            // The isRegistered guard is needed because EventBus throws if the same subscriber
            // registers twice. It also pairs with the matching guard in onDestroy.
            EventBus.getDefault().register(this);
        }
        //青少年模式下 默認設置為收藏
        if (SPUtil.getSPBoolean(this, "Switch")) {
            // In "Switch" mode the second tab is relabelled and its container hidden, leaving only
            // tabs one and three clickable. The notification permission is not requested in this
            // branch.
            dataBinding.mainTabTwo.setText("收藏");
            dataBinding.mainTabLlSecond.setVisibility(View.GONE);
        } else {
            //检查发送通知权限
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {  // Build.VERSION_CODES.TIRAMISU 对应 API 33
                // POST_NOTIFICATIONS is a runtime permission only from API 33, which is why this
                // is inside the SDK check. The request code is PERMISSION_REQUEST_CODE (1).
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, PERMISSION_REQUEST_CODE);
                }
            }
            dataBinding.mainTabLlSecond.setVisibility(View.VISIBLE);
            dataBinding.mainTabTwo.setText("剧场");
        }

        //签名SHA1
        Log.d("SHA1", AppSigning.getSha1(this));
        // Initialize ViewPager2
        setupViewPager();

        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);


        // The first tab gets a transparent bar, white bold text for itself and #A6FFFFFF for the
        // others (alpha 0xA6 = 166/255, about 65%), and the divider hidden. This is the same
        // styling as switchToBingWatchViewPager.
        dataBinding.mainTabLlFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Passing false jumps straight to the page without the smooth-scroll animation.
                // All page changes in this class do the same.
                dataBinding.mainViewpager.setCurrentItem(0, false);
                dataBinding.llTab.setBackground(MyApplication.context.getDrawable(R.color.transparent));
                dataBinding.mainTabOne.setTextColor(Color.parseColor("#FFFFFF"));
                dataBinding.mainTabTwo.setTextColor(Color.parseColor("#A6FFFFFF"));
                dataBinding.mainTabThree.setTextColor(Color.parseColor("#A6FFFFFF"));
                dataBinding.mainTabOne.setAlpha(1.0f);
                dataBinding.mainTabTwo.setAlpha(1.0f);
                dataBinding.mainTabThree.setAlpha(1.0f);
                dataBinding.bottomNavigationBarSplit.setVisibility(View.GONE);


                //字体加粗
                dataBinding.mainTabOne.setTypeface(null, Typeface.BOLD);
                dataBinding.mainTabTwo.setTypeface(null, Typeface.NORMAL);
                dataBinding.mainTabThree.setTypeface(null, Typeface.NORMAL);
            }
        });


        /** 第二个标签，按明暗模式切换样式 */
        dataBinding.mainTabLlSecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("啊撒撒", SPUtil.getSPBoolean(MyApplication.context, "AndroidLightMode") + "");
                // When "AndroidLightMode" is true, the bar is transparent, tab two is white and
                // the other tabs drop to 35% alpha. Otherwise the bar is white, tab two is dark,
                // the others are grey at full alpha and the divider is shown. Unlike
                // switchToSecondViewPager, this click does not post GotoDiscover.
                if (SPUtil.getSPBoolean(MyApplication.context, "AndroidLightMode")) {
                    dataBinding.mainViewpager.setCurrentItem(1, false);

                    dataBinding.mainTabTwo.setTextColor(Color.parseColor("#FFFFFF"));
                    dataBinding.llTab.setBackground(MyApplication.context.getDrawable(R.color.transparent));
                    dataBinding.mainTabTwo.setAlpha(1.0f);
                    dataBinding.mainTabOne.setAlpha(0.35f);
                    dataBinding.mainTabThree.setAlpha(0.35f);

                    //设置字体加粗
                    dataBinding.mainTabOne.setTypeface(null, Typeface.NORMAL);
                    dataBinding.mainTabTwo.setTypeface(null, Typeface.BOLD);//字体加粗
                    dataBinding.mainTabThree.setTypeface(null, Typeface.NORMAL);

                } else {

                    dataBinding.mainViewpager.setCurrentItem(1, false);
                    dataBinding.mainTabTwo.setTextColor(MyApplication.context.getColor(R.color.FF1C1E1F_color));
                    dataBinding.llTab.setBackground(MyApplication.context.getDrawable(R.color.white));
                    dataBinding.mainTabTwo.setAlpha(1.0f);
                    dataBinding.mainTabOne.setAlpha(1.0f);
                    dataBinding.mainTabThree.setAlpha(1.0f);
                    dataBinding.mainTabOne.setTextColor(Color.parseColor("#FF9FA1A1"));
                    dataBinding.mainTabThree.setTextColor(Color.parseColor("#FF9FA1A1"));

                    //设置字体加粗
                    dataBinding.mainTabOne.setTypeface(null, Typeface.NORMAL);
                    dataBinding.bottomNavigationBarSplit.setVisibility(View.VISIBLE);
                    dataBinding.mainTabTwo.setTypeface(null, Typeface.BOLD);//字体加粗
                    dataBinding.mainTabThree.setTypeface(null, Typeface.NORMAL);

                }


            }
        });

        //第三个标签
        dataBinding.mainTabLlThird.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same two-branch styling as the second tab, but for page index 2 with tab three
                // highlighted.
                if (SPUtil.getSPBoolean(MyApplication.context, "AndroidLightMode")) {

                    //viewpager2 滑动到第3个
                    dataBinding.mainViewpager.setCurrentItem(2, false);
                    //切换颜色
                    dataBinding.mainTabThree.setTextColor(Color.parseColor("#FFFFFF"));
                    dataBinding.llTab.setBackground(MyApplication.context.getDrawable(R.color.transparent));
                    dataBinding.mainTabThree.setAlpha(1.0f);
                    dataBinding.mainTabOne.setAlpha(0.35f);
                    dataBinding.mainTabTwo.setAlpha(0.35f);
                    //设置字体加粗
                    dataBinding.mainTabThree.setTypeface(null, Typeface.BOLD);
                    dataBinding.mainTabTwo.setTypeface(null, Typeface.NORMAL);
                    dataBinding.mainTabOne.setTypeface(null, Typeface.NORMAL);
                } else {
                    dataBinding.mainViewpager.setCurrentItem(2, false);
                    dataBinding.mainTabThree.setTextColor(MyApplication.context.getColor(R.color.FF1C1E1F_color));
                    dataBinding.llTab.setBackground(MyApplication.context.getDrawable(R.color.white));
                    dataBinding.mainTabThree.setAlpha(1.0f);
                    dataBinding.mainTabOne.setAlpha(1.0f);
                    dataBinding.mainTabTwo.setAlpha(1.0f);
                    dataBinding.mainTabOne.setTextColor(Color.parseColor("#FF9FA1A1"));
                    dataBinding.mainTabTwo.setTextColor(Color.parseColor("#FF9FA1A1"));
                    //设置字体加粗
                    dataBinding.mainTabThree.setTypeface(null, Typeface.BOLD);
                    dataBinding.mainTabTwo.setTypeface(null, Typeface.NORMAL);
                    dataBinding.mainTabOne.setTypeface(null, Typeface.NORMAL);
                    dataBinding.bottomNavigationBarSplit.setVisibility(View.VISIBLE);
                }


            }
        });

    }

    /**
     * Matched by the requestPermissions call in initData; any result handler would have to compare
     * against this same value.
     */
    private static final int PERMISSION_REQUEST_CODE = 1; // 定义一个请求码

    /**
     * 获取APP配置管理
     */
    private void getAppManager() {
        // Copies the chase-toast fields into three SPUtil keys that other code can read later. If
        // data is null, nothing is written. If chaseToast is null, only IsEnable is reset to 0, so
        // the previously stored entry page and rule stay as they were.
        EasyHttp.post(this)
                .api(new AppManagerApi())
                .request(new HttpCallbackProxy<HttpData<AppManagerApi.Bean>>(this) {
                    @Override
                    public void onHttpSuccess(HttpData<AppManagerApi.Bean> result) {
                        super.onHttpSuccess(result);
                        try {
                            // Checks both levels for null, so a response without data or without
                            // chaseToast never reaches the getters below.
                            if (Objects.nonNull(result.getData())) {
                                if (Objects.nonNull(result.getData().getChaseToast())) {
                                    int isEnable = result.getData().getChaseToast().getIsEnable();
                                    String entryPage = result.getData().getChaseToast().getEntryPage();
                                    int toastRule = result.getData().getChaseToast().getToastRule();
                                    //保存追剧留存配置
                                    SPUtil.putSPInt(MyApplication.context, "ChaseTheDramaToRetainIsEnable", isEnable);
                                    SPUtil.putSPString(MyApplication.context, "ChaseTheDramaToRetainEntryPage", entryPage);
                                    SPUtil.putSPInt(MyApplication.context, "ChaseTheDramaToRetainToastRule", toastRule);
                                } else {
                                    SPUtil.putSPInt(MyApplication.context, "ChaseTheDramaToRetainIsEnable", 0);
                                }

                            }
                        } catch (Exception e) {
                            // Any exception from reading or saving the config is caught here,
                            // reported through the crash adapter's custom info and logged, so a
                            // bad response never crashes the screen.
                            AliHaAdapter.getInstance().addCustomInfo("App配置管理接口请求异常", e.getMessage());
                            Log.e("App配置管理接口请求异常", String.valueOf(e.getMessage()));
                        }

                    }
                });
    }

    /**
     * 推送设备标识传递
     */

    private void AliyunDeviceId() {
        // The push device id can be null. The null check only guards the log call, and the null
        // value is still passed to AuthorizedEquipmentApi.
        String deviceId = PushServiceFactory.getCloudPushService().getDeviceId();
        if (deviceId != null) {
            Log.i("阿里云deviceId", deviceId);
        }
        // Reads the Android id from preferences under "AndroidId" rather than from the androidId
        // field.
        String androidIdStr = SPUtil.getSPString(MyApplication.context, "AndroidId");
        EasyHttp.post(this)
                .api(new AuthorizedEquipmentApi(androidIdStr, deviceId))
                .request(new HttpCallbackProxy<HttpData<AuthorizedEquipmentApi.Bean>>(this) {
                    @Override
                    public void onHttpSuccess(HttpData<AuthorizedEquipmentApi.Bean> bean) {
                        super.onHttpSuccess(bean);
                    }
                });
    }

    // 增加通知权限的判断逻辑
    private boolean hasNotificationPermission() {
        // areNotificationsEnabled reflects the app-level notification switch in system settings as
        // well as the API 33 permission, so it can be false even when the permission was granted.
        return NotificationManagerCompat.from(this).areNotificationsEnabled();
    }


    /**
     * 底部导航切换
     */
    private void setupViewPager() {
        // With user input disabled, pages change only through the tab listeners and the event
        // methods. Setting the layout transition to null turns off animated layout changes on the
        // pager.
        mainViewpager = dataBinding.mainViewpager;
        // Disable user input
        dataBinding.mainViewpager.setUserInputEnabled(false);
        dataBinding.mainViewpager.setAdapter(new ViewPagerAdapter(this));
        dataBinding.mainViewpager.setLayoutTransition(null);
    }

    /**
     * Starts at 0, so the first back press always finds more than 2000 ms elapsed and only shows
     * the toast.
     */
    private long mExitTime;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // For example, a press at t = 10000 ms stores 10000 and shows the toast. A second press at
        // 11500 ms gives 1500 ≤ 2000 and finishes the activity. A press at 12500 ms instead gives
        // 2500 and just restarts the window. super.onKeyDown is skipped for every back press.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long currentTime = System.currentTimeMillis();
            if (currentTime - mExitTime > (2000)) {
                mExitTime = currentTime;
                showToast("在按一次退出应用程序");
            } else {
                finish();
                // Called right after finish so the custom animation replaces the default close
                // transition, using in_0 for both enter and exit.
                overridePendingTransition(R.anim.in_0, R.anim.in_0);
                return true;
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 是刷剧页
     */
    public void switchToSecondViewPager() {
        // The null check lets external callers use this safely before the binding's pager exists.
        // The styling matches the second tab's click listener.
        if (dataBinding.mainViewpager != null) {
            if (SPUtil.getSPBoolean(MyApplication.context, "AndroidLightMode")) {
                dataBinding.mainViewpager.setCurrentItem(1, false); // 跳转到第二个页面，可根据你的需求更改

                dataBinding.mainTabTwo.setTextColor(Color.parseColor("#FFFFFF"));
                dataBinding.llTab.setBackground(MyApplication.context.getDrawable(R.color.transparent));
                dataBinding.mainTabTwo.setAlpha(1.0f);
                dataBinding.mainTabOne.setAlpha(0.35f);
                dataBinding.mainTabThree.setAlpha(0.35f);
                //设置字体加粗
                dataBinding.mainTabOne.setTypeface(null, Typeface.NORMAL);
                dataBinding.mainTabTwo.setTypeface(null, Typeface.BOLD);//字体加粗
                dataBinding.mainTabThree.setTypeface(null, Typeface.NORMAL);

            } else {

                dataBinding.mainViewpager.setCurrentItem(1, false);

                dataBinding.mainTabTwo.setTextColor(MyApplication.context.getColor(R.color.FF1C1E1F_color));
                dataBinding.llTab.setBackground(MyApplication.context.getDrawable(R.color.white));
                dataBinding.mainTabTwo.setAlpha(1.0f);
                dataBinding.mainTabOne.setAlpha(1.0f);
                dataBinding.mainTabThree.setAlpha(1.0f);
                dataBinding.mainTabOne.setTextColor(Color.parseColor("#FF9FA1A1"));
                dataBinding.mainTabThree.setTextColor(Color.parseColor("#FF9FA1A1"));
                //设置字体加粗
                dataBinding.mainTabOne.setTypeface(null, Typeface.NORMAL);
                dataBinding.bottomNavigationBarSplit.setVisibility(View.VISIBLE);
                dataBinding.mainTabTwo.setTypeface(null, Typeface.BOLD);//字体加粗
                dataBinding.mainTabThree.setTypeface(null, Typeface.NORMAL);
            }
            // Posted after the page switch so subscribers see page 1 already selected. The
            // argument 1 is passed as given.
            EventBus.getDefault().post(new GotoDiscover(1));
        }
    }

    /**
     * 切换到第一个页面
     */
    public void switchToBingWatchViewPager() {
        // Same styling as the first tab's click listener. It is reached through onBingWatchEvent
        // when another screen asks to return to page 0.
        if (dataBinding.mainViewpager != null) {
            dataBinding.mainViewpager.setCurrentItem(0, false);
            dataBinding.llTab.setBackground(MyApplication.context.getDrawable(R.color.transparent));
            dataBinding.mainTabOne.setTextColor(Color.parseColor("#FFFFFF"));
            dataBinding.mainTabTwo.setTextColor(Color.parseColor("#A6FFFFFF"));
            dataBinding.mainTabThree.setTextColor(Color.parseColor("#A6FFFFFF"));
            dataBinding.mainTabOne.setAlpha(1.0f);
            dataBinding.mainTabTwo.setAlpha(1.0f);
            dataBinding.mainTabThree.setAlpha(1.0f);
            dataBinding.bottomNavigationBarSplit.setVisibility(View.GONE);
            dataBinding.mainTabOne.setTypeface(null, Typeface.BOLD);
            dataBinding.mainTabTwo.setTypeface(null, Typeface.NORMAL);
            dataBinding.mainTabThree.setTypeface(null, Typeface.NORMAL);
        }
    }

    /**
     * 追剧跳转到第一个页面
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBingWatchEvent(BingWatchGoToLookEventBus event) {
        // ThreadMode.MAIN delivers on the UI thread, so the view changes are valid even if the
        // event was posted from a background thread. Only events whose isIntent() is true switch
        // pages.
        if (event != null && event.isIntent()) {
            switchToBingWatchViewPager();
        }
    }

    /**
     * 点赞跳转到刷剧页
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLikeEvent(LikeEventBus event) {
        // Switches only when isGoto() is true; switchToSecondViewPager then also posts
        // GotoDiscover.
        if (event != null && event.isGoto()) {
            switchToSecondViewPager();
        }
    }

    /**
     * 跳转到第一个页面
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlePlayEvent(MainEvent event) {
        // Only changes the page and does not restyle the tabs, so the tab bar keeps whatever
        // highlight the previous tab set.
        if (event != null) {
            mainViewpager.setCurrentItem(0, false);
        }
    }

    /**
     * 根据事件隐藏或显示底部导航栏
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UnBingWatchDelete(UnBingWatchFrameEvent event) {
        // The tab bar and the blur view are always hidden or shown together, based on isGone().
        if (event != null) {
            if (event.isGone()) {
                dataBinding.llTab.setVisibility(View.GONE);
                dataBinding.blurview.setVisibility(View.GONE);
            } else {
                dataBinding.llTab.setVisibility(View.VISIBLE);
                dataBinding.blurview.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onIdsUpdated(String ids) {

    }

    @Override
    public void onHttpSuccess(Object result) {

    }

    @Override
    public void onHttpFail(Exception e) {

    }

    @Override
    protected void onDestroy() {
        // Unregistering stops EventBus from holding a reference to the destroyed activity. The
        // guard mirrors the conditional register in initData.
        super.onDestroy();

        // 确保在 Activity 销毁时取消注册 EventBus
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }


    /**
     * 全局搜索主动触发追剧留存
     * **/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleChaseTheDramaToRetain(ChaseTheDramaToRetainEvent event) {
        // Objects.equals compares against the boxed values 1 and 2, so a null event or routing
        // simply fails the test. The popup needs isToast() true and a routing of 1 or 2.
        if (Objects.nonNull(event) && event.isToast() && (Objects.equals(event.getRouting(), 1) || Objects.equals(event.getRouting(), 2))) {
            // The transparent shadow keeps the screen behind from dimming, and tapping outside
            // dismisses the popup.
            new XPopup.Builder(this)
                    .dismissOnTouchOutside(true)
                    .shadowBgColor(getColor(R.color.transparent))
                    .asCustom(new BingWatchSuccessPopup(this))
                    .show();
        }
    }

    /**
     * 创建青少年模式弹窗
     */
    private void createAdolescentModelDialog() {
        // Dismissing and clearing the old dialog first ensures only one instance is ever held or
        // showing.
        if (this.adolescentModelDialog != null) {
            this.adolescentModelDialog.dismiss();
            this.adolescentModelDialog = null;
        }
        //初始化
        this.adolescentModelDialog = new AdolescentModelDialog(this);
        // Both flags block dismissal by outside touch and by the back key.
        this.adolescentModelDialog.setCanceledOnTouchOutside(false);
        this.adolescentModelDialog.setCancelable(false);
    }


}
