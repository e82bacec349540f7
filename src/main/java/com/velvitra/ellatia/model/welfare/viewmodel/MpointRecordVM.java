/*
 * Pages through records from MpointRecordApi and keeps them in dataList for the screen that
 * observes its events. loadRecords posts one page request with pageSize and pageOffset, and the
 * callback appends the page and publishes it through refreshDataEvent or loadMoreDataEvent. It
 * then moves pageOffset to the maxOffset the server returns. The loading flag is shared between
 * the call and its callbacks, so a load-more is dropped while a request is in flight, but a
 * refresh always goes through.
 */
package com.velvitra.ellatia.model.welfare.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallbackProxy;
import com.velvitra.ellatia.http.api.MpointRecordApi;
import com.velvitra.ellatia.http.model.HttpData;
import com.velvitra.ellatia.mvvm.base.BaseViewModel;
import com.velvitra.ellatia.mvvm.base.event.SingleLiveEvent;
import com.velvitra.ellatia.utils.ErrorToastUtils;

import java.util.ArrayList;
import java.util.List;

public class MpointRecordVM extends BaseViewModel {
   /**
    * Items from every page since the last refresh. The list is cleared only when a refresh reply
    * succeeds.
    */
   public List dataList = new ArrayList();
    public int pageOffset = 0;
    public int pageSize = 5;
    public boolean loading = false;
    public boolean noMoreData = false;
    public SingleLiveEvent dismissLoadingEvent = new SingleLiveEvent();
    public SingleLiveEvent<Boolean> hasDataEvent = new SingleLiveEvent();
    public SingleLiveEvent<List<MpointRecordApi.Bean.DataListBean>> refreshDataEvent = new SingleLiveEvent();
    public SingleLiveEvent<List<MpointRecordApi.Bean.DataListBean>> loadMoreDataEvent = new SingleLiveEvent();
     public SingleLiveEvent stateEvent = new SingleLiveEvent();

    public MpointRecordVM(@NonNull Application application) {
        super(application);
    }

    /**
     * isRefresh restarts from offset 0 and skips the loading guard. loadFirst is only passed on to
     * the request.
     */
    public void loadRecords(boolean isRefresh, boolean loadFirst) {
        if (isRefresh) {
            pageOffset = 0;
            noMoreData = false;
        } else if (loading) {
            return;
        }

        loading = true;

        EasyHttp.post(getLifecycleOwner())
                .api(new MpointRecordApi(pageSize, pageOffset, loadFirst))
                .request(new HttpCallbackProxy<HttpData<MpointRecordApi.Bean>>(null) {
                    @Override
                    public void onHttpSuccess(HttpData<MpointRecordApi.Bean> result) {
                        loading = false;
                        dismissLoadingEvent.setValue(null);
                        // A reply with another code, or with code 200 and null data, leaves the
                        // list, offset and status untouched. Only loading and the dismiss event
                        // are reset.
                        if (200 == result.getCode()) {
                            if (result.getData() != null) {

                                List<MpointRecordApi.Bean.DataListBean> dataListNew = result.getData().getDataList();

                                if (isRefresh) {
                                    dataList.clear();
                                    // 发送更新事件
                                    refreshDataEvent.setValue(dataListNew);
                                } else {
                                    loadMoreDataEvent.setValue(dataListNew);
                                }
                                dataList.addAll(dataListNew);

                                // An empty page marks the end. For example, a refresh that returns
                                // 0 items leaves dataList empty, so the status becomes 3 and
                                // pageOffset stays 0.
                                noMoreData = dataListNew.isEmpty();
                                hasDataEvent.setValue(!dataListNew.isEmpty());
                                setStatusType(dataList.isEmpty() ? 3 : 4);

                                if (!dataListNew.isEmpty()) {
                                    // The next page starts at the offset the server reports, not
                                    // at pageOffset plus pageSize.
                                    pageOffset = result.getData().getMaxOffset();
                                }
                            }
                        }
                    }

                    @Override
                    public void onHttpFail(Exception e) {
                        super.onHttpFail(e);
                        loading = false;
                        dismissLoadingEvent.setValue(null);
                        // A failed refresh, or a failure before anything was loaded, changes the
                        // status. A failed load-more keeps the shown list and only shows an error
                        // toast.
                        if (dataList.isEmpty() || isRefresh) {
                            setStatusType(2);
                        } else {
                            ErrorToastUtils.showError(ErrorToastUtils.ErrorCode.CODE2.code);
                        }
                    }
                });
    }
}
