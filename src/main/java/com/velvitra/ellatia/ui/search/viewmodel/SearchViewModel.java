/*
 * Backs a search screen: init loads stored history, three recommendation lists and the shaded-word
 * hints, and searches fill one shared records list. Instant and paged searches share the searching
 * flag, so only one runs at a time, and both pass the matching hint's video id from findVideoId.
 * Status 7 is set as a search starts and 8 when it ends, while status 6 and loadFailed mark the
 * point where the shared failure counter reaches four. History lives as one comma-joined string in
 * MMKV storage, mirrored by the historyList LiveData.
 */
package com.velvitra.ellatia.ui.search.viewmodel;

import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.velvitra.ellatia.http.api.OnTimeSearchApi;
import com.velvitra.ellatia.http.api.SearchApi;
import com.velvitra.ellatia.http.api.SearchRecommendApi;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.velvitra.ellatia.ui.search.adapter.SearchAdapter;
import com.velvitra.ellatia.http.api.ShadedWordApi;
import com.velvitra.ellatia.http.response.Callback;
import com.velvitra.ellatia.mvvm.base.BaseViewModel;
import com.velvitra.ellatia.ui.search.model.SearchModel;
import com.velvitra.ellatia.utils.EmptyChecker;
import com.velvitra.ellatia.utils.MmkvUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

public class SearchViewModel extends BaseViewModel<SearchModel> {
    public SearchViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public SearchModel createRepository() {
        return new SearchModel();
    }

    //生命周期控制标识
    public boolean initialized;
    public boolean searching;
    public boolean searchFailed;

    //底纹词数据
    public List<ShadedWordApi.Bean> shadedWords = new ArrayList<>();
    public MutableLiveData<Boolean> shadedWordsLoaded = new MutableLiveData<>();
    /**
     * Posted true when failCount reaches 4; nothing in this class posts false.
     */
    public MutableLiveData<Boolean> loadFailed = new MutableLiveData<>();

    //搜索结果数据
    public int pageNo;
    public boolean noMoreRecords;
    /**
     * Shared by both searches: instant results replace its contents, paged results append to it.
     */
    public List<MultiItemEntity> records = new ArrayList<>();
    public MutableLiveData<Boolean> recordsLoaded = new MutableLiveData<>();

    //搜索推荐数据
    public MutableLiveData<List<SearchRecommendApi.Bean>> recommendList = new MutableLiveData<>();
    public MutableLiveData<List<SearchRecommendApi.Bean>> hotList = new MutableLiveData<>();
    public MutableLiveData<List<SearchRecommendApi.Bean>> topList = new MutableLiveData<>();
    public MutableLiveData<Boolean> instantSearchLoaded = new MutableLiveData<>();
    public MutableLiveData<List<SearchApi.Bean.RecordsBean>> suggestions = new MutableLiveData<>();

    /**
     * Runs only when no search is in flight; records is cleared on success rather than at start,
     * so old results stay until the answer arrives.
     */
    public void searchInstant(String searchName) {
        // 如果正在搜索中，直接返回
        if (searching) {
            return;
        }

        // 标记为搜索中
        searching = true;
        // An instant search always sets 7 here and 8 in either callback, unlike a paged search,
        // which does so only on refresh.
        setStatusType(7);

        String videoId = findVideoId(searchName);
        repository.searchOnTime(searchName, videoId, null, new Callback<OnTimeSearchApi.Bean>() {
            @Override
            public void onSuccess(OnTimeSearchApi.Bean bean) {

                // The instant answer replaces all records, videos first and then actors; an empty
                // part adds nothing.
                records.clear();
                if (EmptyChecker.isNotEmpty(bean.getVideoList())) {
                    records.addAll(bean.getVideoList());
                }
                if (EmptyChecker.isNotEmpty(bean.getActorList())) {
                    records.addAll(bean.getActorList());
                }

                // 设置即时搜索加载完成
                instantSearchLoaded.setValue(true);
                searching = false;
                setStatusType(8);
            }

            @Override
            public void onFailure(int code, String msg) {

                // 设置加载失败
                instantSearchLoaded.setValue(false);

                // 重置搜索状态，允许用户继续搜索其他关键词
                searching = false;
                setStatusType(8);
            }
        });
    }

    /**
     * Pages through results with pageNo starting at 1; a load-more requests the current pageNo and
     * appends, while a refresh empties records before the request, so a failed refresh leaves
     * records empty.
     */
    public void search(boolean isRefresh, String searchName) {
        // 如果正在搜索中，直接返回
        if (searching) {
            return;
        }

        // 标记为搜索中
        searching = true;

        // 如果是刷新操作，重置页码、noMore 标志和清空旧数据
        if (isRefresh) {
            pageNo = 1;
            noMoreRecords = false;
            records.clear();
            setStatusType(7);
        }

        Log.i("http", "数据来了：searchName" + searchName + "isRefresh:" + isRefresh);
        String videoId = findVideoId(searchName);
        repository.searchTheaters(pageNo, searchName, videoId, new Callback<SearchApi.Bean>() {
            @Override
            public void onSuccess(SearchApi.Bean bean) {
                // Each record is tagged RECORD_TYPE to set it apart from other item types in
                // records; pageNo advances only on a non-empty page, e.g. an empty page 3 keeps
                // pageNo at 3 and sets noMoreRecords.
                bean.getRecords().forEach(recordsBean -> recordsBean.setItemType(SearchAdapter.RECORD_TYPE));
                // 添加新数据到 records 列表中
                records.addAll(bean.getRecords());
                // 更新分页状态
                if (!bean.getRecords().isEmpty()) {
                    // 获取新的页码公式（简单自增）
                    pageNo++;
                }
                // 本页无数据时标记没有更多
                noMoreRecords = bean.getRecords().isEmpty();

                // 设置数据已加载成功
                recordsLoaded.setValue(true);
                // 重置搜索状态
                searching = false;
                // Only a refresh ends with status 8, pairing with the 7 set at its start; a
                // load-more never changes status.
                if (isRefresh) {
                    setStatusType(8);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // 标记加载失败
                recordsLoaded.setValue(false);

                // 重置搜索状态
                searching = false;
                if (isRefresh) {
                    setStatusType(8);
                }
            }
        });
    }

    public void loadSuggestions() {
        // Only success is handled here, so a failed request sets no value on suggestions.
        repository.fetchSuspectLike(new Callback<SearchApi.Bean>() {
            @Override
            public void onSuccess(SearchApi.Bean bean) {
                suggestions.setValue(bean.getRecords());
            }
        });
    }

    /**
     * Storage key for the comma-joined history string written by saveHistory and read by
     * loadHistory.
     */
    private static final String KEY_SEARCH_HISTORY = "SEARCH_HISTORY";

    /**
     * Entries are stored comma-joined, so a keyword containing a comma loads back as several
     * entries. The history is edited in place in the list held by historyList: the old copy is
     * dropped and the keyword goes first. Observers are not notified of the keyword; only storage
     * is rewritten.
     */
    public void saveHistory(String keyword) {

        // 获取现有历史记录
        List<String> history = getHistory().getValue();
        // 处理现有记录，避免重复并置顶
        if (EmptyChecker.isNotEmpty(history)) {
            // remove drops only the first equal entry before the keyword goes to the front, e.g.
            // [a, b, c] saving b gives [b, a, c]; the list has no length limit.
            history.remove(keyword);
            history.add(0, keyword);
        } else {
            // An empty or cleared history gets a new list in historyList (the empty list posted by
            // clearHistory is never modified), so the next keyword is added to this one.
            historyList.setValue(history = new ArrayList<>());
            history.add(keyword);
        }
        // 保存历史记录
        MmkvUtils.putString(KEY_SEARCH_HISTORY, String.join(",", history));
    }

    public void clearHistory() {
        MmkvUtils.remove(KEY_SEARCH_HISTORY);
        // Storage is removed first, so a later loadHistory also yields an empty list; postValue
        // delivers the empty list on the main thread later, unlike the setValue calls elsewhere.
        historyList.postValue(Collections.emptyList());
    }

    /**
     * Holds the current history; for a non-empty history saveHistory edits the held list directly
     * without setting a new value.
     */
    public final MutableLiveData<List<String>> historyList = new MutableLiveData<>();

    public LiveData<List<String>> getHistory() {
        return historyList;
    }

    public void loadHistory() {
        String historyStr = MmkvUtils.getString(KEY_SEARCH_HISTORY, "");
        // Empty pieces are filtered out below, e.g. "a,,b" gives [a, b], so missing storage yields
        // an empty list.
        List<String> list = Arrays.asList(historyStr.split(","));
        historyList.setValue(list.stream().filter(it -> !it.isEmpty()).collect(Collectors.toList()));
    }

    // 连续失败计数器
    private int failCount = 0;

    // 初始化接口调用
    public void init() {

        // 加载历史记录和热词
        loadHistory();
        loadHotLists();

        // 加载底纹词数据

        loadShadedWords();

        // 重置状态
        searchFailed = false;
        // Set as soon as the four requests are issued, before any of them answers.
        initialized = true;

    }

    /**
     * Types 1, 2 and 3 fill recommendList, hotList and topList in turn; the raw Callback hands
     * over an Object that is cast to List.
     */
    public void loadHotLists() {
        repository.fetchSearchRecommend(1, new Callback() {
            @Override
            public void onSuccess(Object bean) {
                recommendList.setValue((List) bean);
                setStatusType(8);
            }

            @Override
            public void onFailure(int code, String msg) {
                // failCount is shared by this class's four loads and is not reset on success, so
                // the error state fires when all four initial loads fail or on any fourth failure
                // counted across retries, after which the count restarts at 0; searchFailed stays
                // true until init runs again.
                failCount++;
                // 达到阈值
                if (failCount == 4) {
                    setStatusType(6);
                    // 显示错误界面
                    loadFailed.postValue(true);
                    failCount = 0;
                    searchFailed = true;
                }
            }
        });

        repository.fetchSearchRecommend(2, new Callback() {
            @Override
            public void onSuccess(Object bean) {
                hotList.setValue((List) bean);
                setStatusType(8);
            }

            @Override
            public void onFailure(int code, String msg) {
                failCount++;
                // 达到阈值
                if (failCount == 4) {
                    setStatusType(6);
                    // 显示错误界面
                    loadFailed.postValue(true);
                    failCount = 0;
                    searchFailed = true;
                }
            }
        });

        repository.fetchSearchRecommend(3, new Callback() {
            @Override
            public void onSuccess(Object bean) {
                topList.setValue((List) bean);
                setStatusType(8);
            }

            @Override
            public void onFailure(int code, String msg) {
                failCount++;
                // 达到阈值
                if (failCount == 4) {
                    setStatusType(6);
                    // 显示错误界面
                    loadFailed.postValue(true);
                    failCount = 0;
                    searchFailed = true;
                }
            }
        });

    }

    public void loadShadedWords() {
        repository.fetchShadedWords(new Callback<List<ShadedWordApi.Bean>>() {
            @Override
            public void onSuccess(List<ShadedWordApi.Bean> bean) {
                // Results are appended to any shaded words already held; findVideoId takes the
                // first entry whose name matches.
                shadedWords.addAll(bean);
                shadedWordsLoaded.setValue(true);
                setStatusType(8);
            }

            @Override
            public void onFailure(int code, String msg) {
                // 设置底纹词加载失败
                shadedWordsLoaded.setValue(false);

                // 增加失败计数
                failCount++;

                // 达到阈值
                if (failCount == 4) {
                    setStatusType(6);
                    // 显示错误界面
                    loadFailed.postValue(true);
                    failCount = 0;
                    searchFailed = true;
                }
            }
        });
    }

    /**
     * 根据搜索关键词查找对应的videoId
     *
     * @param query 搜索关键词
     * @return 匹配的videoId，未找到返回null
     */
    public final String findVideoId(String query) {
        // Matches by exact, case-sensitive equals on the name, e.g. a query with a trailing space
        // finds no hint and null is sent as the video id.
        if (query != null && shadedWords != null) {
            for (ShadedWordApi.Bean shadedWord : shadedWords) {
                if (query.equals(shadedWord.getName())) {
                    return shadedWord.getVideoId();
                }
            }
        }
        return null;
    }
}
