/*
 * Shows a ranking screen with one tab and one RankingFragment per label loaded by
 * RankingViewModel. The static start methods put channel, column, theater and source-page extras
 * on the Intent. initView sets up the collapsing title, the skeleton placeholder and the refresh
 * button. initData reads the extras, observes labelLoaded and requests the labels. When loading
 * succeeds, the observer builds the fragments and the tabs and picks the starting tab by channel
 * name or channel id. Item clicks inside a fragment come back through showFragmentForChannel so
 * that another channel's tab can be opened and scrolled to a rank.
 */
package com.velvitra.ellatia.ui.search;

import reporter.MonitorReporter;

import app.monitor.AlertLevel;
import app.monitor.EventCategory;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.ActivityUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.databinding.ActivityRankingPageBinding;
import com.velvitra.ellatia.http.bean.LabelBean;
import com.velvitra.ellatia.mvvm.base.BaseVMActivity;
import com.velvitra.ellatia.sensors.SensorEventReporter;
import com.velvitra.ellatia.ui.search.adapter.RankingFragmentAdapter;
import com.velvitra.ellatia.ui.search.viewmodel.RankingViewModel;
import com.velvitra.ellatia.utils.EmptyChecker;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.gyf.immersionbar.ImmersionBar;


public class RankingPageActivity extends BaseVMActivity<ActivityRankingPageBinding, RankingViewModel> {
    /**
     * channelName and channelId are filled from the Intent by resolveInitialTabIndex, not by
     * initData.
     */
    public String channelName;
    public String channelId;
    public String columnId;
    public String theaterId;
    public String fromPage;
    /**
     * Created in initView and used later by the refresh button and the labelLoaded observer, so
     * initView must run before those fire.
     */
    public SkeletonScreen skeletonScreen;

    public RankingFragmentAdapter fragmentAdapter;

    public static void startByChannelName(Context context, String channelName) {
        Intent intent = new Intent();
        intent.putExtra("IntentRankingPageChannelName", channelName);
        intent.setClass(context, RankingPageActivity.class);
        ActivityUtils.startActivity(intent);
    }

    public static void startByChannelId(Context context, String channelId, String columnId, String fromPage) {
        Intent intent = new Intent();
        intent.putExtra("IntentRankingPageChannelId", channelId);
        intent.putExtra("IntentRankingPageColumnId", columnId);
        intent.putExtra("IntentRankingPageFromPage", fromPage);
        intent.setClass(context, RankingPageActivity.class);
        ActivityUtils.startActivity(intent);
    }

    public static void startByTheater(Context context, String channelId, String columnId, String theaterId) {
        Intent intent = new Intent();
        intent.putExtra("IntentRankingPageChannelId", channelId);
        intent.putExtra("IntentRankingPageColumnId", columnId);
        intent.putExtra("IntentRankingPageTheaterId", theaterId);
        // A theater entry always marks the source page as "1", and that value later becomes the
        // rank type of the default fragment.
        intent.putExtra("IntentRankingPageFromPage", "1");
        intent.setClass(context, RankingPageActivity.class);
        ActivityUtils.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.J;
    }

    @Override
    public void initView() {
        ImmersionBar.with(this)
            .transparentStatusBar()
            .statusBarColor(R.color.i0)
            .statusBarDarkFont(false)
            .fitsSystemWindows(false)
            .init();

        // The adapter is created only once, so any later call to initView reuses the existing
        // instance.
        if (fragmentAdapter == null) {
            fragmentAdapter = new RankingFragmentAdapter(this);
        }

        // 顶部动画监听
        binding.appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                int totalScrollRange = appBarLayout.getTotalScrollRange();
                // Collapse progress from 0 to 1. For example, a scroll range of 200 and an offset
                // of -100 give 0.5. Math.max keeps the divisor at least 1 when the bar cannot
                // scroll.
                float scrollProgress = (float) Math.abs(verticalOffset) / Math.max(totalScrollRange, 1);
                // The title shrinks linearly to 60% of its size when fully collapsed. At a
                // progress of 0.5 the scale is 0.8.
                float targetScale = 1.0f - scrollProgress * 0.4f;
                // The title moves up by the same fraction of the top bar's height, so it is a full
                // bar height higher once fully collapsed.
                float titleTranslationY = -binding.topBar.getHeight() * scrollProgress;

                binding.titleView.setScaleX(targetScale);
                binding.titleView.setScaleY(targetScale);
                binding.titleView.setTranslationY(titleTranslationY);
            }
        });

        // Covers contentLayout with a shimmering placeholder until the labelLoaded observer hides
        // it.
        skeletonScreen = Skeleton.bind(binding.contentLayout)
            .shimmer(true)
            .angle(20)
            .color(R.color.e0)
            .duration(1500)
            .load(R.layout.n4)
            .show();

        // 刷新按钮
        binding.refreshButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The skeleton is shown again before the new request, because the observer hides
                // it whatever the outcome.
                skeletonScreen.show();
                viewModel.requestLabels();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // 返回按钮
        binding.backButton.setOnClickListener(this::onBackClicked);
    }

    @Override
    public void initData() {
        // Only these three extras are read here. The channel selectors are read later, when the
        // initial tab is resolved.
        columnId = getIntent().getStringExtra("IntentRankingPageColumnId");
        fromPage = getIntent().getStringExtra("IntentRankingPageFromPage");
        theaterId = getIntent().getStringExtra("IntentRankingPageTheaterId");

        // 成功获取排行榜标签后，Fragment适配器初始化，TabLayout的数据填充
        viewModel.labelLoaded.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean success) {
                skeletonScreen.hide();
                if (success) {
                    binding.errorLayout.setVisibility(View.GONE);
                    binding.contentLayout.setVisibility(View.VISIBLE);
                } else {
                    binding.errorLayout.setVisibility(View.VISIBLE);
                    binding.contentLayout.setVisibility(View.GONE);
                }

                // Fragments and tabs are built only on success. On failure only the error layout
                // is shown.
                if (success && fragmentAdapter != null) {
                    // 创建 Fragment 实例并添加到适配器中
                    for (int i = 0; i < viewModel.labelList.size(); i++) {
                        RankingFragment fragment = new RankingFragment(
                            EmptyChecker.isEmpty2(theaterId) ? viewModel.theaterId : theaterId, 
                            viewModel.labelList.get(i).channelId, 
                            viewModel.labelList.get(i).channelName, 
                            i + 1, 
                                fromPage, columnId, new RankingFragment.OnRankingItemClickListener() {
                                    @Override
                                    public void onRankingItemClick(String channelId, int rank) {
                                        showFragmentForChannel(channelId, rank);
                                    }
                                }
                        );
                        fragmentAdapter.addFragment(fragment);
                    }
                    // The adapter is attached only after every label has its fragment.
                    binding.viewPager.setAdapter(fragmentAdapter);

                    // 设置默认索引（重点：此处决定渲染哪个Tab）
                    int defaultTabIndex = resolveInitialTabIndex();

                    new TabLayoutMediator(binding.tabLayout, binding.viewPager, (tab, position) -> {
                        View view = LayoutInflater.from(RankingPageActivity.this).inflate(R.layout.X2, null);
                        TextView titleTv = view.findViewById(R.id.o9);
                        titleTv.setText(viewModel.labelList.get(position).channelName);
                        tab.setCustomView(view);
                        if (position == defaultTabIndex) {
                            // The color change is posted so it runs on a later UI-thread pass,
                            // after the custom view has been set on the tab.
                            view.post(() -> titleTv.setTextColor(Color.parseColor("#ff1a1a1a")));
                        }
                    }).attach();

                    binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                        @Override
                        public void onTabSelected(TabLayout.Tab tab) {
                            // Only tabs with a custom view are recolored and reported through
                            // onChannelTabSelected. The auto-track call below runs for every
                            // selection.
                            if (tab.getCustomView() != null) {
                                TextView textView = tab.getCustomView().findViewById(R.id.o9);
                                textView.setTextColor(Color.parseColor("#ff1a1a1a"));
                                onChannelTabSelected(tab.getPosition());
                            }
                            // 埋点：Tab 切换
                            SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
                        }

                        @Override
                        public void onTabUnselected(TabLayout.Tab tab) {
                            if (tab.getCustomView() != null) {
                                TextView textView = tab.getCustomView().findViewById(R.id.o9);
                                // Unselected tabs go back to gray, which pairs with the dark color
                                // set on selection.
                                textView.setTextColor(Color.parseColor("#ff999999"));
                            }
                        }

                        @Override
                        public void onTabReselected(TabLayout.Tab tab) {}
                    });

                    // Jumps straight to the default tab with no smooth-scroll animation.
                    binding.viewPager.setCurrentItem(defaultTabIndex, false);

                    // 给默认 Tab 对应的 Fragment 设置榜单参数，缺省为 "2"
                    try {
                        ((RankingFragment) fragmentAdapter.createFragment(defaultTabIndex)).setRankType(
                            EmptyChecker.isEmpty2(fromPage) ? "2" : fromPage
                        );
                    } catch (Exception e) {
                        MonitorReporter.report(EventCategory.OTHER, AlertLevel.WARNING, 1088, e.getMessage());
                    }
                }
            }
        });
        // 请求排行榜标签
        viewModel.requestLabels();
    }

    /**
     * Returns the first label whose channelName matches the Intent's channel name. Only when no
     * name is given is the channel id matched instead. A name with no match returns 0 without
     * trying the id. For example, with labels A, B and C, no name given and channel id matching B,
     * the result is 1.
     */
    public final int resolveInitialTabIndex() {
        channelName = getIntent().getStringExtra("IntentRankingPageChannelName");
        channelId = getIntent().getStringExtra("IntentRankingPageChannelId");
        if (EmptyChecker.isNotEmpty(channelName)) {
            for (int i = 0; i < viewModel.labelList.size(); i++) {
                if (channelName.equals(viewModel.labelList.get(i).channelName)) {
                    return i;
                }
            }
        } else if (EmptyChecker.isNotEmpty(channelId)) {
            for (int i = 0; i < viewModel.labelList.size(); i++) {
                if (channelId.equals(viewModel.labelList.get(i).channelId)) {
                    return i;
                }
            }
        }
        return 0;
    }

    /**
     * Ignores empty ids or an empty label list. The loop does not stop at the first match, so with
     * duplicate ids each match is selected and scrolled in turn, and the last match ends up
     * showing.
     */
    public final void showFragmentForChannel(String channelId, int rank) {
        if (EmptyChecker.isEmpty2(channelId)) {
           return;
        }

        if (EmptyChecker.isEmpty2(viewModel.labelList)) {
            return;
        }

        for (int i = 0; i < viewModel.labelList.size(); i++) {
            if (channelId.equals(viewModel.labelList.get(i).channelId)) {
                binding.viewPager.setCurrentItem(i);

                RankingFragment rankingFragment = (RankingFragment) fragmentAdapter.createFragment(i);
                // The fragment obtained from the adapter for the matching index is asked to scroll
                // to the clicked rank after the pager moves to it.
                rankingFragment.requestScrollTo(rank);
            }
        }
    }

    private void onBackClicked(View v) {
        // The Activity is finished first and the click is recorded afterwards.
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public final void onChannelTabSelected(int position) {
        // This guards against a selection arriving before any labels exist.
        if (EmptyChecker.isEmpty2(viewModel.labelList)) {
            return;
        }
        LabelBean.Children item = viewModel.labelList.get(position);
        SensorEventReporter.trackChannelClick(
            "排行榜",
            item.channelId,
            item.channelName,
            position + 1,
            null,
            null,
            0
        );
    }
}
