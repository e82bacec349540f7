/*
 * Shows an actor's profile page: it reads the actor id from the launch extras, asks the view model
 * to load the actor's info, and fills the header, the follow buttons and a tab pager of drama and
 * video lists when that info arrives. There are two follow buttons, a large one in the header and
 * a small one in the collapsing title bar. Each sends the toggled status to the view model
 * together with its own request code. The view model's observers then restore the tapped button
 * and adjust the fan count. followStatus and totalFuns carry the current state between these
 * callbacks, and finish hands followStatus back to the caller.
 */
package com.velvitra.ellatia.ui.mcn.actor;


import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import app.util2.ClickDebounce;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.velvitra.ellatia.MyApplication;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.databinding.ActivityActorBinding;
import com.velvitra.ellatia.http.api.ActorInfoApi;
import com.velvitra.ellatia.model.complain.ComplainActivity;
import com.velvitra.ellatia.mvvm.base.BaseVMActivity;
import com.velvitra.ellatia.sensors.ButtonClickTracker;
import com.velvitra.ellatia.sensors.PageViewTracker;
import com.velvitra.ellatia.ui.custom.StatusLayout;
import com.velvitra.ellatia.ui.mcn.dialog.ComplainDialog;
import com.velvitra.ellatia.ui.mcn.follow.ActorFollowActivity;
import com.velvitra.ellatia.utils.CountFormatter;
import com.velvitra.ellatia.utils.ToastHelper;
import com.velvitra.ellatia.utils.LoginUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import event.FollowChangedEvent;

import java.util.ArrayList;


import org.libpag.PAGImageView;

import app.storage.CloudPrefs;



import org.greenrobot.eventbus.EventBus;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.gyf.immersionbar.ImmersionBar;
import com.blankj.utilcode.util.BarUtils;

/**
 * Profile screen bound to ActivityActorBinding, with ActorViewModel doing the loading and follow
 * requests.
 */
public class ActorActivity extends BaseVMActivity<ActivityActorBinding, ActorViewModel> {
    /**
     * Built on the first tap of the more button and reused after that; it stays null if the button
     * is never tapped.
     */
    public ComplainDialog complainDialog;
    public String actorId;
    public boolean isSelectVideo;
    /**
     * 0 means not followed and any other value means followed. updateFollowState writes it, and
     * both follow buttons send its opposite.
     */
    public int followStatus;
    /**
     * Seeded from the loaded info, then changed locally by one on each successful follow change
     * rather than reloaded.
     */
    public long totalFuns; // 总粉丝数
    public ActorFragmentAdapter pagerAdapter;
    /**
     * tabTitles and tabCounts are parallel lists indexed by tab position. The tab mediator reads
     * the same index from both, so they must be filled in the same order as the fragments are
     * added to pagerAdapter.
     */
    public ArrayList<String> tabTitles = new ArrayList<>();
    public ArrayList<Long> tabCounts = new ArrayList<>();

    /**
     * Puts only actorId in the extras, so a screen started this way never opens on the video tab.
     */
    public static void launch(String id) {
        Bundle bundle = new Bundle();
        bundle.putString("actorId", id);
        ActivityUtils.startActivity(bundle, ActorActivity.class);

    }


    @Override
    public void onIntentExtras(Bundle extras) {
        // A missing id becomes an empty string, which is then passed straight to loadActorInfo.
        actorId = extras.getString("actorId", "");
        isSelectVideo = extras.getBoolean("isSelectVideo", false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_actor;
    }

    @Override
    public void initData() {
        if (isSelectVideo) {
            // The extra only arrives through callers that put "isSelectVideo"; launch() never sets
            // it. bindActorInfo selects the tab again once it has installed the pager adapter.
            // ViewPager2 ignores setCurrentItem while it has no adapter.
            binding.viewPager.postDelayed(() -> {
                selectVideoTab();
            }, 500);
        }
        // Only a false value is handled: it switches the status layout to type 3 and hides the
        // more button, so a failed load cannot open the complaint dialog.
        viewModel.infoLoadState.observe(this,
                new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean
                                                  aBoolean) {
                        if (!aBoolean) {
                            viewModel.setStatusType(3);
                            binding.ivMore.setVisibility(View.GONE);
                        }
                    }
                });
        // Each loaded info object is rendered by bindActorInfo.
        viewModel.actorInfo.observe(this, this::bindActorInfo);

        // The value is the new follow status. For example, with totalFuns at 1200, a 1 shows 1201
        // and a 0 shows 1199. Any other value throws, but only after the toast and
        // updateFollowState have already run. The event lets other screens sync their own follow
        // state for actorId.
        viewModel.careSuccessId.observe(this, operation -> {
            String message = operation == 1 ? "已关注" : "取消关注";
            ToastHelper.showGravityToast(message, Gravity.CENTER, false);
            updateFollowState(operation);

            // 更新粉丝数显示
            switch (operation) {
                case 0:
                    totalFuns--;
                    break;
                case 1:
                    totalFuns++;
                    break;
                default:
                    throw new IllegalArgumentException("Invalid operation code: " + operation);
            }
            binding.tvFansCount.setText(CountFormatter.formatCount(totalFuns));
            EventBus.getDefault().post(new FollowChangedEvent(actorId, operation));
        });

        // The value is the request code given to careActor. 101 restores the header button, and
        // any other code restores the title-bar button that was hidden when its request began.
        viewModel.careState.observe(this, operation -> {
            if (operation == 101) {
                setLoadingView(binding.pagFollowLoading, false);
                binding.tvFollow.setVisibility(View.VISIBLE);
            } else {
                setLoadingView(binding.pagTitleFollowLoading, false);
                binding.tvTitleFollow.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void initView() {
        // Retry moves the status layout to type 1. The empty-state button does nothing.
        viewModel.initStatusLayout(binding.statusLayout, new StatusLayout.OnStatusClickListener() {
            @Override
            public void onEmptyButtonClick() {
            }

            @Override
            public void onRetryClick() {
                viewModel.setStatusType(1);
            }
        });
        viewModel.setStatusBackground(R.color.status_layout_bg);
        viewModel.setEmptyContentText("暂未找到该演员，请看看其他演员吧");
        // The bar is made transparent so content draws under the status bar. That is why layoutTop
        // is pushed down by the status bar height just below.
        ImmersionBar.with(this)
                .transparentBar()
                .statusBarDarkFont(true)
                .init();


        // 按状态栏高度设置顶部边距
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams)
                binding.layoutTop.getLayoutParams();
        params.setMargins(0, BarUtils.getStatusBarHeight(), 0, 0);
        binding.layoutTop.setLayoutParams(params);
        binding.ivMore.setOnClickListener(v -> {
            ButtonClickTracker.reportMoreClick("演员主页", binding.tvName.getText().toString(), null, null, null, null);

            // The listener is attached only when the dialog is first built, so later taps reuse
            // the same listener.
            if (complainDialog == null) {
                complainDialog = new ComplainDialog(true);
                complainDialog.setListener(new ComplainDialog.ComplainListener() {
                    @Override
                    public void onConfirm() {
                        // An empty value in the isLogin preference is treated as logged out and
                        // starts one-key login instead of the complaint screen.
                        String token = (String) CloudPrefs.getValue(MyApplication.context, "isLogin", "");
                        if ("".equals(token)) {
                            // 跳转到登录
                            LoginUtils.oneKeyLogin(ActorActivity.this);
                        } else {
                            ButtonClickTracker.reportFeedbackClick("演员主页", binding.tvName.getText().toString(), null, null, null, null);
                            PageViewTracker.reportChannelPageView("投诉与反馈", binding.tvName.getText().toString());
                            Intent intent = new Intent(ActorActivity.this, ComplainActivity.class);
                            // The complaint screen receives question type "1", the actor id and
                            // the displayed name.
                            intent.putExtra("questionType", "1");
                            intent.putExtra("actorId", actorId);
                            intent.putExtra("channelName", binding.tvName.getText().toString());
                            startActivity(intent);
                        }
                    }
                });
            }
            // showNow commits the fragment at once, so isAdded is already true for a fast second
            // tap and the dialog is not shown twice.
            if (!complainDialog.isAdded()) {
                complainDialog.showNow(getSupportFragmentManager(), "actorComplainDialog");
            }
        });

        binding.tvFollow.setOnClickListener(v -> {
            // Repeat taps are dropped while the first request is still in flight.
            if (ClickDebounce.isRepeatClick(binding.tvFollow)) return;
            // The button stays hidden and the loading animation keeps playing until careState
            // reports request code 101.
            binding.tvFollow.setVisibility(View.GONE);
            setLoadingView(binding.pagFollowLoading, true);

            // Reports whether the actor was followed before the tap.
            ButtonClickTracker.reportFollowClick("演员主页", followStatus == 1, binding.tvName.getText().toString(), binding.tvName.getText().toString(), null, null, null, null);


            // A followStatus of 0 requests 1 (follow), and any other value requests 0 (unfollow).
            viewModel.careActor(followStatus == 0 ? 1 : 0, actorId, 101);
        });
        binding.tvTitleFollow.setOnClickListener(v -> {
            if (ClickDebounce.isRepeatClick(binding.tvTitleFollow)) return;
            binding.tvTitleFollow.setVisibility(View.GONE);
            setLoadingView(binding.pagTitleFollowLoading, true);
            ButtonClickTracker.reportFollowClick("演员主页", followStatus == 1, binding.tvName.getText().toString(), binding.tvName.getText().toString(), null, null, null, null);
            // Same toggle as the header button, but tagged 102 so careState restores the title-bar
            // button instead.
            viewModel.careActor(followStatus == 0 ? 1 : 0, actorId, 102);
        });
        binding.layoutFollowList.setOnClickListener(v -> startActivity(new Intent(this, ActorFollowActivity.class)));
        binding.tvFollowList.setOnClickListener(v -> startActivity(new Intent(this, ActorFollowActivity.class)));// 添加AppBarLayout偏移监听
        // verticalOffset runs from 0 (fully expanded) down to minus the scroll range. An offset of
        // -150 out of a range of 300 gives alpha 0.5. At alpha 0 the title bar is invisible, so
        // its follow button is made unclickable.
        binding.appBarLayout.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            // 获取最大可滚动距离
            int totalScrollRange = appBarLayout.getTotalScrollRange();
            // 计算透明度 (0.0f ~ 1.0f)
            float alpha = Math.abs((float) verticalOffset / totalScrollRange);
            // 设置标题栏透明度
            binding.layoutTitleBar.setAlpha(alpha);
            if (alpha > 0) {
                binding.tvTitleFollow.setClickable(true);
            } else {
                binding.tvTitleFollow.setClickable(false);
            }
        });
        binding.ivBack.setOnClickListener(v -> finish());
        // Loading starts only after every observer and listener above is in place.
        viewModel.loadActorInfo(actorId);


    }

    /**
     * Fills the whole page from one info object. The follow state, fan count and tabs all come
     * from this object.
     */
    public final void bindActorInfo(ActorInfoApi.Bean bean) {
        if (actorId != null && bean != null) {
            PageViewTracker.reportActorHomePageView("演员主页", bean.getName(), actorId);
        }

        // Type 1 and type 2 show the badge with different labels; any other type hides it.
        if (bean.getActorType() == 1) {
            binding.ivActorType.setVisibility(View.VISIBLE);
            binding.tvActorType.setVisibility(View.VISIBLE);
            binding.tvActorType.setText("达人");
        } else if (bean.getActorType() == 2) {
            binding.ivActorType.setVisibility(View.VISIBLE);
            binding.tvActorType.setVisibility(View.VISIBLE);
            binding.tvActorType.setText("演员");
        }else{
            binding.ivActorType.setVisibility(View.GONE);
            binding.tvActorType.setVisibility(View.GONE);
        }
        binding.tvName.setText(bean.getName());
        binding.tvTitleName.setText(bean.getName());
        // The same avatar is loaded twice, once for the header and once for the title bar, each
        // circle-cropped with the default avatar as placeholder and error image. Using the
        // application context keeps the load from being bound to this activity's lifecycle.
        Glide.with(MyApplication.context).load(bean.getHeadPic())
                .placeholder(R.mipmap.ic_avatar_default)
                .error(R.mipmap.ic_avatar_default)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(binding.ivAvatar);
        Glide.with(MyApplication.context).load(bean.getHeadPic())
                .placeholder(R.mipmap.ic_avatar_default)
                .error(R.mipmap.ic_avatar_default)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(binding.ivTitleAvatar);
        binding.tvProfile.setFoldText(bean.getProfile());
        // isCare feeds followStatus, so the toggle logic starts from the server's state.
        updateFollowState(bean.isCare());
        // 保存粉丝数
        totalFuns = bean.getTotalFunsNum();
        // 更新粉丝数显示
        binding.tvFansCount.setText(CountFormatter.formatCount(bean.getTotalFunsNum()));
        binding.tvLikeCount.setText(CountFormatter.formatCount(bean.getTotalLikeNum()));
        pagerAdapter = new ActorFragmentAdapter(this);

        // With no dramas and no videos, the tab bar is hidden and one drama page with count 0 is
        // shown, built with false as its last argument.
        if (bean.getVideoNum() == 0 && bean.getEllatiaNum() == 0) {
            if (bean.getVideoNum() == 0 || bean.getEllatiaNum() == 0) {
                // 都没有数据时隐藏tab栏，只显示参演短剧
                    binding.tabLayout.setVisibility(View.GONE);
                tabTitles.add("参演短剧");
                tabCounts.add(bean.getVideoNum());
                pagerAdapter.addFragment(new DramaFragment(actorId, binding.tvName.getText().toString(), false));
            }
        } else {
            // Otherwise each non-zero count adds one tab, with dramas first. With videoNum 5 and
            // ellatiaNum 3, the tabs are drama (5) at position 0 and video (3) at position 1. With
            // only videos, the video tab sits at position 0.
            if (bean.getVideoNum() > 0) {
                tabTitles.add("参演短剧");
                tabCounts.add(bean.getVideoNum());
                pagerAdapter.addFragment(new DramaFragment(actorId, binding.tvName.getText().toString(), true));
            }
            if (bean.getEllatiaNum() > 0) {
                tabTitles.add("视频");
                tabCounts.add(bean.getEllatiaNum());
                pagerAdapter.addFragment(new VideoFragment(actorId));
            }
        }

        binding.viewPager.setUserInputEnabled(true);
        // The adapter must be set before the mediator attaches, because the mediator builds one
        // tab per adapter item.
        binding.viewPager.setAdapter(pagerAdapter);

        // 自定义Tab布局
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, (tab, position) -> {
            // Each tab gets its own inflated title and count view. The listener below restyles it
            // by these ids.
            View tabView = LayoutInflater.from(this).inflate(R.layout.item_actor_tab, null);
            TextView titleText = tabView.findViewById(R.id.tv_tab_title);
            TextView countText = tabView.findViewById(R.id.tv_tab_count);

            titleText.setText(tabTitles.get(position));
            countText.setText(tabCounts.get(position) + "");

            tab.setCustomView(tabView);
            // Position 0 starts in the selected style and position 1 in the unselected one. These
            // must match the styles the tab listener applies.
            if (position == 0) {
                // The styling is posted so it runs after the custom view has been queued for
                // attachment.
                tabView.post(() -> {
                    countText.setTextColor(Color.parseColor("#ff2b3232"));
                    titleText.setTextColor(Color.parseColor("#ff2b3232"));
                    titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                });
            } else if (position == 1) {
                tabView.post(() -> {
                    titleText.setTextColor(Color.parseColor("#ff757575"));
                    countText.setTextColor(Color.parseColor("#ff757575"));
                    titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                });

            }

        }).attach();

        // 添加Tab切换监听
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getCustomView() != null) {
                    TextView titleText = tab.getCustomView().findViewById(R.id.tv_tab_title);
                    TextView countText = tab.getCustomView().findViewById(R.id.tv_tab_count);

                    // 选中：深色 + 大字号
                    countText.setTextColor(Color.parseColor("#ff2b3232"));
                    titleText.setTextColor(Color.parseColor("#ff2b3232"));
                    titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                    ButtonClickTracker.reportTitledClick("演员主页", titleText.getText().toString(), binding.tvName.getText().toString());
                }
                // Runs even when a tab has no custom view, so the auto-tracking still records the
                // selection.
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() != null) {
                    TextView titleText = tab.getCustomView().findViewById(R.id.tv_tab_title);
                    TextView countText = tab.getCustomView().findViewById(R.id.tv_tab_count);

                    // 未选中：浅色 + 小字号
                    titleText.setTextColor(Color.parseColor("#ff757575"));
                    countText.setTextColor(Color.parseColor("#ff757575"));
                    titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Selects the tab again now that the pager has an adapter, which covers the case where the
        // delayed call in initData ran too early.
        if (isSelectVideo) {
            binding.viewPager.post(this::selectVideoTab);
        }
    }

    /**
     * Position 1 is the video tab only when both a drama tab and a video tab exist. The call
     * smooth-scrolls to it.
     */
    public final void selectVideoTab() {
        binding.viewPager.setCurrentItem(1, true);


    }

    /**
     * Plays the looping follow-loading PAG asset from assets; a repeat count of -1 loops it
     * indefinitely. Hiding only makes the view gone.
     */
    private void setLoadingView(PAGImageView imageView, boolean visible) {
        if (visible) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setPath("assets://actor_follow_loading.pag");
            imageView.setRepeatCount(-1);
            imageView.play();
        } else {
            imageView.clearAnimation();
            imageView.setVisibility(View.GONE);
        }
    }

    /**
     * Updates followStatus and both buttons' text, background and plus icon together, so the two
     * buttons never disagree.
     */
    public final void updateFollowState(int status) {
        followStatus = status;
        // 大按钮
        binding.tvFollow.setText(status == 0 ? "关注" : "已关注");
        binding.layoutFollow.setBackgroundResource(status == 0 ?
                R.drawable.bg_follow : R.drawable.bg_followed);
        // One drawable instance is shared by both buttons. Its bounds must be set because
        // setCompoundDrawables draws using the drawable's own bounds.
        Drawable luckDrb = ContextCompat.getDrawable(this, R.mipmap.ic_follow_plus);
        luckDrb.setBounds(0, 0, luckDrb.getIntrinsicWidth(), luckDrb.getIntrinsicHeight());
        binding.tvFollow.setCompoundDrawables(status == 0 ? luckDrb : null, null, null, null);
        // 小按钮
        binding.tvTitleFollow.setText(status == 0 ? "关注" : "已关注");
        binding.layoutTitleFollow.setBackgroundResource(status == 0 ?
                R.drawable.bg_follow : R.drawable.bg_followed);
        binding.tvTitleFollow.setCompoundDrawables(status == 0 ? luckDrb : null, null, null, null);
    }

    @Override
    public void finish() {
        // Result code 100 returns the latest follow status to the screen that started this one.
        setResult(100, new Intent().putExtra("followStatus", followStatus));
        super.finish();
    }

    @Override
    public void onDestroy() {
        // The dialog exists only if the more button was tapped, so it is null-checked before its
        // onDestroy is called.
        if (complainDialog != null) {
            complainDialog.onDestroy();
        }
        super.onDestroy();
    }
}
