/*
 * Runs a search screen with two kinds of search: an instant search that fires one second after
 * typing stops, and a paged search that is submitted. A paged search is started by the IME Done
 * action, a binding.u click, a history item, a keyword passed in the intent, or load-more. Both
 * paths set the searching flag and call SearchViewModel, then wait for the instantSearchLoaded or
 * recordsLoaded observers registered in initData, which show rows, a no-result view or a retry
 * view and clear the flag again. Before any search, the screen shows ranking lists, history and a
 * hint word observed from the view model behind a skeleton, and clearing the text returns to that
 * panel through the TextWatcher. Shared fields such as pageName, searchMode, currentKeyword and
 * searchBoxType carry state between input, retry and analytics reporting. initView must run before
 * initData, because initData uses skeletonScreen and the adapters that initView creates.
 */
package com.velvitra.ellatia.ui.search;



import app.task2.EntrySource;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallbackProxy;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.databinding.ActivitySearchBinding;
import com.velvitra.ellatia.event.WelfaresTaskEvent;
import com.velvitra.ellatia.http.api.OnTimeSearchApi;
import com.velvitra.ellatia.http.api.SearchApi;
import com.velvitra.ellatia.http.api.SearchRecommendApi;
import com.velvitra.ellatia.http.api.ShadedWordApi;
import com.velvitra.ellatia.http.api.TaskFinishApi;
import com.velvitra.ellatia.http.model.HttpData;
import com.velvitra.ellatia.mvvm.base.BaseVMActivity;
import com.velvitra.ellatia.sensors.ButtonClickTracker;
import com.velvitra.ellatia.sensors.SensorEventReporter;
import com.velvitra.ellatia.sensors.SensorSingle;
import com.velvitra.ellatia.sensors.bean.EventSource;
import com.velvitra.ellatia.sensors.bean.PlaySource;
import com.velvitra.ellatia.ui.custom.StatusLayout;
import com.velvitra.ellatia.ui.mcn.actor.ActorActivity;
import com.velvitra.ellatia.ui.mcn.hot.HotActorListActivity;
import com.velvitra.ellatia.ui.play.PlayActivity;
import com.velvitra.ellatia.ui.search.adapter.GuessLikeAdapter;
import com.velvitra.ellatia.ui.search.adapter.HistoryAdapter;
import com.velvitra.ellatia.ui.search.adapter.RankingAdapter;
import com.velvitra.ellatia.ui.search.adapter.SearchAdapter;
import com.velvitra.ellatia.ui.search.util.FlexboxLayoutManagerCustom;
import com.velvitra.ellatia.ui.search.viewmodel.SearchViewModel;
import com.velvitra.ellatia.utils.EmptyChecker;
import com.velvitra.ellatia.utils.JsonUtils;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;


import collection.CollectionUtils;


import toast.ActivityToast;

import java.util.List;
import java.util.Random;


import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import app.util2.ClickDebounce;
import com.velvitra.ellatia.sensors.bean.VideoPlaySensorBean;
import cn.hutool.core.util.StrUtil;

public class SearchActivity extends BaseVMActivity<ActivitySearchBinding, SearchViewModel>
        implements View.OnClickListener, OnLoadMoreListener {
    // 输入防抖延迟（毫秒）
    private static final long SEARCH_DELAY = 1000L;
    /**
     * Shared by the typing debounce, submitSearch and onDestroy; submitSearch empties its whole
     * queue to drop a pending instant search, and onDestroy empties it and sets it to null.
     */
    public Handler handler = new Handler();
    /**
     * Holds the most recently posted instant-search task, so onTextChanged can remove it before
     * the next change posts a new one.
     */
    public Runnable debounceRunnable;
    public HistoryAdapter historyAdapter;
    public SearchAdapter searchAdapter;

    public GuessLikeAdapter guessLikeAdapter;
    // 当前页面名称，用于埋点上报
    public String pageName = null;
    // 标记当前正在执行搜索，用于防止重复提交
    public boolean searching;
    // 标记本次搜索是否由历史记录触发
    public boolean fromHistory;
    // 标记是否跳过TextWatcher的防抖，用于带关键词进入页面时
    public boolean skipTextWatch;

    // 清空历史确认弹窗
    public ClearHistoryDialog confirmDialog;
    // 本次提交的搜索是否为刷新（非加载更多），失败时据此显示重试视图
    public boolean refreshRequested;
    // 当前在提交搜索之前输入的词，用于重试
    public String currentKeyword;
    // 记录搜索类型，用于埋点事件传输和统计
    public String searchBoxType = "底纹词";
    // 记录当前搜索方式：0为实时搜索，1为提交搜索，-1为默认
    public int searchMode = -1;
    /**
     * Read from the intent in onCreate; completeSearchTask reports the task on its first call and
     * then sets this to false, so later searches send nothing.
     */
    public boolean searchTaskActive;
    // 记录搜索启动源页面
    public String fromPage;
    // 埋点上报需要,频道名称
    public String channelName;
    // 埋点上报需要,标签名字
    public String columnName;
    // 用于状态管理（加载提示）
    public SkeletonScreen skeletonScreen;
    // 是否为带关键词直接搜索的场景
    public boolean hasKeyword;

    /**
     * Keyword passed in the intent for a direct search. The recordsLoaded observer copies its
     * presence into hasKeyword and then clears it after the first submitted result.
     */
    public String pageKeyword;


    /**
     * True when the intent supplies newTheaterText; the shaded-word observer then leaves that hint
     * in place.
     */
    public boolean hasNewTheater;

    public String newTheaterId;

    /**
     * Starts this activity with parameter as its intent extras; initData and onCreate read keys
     * such as IntentSearchPageKeyword, channelName and searchTaskActive from them.
     */
    public static void startSearchActivity(Bundle parameter) {
        ActivityUtils.startActivity(parameter, SearchActivity.class);
    }

    /**
     * A screen opened with a keyword closes at once. Otherwise, if binding.o is visible, clearing
     * binding.t makes the TextWatcher call hideSearchPanel and return to the pre-search panel. In
     * every other case the activity closes.
     */
    private void goBack() {
        reportEvent("返回", false);
        // Reset after reportEvent above, so the back event is still reported under the page where
        // it happened.
        pageName = null;
        if (hasKeyword) {
            finish();
        } else if (binding.o.getVisibility() == View.VISIBLE) {
            binding.t.setText("");
        } else {
            this.finish();
        }
    }


    /**
     * 实时搜索关键字
     *
     * @param keyword 被搜索的关键字
     */
    private void searchKeyword(String keyword) {
        // Drops the request while any search is in flight; only the instantSearchLoaded and
        // recordsLoaded observers clear the flag.
        if (searching) {
            return;
        }
        searching = true;

        // Load-more is switched off so scrolling instant rows cannot reach onLoadMore, which would
        // submit a paged search; submitSearch switches it back on.
        binding.o.setEnableLoadMore(false);
        // searchMode 0 together with currentKeyword lets the retry view rerun this instant search
        // with the same keyword.
        searchMode = 0;
        currentKeyword = keyword;
        searchBoxType = "搜索";
        viewModel.searchInstant(keyword);
        // An instant search counts toward the entry task just like a submitted one;
        // completeSearchTask does nothing after its first call.
        completeSearchTask();
    }


    /**
     * 仅在初始化完成后显示键盘
     */
    public final void showKeyboardIfNeeded() {
        // Reached through binding.t.post from onResume; focus and keyboard are left alone until
        // the view model sets initialized.
        if (!viewModel.initialized) {
            return;
        }
        focusSearchAndShowKeyboard();
    }

    public final void applyHotWordHint(List<ShadedWordApi.Bean> shadedWords) {
        if (CollectionUtils.isNotEmpty(shadedWords)) {
            // Picks one name at random: with three shaded words, nextInt(3) returns 0, 1 or 2.
            // When the list check fails, the hint and searchBoxType stay as they were.
            String hint = shadedWords.get(new Random().nextInt(shadedWords.size())).getName();
            binding.t.setHint(hint);
            // Marks a later submit from an empty box as a hint-word search for reporting.
            searchBoxType = "底纹词";
        }
    }

    /**
     * Registers three observers of the same shape, one per ranking list. Each emission hides the
     * skeleton, shows its section and builds a new LinearLayoutManager and RankingAdapter over the
     * delivered list, so a later emission replaces the previous adapter instead of updating it.
     */
    public final void bindRankingObservers() {
        viewModel.recommendList.observe(this, new Observer<List<SearchRecommendApi.Bean>>() {
            @Override
            public void onChanged(List<SearchRecommendApi.Bean> list) {
                skeletonScreen.hide();
                binding.f.setVisibility(View.VISIBLE);
                binding.A.setLayoutManager(new LinearLayoutManager(SearchActivity.this));
                BaseQuickAdapter<SearchRecommendApi.Bean, BaseViewHolder> adapter = new RankingAdapter(SearchActivity.this, list);
                binding.A.setAdapter(adapter);
                adapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Clicks read from the list captured by this emission, so positions match
                        // the adapter built from it.
                        VideoPlaySensorBean playInfo = new VideoPlaySensorBean(PlaySource.SearchPage, list.get(position).getVideoParam(), EventSource.Search, "热搜榜");
                        if (playInfo.channelInfo != null) {
                            playInfo.channelInfo.channelName = "热搜榜";
                            // contentPos is 1-based: the first row, at position 0, is reported as
                            // 1.
                            playInfo.channelInfo.contentPos = position + 1;
                        }
                        PlayActivity.launchWithVideoParam(list.get(position).getId(), list.get(position).getVideoParam(), playInfo);
                        overridePendingTransition(R.anim.g, R.anim.j);
                    }
                });

            }
        });
        viewModel.hotList.observe(this, new Observer<List<SearchRecommendApi.Bean>>() {
            @Override
            public void onChanged(List<SearchRecommendApi.Bean> list) {
                skeletonScreen.hide();
                binding.j.setVisibility(View.VISIBLE);
                binding.E.setLayoutManager(new LinearLayoutManager(SearchActivity.this));
                BaseQuickAdapter<SearchRecommendApi.Bean, BaseViewHolder> adapter = new RankingAdapter(SearchActivity.this, list);
                binding.E.setAdapter(adapter);
                adapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        VideoPlaySensorBean playInfo = new VideoPlaySensorBean(PlaySource.SearchPage, list.get(position).getVideoParam(), EventSource.Search, "新剧榜");
                        if (playInfo.channelInfo != null) {
                            playInfo.channelInfo.channelName = "新剧榜";
                        }
                        PlayActivity.launchWithVideoParam(list.get(position).getId(), list.get(position).getVideoParam(), playInfo);
                        overridePendingTransition(R.anim.g, R.anim.j);
                    }
                });
            }
        });
        viewModel.topList.observe(this, new Observer<List<SearchRecommendApi.Bean>>() {
            @Override
            public void onChanged(List<SearchRecommendApi.Bean> list) {
                skeletonScreen.hide();
                binding.b.setVisibility(View.VISIBLE);
                binding.z.setLayoutManager(new LinearLayoutManager(SearchActivity.this));
                BaseQuickAdapter<SearchRecommendApi.Bean, BaseViewHolder> adapter = new RankingAdapter(SearchActivity.this, list);
                binding.z.setAdapter(adapter);
                adapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        VideoPlaySensorBean playInfo = new VideoPlaySensorBean(PlaySource.SearchPage, list.get(position).getVideoParam(), EventSource.Search, "热播榜");
                        if (playInfo.channelInfo != null) {
                            playInfo.channelInfo.channelName = "热播榜";
                        }
                        PlayActivity.launchWithVideoParam(list.get(position).getId(), list.get(position).getVideoParam(), playInfo);
                        overridePendingTransition(R.anim.g, R.anim.j);
                    }
                });
            }
        });
    }

    /**
     * 显示搜索失败后的重试视图
     */
    public final void addRetryHeader() {
        // 添加重试View
        View headView = LayoutInflater.from(this).inflate(R.layout.p4, null);
        ((TextView) headView.findViewById(R.id.V9)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // searchMode picks the search to repeat: 0 reruns the instant search with
                // currentKeyword, and 1 resubmits as a refresh. -1 means no search has run yet, so
                // retry does nothing.
                if (searchMode == 0) {
                    searchKeyword(currentKeyword);
                } else if (searchMode == 1) {
                    submitSearch(true);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // 移除上一个空View
        if (searchAdapter.hasEmptyView()) {
            // Only one empty view is kept: an earlier retry or no-result view is removed before
            // this one is set.
            searchAdapter.removeEmptyView();
        }
        searchAdapter.setEmptyView(headView);
        // Clearing the data leaves the adapter empty, so it shows the retry view in place of any
        // rows.
        searchAdapter.setList(null);

    }


    /**
     * 显示无搜索结果页
     */
    public final void showNoResultPage() {
        // This name is also used as the channel name on suggestion clicks and in page-view
        // reports, until the next result sets pageName again.
        pageName = "搜索无结果页";

        searchAdapter.setList(null);
        // Suggestions arrive through the suggestions observer in initData, which fills
        // guessLikeAdapter; the view built below displays that adapter, so the rows appear
        // whenever the data comes back.
        viewModel.loadSuggestions();

        if (searchAdapter != null) {
            View viewNoResult = LayoutInflater.from(this).inflate(R.layout.Z3, null);
            RecyclerView guessLikeList = viewNoResult.findViewById(R.id.K8);
            guessLikeList.setLayoutManager(new LinearLayoutManager(this));
            guessLikeList.setAdapter(guessLikeAdapter);

            guessLikeAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Position is reported 1-based, the same way as result clicks.
                    SensorEventReporter.trackSearchResultClick("搜索无结果页", guessLikeAdapter.getData().get(position).getId(), guessLikeAdapter.getData().get(position).getName(), position + 1);
                    VideoPlaySensorBean playInfo = new VideoPlaySensorBean(PlaySource.SearchPage, guessLikeAdapter.getData().get(position).getVideoParam(), EventSource.Search, "搜索无结果页");
                    if (playInfo.channelInfo != null) {
                        playInfo.channelInfo.channelName = "搜索无结果页";
                    }
                    PlayActivity.launchWithVideoParam(guessLikeAdapter.getData().get(position).getId(), guessLikeAdapter.getData().get(position).getVideoParam(), playInfo);
                    overridePendingTransition(R.anim.g, R.anim.j);

                }
            });

            searchAdapter.setEmptyView(viewNoResult);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 检查事件类型是否为触摸按下
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (v instanceof EditText) {
                Rect outRect = new Rect();
                v.getGlobalVisibleRect(outRect);

                // Raw coordinates are screen-based, matching the global rect from
                // getGlobalVisibleRect, so the test does not depend on the view's parents.
                if (!outRect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                    // 点击不在EditText上，隐藏键盘并清除焦点
                    v.clearFocus();
                    hideKeyboard();
                }
            }
        }
        // The event is always passed on, so a tap that hides the keyboard still reaches the view
        // under it.
        return super.dispatchTouchEvent(ev);
    }


    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The six ids form three pairs, top and bottom, and each pair opens the same ranking page
        // (热搜榜, 新剧榜, 热播榜); the two ids in a pair differ only in the reported action text. When
        // checkRepeatClick returns true, the click is only tracked and then dropped.
        if (v.getId() == R.id.R8) {
            if (ClickDebounce.checkRepeatClick(v, 1000L)) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            reportEvent("查看全部（底部）", false);
            RankingPageActivity.startByChannelName(this, "热搜榜");
        } else if (v.getId() == R.id.U8) {
            if (ClickDebounce.checkRepeatClick(v, 1000L)) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            reportEvent("查看全部（顶部）", false);
            RankingPageActivity.startByChannelName(this, "热搜榜");
        } else if (v.getId() == R.id.r9) {
            if (ClickDebounce.checkRepeatClick(v, 1000L)) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            reportEvent("查看全部（底部）", false);
            RankingPageActivity.startByChannelName(this, "新剧榜");
        } else if (v.getId() == R.id.u9) {
            if (ClickDebounce.checkRepeatClick(v, 1000L)) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            reportEvent("查看全部（顶部）", false);
            RankingPageActivity.startByChannelName(this, "新剧榜");
        } else if (v.getId() == R.id.N8) {
            if (ClickDebounce.checkRepeatClick(v, 1000L)) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            reportEvent("查看全部（底部）", false);
            RankingPageActivity.startByChannelName(this, "热播榜");
        } else if (v.getId() == R.id.Q8) {
            if (ClickDebounce.checkRepeatClick(v, 1000L)) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            reportEvent("查看全部（顶部）", false);
            RankingPageActivity.startByChannelName(this, "热播榜");
        }
        // Every path that does not return early, including an unmatched id, tracks the click
        // exactly once here.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 显示Toast提示
     *
     * @param error 要显示的消息内容
     */
    public final void showToast(String error) {
        // Null or empty messages are dropped, so callers can pass server or exception messages
        // without checking them.
        if (EmptyChecker.isNotEmpty(error)) {
            ActivityToast.show(SearchActivity.this, error);
        }
    }

    /**
     * 请求焦点并显示键盘
     */
    public final void focusSearchAndShowKeyboard() {
        binding.t.requestFocus();
        KeyboardUtils.showSoftInput(SearchActivity.this);
    }

    /**
     * 隐藏键盘并清除焦点
     */
    public final void hideKeyboard() {
        binding.t.clearFocus();
        KeyboardUtils.hideSoftInput(SearchActivity.this);
    }

    /**
     * 上报搜索事件
     *
     * @param action  事件动作
     * @param source  操作来源：底纹词/搜索/历史搜索，为空时按输入框内容判断
     */
    public final void reportSearchEvent(String action, String source, boolean showClearHistoryPopup) {
        // With no source given, an empty box means the hint word was searched and a filled box
        // means a typed search.
        if (StrUtil.isBlank(source)) {
            source = StrUtil.isBlank(binding.t.getText().toString().trim()) ? "底纹词" : "搜索";
        }
        // Same choice as submitSearch: text "  " with hint "X" reports "X".
        String param = StrUtil.isBlank(binding.t.getText().toString().trim()) ? binding.t.getHint().toString().trim() : binding.t.getText().toString().trim();
        // matchSuccess is true when viewModel.records holds any rows at the time of the call.
        boolean matchSuccess = !viewModel.records.isEmpty();
        SensorEventReporter.trackSearchClick(pageName, action, param, matchSuccess, source, showClearHistoryPopup);
    }

    /**
     * 上报点击事件
     *
     * @param action  事件动作：返回/清空/删除等
     */
    public final void reportEvent(String action, boolean showClearHistoryPopup) {
        // Click-only events send null for the keyword, match result and source.
        SensorEventReporter.trackSearchClick(pageName, action, null, null, null, showClearHistoryPopup);
    }

    /**
     * 上报页面浏览事件
     */
    public final void reportPageView() {
        // Reports under whatever pageName holds at that moment, so callers set pageName before
        // calling.
        SensorSingle.getInstance().trackGlobalPageView(EntrySource.fromCode(fromPage).getDescription(), channelName, columnName, pageName);
    }

    /**
     * Reached through the listener registered with binding.o.setOnLoadMoreListener(this). It submits with refresh
     * false, so a failure here adds no retry header.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        submitSearch(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // pageName survives recreation through onSaveInstanceState; onResume falls back to 搜索页面
        // when it is empty.
        if (savedInstanceState != null) {
            pageName = savedInstanceState.getString("pageName");
        }
        Intent intent = getIntent();
        // Defaults to false, so completeSearchTask does nothing unless the launcher set this
        // extra.
        searchTaskActive = intent.getBooleanExtra("searchTaskActive", false);
    }

    @Override
    public void onDestroy() {
        if (handler != null) {
            // 释放之前发送的消息
            handler.removeCallbacksAndMessages(null);
            // After this, submitSearch sees null and skips clearing the queue.
            handler = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // KeyEvent.KEYCODE_BACK：为返回按键
            this.goBack();
            // Returning true consumes the key, so goBack alone decides whether the activity
            // finishes.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posted so it runs after the current frame, and skipped until the view model is
        // initialized.
        binding.t.post(this::showKeyboardIfNeeded);
        if (EmptyChecker.isEmpty(pageName)) {
            pageName = "搜索页面";
        }
        // Reported on every resume, including a return from the player.
        reportPageView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with the restore in onCreate.
        outState.putString("pageName", pageName);
    }

    public final void hideSearchPanel() {
        // Called when the text becomes empty; afterTextChanged makes binding.s visible again as
        // soon as text appears.
        binding.s.setVisibility(View.GONE);
        showSearchView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.P;
    }

    @Override
    public void initData() {
        // 如传入了新剧场文字，则作为输入框的提示
        Bundle bundle = getIntent().getExtras();
        // getExtras() is used without a null check, so this screen expects to be started with
        // extras, as startSearchActivity does.
        if (EmptyChecker.isEmpty(bundle.getString("newTheaterText"))) {
            hasNewTheater = false;
        } else {
            binding.t.setHint(bundle.getString("newTheaterText"));
            newTheaterId = bundle.getString("newTheaterId");
            hasNewTheater = true;
        }

        //接受从哪个页面跳过来的
        fromPage = bundle.getString("IntentSearchPageFromPage");
        //接受频道名称
        channelName = bundle.getString("channelName");
        //接受标签名称
        columnName = bundle.getString("columnName");
        // 初始化状态布局，点击时重新加载
        viewModel.initStatusLayout(binding.m, new StatusLayout.OnStatusClickListener() {
            @Override
            public void onRetryClick() {
                viewModel.init();
            }

            @Override
            public void onEmptyButtonClick() {
                viewModel.init();
            }
        });
        // All observers are registered before the branch at the end, so the results of the
        // submitSearch or init call there find their observers in place.
        bindRankingObservers();
        viewModel.shadedWordsLoaded.observe(SearchActivity.this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean flag) {
                // A new-theater hint from the intent takes precedence over the random shaded word.
                if (flag) {
                    if (!hasNewTheater) {
                        applyHotWordHint(viewModel.shadedWords);
                    }
                }
            }
        });
        viewModel.loadFailed.observe(SearchActivity.this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean flag) {
                if (flag) {
                    // Hides the skeleton when loading fails, since no ranking emission will hide
                    // it.
                    skeletonScreen.hide();
                }
            }
        });

        viewModel.getHistory().observe(SearchActivity.this, new Observer<List<String>>() {
            @Override
            public void onChanged(List<String> list) {
                // binding.x and binding.w are shown or hidden together, following whether the
                // history list has entries.
                if (EmptyChecker.isEmpty(list)) {
                    binding.x.setVisibility(View.GONE);
                    binding.w.setVisibility(View.GONE);
                } else {
                    binding.x.setVisibility(View.VISIBLE);
                    binding.w.setVisibility(View.VISIBLE);
                }
                historyAdapter.setList(list);
            }
        });


        viewModel.instantSearchLoaded.observe(SearchActivity.this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean flag) {
                // Any instant result, success or failure, switches from the pre-search panel to
                // binding.o and binding.F.
                binding.x.setVisibility(View.GONE);
                binding.w.setVisibility(View.GONE);
                binding.p.setVisibility(View.GONE);
                binding.o.setVisibility(View.VISIBLE);
                binding.F.setVisibility(View.VISIBLE);
                if (flag) {
                    // Removes a retry or no-result view left from an earlier search before listing
                    // the instant rows.
                    searchAdapter.removeEmptyView();
                    searchAdapter.setList(viewModel.records);
                    searchAdapter.notifyDataSetChanged();
                    pageName = "实时搜索页";
                    reportPageView();
                } else {
                    addRetryHeader();
                }
                // Unlocks both search paths; while the flag stays set, searchKeyword and
                // submitSearch return without doing anything.
                searching = false;
                // pageKeyword is not cleared here, so an instant result that arrives before the
                // first submitted one keeps hasKeyword true.
                hasKeyword = EmptyChecker.isNotEmpty(pageKeyword);
            }
        });
        viewModel.recordsLoaded.observe(SearchActivity.this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean flag) {
                // Reports only refreshes started on this screen; load-more pages and the automatic
                // search for an intent keyword are not reported.
                if (EmptyChecker.isEmpty(pageKeyword) && refreshRequested) {
                    reportSearchEvent("搜索", searchBoxType, false);
                }
                binding.x.setVisibility(View.GONE);
                binding.w.setVisibility(View.GONE);
                binding.p.setVisibility(View.GONE);
                // Ends the footer's loading state for both success and failure.
                binding.o.finishLoadMore();
                binding.o.setVisibility(View.VISIBLE);
                binding.F.setVisibility(View.VISIBLE);
                if (flag) {
                    searchAdapter.setList(viewModel.records);
                    searchAdapter.notifyDataSetChanged();
                    // Each successful result sets this again from viewModel.noMoreRecords, so a
                    // new refresh can turn paging back on.
                    binding.o.setNoMoreData(viewModel.noMoreRecords);
                    // 判断为请求成功时，检查是否为0条
                    if (EmptyChecker.isEmpty(viewModel.records)) {
                        showNoResultPage();
                    } else {
                        searchAdapter.removeEmptyView();
                        pageName = "搜索有结果页";
                    }
                    reportPageView();
                } else if (refreshRequested) {
                    addRetryHeader();
                }
                searching = false;
                fromHistory = false;
                // Trace: when the screen opens with keyword "K", the first result sets hasKeyword
                // true and clears pageKeyword, so back closes the activity. The next result then
                // sets hasKeyword false again.
                hasKeyword = EmptyChecker.isNotEmpty(pageKeyword);
                pageKeyword = null;
            }
        });
        viewModel.suggestions.observe(this, new Observer<List<SearchApi.Bean.RecordsBean>>() {
            @Override
            public void onChanged(List<SearchApi.Bean.RecordsBean> recordsBeans) {
                guessLikeAdapter.setList(recordsBeans);
            }
        });
        pageKeyword = bundle.getString("IntentSearchPageKeyword");
        // The keyword path loads history only and never calls viewModel.init, so it hides the
        // skeleton directly. skipTextWatch makes the TextWatcher skip its debounce for this
        // setText, and a null searchBoxType lets reportSearchEvent work out the source.
        if (EmptyChecker.isNotEmpty(pageKeyword)) {
            viewModel.loadHistory();
            skipTextWatch = true;
            skeletonScreen.hide();
            binding.t.setText(pageKeyword);
            searchBoxType = null;
            submitSearch(true);
        } else {
            viewModel.init();
        }
    }

    /**
     * 提交搜索
     *
     * @param refresh 是否重新加载
     */
    public final void submitSearch(boolean refresh) {
        // Same in-flight guard as in searchKeyword.
        if (searching) {
            return;
        }
        // Falls back to the hint: empty text with hint "X" searches "X". If both are blank,
        // nothing is sent and searching stays false.
        String targetWord = StrUtil.isBlank(binding.t.getText().toString().trim()) ? binding.t.getHint().toString().trim() : binding.t.getText().toString().trim();
        // 记录当前提交的关键词，用于重试
        currentKeyword = targetWord;
        if (StrUtil.isNotBlank(currentKeyword)) {
            searching = true;
            // 取消待执行的实时搜索
            if (handler != null) {
                // Empties everything queued on handler, including a debounced instant search that
                // the TextWatcher posted for the same text.
                handler.removeCallbacksAndMessages(null);
            }
            // Paged results may load more; searchKeyword turns this off again.
            binding.o.setEnableLoadMore(true);
            // Only onLoadMore passes false; recordsLoaded uses this to decide on reporting and on
            // the retry view.
            refreshRequested = refresh;
            searchMode = 1;
            viewModel.search(refresh, currentKeyword);
            // 保存搜索历史
            viewModel.saveHistory(currentKeyword);
            completeSearchTask();
        }
    }

    @Override
    public void initView() {
        // The keyboard is requested here and again from onResume once the view model is
        // initialized.
        KeyboardUtils.showSoftInput(SearchActivity.this);
        setupHistoryAdapter();
        setupSearchAdapter();
        // Shows the skeleton over binding.p until a ranking list arrives, loading fails, or a
        // keyword search starts.
        skeletonScreen = Skeleton.bind(binding.p).angle(0).color(R.color.e0).duration(1500).load(R.layout.f3).show();
        // binding.o calls onLoadMore on this activity; refresh is disabled, so it only pages.
        binding.o.setOnLoadMoreListener(this);
        binding.o.setEnableFooterFollowWhenNoMoreData(true);
        binding.o.setEnableAutoLoadMore(true);
        binding.o.setEnableRefresh(false);
        binding.o.setRefreshFooter(new ClassicsFooter(this));

        // Routed to onClick, which acts only on the six ids it checks and otherwise just tracks
        // the click.
        binding.e.setOnClickListener(this);
        binding.h.setOnClickListener(this);
        binding.i.setOnClickListener(this);
        binding.l.setOnClickListener(this);
        binding.a.setOnClickListener(this);
        binding.d.setOnClickListener(this);
        // Created once; showNoResultPage and the suggestions observer both use it.
        if (guessLikeAdapter == null) {
            guessLikeAdapter = new GuessLikeAdapter(this);
        }
        binding.t.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence cs, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence cs, int start, int before, int count) {
                // Keeps the cursor at the end of the text after every change.
                binding.t.setSelection(cs.length());
                // Every change cancels the pending instant search, so only the last change within
                // SEARCH_DELAY runs: typing "a" and then "ab" 300 ms later searches once, 1000 ms
                // after the second key.
                handler.removeCallbacks(debounceRunnable);
            }

            @Override
            public void afterTextChanged(final Editable s) {
                // An empty box returns to the pre-search panel instead of searching.
                if (s.toString().isEmpty()) {
                    hideSearchPanel();
                } else {
                    binding.s.setVisibility(View.VISIBLE);
                    if (fromHistory) {
                        // 历史搜索不需要等待，直接开始搜索
                        return;
                    }
                    // Consumes the flag set in initData, so only that one programmatic setText is
                    // skipped.
                    if (skipTextWatch) {
                        skipTextWatch = false;
                        return;
                    }
                    debounceRunnable = new Runnable() {
                        @Override
                        public void run() {
                            // 执行搜索操作
                            searchKeyword(s.toString());
                        }
                    };
                    handler.postDelayed(debounceRunnable, SEARCH_DELAY);
                }
            }
        });

        binding.u.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fast repeat tap is tracked and ignored.
                if (ClickDebounce.isFastClick()) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                hideKeyboard();
                // A null source makes reportSearchEvent choose 搜索 or 底纹词 from the box contents.
                searchBoxType = null;
                submitSearch(true);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        binding.s.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reportEvent("清空", false);
                // Clearing the text goes through afterTextChanged, which calls hideSearchPanel.
                binding.t.setText("");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        binding.q.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        binding.t.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the Done action submits; returning false for other actions leaves them to
                // the default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    hideKeyboard();
                    searchBoxType = null;
                    submitSearch(true);
                    return true;
                }
                return false;
            }
        });

        binding.v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reportEvent("删除", false);
                // The dialog is built once and reused; its listener is set again on each click.
                if (confirmDialog == null) {
                    confirmDialog = new ClearHistoryDialog(SearchActivity.this, true);
                }
                confirmDialog.setClearListener(new ClearHistoryDialog.ClearListener() {
                    @Override
                    public void onClear() {
                        viewModel.clearHistory();
                        // The history observer in initData updates binding.x and binding.w
                        // whenever the history LiveData emits.
                        binding.x.setVisibility(View.GONE);
                        confirmDialog.dismiss();
                    }
                });
                confirmDialog.show();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * 若由搜索任务进入，首次搜索时上报任务完成（只执行一次）
     */
    public final void completeSearchTask() {
        // Runs only once per activity: the flag is cleared at the end whether or not the intent
        // carried a task bean or the request succeeded.
        if (!searchTaskActive) {
            return;
        }
        WelfaresTaskEvent welfaresTaskEvent = getIntent().getParcelableExtra("searchTaskBean");
        if (EmptyChecker.isNotEmpty(welfaresTaskEvent)) {
            // 网络请求：完成任务
            EasyHttp.post(this)
                    .api(new TaskFinishApi(welfaresTaskEvent.getMessage(), welfaresTaskEvent.getCode()))
                    .request(new HttpCallbackProxy<HttpData<String>>(null) {

                        @Override
                        public void onHttpSuccess(HttpData<String> result) {
                            // Code 200 shows the returned data as a message. Any other code, or a
                            // failed request, shows the server or exception message through
                            // showToast, which ignores empty text.
                            if (result.getCode() == 200) {
                                ActivityToast.showMessage(SearchActivity.this, result.getData());
                            } else {
                                showToast(result.getMessage());
                            }
                        }

                        @Override
                        public void onHttpFail(Exception e) {
                            showToast(e.getMessage());
                        }
                    });
        }
        searchTaskActive = false;
    }

    public final void showSearchView() {
        // Covers a screen opened with a keyword, where init was never run for the panel data.
        if (!viewModel.initialized) {
            viewModel.init();
        }

        binding.o.setVisibility(View.GONE);
        binding.F.setVisibility(View.GONE);

        // Posted to binding.F, so these steps run on a later pass of the main thread after the
        // hide above; binding.o is hidden again there.
        binding.F.post(new Runnable() {
            @Override
            public void run() {
                binding.o.setVisibility(View.GONE);
                binding.p.setVisibility(View.VISIBLE);
                // A failed earlier search reruns the full init; otherwise only the history is
                // reloaded.
                if (viewModel.searchFailed) {
                    viewModel.init();
                } else {
                    viewModel.loadHistory();
                }
            }
        });
        focusSearchAndShowKeyboard();
        // Cleared so onResume reports the default page name until a new result sets one.
        pageName = null;
    }

    /**
     * 初始化搜索历史适配器
     */
    public final void setupHistoryAdapter() {
        // Builds and wires the adapter only on the first call.
        if (historyAdapter == null) {
            historyAdapter = new HistoryAdapter();
            binding.w.setLayoutManager(new FlexboxLayoutManagerCustom(this, 3));
            binding.w.setAdapter(historyAdapter);
            historyAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    String selectedKeyword = historyAdapter.getData().get(position);
                    // 设置搜索框文本并移动光标到末尾
                    binding.t.setText(selectedKeyword);
                    binding.t.setSelection(selectedKeyword.length());
                    // 保存到历史记录并执行搜索
                    viewModel.saveHistory(selectedKeyword);

                    // 标记已经在从历史记录里触发搜索，在对应的监听函数里就不会再次搜索
                    fromHistory = true;
                    // 记录上报事件来源
                    searchBoxType = "历史搜索";
                    // The recordsLoaded observer clears fromHistory once the result arrives.
                    submitSearch(true);
                }
            });
        }
    }

    /**
     * 初始化搜索结果适配器
     */
    public final void setupSearchAdapter() {
        // Built anew on every call, unlike the history adapter.
        searchAdapter = new SearchAdapter(this);

        binding.F.setLayoutManager(new LinearLayoutManager(this));
        binding.F.setAdapter(searchAdapter);
        searchAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Empty entries are ignored.
                if (EmptyChecker.isEmpty(searchAdapter.getData().get(position))) {
                    return;
                }
                Bundle parameter = new Bundle();
                // The view type decides the row class: instant and submitted rows open the player,
                // and actor rows open an actor page.
                switch (adapter.getItemViewType(position)) {
                    case SearchAdapter.ONE_TIME_TYPE: // 实时搜搜索的数据类型
                        OnTimeSearchApi.RecordsBean onTimeSearchData = (OnTimeSearchApi.RecordsBean) searchAdapter.getData().get(position);
                        if (StrUtil.isBlank(onTimeSearchData.getName())) {
                            return;
                        }
                        // Names carry <em> highlight tags, which are stripped for reports and
                        // history: "<em>Lo</em>ve" becomes "Love". Position is reported 1-based.
                        SensorEventReporter.trackSearchResultClick(pageName, onTimeSearchData.getId(), onTimeSearchData.getName().replace("<em>", "").replace("</em>", "").trim(), position + 1);
                        // Only instant-search picks are saved here; a submitted search has already
                        // saved its keyword.
                        viewModel.saveHistory(onTimeSearchData.getName().replace("<em>", "").replace("</em>", "").trim());

                        VideoPlaySensorBean playInfo1 = new VideoPlaySensorBean(PlaySource.SearchPage, onTimeSearchData.getVideoParam(), EventSource.Search, pageName);
                        if (playInfo1.channelInfo != null) {
                            playInfo1.channelInfo.channelName = pageName;
                        }
                        parameter.putString("sensorVideoSource", JsonUtils.toJson(playInfo1));
                        parameter.putString("videoId", onTimeSearchData.getId());
                        parameter.putString("videoParam", onTimeSearchData.getVideoParam());
                        // kocKeyword is passed only for rows flagged by isMatchKoc.
                        if (onTimeSearchData.isMatchKoc()) {
                            parameter.putString("kocKeyword", onTimeSearchData.getName().replace("<em>", "").replace("</em>", "").trim());
                        }
                        PlayActivity.launch(parameter);
                        overridePendingTransition(R.anim.g, R.anim.j);
                        break;
                    case SearchAdapter.RECORD_TYPE: // 搜索的数据类型
                        SearchApi.Bean.RecordsBean searchData = (SearchApi.Bean.RecordsBean) searchAdapter.getData().get(position);
                        if (StrUtil.isBlank(searchData.getName())) {
                            return;
                        }
                        SensorEventReporter.trackSearchResultClick(pageName, searchData.getId(), searchData.getName().replace("<em>", "").replace("</em>", "").trim(), position + 1);

                        VideoPlaySensorBean playInfo2 = new VideoPlaySensorBean(PlaySource.SearchPage, searchData.getVideoParam(), EventSource.Search, pageName);
                        if (playInfo2.channelInfo != null) {
                            playInfo2.channelInfo.channelName = pageName;
                        }
                        parameter.putString("sensorVideoSource", JsonUtils.toJson(playInfo2));
                        parameter.putString("videoId", searchData.getId());
                        parameter.putString("videoParam", searchData.getVideoParam());
                        if (searchData.isMatchKoc()) {
                            parameter.putString("kocKeyword",  searchData.getName().replace("<em>", "").replace("</em>", "").trim());
                        }
                        PlayActivity.launch(parameter);
                        overridePendingTransition(R.anim.g, R.anim.j);
                        break;
                    case SearchAdapter.ACTOR_TYPE: // 演员的数据类型
                        OnTimeSearchApi.ActorBean actorData = (OnTimeSearchApi.ActorBean) searchAdapter.getData().get(position);
                        // The last argument is true when the actor has no id.
                        ButtonClickTracker.reportSearchActorClick("搜索页面", "搜索结果", binding.t.getText().toString(), StrUtil.isBlank(actorData.getId()));
                        Intent intent = new Intent();
                        // An actor without an id opens the hot actor list; with an id, the actor
                        // page receives it as actorId.
                        if (StrUtil.isBlank(actorData.getId())) {
                            intent.setClass(SearchActivity.this, HotActorListActivity.class);
                        } else {
                            intent.setClass(SearchActivity.this, ActorActivity.class);
                            parameter.putString("actorId", actorData.getId());
                            intent.putExtras(parameter);
                        }
                        SearchActivity.this.startActivity(intent);
                        break;
                }
            }
        });
    }
}
