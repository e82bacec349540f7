/*
 * Hosts a two-page ViewPager2 joined to a TabLayout and opens on the second page. A saved "Switch"
 * preference hides the search entry and picks the first tab's label. A scroll listener moves the
 * pager between sitting below the navigation bar with a background image on page 0 and filling its
 * parent on page 1. unBingWatch and cancelDeleteBingWatch switch between the normal bar and a
 * deletion-mode top bar. EventBus subscribers registered in initData and removed in onDestroy
 * change the page on request.
 */
package com.velvitra.ellatia.model.home;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.hjq.http.listener.OnHttpListener;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.databinding.FragmentTheaterBinding;
import com.velvitra.ellatia.model.adapter.TheaterViewPagerAdapter;
import com.velvitra.ellatia.model.base.BaseFragment;
import com.velvitra.ellatia.model.home.bingwatch.event.BingWatchGoToLookEventBus;
import com.velvitra.ellatia.model.home.bingwatch.newbingwatch.event.UnBingWatchDeleteEvent;
import com.velvitra.ellatia.model.home.bingwatch.newbingwatch.event.UnBingWatchFrameEvent;
import com.velvitra.ellatia.model.home.event.RecommendationPageEvent;
import com.velvitra.ellatia.ui.search.SearchActivity;
import com.velvitra.ellatia.model.util.TabLayoutUtil;
import com.velvitra.ellatia.model.util.sp.SPUtil;
import com.velvitra.ellatia.view.activity.GotoDiscover;
import com.velvitra.ellatia.viewmodel.fragment.TheaterViewModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//剧场界面
public class TheaterFragment extends BaseFragment<FragmentTheaterBinding, TheaterViewModel> implements OnHttpListener {

    /**
     * Created in initData with this fragment passed to its constructor, so it is null before
     * initData runs.
     */
    public TheaterViewPagerAdapter pagerAdapter;

    /**
     * Read once in initData from the "Switch" preference and used again later by the tab label
     * strategy.
     */
    private boolean aSwitch;

    /**
     * Set in initData, so getTheaterViewPager returns null until then.
     */
    private ViewPager2 theaterViewPager;

    public ViewPager2 getTheaterViewPager() {
        return theaterViewPager;
    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_theater;
    }

    @Override
    protected TheaterViewModel createViewModel() {
        return new ViewModelProvider(this).get(TheaterViewModel.class);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // EventBus throws if the same subscriber registers twice, so repeated initData calls are
        // guarded here.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        dataBinding.theaterUnBingWatchCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelDeleteBingWatch();
            }
        });

        TabLayoutUtil.build(dataBinding.theaterTabLayout).setTextSizes(16, 40);

        // The assignment inside the condition both stores the preference into aSwitch and tests
        // it. A true value hides the search button.
        if (aSwitch = SPUtil.getSPBoolean(getContext(), "Switch")) {
            dataBinding.theaterSearch.setVisibility(View.GONE);
        } else {
            dataBinding.theaterSearch.setVisibility(View.VISIBLE);
        }

        pagerAdapter = new TheaterViewPagerAdapter(getChildFragmentManager(), getLifecycle(), TheaterFragment.this);
        //更新RecyclerView视图
        pagerAdapter.notifyDataSetChanged();
        theaterViewPager = dataBinding.theaterViewPager2;
        theaterViewPager.setAdapter(pagerAdapter);

        TabLayout tabLayout = dataBinding.theaterTabLayout;
        // Position 0 gets one of two labels depending on aSwitch. Every other position gets the
        // recommendation label.
        TabLayoutMediator mediator = new TabLayoutMediator(tabLayout, theaterViewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(TabLayout.Tab tab, int position) {
                if (position == 0) {
                    if (aSwitch) {
                        tab.setText("收藏");
                    } else {
                        tab.setText("追剧");
                    }
                } else {
                    tab.setText("推荐");
                }
            }
        });

        //attach 绑定
        mediator.attach();
        // Runs after the adapter is set and the mediator attached. The fragment therefore opens on
        // index 1, the second tab, with no animation.
        theaterViewPager.setCurrentItem(1, false);

        dataBinding.theaterSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), SearchActivity.class);
                getActivity().startActivity(intent);
            }
        });

        dataBinding.theaterViewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // position is the leftmost visible page. While any part of page 0 shows, it stays
                // 0. Swiping from page 1 back toward page 0 switches the layout as soon as page
                // 0's edge appears.
                if (position == 0) {

                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) dataBinding.theaterViewPager2.getLayoutParams();
                    //动态设置layoutParams的位置为 theaterNavigationBar
                    layoutParams.addRule(RelativeLayout.BELOW, dataBinding.theaterNavigationBar.getId());
                    dataBinding.theaterViewPager2.setLayoutParams(layoutParams);

                    dataBinding.theaterBackGroundImage.setVisibility(View.VISIBLE);

                } else if (position == 1) {
                    // Fresh params carry no rules or margins, so the BELOW anchor is dropped and
                    // the pager fills its parent.
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.MATCH_PARENT,
                            RelativeLayout.LayoutParams.MATCH_PARENT
                    );
                    dataBinding.theaterViewPager2.setLayoutParams(layoutParams);

                    dataBinding.theaterBackGroundImage.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Keeps the background in step with the page that ends up selected, including
                // programmatic setCurrentItem calls.
                if (position == 0) {
                    dataBinding.theaterBackGroundImage.setVisibility(View.VISIBLE);
                } else if (position == 1) {
                    dataBinding.theaterBackGroundImage.setVisibility(View.GONE);
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });

    }

    /**
     * Undoes unBingWatch: it restores the navigation bar, re-anchors the pager, shows the
     * background and re-enables swiping. It then posts UnBingWatchDeleteEvent(true) and
     * UnBingWatchFrameEvent(false) for other subscribers. initData wires it to the cancel button.
     */
    public void cancelDeleteBingWatch() {
        dataBinding.theaterNavigationBar.setVisibility(View.VISIBLE);
        dataBinding.theaterUnBingWatchTopNavigation.setVisibility(View.GONE);
        RelativeLayout.LayoutParams layoutparams= (RelativeLayout.LayoutParams) dataBinding.theaterViewPager2.getLayoutParams();
        // RelativeLayout keeps one anchor per rule verb, so this BELOW replaces the top-navigation
        // anchor that unBingWatch set.
        layoutparams.addRule(RelativeLayout.BELOW, dataBinding.theaterNavigationBar.getId());
        dataBinding.theaterViewPager2.setLayoutParams(layoutparams);
        dataBinding.theaterBackGroundImage.setVisibility(View.VISIBLE);
        dataBinding.theaterViewPager2.setUserInputEnabled(true);
        EventBus.getDefault().post(new UnBingWatchDeleteEvent(true));
        EventBus.getDefault().post(new UnBingWatchFrameEvent(false));
    }

    /**
     * Swaps the navigation bar for the deletion-mode top bar and anchors the pager under it.
     * Swiping is locked so the page cannot change while this mode is shown. The background image
     * is left as it is.
     */
    public void unBingWatch() {
        dataBinding.theaterNavigationBar.setVisibility(View.GONE);
        dataBinding.theaterUnBingWatchTopNavigation.setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams layoutparams= (RelativeLayout.LayoutParams) dataBinding.theaterViewPager2.getLayoutParams();
        layoutparams.addRule(RelativeLayout.BELOW, dataBinding.theaterUnBingWatchTopNavigation.getId());
        dataBinding.theaterViewPager2.setLayoutParams(layoutparams);
        dataBinding.theaterViewPager2.setUserInputEnabled(false);
    }

    /**
     * 消息总线
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData so a destroyed fragment receives no more events.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onHttpSuccess(Object result) {

    }

    @Override
    public void onHttpFail(Exception e) {

    }

    /**
     * MAIN delivery means the view changes below always run on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleBingWatchEvent(BingWatchGoToLookEventBus bus) {
        // A null event or an isIntent of false leaves the page unchanged. Otherwise the pager
        // jumps to page 0 without animation.
        if (bus != null) {
            if (bus.isIntent()) {
                dataBinding.theaterViewPager2.setCurrentItem(0, false);
            }
        }
    }

    /**
     * Blocks swipes only; setCurrentItem calls still move the pager.
     */
    public void disableUserSwipe() {
        dataBinding.theaterViewPager2.setUserInputEnabled(false);
    }

    public void enableUserSwipe() {
        dataBinding.theaterViewPager2.setUserInputEnabled(true);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleRecommendation(RecommendationPageEvent HomeFragmentIsgo) {
        // Unboxing to boolean means a null value from getIsgo throws NullPointerException here.
        Boolean isgo = HomeFragmentIsgo.getIsgo();
        if (isgo) {
            // Returns to the default second page without animation.
            dataBinding.theaterViewPager2.setCurrentItem(1, false);
        }
    }

    /***
     * 跳转到第一页
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleMessageGotoDiscover(GotoDiscover gotoDiscover) {
        // Only a value of 1 acts. The one-argument setCurrentItem scrolls to page 0 with
        // animation.
        int go = gotoDiscover.getGo();
        if (go == 1) {
            dataBinding.theaterViewPager2.setCurrentItem(0);
        }
    }
}
