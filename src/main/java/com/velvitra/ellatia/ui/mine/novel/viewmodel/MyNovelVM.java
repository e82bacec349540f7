/*
 * Loads the user's novel history a page at a time, using an offset and a fixed pageSize of 10, and
 * collects it in novelList, which the adapter shares. requestNovelHistory posts a NovelHistoryApi
 * request and turns its HttpData into Callback.onSuccess when the code is 200, otherwise into
 * onFailure. loadData chooses the offset, applies the result to novelList and pageOffset, sets the
 * status type, and reports back through RefreshListener. adapter must be set before a response
 * arrives, because handleBean calls it directly.
 */
package com.velvitra.ellatia.ui.mine.novel.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallbackProxy;
import com.velvitra.ellatia.http.RefreshListener;
import com.velvitra.ellatia.http.api.NovelHistoryApi;
import com.velvitra.ellatia.http.model.HttpData;
import com.velvitra.ellatia.http.response.Callback;
import com.velvitra.ellatia.mvvm.base.BaseViewModel;
import com.velvitra.ellatia.ui.mine.novel.adapter.MyNovelAdapter;
import com.velvitra.ellatia.utils.ErrorToastUtils;

import java.util.ArrayList;
import java.util.List;

public class MyNovelVM extends BaseViewModel {

    public List novelList = new ArrayList<NovelHistoryApi.NovelInfoBean>();
    public MyNovelAdapter adapter;

    /**
     * This is the offset of the last page loaded, and it moves forward only after a successful
     * load-more, so a failed load-more retries the same page. For example, after a refresh it is
     * 0, the next load-more requests 10, and on success it becomes 10.
     */
    public int pageOffset = 0;
    public int pageSize = 10;


    public MyNovelVM(@NonNull Application application) {
        super(application);
    }

    /**
     * The pageOffset parameter hides the field, while the page size comes from the pageSize field.
     */
    public void requestNovelHistory(int pageOffset,Callback listener) {

        EasyHttp.post(getLifecycleOwner())
                .api(new NovelHistoryApi(pageSize,pageOffset))
                .request(new HttpCallbackProxy<HttpData<NovelHistoryApi.Bean>>(null) {
                    @Override
                    public void onHttpSuccess(HttpData<NovelHistoryApi.Bean> bean) {
                        super.onHttpSuccess(bean);
                        if (bean != null) {
                            // Only code 200 counts as success; any other code is passed on with
                            // the server message.
                            if (200 == bean.getCode()) {
                                listener.onSuccess(bean.getData());
                            } else {
                                listener.onFailure(bean.getCode(), bean.getMessage());
                            }
                        } else {
                            // Both a null response here and a transport exception below report
                            // code -1.
                            listener.onFailure(-1, null);
                        }
                    }

                    @Override
                    public void onHttpFail(Exception e) {
                        super.onHttpFail(e);
                        listener.onFailure(-1 , e.getMessage());
                    }
                });
    }

    /**
     * On load-more with pageOffset 10 and pageSize 10, the request uses offset 20.
     */
    public void loadData(boolean loadMore, RefreshListener listener) {
        // Loading more asks for the page after the current offset; a refresh starts from the first page
        requestNovelHistory(loadMore ? pageOffset + pageSize : 0, new Callback() {
            @Override
            public void onSuccess(Object data) {
                handleBean((NovelHistoryApi.Bean) data);
            }

            public void handleBean(NovelHistoryApi.Bean bean) {
                // Status type 4 is set on every success, including a null bean, before the result
                // is examined.
                setStatusType(4);
                // A null bean ends paging on load-more, or completes a refresh without touching
                // novelList.
                if (bean == null) {
                    if (loadMore) {
                        listener.onLoadMoreFinish(true);
                    } else {
                        listener.onRefreshFinish();
                    }
                    return;
                }
                if (loadMore) {
                    pageOffset += pageSize;
                    // A short page means the end: with pageSize 10, a page of 7 items reports
                    // noMoreData true.
                    if (bean.dataList.size() < pageSize) {
                        listener.onLoadMoreFinish(true);
                    } else {
                        listener.onLoadMoreFinish(false);
                    }
                } else {
                    // The listener is called before the offset reset and clear, so
                    // MyNovelListActivity sees the old contents at that point.
                    listener.onRefreshFinish();
                    pageOffset = 0;
                    novelList.clear();
                }
                // On load-more the rows are appended; on refresh they replace the cleared list.
                novelList.addAll(bean.dataList);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(int code, String message) {
                listener.onError(loadMore);
                // A failure with nothing loaded switches the status to type 2; otherwise a toast
                // is shown and the existing rows stay visible.
                if (novelList.isEmpty()) {
                    setStatusType(2);
                } else {
                    ErrorToastUtils.showError(ErrorToastUtils.ErrorCode.CODE2.code);
                }
            }

        });
    }

}
