/*
 * Runs a search screen for videos. On creation it registers for retain events, restores the saved
 * search history and sends separate POST requests for hint words and for three recommendation
 * lists; each response fills its own list and adapter. A search can start from the keyboard
 * action, the search button or a history chip. The typed or hint text goes to performSearch, which
 * resolves a video id from cached or fetched hint words, or from a new-theater id passed in the
 * launch intent. searchVideos then posts the query and switches the view between the loading,
 * empty and result states. Mutable fields such as historyList, hintText and selectedVideoId are
 * shared by all these callbacks, so their order matters.
 */
package com.velvitra.ellatia.model.search;

import logs.Logs;
import retain.RetainEvent;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallbackProxy;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.databinding.ActivitySearchBinding;
import com.velvitra.ellatia.event.WelfaresTaskEvent;
import com.velvitra.ellatia.http.api.MaiMengLibraryApi;
import com.velvitra.ellatia.http.api.PageuerySkitsApi;
import com.velvitra.ellatia.http.api.SearchRecommendApi;
import com.velvitra.ellatia.http.api.ShadedWordApi;
import com.velvitra.ellatia.http.api.TaskFinishApi;
import com.velvitra.ellatia.http.model.HttpData;
import com.velvitra.ellatia.model.base.BaseActivityVB;
import com.velvitra.ellatia.model.search.adapter.HotBAdapter;
import com.velvitra.ellatia.model.search.adapter.HotSearchAdapter;
import com.velvitra.ellatia.model.search.adapter.NewDramaAdapter;
import com.velvitra.ellatia.model.search.adapter.SearchAdapter;
import com.velvitra.ellatia.model.search.adapter.SearchListAdapter;
import com.velvitra.ellatia.model.search.util.FlexboxLayoutManagerCustom;
import com.velvitra.ellatia.sensors.bean.PlaySource;
import com.velvitra.ellatia.sensors.bean.EventSource;
import com.velvitra.ellatia.sensors.bean.VideoPlaySensorBean;
import com.velvitra.ellatia.ui.play.PlayActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.velvitra.ellatia.utils.EmptyChecker;
import toast.ActivityToast;
import app.storage.CloudPrefs;

/**
 * The layout is bound through BaseActivityVB, and every view access casts binding to
 * ActivitySearchBinding. Each search path changes visibility on the same set of layouts, so the
 * loading, discovery, result and empty states are each defined by a combination of those flags
 * rather than by a single state field.
 */
public class SearchActivity extends BaseActivityVB<ActivitySearchBinding> {
    private HotSearchAdapter hotSearchAdapter;
    private SearchListAdapter searchListAdapter;
    /**
     * Name of the hint word that performSearch last resolved. It becomes both the query sent to
     * the server and the history entry when the box was empty or matched a hint word.
     */
    private String hintText;
    private int pageNumber = 0;
    /**
     * Set by performSearch from hasInput at the end of each search, so it is true when the box
     * held no text at that moment.
     */
    private boolean noInput;
    private SearchAdapter searchAdapter;
    /**
     * Hint words fetched by loadShadedWords in this activity. Each call appends to the list, and
     * nothing here clears it, so a later fetch adds to the earlier words. Lookups by name take
     * whichever match findAny returns.
     */
    private List<ShadedWordApi.Bean> shadedWordList = new ArrayList<>();  //底纹词
    private List<SearchRecommendApi.Bean> hotSearchList = new ArrayList<>(); //热门搜索
    private List<PageuerySkitsApi.Bean.RecordsBean> searchResults = new ArrayList<>(); //搜索结果
    /**
     * Newest entry first. It is persisted as one comma-joined string under "HistorySearch", so an
     * entry that itself contains a comma comes back as two entries on the next load.
     */
    private List<String> historyList = new ArrayList<>(); //搜索历史
    private ArrayList pendingList = new ArrayList<>();
    /**
     * Cleared whenever the search box gains focus, so text the user types is not sent with the
     * video id of the hint word shown earlier.
     */
    private String selectedVideoId; // 当前引导词对应的videoId
    private boolean hasHintList = false;
    private boolean searchTaskActive;
    private boolean hasInput;
    /**
     * Both new-theater fields are filled from the launch intent in initView. performSearch uses
     * them when no hint word matches; it nulls newTheaterId after a typed query finds no match.
     */
    private boolean isNewTheater;
    private String newTheaterId;
    private List<SearchRecommendApi.Bean> newDramaList = new ArrayList<>();  //新剧上新
    private List<SearchRecommendApi.Bean> hotBList = new ArrayList<>();

    /**
     * Static, so it is shared by every instance of this activity and keeps its value across them.
     * It is only replaced when the screen opens with "newTheaterText", using the cached JSON.
     * Whenever it is non-empty, performSearch prefers it over shadedWordList. volatile only makes
     * the swap of the list reference visible; it does not guard the list's contents.
     */
    private static volatile List<ShadedWordApi.Bean> shadedWords = new ArrayList<>(16); // 缓存的底纹词

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;

    }

    @SuppressLint({"ClickableViewAccessibility", "UseCompatLoadingForDrawables"})
    @Override
    public void initView() {
        // 注册 EventBus
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        ((ActivitySearchBinding) binding).scrollLayout.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //允许父视图拦截触摸事件
                v.getParent().requestDisallowInterceptTouchEvent(false);

                // 返回 false，不消费事件
                return false;
            }
        });

        ((ActivitySearchBinding) binding).discoverLayout.setOnTouchListener(new View.OnTouchListener() {


            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 禁止父视图拦截触摸事件
                v.getParent().requestDisallowInterceptTouchEvent(true);

                // 返回 false，不消费事件
                return false;
            }
        });

        ((ActivitySearchBinding)binding).searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                Log.i("AndroidId", actionId + "");
//                点击搜索
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(((ActivitySearchBinding) binding).searchEdit.getWindowToken(), 0);

                    ((ActivitySearchBinding) binding).loadingLayout.setVisibility(View.VISIBLE);
                    ((ActivitySearchBinding) binding).loadingPag.setVisibility(View.VISIBLE);
                    ((ActivitySearchBinding) binding).loadingPag.setPath("assets://load.pag");
                    ((ActivitySearchBinding) binding).loadingPag.setRepeatCount(-1);
                    ((ActivitySearchBinding) binding).loadingPag.play();
                    ((ActivitySearchBinding) binding).hotSearchLayout.setVisibility(View.GONE);
                    ((ActivitySearchBinding) binding).historyRecycler.setVisibility(View.GONE);
                    ((ActivitySearchBinding) binding).discoverLayout.setVisibility(View.GONE);
                    ((ActivitySearchBinding) binding).historyLayout.setVisibility(View.VISIBLE);
                    ((ActivitySearchBinding) binding).resultTipText.setText("");
                    // The trimmed text decides two things. Non-empty text is moved to the front of
                    // the history and saved. Empty text skips the history step but still reaches
                    // performSearch, which then searches with the hint word.
                    String trim = ((ActivitySearchBinding) binding).searchEdit.getText().toString().trim();
                    if (!"".equals(trim)){
                        // An existing equal entry is removed before inserting at index 0, so
                        // repeating a search moves it to the front instead of duplicating it. For
                        // example, [a, b, c] followed by a search for "b" becomes [b, a, c].
                        String s1 = historyList.stream().filter(s -> {
                            return s.equals(trim);
                        }).findAny().orElse(null);

                        if (s1 != null && !"".equals(s1)){
                            historyList.remove(s1);
                        }

                        historyList.add(0,trim);

                        ((ActivitySearchBinding)binding).historyLayout.setVisibility(View.VISIBLE);
                        saveHistory();
                    }

                    // Refreshes the history chips after the list was reordered above.
                    // performSearch may reorder the list again afterwards.
                    setupSearchAdapter();

                    performSearch(trim);

                    return true;
                }
                return false; // 如果不想消耗事件，返回false
            }
        });

//        监听EditText
        ((ActivitySearchBinding)binding).searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the clear button only while the box holds text. Programmatic setText
                // calls, as in performSearch and resetSearchView, also pass through here.
                if (s.toString().isEmpty()){
                    ((ActivitySearchBinding) binding).clearInputButton.setVisibility(View.GONE);
                }else {
                    ((ActivitySearchBinding)binding).clearInputButton.setVisibility(View.VISIBLE);
                }
            }
        });

        // 监听焦点变化
        ((ActivitySearchBinding) binding).searchEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) { // 当EditText获取焦点时
                    selectedVideoId = null; // 清空videoId
                }
            }
        });

        // 判断是否传入了新剧场的引导词
        Intent intent = getIntent();
        // If no new-theater text was passed, hint words are fetched from the server. Otherwise the
        // passed text becomes the hint and the static shadedWords is reloaded from the locally
        // cached JSON. In that case loadShadedWords is not called here, so shadedWordList stays
        // empty until the clear button fetches words.
        String newTheater = intent.getStringExtra("newTheaterText"); // 获取传递的内容
        if (EmptyChecker.isEmpty(newTheater)) {
            isNewTheater = false;
            loadShadedWords(); //加载底纹词
        }else {
            // 读取缓存的底纹词数据
            String fetchedWordsStr = CloudPrefs.getString3(this, "ShadedWordData");
            shadedWords = JSON.parseArray(fetchedWordsStr,ShadedWordApi.Bean.class);
            ((ActivitySearchBinding) binding).searchEdit.setHint(newTheater);
            newTheaterId = intent.getStringExtra("newTheaterId");
            isNewTheater = true;
        }

        ((ActivitySearchBinding) binding).loadingPag.setPath("assets://load.pag");
        ((ActivitySearchBinding) binding).loadingPag.setRepeatCount(-1);
        ((ActivitySearchBinding) binding).loadingPag.play();
//        搜索历史适配器
        setupSearchAdapter();
//        加载搜索历史
        loadSearchHistory();

//        点击&事件监听
        setupClickListeners();

//        加载热门搜索
        loadHotSearchList();

//        加载发现新剧
        loadNewDramaList();

        // The hot, new-drama and third recommendation requests are independent, and their
        // responses can arrive in any order.
        loadHotBList();
        // This adapter wraps the same hotSearchList instance that loadHotSearchList later clears
        // and refills. The response callback only calls notifyDataSetChanged on it, so it must
        // exist by then.
        hotSearchAdapter = new HotSearchAdapter(SearchActivity.this, hotSearchList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(SearchActivity.this, RecyclerView.VERTICAL, false);
        ((ActivitySearchBinding) binding).hotSearchRecycler.setLayoutManager(layoutManager);
        ((ActivitySearchBinding) binding).hotSearchRecycler.setAdapter(hotSearchAdapter);
        hotSearchAdapter.setOnItemClickListener((adapter, view, position) -> onHotSearchItemClick(adapter, view, position));

        searchListAdapter = new SearchListAdapter(SearchActivity.this, searchResults);
        ((ActivitySearchBinding) binding).resultRecycler.setAdapter(searchListAdapter);
        ((ActivitySearchBinding) binding).resultRecycler.setLayoutManager(new LinearLayoutManager(SearchActivity.this, LinearLayoutManager.VERTICAL, false));
        ((ActivitySearchBinding) binding).backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back button has four outcomes. It returns to the discovery view when the tip
                // text is visible and empty, when typed text is showing the empty-result layout,
                // or when results are shown; in every other state it closes the screen. The first
                // condition is checked first.
                if (((ActivitySearchBinding) binding).resultTipText.getVisibility() == View.VISIBLE && "".equals(((ActivitySearchBinding) binding).resultTipText.getText().toString())){
                    resetSearchView();
                }
                else if (!"".equals(((ActivitySearchBinding) binding).searchEdit.getText().toString()) && ((ActivitySearchBinding) binding).emptyLayout.getVisibility() == View.VISIBLE) {
                    resetSearchView();
                }else if (((ActivitySearchBinding) binding).resultRecycler.getVisibility() == View.VISIBLE){
                    resetSearchView();
                } else {
                    finish();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * 历史搜索点击&事件监听
     */
    private void setupClickListeners() {
        //        清空搜索历史
        ((ActivitySearchBinding) binding).clearHistoryButton.setOnClickListener(new View.OnClickListener() {
            // Clears the list in place, so the existing adapter only needs a notify. An empty
            // string is stored because loadSearchHistory treats a zero-length value as no history
            // and hides the section.
            @Override
            public void onClick(View v) {
                historyList.clear();
                setupSearchAdapter();

                CloudPrefs.putString(SearchActivity.this,"HistorySearch","");
                ((ActivitySearchBinding)binding).historyLayout.setVisibility(View.GONE);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

//        历史搜索内容
        searchAdapter.setOnItemClickListener((adapter, view, position) -> onHistoryItemClick(adapter, view, position));

//        搜索
        ((ActivitySearchBinding) binding).searchButton.setOnClickListener(new View.OnClickListener() {
            // Repeats the keyboard DONE path step by step, so the two paths stay consistent only
            // if both are edited together.
            @Override
            public void onClick(View v) {
               InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(((ActivitySearchBinding) binding).searchEdit.getWindowToken(), 0);

                ((ActivitySearchBinding) binding).loadingLayout.setVisibility(View.VISIBLE);
                ((ActivitySearchBinding) binding).loadingPag.setVisibility(View.VISIBLE);
                ((ActivitySearchBinding) binding).loadingPag.setPath("assets://load.pag");
                ((ActivitySearchBinding) binding).loadingPag.setRepeatCount(-1);
                ((ActivitySearchBinding) binding).loadingPag.play();
                ((ActivitySearchBinding) binding).hotSearchLayout.setVisibility(View.GONE);
                ((ActivitySearchBinding) binding).historyRecycler.setVisibility(View.GONE);
                ((ActivitySearchBinding) binding).discoverLayout.setVisibility(View.GONE);
                ((ActivitySearchBinding) binding).historyLayout.setVisibility(View.VISIBLE);
                ((ActivitySearchBinding) binding).resultTipText.setText("");

                // As in the editor action, an empty box still searches, and performSearch falls
                // back to the hint word.
                String trim = ((ActivitySearchBinding) binding).searchEdit.getText().toString().trim();
                if (!"".equals(trim)){
                    String s1 = historyList.stream().filter(s -> {
                        return s.equals(trim);
                    }).findAny().orElse(null);

                    if (s1 != null && !"".equals(s1)){
                        historyList.remove(s1);
                    }

                    historyList.add(0,trim);

                    ((ActivitySearchBinding)binding).historyLayout.setVisibility(View.VISIBLE);

                    saveHistory();
                }

                setupSearchAdapter();


                performSearch(trim);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // 输入框清除
        ((ActivitySearchBinding) binding).clearInputButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fetches hint words again, which appends them to shadedWordList and picks a new
                // random hint. It then restores the discovery layout and hides the keyboard. The
                // text is cleared before focus is dropped.
                loadShadedWords();
                ((ActivitySearchBinding) binding).hotSearchLayout.setVisibility(View.VISIBLE);
                ((ActivitySearchBinding) binding).clearInputButton.setVisibility(View.GONE);
                ((ActivitySearchBinding)binding).searchEdit.setText("");
                ((ActivitySearchBinding) binding).historyLayout.setVisibility(View.VISIBLE);
                ((ActivitySearchBinding) binding).historyRecycler.setVisibility(View.VISIBLE);
                ((ActivitySearchBinding) binding).discoverLayout.setVisibility(View.VISIBLE);
                ((ActivitySearchBinding) binding).resultTipText.setText("");

                ((ActivitySearchBinding) binding).resultTipText.setVisibility(View.VISIBLE);
                ((ActivitySearchBinding) binding).emptyLayout.setVisibility(View.GONE);
                ((ActivitySearchBinding) binding).resultRecycler.setVisibility(View.GONE);

                ((ActivitySearchBinding)binding).searchEdit.clearFocus();

                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(((ActivitySearchBinding) binding).searchEdit.getWindowToken(), 0);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    private void setupFlexboxLayout() {
        // The anonymous subclass turns off vertical scrolling so the history chips grow to full
        // height inside the outer scroll view instead of scrolling on their own.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManagerCustom(SearchActivity.this, 3) {
            @Override
            public boolean canScrollVertically() {
                return false; // 禁止垂直滚动
            }
        };
        layoutManager.c0(1);
        layoutManager.b0(0);
        layoutManager.a0(4);
        layoutManager.d0(0);

        ((ActivitySearchBinding)binding).historyRecycler.setLayoutManager(layoutManager);
        // Only notifies when searchAdapter already exists. It creates the adapter and attaches it
        // to historyRecycler when it does not.
        setupSearchAdapter(); // 设置适配器
    }

    @Override
    public void initData() {
        setupFlexboxLayout();

//        监听EditText
        ((ActivitySearchBinding)binding).searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length()>0){
                    hasInput = true;
                }else {
                    hasInput = false;
                }
            }
        });
    }

    /**
     * Returns to the discovery state: results and the empty layout are hidden, and history, hot
     * search and discovery are shown. Clearing the text also runs both text watchers, which hide
     * the clear button and reset hasInput.
     */
    private void resetSearchView() {
        ((ActivitySearchBinding) binding).searchEdit.setText("");
        ((ActivitySearchBinding) binding).hotSearchLayout.setVisibility(View.VISIBLE);
        ((ActivitySearchBinding) binding).resultRecycler.setVisibility(View.GONE);
        ((ActivitySearchBinding) binding).emptyLayout.setVisibility(View.GONE);
        ((ActivitySearchBinding) binding).historyLayout.setVisibility(View.VISIBLE);
        ((ActivitySearchBinding) binding).resultTipText.setText("");
        ((ActivitySearchBinding) binding).resultTipText.setVisibility(View.VISIBLE);
        ((ActivitySearchBinding) binding).historyRecycler.setVisibility(View.VISIBLE);
        ((ActivitySearchBinding) binding).discoverLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Recommendation request with type 3. Each success builds a new HotBAdapter over hotBList and
     * attaches a new layout manager.
     */
    private void loadHotBList(){
        EasyHttp.post(this)
                .api(new SearchRecommendApi(3))
                .request(new HttpCallbackProxy<HttpData<List<SearchRecommendApi.Bean>>>(null) {
                    @Override
                    public void onHttpFail(Exception e) {
                        super.onHttpFail(e);
                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onHttpSuccess(HttpData<List<SearchRecommendApi.Bean>> data) {
                        super.onHttpSuccess(data);
                        if (data == null || data.getData() == null ) {
                            return;
                        }
                        try {
                            hotBList.clear();
                            hotBList.addAll(data.getData());
                            HotBAdapter adapter = new HotBAdapter(SearchActivity.this, hotBList);
                            ((ActivitySearchBinding)binding).hotBRecycler.setAdapter(adapter);
                            ((ActivitySearchBinding) binding).hotBRecycler.setLayoutManager(new LinearLayoutManager(SearchActivity.this, LinearLayoutManager.VERTICAL, false));
                            adapter.notifyDataSetChanged();
                            // The click handler reads hotBList by position when it fires, so it
                            // sees whatever the list holds at that time, not a copy.
                            adapter.setOnItemClickListener((adapter1, view, position) -> {
                                VideoPlaySensorBean trackInfo = new VideoPlaySensorBean(PlaySource.SearchPage, hotBList.get(position).getVideoParam(), EventSource.Search,"");
                                PlayActivity.start(hotBList.get(position).getId(),
                                        hotBList.get(position).getVideoParam(),trackInfo);
                                overridePendingTransition(R.anim.enter_anim,R.anim.exit_anim);
                            });
                        } catch (Exception e) {

                        }
                    }
                });
    }

    /**
     * 加载搜索框底纹词
     */
    private void loadShadedWords() {
        // On failure the exception message is shown as a toast. On success the new words are added
        // to shadedWordList and a random one becomes the hint.
        EasyHttp.post(this)
                .api(new ShadedWordApi())
                .request(new HttpCallbackProxy<HttpData<List<ShadedWordApi.Bean>>>(null) {
                    @Override
                    public void onHttpFail(Exception e) {
                        super.onHttpFail(e);

                        // 请求失败 提示失败原因
                        String message = e.getMessage();
                        showToast(message);

                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onHttpSuccess(HttpData<List<ShadedWordApi.Bean>> data) {
                        super.onHttpSuccess(data);
                        if (data == null ) {
                            return;
                        }
                        try {
                            List<ShadedWordApi.Bean> fetchedWords = data.getData();
                            // 保存底纹词数据
                            shadedWordList.addAll(fetchedWords);

                            // Picks from this response only, not from the accumulated
                            // shadedWordList.
                            pickRandomHint(fetchedWords);

                        } catch (Exception e) {

                        }
                    }
                });
    }

    /**
     * The adapter is created once over historyList itself. After that, any change to historyList
     * only needs notifyDataSetChanged.
     */
    private void setupSearchAdapter() {
        if (searchAdapter == null) {
            searchAdapter = new SearchAdapter(historyList);
            ((ActivitySearchBinding)binding).historyRecycler.setAdapter(searchAdapter);
        } else {
            searchAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 加载本地搜索历史记录
     */
    private void loadSearchHistory() {
        // The stored value is the comma-joined string written by saveHistory. A zero-length value
        // hides the history section and leaves historyList unchanged.
        String historySearch = CloudPrefs.getString3(this, "HistorySearch");

        if (historySearch.length() == 0){
            ((ActivitySearchBinding)binding).historyLayout.setVisibility(View.GONE);
        }else {
            ((ActivitySearchBinding)binding).historyLayout.setVisibility(View.VISIBLE);

            Log.i("historySearch", historySearch);

            if (!TextUtils.isEmpty(historySearch)) {
                // Splits the stored string on commas in stored order. For example, "b,a,c" gives
                // [b, a, c], newest first.
                String[] split = historySearch.split(",");
                for (String str : split) {
                    historyList.add(str);
                }

                searchAdapter.notifyDataSetChanged();
            } else {
                searchAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Unlike the keyboard and button paths, a history tap does not call performSearch. It looks up
     * the hint word itself and calls searchVideos directly, so the new-theater id is not used.
     * saveHistory is not called here either.
     */
    private void onHistoryItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position){
        ((ActivitySearchBinding) binding).hotSearchLayout.setVisibility(View.GONE);
        ((ActivitySearchBinding) binding).resultTipText.setText("");
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(((ActivitySearchBinding) binding).searchEdit.getWindowToken(), 0);


        String s = historyList.get(position);
        ((ActivitySearchBinding)binding).searchEdit.setText(s);
        ((ActivitySearchBinding)binding).searchEdit.setSelection(s.length());

        // The video id is found by exact name, first in the fetched shadedWordList and then in the
        // static cached shadedWords. The second lookup uses Objects.equals so it still works when
        // a cached word has a null name.
        ShadedWordApi.Bean bean = null;
        if (EmptyChecker.isNotEmpty(shadedWordList)){
            bean =shadedWordList.stream()
                    .filter(bean1 -> bean1.getName().equals(s))
                    .findAny()
                    .orElse(null);
        }

        ShadedWordApi.Bean bean2 = null;
        if (EmptyChecker.isNotEmpty(shadedWords)){
            bean2 = shadedWords.stream()
                    .filter(bean1 -> {
                        return  java.util.Objects.equals(bean1.getName(), s);
                    })
                    .findAny()
                    .orElse(null);
        }

        // If both lists match, the id from shadedWordList wins. If neither matches, the search
        // runs on the text alone.
        if (bean != null || bean2 != null) {
            searchVideos(s, bean != null
                    ? bean.getVideoId() :
                    bean2.getVideoId(),true);
        } else {
            searchVideos(s, null,true); // 或者处理没有找到匹配项的情况
        }


        ((ActivitySearchBinding) binding).historyRecycler.setVisibility(View.GONE);
        ((ActivitySearchBinding)binding).discoverLayout.setVisibility(View.GONE);

        // Moves the tapped entry to the front of the adapter's data and refreshes it. For example,
        // tapping "c" in [a, b, c] shows [c, a, b].
        String item = (String) adapter.getItem(position);
        ((List)adapter.getData()).remove(position);
        ((List)adapter.getData()).add(0,item);
        searchAdapter.notifyDataSetChanged();
    }

    @SuppressLint("SetTextI18n")
    private void onHotSearchItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position){
        // Opens the player for the tapped hot item with a tracking bean that marks the search page
        // as the source. The slide animation must be set right after the start call to apply to
        // this transition.
        VideoPlaySensorBean trackInfo = new VideoPlaySensorBean(PlaySource.SearchPage, hotSearchList.get(position).getVideoParam(), EventSource.Search,"");
        PlayActivity.start(hotSearchList.get(position).getId(),
                hotSearchList.get(position).getVideoParam(),trackInfo);
        overridePendingTransition(R.anim.enter_anim,R.anim.exit_anim);
    }

    /**
     * 热门搜索数据
     */
    @SuppressLint("NotifyDataSetChanged")
    private void loadHotSearchList() {
        // 获取热门推荐
        EasyHttp.post(this)
                .api(new SearchRecommendApi(1))
                .request(new HttpCallbackProxy<HttpData<List<SearchRecommendApi.Bean>>>(null) {
                    @Override
                    public void onHttpFail(Exception e) {
                        super.onHttpFail(e);
                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onHttpSuccess(HttpData<List<SearchRecommendApi.Bean>> data) {
                        super.onHttpSuccess(data);
                        if (data == null) {
                            return;
                        }
                        try {
                            // 刷新成功 显示首页界面布局
                            ((ActivitySearchBinding) binding).loadingPag.pause();
                            ((ActivitySearchBinding) binding).loadingPag.setVisibility(View.GONE);
                            ((ActivitySearchBinding) binding).loadingLayout.setVisibility(View.GONE);
                            hotSearchList.clear();
                            hotSearchList.addAll(data.getData());
                            // 通知适配器数据已改变
                            hotSearchAdapter.notifyDataSetChanged();

                        } catch (Exception e) {
                            Logs.print(e.getMessage()+"");
                        }
                    }
                });
    }

    /**
     * 发现新剧
     */
    @SuppressLint("NotifyDataSetChanged")
    private void loadNewDramaList() {
        // 获取发现新剧
        EasyHttp.post(this)
                .api(new SearchRecommendApi(2))
                .request(new HttpCallbackProxy<HttpData<List<SearchRecommendApi.Bean>>>(null) {
                    @Override
                    public void onHttpFail(Exception e) {
                        super.onHttpFail(e);
                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onHttpSuccess(HttpData<List<SearchRecommendApi.Bean>> data) {
                        super.onHttpSuccess(data);
                        if (data == null || data.getData() == null ) {
                            return;
                        }
                        try {
                            newDramaList.clear();
                            newDramaList.addAll(data.getData());
                            NewDramaAdapter adapter = new NewDramaAdapter(SearchActivity.this, newDramaList);
                            ((ActivitySearchBinding)binding).newDramaRecycler.setAdapter(adapter);
                            ((ActivitySearchBinding) binding).newDramaRecycler.setLayoutManager(new LinearLayoutManager(SearchActivity.this, LinearLayoutManager.VERTICAL, false));
                            adapter.notifyDataSetChanged();

                            adapter.setOnItemClickListener((adapter1, view, position) -> {
                                VideoPlaySensorBean trackInfo = new VideoPlaySensorBean(PlaySource.SearchPage, newDramaList.get(position).getVideoParam(), EventSource.Search,"");
                                PlayActivity.start(newDramaList.get(position).getId(),
                                        newDramaList.get(position).getVideoParam(),trackInfo);
                                overridePendingTransition(R.anim.enter_anim,R.anim.exit_anim);
                            });

                        } catch (Exception e) {

                        }
                    }
                });
    }


    /**
     * Picks a random index in [0, size); for example, 5 words give an index from 0 to 4. The
     * chosen name becomes the hint, and selectedVideoId is set to the first word with that name. A
     * null or empty list leaves the hint and selectedVideoId unchanged and only sets hasHintList
     * to false.
     */
    private void pickRandomHint(List<ShadedWordApi.Bean> model) {
        if (EmptyChecker.isNotEmpty(model)){
            // 如果引导词列表不为空 随机展示引导词
            int nextInt = new Random().nextInt(model.size());
            String name = model.get(nextInt).getName();
            hasHintList = true;
            ((ActivitySearchBinding)binding).searchEdit.setHint(name); // 设置初始引导词
            selectedVideoId  = findVideoId(model,name);
        }else{
            hasHintList = false;
        }
    }

    /**
     * 查找videoId
     */
    private String findVideoId(List<ShadedWordApi.Bean> shadedWords_, String input) {
        // Exact, case-sensitive match on the name. It returns the first matching word's video id,
        // or null when none match.
        for (ShadedWordApi.Bean item : shadedWords_) {
            if (item.getName().equals(input)) {
                return item.getVideoId();
            }
        }
        return null;
    }

    /**
     * Chooses what to search and with which id. A non-empty query is looked up in the static
     * shadedWords when that list has entries, otherwise in shadedWordList. A match fills hintText
     * and selectedVideoId. No match clears both ids, so the new-theater branch then searches by
     * name alone. For example, typing "abc" in new-theater mode with no match calls
     * searchVideos("abc", null).
     */
    private void performSearch(String query) {
        ShadedWordApi.Bean matchingItem = null;

        if (!EmptyChecker.isEmpty(query)) {
            if (EmptyChecker.isNotEmpty(shadedWords)){
                matchingItem = shadedWords
                        .stream()
                        .filter(bean -> {
                            return bean.getName().equals(query);
                        })
                        .findAny()
                        .orElse(null);
            }else {
                matchingItem = shadedWordList.stream()
                        .filter(bean -> {
                            return bean.getName().equals(query);
                        })
                        .findAny()
                        .orElse(null);
            }

            if (matchingItem != null) {
                // 记录匹配项的名称和videoId
                hintText = matchingItem.getName();
                selectedVideoId = matchingItem.getVideoId();
            }else {
                selectedVideoId = null;
                newTheaterId = null;
            }
        } else {
//             输入框为空时使用引导词搜索
            hintText = ((ActivitySearchBinding)binding).searchEdit.getHint().toString();

            if ("".equals(((ActivitySearchBinding)binding).searchEdit.getText().toString().trim())){
                ((ActivitySearchBinding)binding).searchEdit.setText(hintText);
            }

            // Both filters compare with the box text, which now holds the hint. In the
            // shadedWordList branch, selectedVideoId is not changed here and keeps the value
            // pickRandomHint set for the hint.
            if (EmptyChecker.isNotEmpty(shadedWords)) {
                matchingItem = shadedWords.stream()
                        .filter(bean -> {
                            return isInputMatch(bean);
                        })
                        .findAny()
                        .orElse(null);

                if (matchingItem != null) {
                    selectedVideoId = matchingItem.getVideoId();
                }

            }else {
                matchingItem = shadedWordList.stream()
                        .filter(bean -> {
                           return isInputMatchAlt(bean);
                        })
                        .findAny()
                        .orElse(null);
            }
        }

        // A matched hint word is searched by its name and id and moved to the front of the
        // history. When the user typed the word, the caller already put it first, so removing and
        // re-adding it leaves the order the same.
        if (matchingItem != null){
            searchVideos(hintText, selectedVideoId,false);

            String s1 = historyList.stream().filter(s -> {
                return matchesHintText(s);
            }).findAny().orElse(null);

            if (s1 != null && !"".equals(s1)){
                historyList.remove(s1);
            }

            historyList.add(0,hintText);
            saveHistory();
        }else if (isNewTheater) {
            // 使用新剧场的id搜索视频
            String name = !EmptyChecker.isNotEmpty(query) ? hintText : query;
            searchVideos(name, newTheaterId,false);

            String s1 = historyList.stream().filter(s -> {
                return matchesHintTextAlt(s);
            }).findAny().orElse(null);

            if (s1 != null && !"".equals(s1)){
                historyList.remove(s1);
            }

            if (EmptyChecker.isNotEmpty(hintText)){
                historyList.add(0, hintText);
            }
            saveHistory();
        } else {
            // No hint word matched and the screen is not in new-theater mode. The box text is
            // searched without an id, and a new random hint is drawn from shadedWordList.
            searchVideos(((ActivitySearchBinding)binding).searchEdit.getText().toString(), null,false);

            // 没有匹配项时重新随机引导词
            pickRandomHint(shadedWordList);
        }

        // hasInput comes from the text watcher added in initData, and it reflects any hint text
        // written into the box above.
        if (hasInput){
            noInput = false;
        }else {
            noInput = true;
        }
    }

    /**
     * 搜索视频
     * @param title 搜索标题
     * @param videoId 视频id
     */
    private void searchVideos(String title, String videoId,boolean historyTag) {
        // Every search path ends here. The response replaces searchResults and switches between
        // the empty and result layouts. The loading animation is stopped on both success and
        // failure, but only while binding is not null.
        EasyHttp.post(this)
                .api(new MaiMengLibraryApi(null, 1, "100", title,videoId))
                .request(new HttpCallbackProxy<HttpData<PageuerySkitsApi.Bean>>(null) {
                    @Override
                    public void onHttpFail(Exception e) {
                        super.onHttpFail(e);
                        if (binding != null) {
                            ((ActivitySearchBinding)binding).loadingPag.pause();
                            ((ActivitySearchBinding)binding).loadingPag.setVisibility(View.GONE);
                            ((ActivitySearchBinding)binding).loadingLayout.setVisibility(View.GONE);
                        }
                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onHttpSuccess(HttpData<PageuerySkitsApi.Bean> data) {
                        super.onHttpSuccess(data);
                        try {
                            // Runs before the null check on data, so the welfare-task report is
                            // attempted on every successful response, even one without data.
                            handleSearchTask();
                            if (data == null) {
                                return;
                            }
                            if (binding != null && data.getData() != null) {
                                List<PageuerySkitsApi.Bean.RecordsBean> records = data.getData().getRecords();
                                searchResults.clear();
                                ((ActivitySearchBinding)binding).loadingPag.pause();
                                ((ActivitySearchBinding)binding).loadingPag.setVisibility(View.GONE);
                                ((ActivitySearchBinding)binding).loadingLayout.setVisibility(View.GONE);
                                // No records shows the empty layout and hides both the tip text
                                // and the result list. That combination is what the back button
                                // checks to return to the discovery view.
                                if (records.size() == 0) {
                                    ((ActivitySearchBinding) binding).resultTipText.setVisibility(View.GONE);
                                    ((ActivitySearchBinding) binding).emptyLayout.setVisibility(View.VISIBLE);
                                    ((ActivitySearchBinding) binding).resultRecycler.setVisibility(View.GONE);
                                } else {
                                    ((ActivitySearchBinding) binding).emptyLayout.setVisibility(View.GONE);
                                    ((ActivitySearchBinding) binding).resultTipText.setVisibility(View.VISIBLE);
                                    ((ActivitySearchBinding) binding).resultRecycler.setVisibility(View.VISIBLE);
                                    searchResults.addAll(data.getData().getRecords());
                                    // The adapter receives the trimmed box text, which may differ
                                    // from the title sent: for example, a history tap sends the
                                    // raw entry while the box shows the same text.
                                    searchListAdapter.setKeyword(((ActivitySearchBinding) binding).searchEdit.getText().toString().trim());
                                    searchListAdapter.notifyDataSetChanged();
                                }
                            }
                        }catch (Exception e) {

                        }
                    }
                });


    }

    /**
     * hintText may be null; equals then returns false, so no history entry is removed.
     */
    private boolean matchesHintText(String s) {
        return s.equals(hintText);
    }

    private boolean matchesHintTextAlt(String s) {
        return s.equals(hintText);
    }

    /**
     * Compares with the current trimmed box text. performSearch calls it after copying the hint
     * into the box.
     */
    private boolean isInputMatch(ShadedWordApi.Bean bean) {
        return bean.getName().equals(((ActivitySearchBinding)binding).searchEdit.getText().toString().trim());
    }

    private boolean isInputMatchAlt(ShadedWordApi.Bean bean) {
        return bean.getName().equals(((ActivitySearchBinding)binding).searchEdit.getText().toString().trim());
    }

    /**
     * 缓存搜索记录
     */
    private void saveHistory() {
        // Joins entries with commas and no trailing separator; for example, [b, a, c] becomes
        // "b,a,c". An empty list stores "", which loadSearchHistory reads as no history.
        StringBuilder historySearch = new StringBuilder();
        String separator = ",";

        for (int i = 0; i < historyList.size(); i++) {
            if (i < historyList.size() - 1) {
                historySearch.append(historyList.get(i));
                historySearch.append(separator);
            } else {
                historySearch.append(historyList.get(i));
            }
        }
        CloudPrefs.putString(SearchActivity.this,"HistorySearch",historySearch.toString());
        Log.i("historySearch", historySearch.toString());
    }

    /**
     * 处理搜索任务
     */
    private void handleSearchTask(){
        // The flag is read again from the launch intent on every call. The reset at the end only
        // changes the field until the next call reads the intent again.
        Intent data = getIntent();
        searchTaskActive = data.getBooleanExtra("searchTaskActive",false);
        if (!searchTaskActive){
            return;
        }

        // The task bean passed in the intent supplies the id and code reported to TaskFinishApi.
        // If the bean is missing, nothing is posted.
        WelfaresTaskEvent result =  data.getParcelableExtra("searchTaskBean");
        if (EmptyChecker.isNotEmpty(result)){
            EasyHttp.post(this)
                    .api(new TaskFinishApi(result.getTaskId(), result.getTaskCode()))
                    .request(new HttpCallbackProxy<HttpData<String>>(null) {
                        @Override
                        public void onHttpFail(Exception e) {
                            String message = e.getMessage();
                            openUrl(message);
                        }

                        @Override
                        public void onHttpSuccess(HttpData<String> data2) {
                            // A code of 200 shows the returned text as a toast. Any other code
                            // shows the server message, and a failed request shows the exception
                            // message, both through openUrl.
                            if (data2.getCode() == 200) {
                                ActivityToast.showText(SearchActivity.this,data2.getData());
                            } else {
                                String message = data2.getMessage();
                                openUrl(message);
                            }
                        }
                    });
        }

        searchTaskActive = false;
    }

    /**
     * Shows the text as a message toast when it is non-empty. Null or empty text shows nothing.
     */
    private void openUrl(String Url){
        if (EmptyChecker.isNotEmpty(Url)) {
            ActivityToast.showMessage(SearchActivity.this, Url);
        }
    }

    /**
     * 追剧挽留事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleChaseTheDramaToRetain(RetainEvent event) {
        // Reacts only to events that ask to be shown and target the "search" page. Their own text
        // is used, or the default toast when the text is null. The subscription delivers on the
        // main thread because it touches the UI.
        if (event != null) {
            if (event.isShow() && Objects.equals(event.getPage(), "search")) {
                if (event.getText() != null) {
                    ActivityToast.showText(this, event.getText());
                } else {
                    ActivityToast.showDefault(this);
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in initView so EventBus keeps no reference to a destroyed
        // activity.
        super.onDestroy();

        // 取消注册 EventBus
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

}
