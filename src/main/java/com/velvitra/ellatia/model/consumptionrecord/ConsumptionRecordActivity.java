/*
 * Shows the user's consumption records as a paged list with pull-to-refresh and load-more.
 * initData sends the first request at offset 0 and then wires the refresh listeners. Each
 * successful response appends rows to dataList, stores the server's maxOffset as the next start
 * offset, and turns load-more on or off from the completed flag. dataList is the same list
 * instance handed to the adapter in initView, so every change to it is followed by
 * adapter.notifyDataSetChanged. The adapter must exist before any response or refresh callback
 * arrives.
 */
package com.velvitra.ellatia.model.consumptionrecord;

import cn.hutool.core.util.ObjectUtil;


import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallbackProxy;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.databinding.ActivityConsumptionRecordBinding;
import com.velvitra.ellatia.http.api.ConsumptionRecordApi;
import com.velvitra.ellatia.http.model.HttpData;
import com.velvitra.ellatia.model.base.BaseActivityVB;
import com.velvitra.ellatia.model.util.CustomRefreshFooter;
import com.velvitra.ellatia.model.util.MRefreshHeader;

import java.util.ArrayList;
import java.util.List;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

/**
 * 消费记录
 */
public class ConsumptionRecordActivity extends BaseActivityVB<ActivityConsumptionRecordBinding> {

    /**
     * Start offset for the next request: reset to 0 on pull-to-refresh, otherwise taken from the
     * last successful response's maxOffset. A failed request leaves it unchanged, so the next
     * load-more asks for the same page again.
     */
    public int offset=0;
    /**
     * Rows asked for per request; passed unchanged on every call.
     */
    public int pageSize=5;
    public ConsumptionRecordAdapter adapter;
    /**
     * Mirrors the completed flag of the last non-empty response.
     */
    public boolean completed=false;
    /**
     * Shared with the adapter, so rows are changed here and then only a notify is needed.
     */
    public List dataList=new ArrayList();

    @Override
    public void initData() {
        requestRecords(pageSize,offset);
        initRefresh();
    }

    public final void initRefresh(){

        binding.refreshLayout.setRefreshHeader(new MRefreshHeader(this));

        binding.refreshLayout.setRefreshFooter(new CustomRefreshFooter(this));

        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refresh) {
                // Ends the header animation after a 1000 ms delay, whatever the request's outcome.
                binding.refreshLayout.finishRefresh(1000);
                // Old rows are dropped and the view updated before the new request, so stale
                // records vanish at once and the request restarts from the top.
                dataList.clear();
                adapter.notifyDataSetChanged();
                offset=0;
                requestRecords(pageSize,offset);
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refresh) {
                // Continues from the offset left by the last success. For example, if the server
                // returned maxOffset 5, this sends pageSize 5 and offset 5.
                requestRecords(pageSize,offset);
            }
        });

    }

    public final void requestRecords(int pageSize, int startOffset){
        EasyHttp.post(this)
                .api(new ConsumptionRecordApi(pageSize,startOffset))
                .request(new HttpCallbackProxy<HttpData<ConsumptionRecordApi.Bean>>(null) {
                    @Override
                    public void onHttpSuccess(HttpData<ConsumptionRecordApi.Bean> result) {
                        super.onHttpSuccess(result);
                        // Runs on every success, including responses to pull-to-refresh, and stops
                        // the footer animation after 1000 ms.
                        binding.refreshLayout.finishLoadMore(1000);
                        // When the returned list prints as "[]" and the ObjectUtil.equal check on its size
                        // passes, contentLayout is shown when no rows are loaded, otherwise load-more
                        // is turned off. Offset, completed and the list stay as they were.
                        if("[]".equals(result.getData().getDataList().toString()) && ObjectUtil.equal(0,result.getData().getDataList().size())){
                            if(dataList.isEmpty()){
                                binding.contentLayout.setVisibility(View.VISIBLE);
                            }else{
                                binding.refreshLayout.setEnableLoadMore(false);
                            }
                        }else{
                            binding.contentLayout.setVisibility(View.GONE);
                            // Offset 0 marks a first-page response, so that response replaces the
                            // list instead of appending to it.
                            if(ObjectUtil.equal(0,offset)){
                                dataList.clear();
                            }
                            offset=result.getData().getMaxOffset();
                            completed=result.getData().isCompleted();
                            dataList.addAll(result.getData().getDataList());
                            // When the server reports completion, load-more is disabled. Otherwise
                            // load-more and auto load-more are enabled, so scrolling to the end
                            // fetches the next page.
                            if(result.getData().isCompleted()){
                                binding.refreshLayout.setEnableLoadMore(false);
                            }else{
                                offset=result.getData().getMaxOffset();
                                binding.refreshLayout.setEnableLoadMore(true);
                                binding.refreshLayout.setEnableAutoLoadMore(true);
                            }
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onHttpFail(Exception e) {
                        super.onHttpFail(e);
                        // Marks the load-more as failed and shows the error text. contentLayout is
                        // shown on every failure, whether or not rows are already listed.
                        binding.refreshLayout.finishLoadMore(false);
                        showToast(e.getMessage());
                        binding.contentLayout.setVisibility(View.VISIBLE);
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.j;
    }

    @Override
    public void initView() {
        // The adapter receives dataList itself rather than a copy of its contents.
        adapter=new ConsumptionRecordAdapter(this,dataList);
        binding.recordList.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        binding.recordList.setAdapter(adapter);
    }


}
