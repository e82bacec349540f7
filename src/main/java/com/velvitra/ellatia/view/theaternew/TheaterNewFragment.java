/*
 * Builds the theater screen. It has a search bar whose hint word rotates, and a tab bar over a
 * ViewPager2 whose first page is a featured page and whose other pages are per-tag library pages.
 * When the network is available, loadData sends two independent requests. One fetches the
 * shaded-word list, which is cached in shared preferences and cycled through the search bar every
 * three seconds by a main-looper Handler. The other fetches the tag list, which rebuilds the tab
 * titles and page fragments. The video id of the word on screen is kept in id and sent with a
 * search tap. refreshFragment passes a chase-status change to every page, relying on page 0 being
 * a WinnowFragment and every later page a LibraryTypeFragment.
 */
package com.velvitra.ellatia.view.theaternew;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.alibaba.ha.adapter.AliHaAdapter;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallbackProxy;
import com.hjq.http.listener.OnHttpListener;
import com.velvitra.ellatia.MyApplication;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.ascreen.utils.Initialize;
import com.velvitra.ellatia.databinding.FragmentNewTheaterBinding;
import com.velvitra.ellatia.http.api.BingWatchTagApi;
import com.velvitra.ellatia.http.model.HttpData;
import com.velvitra.ellatia.model.base.BaseFragmentVB;
import com.velvitra.ellatia.ui.search.SearchActivity;
import com.velvitra.ellatia.model.util.sp.SPUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import com.velvitra.ellatia.http.api.ShadedWordApi;
import app.ui.util.NetworkUtils;

/**
 * 剧场页：精选页加各标签片库页
 */
public class TheaterNewFragment extends BaseFragmentVB<FragmentNewTheaterBinding> implements OnHttpListener {
    //定时器
    private Handler handler;
    /**
     * Index of the next word to show; it wraps back to 0 after the last one.
     */
    private int currentIndex = 0;//底纹词当前下标
    private List<ShadedWordApi.Bean> dwcGoableList = new ArrayList<>(16);
    /**
     * Video id of the word now shown in the search bar; it stays null until the first tick of the
     * rotation.
     */
    private String id;

    @Override
    protected int initLayout() {
        return R.layout.fragment_new_theater;
    }

    @Override
    protected void initView() {
        dataBinding.newTheaterSearchRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends whatever text is on screen, which may still be the layout's initial text
                // if no word has been shown yet.
                Intent intent = new Intent(getContext(), SearchActivity.class);
                intent.putExtra("newTheaterText", dataBinding.newTheaterSearchContextWord.getText().toString());
                intent.putExtra("newTheaterId", id);
                getActivity().startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
        // The retry listener below is attached whether or not the first load ran, so the error
        // view always has a working refresh action.
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            //没网显示网络异常
            dataBinding.noNetworkStatues.setVisibility(View.VISIBLE);
        } else {
            dataBinding.noNetworkStatues.setVisibility(View.GONE);
            loadData();
        }
        dataBinding.theaterNetworkRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                retryLoad();
            }
        });
    }

    private void loadData() {
        // The two requests are sent back to back and neither waits for the other; each has its own
        // failure handling.
        searchContextWord();
        theaterTag();
    }

    private void retryLoad() {
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            //没网显示网络异常
            dataBinding.noNetworkStatues.setVisibility(View.VISIBLE);
        } else {
            dataBinding.noNetworkStatues.setVisibility(View.GONE);
            // Re-runs the Initialize setup before reloading, so a retry after startup without a
            // network has HTTP configured first.
            Initialize initialize = new Initialize();
            // 网络初始化
            initialize.easyHttp(getActivity().getApplication(), getActivity());
            // 火山initialize
            initialize.huoShan(MyApplication.context);
            loadData();
        }
    }

    private void theaterTag() {
        EasyHttp.post(getActivity())
                .api(new BingWatchTagApi())
                .request(new HttpCallbackProxy<HttpData<List<BingWatchTagApi.Bean>>>(this) {
                    @Override
                    public void onHttpSuccess(HttpData<List<BingWatchTagApi.Bean>> result) {
                        super.onHttpSuccess(result);
                        try {
                            // Returns if the response arrives after the view binding is gone.
                            if (Objects.isNull(dataBinding)) {
                                return;
                            }
                            if (Objects.nonNull(result)) {
                                List<BingWatchTagApi.Bean> beans = result.getData();
                                //ViewPager设配数据
                                setViewPager(beans);
                            }
                        } catch (Exception e) {
                            AliHaAdapter.getInstance().addCustomInfo("短剧标签接口请求异常", e.getMessage());
                            Log.e("短剧标签接口请求异常", String.valueOf(e.getMessage()));
                        }
                    }
                });
    }

    //tabTitle标题集合
    private List<BingWatchTagApi.Bean> bingWatchTagList = new ArrayList<>();
    //ViewPager2内容集合
    List<Fragment> fragments = new ArrayList<>();

    private void setViewPager(List<BingWatchTagApi.Bean> beans) {
        // Both lists are cleared so that a reload after retry rebuilds the tabs instead of adding
        // to them.
        bingWatchTagList.clear();
        fragments.clear();
        // A local bean named "精选" with no id is put at index 0, so tag index i and fragment index
        // i always refer to the same page. For example, 3 tags from the server give 4 tabs: a
        // WinnowFragment followed by 3 LibraryTypeFragments.
        BingWatchTagApi.Bean bean = new BingWatchTagApi.Bean();
        bean.setName("精选");
        bingWatchTagList.add(0, bean);
        bingWatchTagList.addAll(beans);

        //创建mediator 将TabLayout和Viewpager2进行关联
        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(dataBinding.newTheaterTabLayout, dataBinding.newTheaterViewPager2, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(TabLayout.Tab tab, int position) {
                //这里可以自定义TabView
                for (int i = 0; i < bingWatchTagList.size(); i++) {
                    if (position == i) {
                        tab.setText(bingWatchTagList.get(i).getName());
                    }
                }
            }
        });
        for (int i = 0; i < bingWatchTagList.size(); i++) {
            if (i == 0) {
                WinnowFragment fragment = new WinnowFragment(this);
                fragments.add(fragment);
            } else {
                LibraryTypeFragment fragment = new LibraryTypeFragment(bingWatchTagList.get(i), this);
                fragments.add(fragment);
            }
        }
        FragmentAdapter viewpagerAdapter = new FragmentAdapter(this, fragments);
        dataBinding.newTheaterViewPager2.setAdapter(viewpagerAdapter);
        //最后通过mediator.attach()关联
        tabLayoutMediator.attach();
        // The false flag switches to the featured page without a scroll animation.
        dataBinding.newTheaterViewPager2.setCurrentItem(0, false);
    }


    /**
     * 追剧刷新
     */
    public void refreshFragment(String id, String status, List<Long> ids) {
        // Only a non-empty id is passed on; the casts by index rely on the order set in
        // setViewPager, and the call does nothing before the tags have loaded.
        if (!"".equals(id)) {
            for (int i = 0; i < fragments.size(); i++) {
                if (i == 0) {
                    WinnowFragment findFragment = (WinnowFragment) fragments.get(i);
                    findFragment.refreshBingWatch(id, status, ids);
                } else {
                    LibraryTypeFragment findFragment = (LibraryTypeFragment) fragments.get(i);
                    findFragment.refreshBingWatch(id, status, ids);
                }
            }
        }
    }


    private void searchContextWord() {
        EasyHttp.post(this)
                .api(new ShadedWordApi())
                .request(new HttpCallbackProxy<HttpData<List<ShadedWordApi.Bean>>>(this) {
                    @Override
                    public void onHttpSuccess(HttpData<List<ShadedWordApi.Bean>> result) {
                        super.onHttpSuccess(result);
                        try {
                            List<ShadedWordApi.Bean> datas = result.getData();
                            // The list is stored as JSON before the emptiness check, so a null or
                            // empty result is cached too.
                            SPUtil.putSPString(getContext(), "ShadedWordData", JSON.toJSONString(datas));
                            if (Objects.nonNull(datas) && !datas.isEmpty()) {

                                //启动定时器
                                currentIndex = 0;
                                // The Handler runs on the main looper, so run() can change views
                                // directly.
                                handler = new Handler(Looper.getMainLooper());
                                // The first word appears after 500 ms, then each tick queues the
                                // next one 3000 ms later.
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Reads from the list captured by this response. For
                                        // example, with 3 words the index goes 0, 1, 2, 0, and id
                                        // always follows the word being shown.
                                        String name = datas.get(currentIndex).getName();
                                        id = datas.get(currentIndex).getVideoId();
                                        //执行名称文本切换动画
                                        handleNameTextView(name);
                                        // 更新下标
                                        currentIndex = (currentIndex + 1) % datas.size();
                                        // 3秒后再次执行
                                        handler.postDelayed(this, 3000);
                                    }
                                    // 开始时延迟后开始执行
                                }, 500);

                            }
                        } catch (Exception e) {
                            AliHaAdapter.getInstance().addCustomInfo("底纹词接口请求异常", e.getMessage());
                            Log.e("底纹词接口请求异常", String.valueOf(e.getMessage()));
                        }
                    }
                });
    }

    /**
     * Slides the current word out and, only when that animation ends, sets the new text and slides
     * it in, so the text never changes while it is still visible.
     */
    private void handleNameTextView(String name) {
        // 加载动画
        Animation slideInAnimation = AnimationUtils.loadAnimation(getContext(),
                R.anim.slide_in_up);
        Animation slideOutAnimation = AnimationUtils.loadAnimation(getContext(),
                R.anim.slide_out_up);
        dataBinding.newTheaterSearchContextWord.startAnimation(slideOutAnimation);
        // 当第一个动画结束时，开始第二个动画
        slideOutAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                dataBinding.newTheaterSearchContextWord.setText(name);
                dataBinding.newTheaterSearchContextWord.startAnimation(slideInAnimation);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }


    @Override
    public void onHttpSuccess(Object result) {

    }

    @Override
    public void onHttpFail(Exception e) {
        NetworkUtils.isNetworkAvailable(getContext());
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    //销毁方法
    @Override
    public void onDestroy() {
        super.onDestroy();
        handler = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancel the timer when the view is destroyed
        if (handler != null) {
            // Passing null removes every pending callback and message, including the rotating word
            // runnable, so run() stops touching views after they are destroyed.
            handler.removeCallbacksAndMessages(null);
        }
    }
}
