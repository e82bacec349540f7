/*
 * Hosts a two-page ViewPager2 with tabs and a floating button. The button's icon, visibility and
 * click listener follow the current page: page 0 borrows the first child fragment's listener, and
 * page 1 opens search. switchEnabled is the shared state. It is read from CloudPrefs only inside
 * setFloatingButtonListener, and it drives the page-0 tab title, hides the button on page 1, and
 * stops onResume from showing the welfare entry. EventBus events jump between pages, and the
 * registration made in initView is undone in onDestroy. initView also uploads the push device id,
 * and onResume shows or hides an animated welfare entry based on a cloud JSON config.
 */
package com.velvitra.ellatia.ui.fragment;


import maincontent.MainContentEvent;
import maincontent.MainContentSwitchEvent;

import recommendation.RecommendationEvent;


import viewutil.TabLayoutHelper;

import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallbackProxy;
import com.hjq.http.request.PostRequest;
import com.velvitra.ellatia.MyApplication;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.databinding.FragmentTheaterBinding;
import com.velvitra.ellatia.http.api.AuthorizedEquipmentApi;
import com.velvitra.ellatia.http.model.HttpData;
import com.velvitra.ellatia.model.base.BaseFragment;
import com.velvitra.ellatia.model.home.TheaterViewPagerAdapter;
import com.velvitra.ellatia.ui.search.SearchActivity;
import com.velvitra.ellatia.model.welfare.WelfareActivity;
import com.velvitra.ellatia.sensors.SensorSingle;
import com.velvitra.ellatia.viewmodel.fragment.TheaterViewModel;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import app.storage.CloudPrefs;
import watch.BingWatchEvent;

public class TheaterFragment extends BaseFragment<FragmentTheaterBinding, TheaterViewModel> {
    public TheaterViewPagerAdapter viewPagerAdapter;

    public ViewPager2 viewPager;
    /**
     * Defaults to false until setFloatingButtonListener runs while page 1 is current.
     */
    public boolean switchEnabled;
    public String[] tabTitles = {"追剧", "发现"};

    @Override
    public TheaterViewModel createViewModel() {
        return new ViewModelProvider(this).get(TheaterViewModel.class);
    }

    @Override
    public void initView() {
        // greenrobot EventBus throws if the same subscriber registers twice, so registration is
        // guarded in case initView runs again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        binding.tvSee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMainContent();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        TabLayoutHelper.with(binding.sContainer).configure(16, 40);
        viewPagerAdapter = new TheaterViewPagerAdapter(getChildFragmentManager(), getLifecycle(), this);
        viewPagerAdapter.notifyDataSetChanged();
        binding.viewPager.setAdapter(viewPagerAdapter);
        // 初始化 ViewPager2 和 TabLayout
        viewPager =  binding.viewPager;
        TabLayout tabLayout = binding.sContainer;
        // 使用 TabLayoutMediator
        new TabLayoutMediator(tabLayout, viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                // 设置 Tab 标题
                if (position == 0) {
                    // 第0个Tab：根据开关状态显示不同内容
                    if (switchEnabled) {
                        tab.setText("收藏");
                    } else {
                        tab.setText("追剧");
                    }
                } else {
                    // 其他Tab：显示推荐
                    tab.setText("推荐");
                }
            }

        }).attach();
        // 默认显示第二个页面
        viewPager.setCurrentItem(1, false);
        // 手动设置 ViewPager2 的宽高
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        binding.viewPager.setLayoutParams(params);
        binding.sContainer.getTabCount();

        // Runs after attach(), so the mediator has already created every tab in the loop.
        for (int i = 0; i < binding.sContainer.getTabCount(); i++) {
            disableTabTooltip(binding.sContainer.getTabAt(i));
        }
        uploadDeviceId();
        setFloatingButtonListener(this::onSearchClick);

        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                Log.d("当前下标~~~~", position + "");
                // Both branches go through setFloatingButtonListener. That method re-checks the
                // current item to choose the icon and visibility, and then installs the listener
                // chosen here.
                if (position == 0) {
                    bindFloatingButton(TheaterFragment.this,
                            TheaterFragment.this.viewPagerAdapter.getFirstFragment().getFloatingButtonListener());
                } else {
                    bindFloatingButton(TheaterFragment.this,
                            TheaterFragment.this::onSearchClick);
                }
            }
        });
    }

    @Override
    public void initData() {

    }

    private void onSearchClick(View v) {
        Intent intent = new Intent(getActivity(), SearchActivity.class);
        getActivity().startActivity(intent);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Disabling long-click removes the long-press tooltip on every API level. setTooltipText only
     * exists from API 26, so it is guarded by the version check.
     */
    public final void disableTabTooltip(TabLayout.Tab tab) {
        tab.view.setLongClickable(false);
        if (Build.VERSION.SDK_INT >= 26) {
            tab.view.setTooltipText(""); // 清空提示文本
        }
    }

    public ViewPager2 getViewPager() {
        return viewPager;
    }

    @Override
    public int getLayoutId() {
        return R.layout.d0;
    }

    public void hideTopBar() {
        binding.sTop.setVisibility(View.GONE);
    }

    public void showTopBar() {
        binding.sTop.setVisibility(View.VISIBLE);

    }

    /**
     * The inverse of showRecommendLayout. It restores the top bar, hides the unknown-status
     * layout, re-enables swiping, and then notifies subscribers through two events.
     */
    public void showMainContent() {
        binding.sTop.setVisibility(View.VISIBLE);
        binding.rlUnknownStatus.setVisibility(View.GONE);
        binding.viewPager.setUserInputEnabled(true);
        EventBus.getDefault().post(new MainContentEvent(true));
        EventBus.getDefault().post(new MainContentSwitchEvent(false));
    }

    public void disablePagerSwipe() {
        // 禁用 ViewPager2 的滑动功能
      binding.viewPager.setUserInputEnabled(false);
    }

    public void enablePagerSwipe() {
        // 启用 ViewPager2 的滑动功能
      binding.viewPager.setUserInputEnabled(true);
    }

    public void showRecommendLayout() {
        // 隐藏整个顶部的容器
      binding.sTop.setVisibility(View.GONE);

        // 显示未知状态的整体布局
       binding.rlUnknownStatus.setVisibility(View.VISIBLE);

        // 禁止用户滑动 ViewPager
      binding.viewPager.setUserInputEnabled(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleRecommendation(RecommendationEvent event) {
        // Switches to page 1 without animation. This fires onPageSelected, which rebinds the
        // search button.
        if (event.shouldShow()) {
            binding.viewPager.setCurrentItem(1, false);
        }
    }
    /**
     * 绑定新的按钮点击事件
     */

    public static void bindFloatingButton(TheaterFragment fragment, View.OnClickListener listener) {
        fragment.setFloatingButtonListener(listener);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleBingWatchEvent(BingWatchEvent event) {
        // Switches to page 0 without animation, which binds the first child fragment's button
        // listener.
        if (event != null && event.shouldShow()) {
            binding.viewPager.setCurrentItem(0, false);
        }
    }




    /**
     * 上传设备id
     */
    public void uploadDeviceId() {
        String deviceId = PushServiceFactory.getCloudPushService().getDeviceId();
        Log.i("阿里云DeviceId", "" + deviceId);
        // Only a non-empty id is uploaded. On success nothing else happens, and on failure only a
        // log line is written.
        if (!"".equals(deviceId)) {
            String token = com.velvitra.ellatia.utils.TokenUtils.getToken();
            ((PostRequest) EasyHttp.post(getActivity()).api(new AuthorizedEquipmentApi(token, deviceId)))
                    .request(new HttpCallbackProxy<HttpData<AuthorizedEquipmentApi.Bean>>(null) {
                        @Override
                        public void onHttpSuccess(HttpData<AuthorizedEquipmentApi.Bean> bean) {
                            super.onHttpSuccess(bean);

                        }

                        @Override
                        public void onHttpFail(Exception e) {
                            super.onHttpFail(e);
                            Log.i("阿里云DeviceId", deviceId + "=onHttpFail");

                        }
                    });

        }
    }

    /**
     * 设置悬浮按钮的点击事件
     */
    public final void setFloatingButtonListener(View.OnClickListener listener) {
        // On page 1 the icon is set and the switch state is refreshed from CloudPrefs. The button
        // is then hidden when the switch is on, but the listener is attached either way. Any other
        // page shows the button with a different icon.
        if (binding.viewPager.getCurrentItem() == 1) {
            binding.ivSearch.setImageResource(R.mipmap.d);
            switchEnabled = CloudPrefs.getBoolean2(getContext(), "Switch");// 获取开关状态
            // 更新UI显示
            if (switchEnabled) {
                binding.ivSearch.setVisibility(View.GONE);
              } else {
                binding.ivSearch.setVisibility(View.VISIBLE);
                 }
            binding.ivSearch.setOnClickListener(listener);
        } else {
            binding.ivSearch.setVisibility(View.VISIBLE);
            binding.ivSearch.setOnClickListener(listener);
            binding.ivSearch.setImageResource(R.mipmap.f0);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, before the welfare check.
        SensorSingle.getInstance().setCurrentPage(0);
        // When the switch is on, the welfare entry is not touched, so it keeps whatever visibility
        // it had before.
        if (!switchEnabled) {
            showWelfareEntry();
        }
    }

    public final void showWelfareEntry() {
        // A null config leaves the entry unchanged. A missing baseSwitch or entryList key makes
        // getString throw JSONException, which is only logged, so the view also stays as it was.
        String config = CloudPrefs.getString3(MyApplication.context, "MPointActivities");
        if (config != null) {
            try {
                JSONObject jsonObject = new JSONObject(config);
                // 详细参数解析
                String baseSwitch = jsonObject.getString("baseSwitch");
                if (baseSwitch != null) {
                    // For example, {"baseSwitch":"1","entryList":"recommend"} shows the entry.
                    // baseSwitch "0", or an entryList without "recommend", hides it. The check is
                    // a substring match on the text of entryList, and a JSON array value is
                    // matched on its serialized text.
                    if ("1".equals(baseSwitch)) {
                        String entryList = jsonObject.getString("entryList");
                        if (entryList.contains("recommend")) {

                            // 显示 PAGView
                            binding.pagAnimation.setVisibility(View.VISIBLE);
                            binding.pagAnimation.setPath("assets://pag_welfare.pag");
                            binding.pagAnimation.setRepeatCount(-1); // 无限循环
                            binding.pagAnimation.play();
                            // The click listener is re-set on each resume that shows the entry,
                            // and each click opens WelfareActivity.
                            binding.pagAnimation.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(getActivity(), WelfareActivity.class);
                                    startActivity(intent);
                                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                }
                            });
                        } else {
                            // 隐藏 PAGView
                            binding.pagAnimation.setVisibility(View.GONE);
                            // The animation is paused only when it is playing; otherwise hiding
                            // the view is enough.
                            if (binding.pagAnimation.isPlaying()) {
                                binding.pagAnimation.pause();
                            }
                        }
                    } else {
                        // 隐藏 PAGView
                        binding.pagAnimation.setVisibility(View.GONE);
                        if (binding.pagAnimation.isPlaying()) {
                            binding.pagAnimation.pause();
                        }
                    }
                }

            } catch (JSONException e) {
                Log.i("M点活动配置解析失败", String.valueOf(e.getMessage()));
            }
        }
    }
}
