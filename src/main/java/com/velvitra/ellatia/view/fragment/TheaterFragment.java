/*
 * A two-page screen built from a ViewPager2 and a TabLayout. It opens on position 1 and labels
 * position 0 according to the "Switch" preference. initData sets everything up once: EventBus
 * registration, the offline panel, the search badge, tab labels and a page callback that moves the
 * pager between sitting below the header row and filling the parent. unBingWatch and
 * cancelDeleteBingwatch swap between the normal header (ttRr) and an edit header, locking swipes
 * while the edit header shows. EventBus subscribers can jump to page 0, and the registration is
 * released in onDestroy.
 */
package com.velvitra.ellatia.view.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.hjq.http.listener.OnHttpListener;
import com.velvitra.ellatia.MyApplication;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.ascreen.utils.Initialize;
import com.velvitra.ellatia.databinding.FragmentTheaterBinding;
import com.velvitra.ellatia.model.adapter.TheaterViewPagerAdapter;
import com.velvitra.ellatia.model.base.BaseFragment;
import com.velvitra.ellatia.model.details.BingWatchEventBus;
import com.velvitra.ellatia.ui.search.SearchActivity;
import com.velvitra.ellatia.model.util.TabLayoutUtil;
import com.velvitra.ellatia.model.util.sp.SPUtil;
import com.velvitra.ellatia.view.activity.GotoDiscover;
import com.velvitra.ellatia.viewmodel.fragment.TheaterViewModel;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.velvitra.ellatia.model.home.bingwatch.newbingwatch.event.UnBingWatchDeleteEvent;
import com.velvitra.ellatia.model.home.bingwatch.newbingwatch.event.UnBingWatchFrameEvent;
import app.ui.util.NetworkUtils;

public class TheaterFragment extends BaseFragment<FragmentTheaterBinding, TheaterViewModel> implements OnHttpListener {

    private String titles = "";
    /**
     * Returns the pager assigned in initData, so it is null before initData has run.
     */
    public ViewPager2 getTheaterViewPager() {
        return theaterViewPager;
    }

    private SmartTabLayout smartTabLayout;
    private ViewPager2 theaterViewPager;

    /**
     * Created in initData and given this fragment as its third argument.
     */
    public TheaterViewPagerAdapter pagerAdapter;


    @Override
    protected int initLayout() {
        return R.layout.fragment_theater;
    }

    @Override
    protected TheaterViewModel createViewModel() {
        return new ViewModelProvider(this).get(TheaterViewModel.class);
    }

    @Override
    protected void initData() {


        // EventBus throws if the same subscriber registers twice, so the check keeps repeated
        // initData calls from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        dataBinding.theaterCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelDeleteBingwatch();
            }
        });

        TabLayoutUtil tabLayoutUtil = TabLayoutUtil.build(dataBinding.theaterTabLayout);
        tabLayoutUtil.setTextSizes(16, 40);

        // The same online/offline toggle is repeated in the refresh click handler and in onResume:
        // offline shows noNetworkStatues and removes the pager from layout, online does the
        // reverse.
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            dataBinding.noNetworkStatues.setVisibility(View.VISIBLE);
            dataBinding.theaterViewPager.setVisibility(View.GONE);
        } else {
            dataBinding.noNetworkStatues.setVisibility(View.GONE);
            dataBinding.theaterViewPager.setVisibility(View.VISIBLE);
        }

        dataBinding.noNetworkRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NetworkUtils.isNetworkAvailable(getContext())) {
                    dataBinding.noNetworkStatues.setVisibility(View.VISIBLE);
                    dataBinding.theaterViewPager.setVisibility(View.GONE);
                } else {

                    // When the network is back, the Initialize setups (easyHttp with the
                    // application and activity, then huoShan) run again before the pager is shown.
                    Initialize initialize = new Initialize();
                    initialize.easyHttp(getActivity().getApplication(), getActivity());
                    initialize.huoShan(MyApplication.context);

                    dataBinding.noNetworkStatues.setVisibility(View.GONE);
                    dataBinding.theaterViewPager.setVisibility(View.VISIBLE);
                }
            }
        });


        // The same "Switch" preference also picks the label of tab 0 in the mediator below: when
        // true the badge is hidden.
        if (SPUtil.getSPBoolean(getContext(),"Switch")){
            dataBinding.searchBadge.setVisibility(View.GONE);
        }else {
            dataBinding.searchBadge.setVisibility(View.VISIBLE);
        }


        pagerAdapter = new TheaterViewPagerAdapter(getChildFragmentManager(),getLifecycle(),this);
        pagerAdapter.notifyDataSetChanged();
        theaterViewPager = dataBinding.theaterViewPager;
        theaterViewPager.setAdapter(pagerAdapter);



        TabLayout tabLayout = dataBinding.theaterTabLayout ;
        // The preference is read again for each tab, so a change takes effect whenever the
        // mediator rebuilds the tabs. Only position 0 varies, and every other position gets the
        // same label.
        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(tabLayout, theaterViewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(TabLayout.Tab tab, int position) {
                boolean aSwitch = SPUtil.getSPBoolean(getContext(), "Switch");
                if (position==0){
                    if (aSwitch){
                        tab.setText("收藏");
                    }else {
                        tab.setText("追剧");
                    }
                }else {
                    tab.setText("推荐");
                }
            }
        });
        // attach must follow setAdapter, because TabLayoutMediator throws if the pager has no
        // adapter yet.
        tabLayoutMediator.attach();

        // Starts on the second page without a scroll animation.
        theaterViewPager.setCurrentItem(1, false);

        dataBinding.searchBadge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), SearchActivity.class);
                getActivity().startActivity(intent);
            }
        });


        // onPageScrolled reports the leftmost visible page. Example: dragging halfway from page 1
        // to page 0 gives position 0 with offset 0.5, so the pager is re-anchored below ttRr and
        // the background shown while page 0 is still partly visible.
        dataBinding.theaterViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);

                if (position ==0){
                    // The cast assumes the pager's parent is a RelativeLayout. Adding the rule to
                    // the existing params keeps their other settings.
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)dataBinding.theaterViewPager.getLayoutParams();
                    params.addRule(RelativeLayout.BELOW, dataBinding.ttRr.getId());
                    dataBinding.theaterViewPager.setLayoutParams(params);
                    dataBinding.ttBackgroud.setVisibility(View.VISIBLE);

                }else if (position ==1){
                    // Fresh MATCH_PARENT params carry no BELOW rule, so on page 1 the pager fills
                    // the parent and overlaps the header area.
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                    dataBinding.theaterViewPager.setLayoutParams(params);
                    dataBinding.ttBackgroud.setVisibility(View.GONE);
                }



            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Selection can fire before scrolling settles, so the background is toggled here
                // as well as while scrolling.
                if (position ==0){
                    dataBinding.ttBackgroud.setVisibility(View.VISIBLE);

                }else if (position ==1){
                    dataBinding.ttBackgroud.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });




    }



    /**
     * Run by the cancel button. It restores ttRr, anchors the pager below it again and re-enables
     * swiping, undoing unBingWatch. It then posts UnBingWatchDeleteEvent(true) and
     * UnBingWatchFrameEvent(false) for other subscribers.
     */
    public void cancelDeleteBingwatch(){
        dataBinding.ttRr.setVisibility(View.VISIBLE);
        dataBinding.theaterUnbingwatchRr.setVisibility(View.GONE);

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)dataBinding.theaterViewPager.getLayoutParams();
        params.addRule(RelativeLayout.BELOW, dataBinding.ttRr.getId());
        dataBinding.theaterViewPager.setLayoutParams(params);

        dataBinding.ttBackgroud.setVisibility(View.VISIBLE);
        dataBinding.theaterViewPager.setUserInputEnabled(true);

        EventBus.getDefault().post(new UnBingWatchDeleteEvent(true));
        EventBus.getDefault().post(new UnBingWatchFrameEvent(false));

    }


    /**
     * Swaps in the edit header and anchors the pager below it. Swiping is disabled so the current
     * page stays put until cancelDeleteBingwatch runs. ttBackgroud is left as it is.
     */
    public void unBingWatch() {
        dataBinding.ttRr.setVisibility(View.GONE);
        dataBinding.theaterUnbingwatchRr.setVisibility(View.VISIBLE);

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)dataBinding.theaterViewPager.getLayoutParams();
        params.addRule(RelativeLayout.BELOW, dataBinding.theaterUnbingwatchRr.getId());
        dataBinding.theaterViewPager.setLayoutParams(params);


        dataBinding.theaterViewPager.setUserInputEnabled(false);
    }




    @Override
    public void onHttpSuccess(Object result) {

    }

    @Override
    public void onHttpFail(Exception e) {

    }

    @Override
    protected void initView() {

    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // Mirrors the guard in initData, since unregistering a subscriber that is not registered
        // is not allowed.
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }



    private int currMenter;
    /**
     * MAIN thread mode is needed because the handler changes views. Only events whose isIntent()
     * is true move to page 0, with no animation.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleBingWatchEvent(BingWatchEventBus event){

        if (event ==null){
            return;
        }

        if (event.isIntent()){
            dataBinding.theaterViewPager.setCurrentItem(0, false);
        }


    }

    /**
     * userNo and userYes let other code lock or unlock swiping between pages.
     */
    public void userNo(){
        dataBinding.theaterViewPager.setUserInputEnabled(false);
    }

    public void userYes(){
        dataBinding.theaterViewPager.setUserInputEnabled(true);
    }



    @Override
    public void onResume() {
        super.onResume();

        // Rechecked on every resume so the offline panel reflects connectivity whenever the
        // fragment returns to the foreground.
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            dataBinding.noNetworkStatues.setVisibility(View.VISIBLE);
            dataBinding.theaterViewPager.setVisibility(View.GONE);
        } else {
            dataBinding.noNetworkStatues.setVisibility(View.GONE);
            dataBinding.theaterViewPager.setVisibility(View.VISIBLE);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleMessageGotoDiscover(GotoDiscover event){
        // Only go == 1 acts. The one-argument setCurrentItem scrolls smoothly, unlike the jump in
        // handleBingWatchEvent.
        if (event.getGo()==1){
            dataBinding.theaterViewPager.setCurrentItem(0);
        }
    }

}
