/*
 * Runs the novel reader page. loadNovelDetail fetches the book, takes the first chapter whose
 * isCurrent is 1 as current, fills chapter text from ChapterCacheUtils or saves it there, and
 * publishes the result through novelDetail and loadStatus. After a failed load it observes network
 * state and retries when the network returns, then stops observing once a load with chapters
 * succeeds. loadChapter and loadChapterAsync fetch and cache one chapter, syncHistory reports
 * reading time, and topUp opens a PaymentNovelDialog. bookId must be set before any of these
 * calls, because every request reads it.
 */
package com.velvitra.ellatia.ui.novel.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.velvitra.base.utils.NetworkLiveData;
import com.velvitra.ellatia.http.CallbackResult;
import com.velvitra.ellatia.http.api.NovelDetailApi;
import com.velvitra.ellatia.http.api.NovelHistorySyncApi;
import com.velvitra.ellatia.http.api.TopUpNovelApi;
import com.velvitra.ellatia.http.bean.NetDataStatus;
import com.velvitra.ellatia.http.response.Callback;
import com.velvitra.ellatia.mvvm.base.BaseVMActivity;
import com.velvitra.ellatia.mvvm.base.BaseViewModel;
import com.velvitra.ellatia.mvvm.base.event.SingleLiveEvent;
import com.velvitra.ellatia.sensors.NovelDetailTracker;
import com.velvitra.ellatia.ui.novel.model.NovelModel;
import com.velvitra.ellatia.ui.play.dialog.PaymentNovelDialog;
import com.velvitra.ellatia.utils.ToastHelper;

import reader.ChapterCacheUtils;
import reader.ChapterCallback;

import java.util.ArrayList;

/**
 * @Description: 小说阅读主页面ViewModel
 * @Note: 处理章节加载、阅读记录同步、充值弹窗、网络检测等业务逻辑
 */
public class NovelMainVM extends BaseViewModel<NovelModel> {
    /**
     * Set to Success for any successful response, including a null body, and to Failure on request
     * failure.
     */
    public SingleLiveEvent<NetDataStatus> loadStatus = new SingleLiveEvent<>();
    public SingleLiveEvent<NovelDetailApi.NovelDetailBean> novelDetail = new SingleLiveEvent<>();
    public PaymentNovelDialog paymentDialog;
    // 当前阅读的章节列表
    public ArrayList<NovelDetailApi.ChapterBean> chapterList = new ArrayList<>();
    public String bookId;
    /**
     * The chapter the page was opened with. It is sent to the view tracker and passed to the
     * payment dialog alongside the chapter being bought.
     */
    public String chapterId;
    public boolean fromHistory;
    public NetworkLiveData networkLiveData;

    /**
     * 初始化ViewModel
     * @param application Application实例
     */
    public NovelMainVM(@NonNull Application application) {
        super(application);
        networkLiveData = NetworkLiveData.getInstance(application);
    }


    public LiveData getNetworkData() {
        return networkLiveData;
    }

    /**
     * Returns the list itself, so changes made by the caller affect the view model.
     */
    public static ArrayList getChapterList(NovelMainVM vm) {
        return vm.chapterList;
    }

    /**
     * Kept in one field so that observe and removeObserver refer to the same instance; a new
     * method reference would not match the registered observer.
     */
    public Observer<Boolean> networkObserver = this::onNetworkChanged;

    /**
     * 网络状态变化回调
     * @param networkAvailable 网络可用状态
     */
    private void onNetworkChanged(Boolean networkAvailable) {
        if (networkAvailable) {
            // Retries with no callback, so if the chapter list is empty the retry does not update
            // novelDetail.
            loadNovelDetail(null);
        }
    }



    public static void onHistorySynced(NovelHistorySyncApi.Bean data) {

    }

    /**
     * 创建Model实例
     * @return NovelModel实例
     */
    @Override
    public NovelModel createRepository() {
        return new NovelModel();
    }


    public void loadChapter(String chapterId, Runnable onComplete) {
        repository.getChapterDetail(bookId, chapterId, (Callback<NovelDetailApi.ChapterBean>) data -> {
            onChapterLoaded(onComplete, data);
        });
    }

    public void loadChapterAsync(String chapterId, ChapterCallback callback) {
        repository.getChapterDetail(bookId, chapterId, (Callback<NovelDetailApi.ChapterBean>) data -> {
            onChapterLoadedForCallback(callback, data);
        });
    }

    /**
     * Unlike onChapterLoaded, this does not call the callback when data is null, and it leaves
     * novelDetail unchanged.
     */
    public final void onChapterLoadedForCallback(ChapterCallback callback, NovelDetailApi.ChapterBean data) {
        dismissDialog();
        if (data == null) {
            ToastHelper.showShortToast("数据错误");
            return;
        }

        if (!TextUtils.isEmpty(data.fileContent) && !TextUtils.isEmpty(data.id)) {
            ChapterCacheUtils.saveChapter(bookId, data.id, data.fileContent);
        }
        callback.onResult(data);
    }


    public void syncHistory(String chapterId, int time) {
        repository.syncHistory(bookId, chapterId, time, (Callback<NovelHistorySyncApi.Bean>) data -> NovelMainVM.onHistorySynced(data));
    }

    public final void onChapterLoaded(Runnable onComplete, NovelDetailApi.ChapterBean data) {
        dismissDialog();
        if (data == null) {
            ToastHelper.showShortToast("数据错误");
            if (onComplete != null) onComplete.run();
            return;
        }

        // 保存章节缓存
        if (!TextUtils.isEmpty(data.fileContent) && !TextUtils.isEmpty(data.id)) {
            ChapterCacheUtils.saveChapter(bookId, data.id, data.fileContent);
        }

        // The same object is set again so that observers are notified of the new current chapter.
        // This is skipped if the detail has not loaded yet.
        NovelDetailApi.NovelDetailBean currentData = (NovelDetailApi.NovelDetailBean) novelDetail.getValue();
        if (currentData != null) {
            currentData.currentChapter = data;
            novelDetail.setValue(currentData);
        }

        if (onComplete != null) {
            onComplete.run();
        }
    }



    public void loadNovelDetail(CallbackResult callbackResult) {
        hideLoading();
        repository.getNovelDetail(bookId, new Callback<NovelDetailApi.NovelDetailBean>() {
            @Override
            public void onSuccess(NovelDetailApi.NovelDetailBean data) {
                // Set before the null check, so an empty body still counts as a successful load.
                loadStatus.setValue(NetDataStatus.Success);

                dismissDialog();
                if (data == null) {
                    ToastHelper.showShortToast("数据错误");
                    return;
                }

                NovelDetailTracker.reportNovelDetailView(data, chapterId, fromHistory);
                if (data.chapterList != null && !data.chapterList.isEmpty()) {
                    for (NovelDetailApi.ChapterBean item : data.chapterList) {
                        if (item.isCurrent == 1) {
                            data.currentChapter = item;
                            // 保存当前章节
                            if (!TextUtils.isEmpty(item.fileContent) && !TextUtils.isEmpty(item.id)) {
                                ChapterCacheUtils.saveChapter(bookId, item.id, item.fileContent);
                            }
                            break;
                        }
                    }
                    // For example, with A holding text, B empty but cached and C empty and not
                    // cached, A is saved, B is filled from the cache and C stays empty. The
                    // current chapter may be saved twice.
                    for (NovelDetailApi.ChapterBean item : data.chapterList) {
                        if (TextUtils.isEmpty(item.id)) {
                            continue;
                        }
                        if (TextUtils.isEmpty(item.fileContent)) {
                            String content = ChapterCacheUtils.getChapter(bookId, item.id);
                            if (!TextUtils.isEmpty(content)) {
                                item.fileContent = content;
                            }
                        } else {
                            ChapterCacheUtils.saveChapter(bookId, item.id, item.fileContent);
                        }
                    }

                    chapterList.clear();
                    chapterList.add(data.currentChapter);

                    novelDetail.setValue(data);
                    // A successful load with chapters ends the network retry.
                    getNetworkData().removeObserver(networkObserver);
                    if (callbackResult != null) {
                        callbackResult.onResult(true);
                    }
                } else {
                    // With an empty chapter list, novelDetail is updated only when a callback was
                    // given.
                    if (callbackResult != null) {
                        novelDetail.setValue(data);
                        callbackResult.onResult(false);
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                Callback.super.onFailure(code, msg);
                dismissDialog();
                loadStatus.setValue(NetDataStatus.Failure);
                // LiveData allows the same observer to be registered again with the same owner
                // after repeated failures. If the network value is already true, the retry starts
                // as soon as the owner is active.
                getNetworkData().observe(getLifecycleOwner(), networkObserver);
            }
        });

    }

    public void topUp(BaseVMActivity activity, String chapterId) {
        hideLoading();
        // Only onSuccess is overridden, so a failed request uses Callback's default onFailure.
        repository.topUpNovel(bookId, chapterId, new Callback<TopUpNovelApi.Bean>() {
            @Override
            public void onSuccess(TopUpNovelApi.Bean data) {
                showPaymentDialog(activity, chapterId, data);
            }
        });

    }

    public final void showPaymentDialog(BaseVMActivity activity, String chapterId, TopUpNovelApi.Bean data) {
        dismissDialog();
        // Both the response and its recharge template are required; otherwise no dialog is
        // created.
        if (data == null || data.bookRechargeTemplate == null) {
            ToastHelper.showShortToast("数据错误");
            return;
        }
        paymentDialog = new PaymentNovelDialog(activity);
        // Passes the chapter being bought and the chapter the page was opened with; each call
        // replaces the paymentDialog field with a new dialog.
        paymentDialog.setPayInfo(data.bookRechargeTemplate, bookId, chapterId, this.chapterId);
        paymentDialog.show();
    }


}
