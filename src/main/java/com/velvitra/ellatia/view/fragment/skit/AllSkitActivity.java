/*
 * Runs the screen in a fixed order: initView starts the looping loader, initData registers with
 * EventBus, wires the back button and posts one SkitListApi request, and onDestroy unregisters. A
 * success runs the anonymous override in initData. A failure lands in onHttpFail, which turns the
 * overlay into a retry button that calls initData again, so initData must be able to run more than
 * once. skitListList is the single list shared by the adapter and the item click handler.
 */
package com.velvitra.ellatia.view.fragment.skit;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.ha.adapter.AliHaAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallbackProxy;
import com.hjq.http.listener.OnHttpListener;
import com.lxj.xpopup.XPopup;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.databinding.ActivityAllSkitBinding;
import com.velvitra.ellatia.http.model.HttpData;
import com.velvitra.ellatia.model.base.BaseActivityVB;
import com.velvitra.ellatia.model.chasingdramas.BingWatchSuccessPopup;
import com.velvitra.ellatia.model.chasingdramas.event.ChaseTheDramaToRetainEvent;
import com.velvitra.ellatia.model.discovery.api.SkitListApi;
import com.velvitra.ellatia.ellatia.Dramaseries.DramaSeriesActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * Full-list screen that loads the list once, opens the episode page on a tap, and shows a popup on
 * a matching event. It is also its own OnHttpListener, so the proxy forwards callbacks to the
 * methods below.
 */
public class AllSkitActivity extends BaseActivityVB<ActivityAllSkitBinding> implements OnHttpListener<Object> {

    private List<SkitListApi.Bean> data;

    /**
     * Handed to AllSkitListAdapter by reference and cleared and refilled in place, so an adapter
     * position indexes the same row the adapter shows.
     */
    private List<SkitListApi.Bean> skitListList = new ArrayList<>();
    @Override
    public int initLayout() {
        return R.layout.activity_all_skit;
    }

    @Override
    protected void initView() {
        // The loading animation loops until the first successful response hides and pauses it, or a
        // failure pauses it until a tap retries.
        dataBinding.allSkitLoad.setPath("assets://load.pag");
        dataBinding.allSkitLoad.setRepeatCount(ValueAnimator.INFINITE);
        dataBinding.allSkitLoad.play();
    }

    @Override
    protected void initData() {
        // The guard matters because each retry tap reruns initData, and EventBus rejects
        // registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        dataBinding.allSkitBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        EasyHttp.post(this).api(new SkitListApi(20)).request(new HttpCallbackProxy<HttpData<List<SkitListApi.Bean>>>(this) {
            @Override
            public void onHttpSuccess(HttpData<List<SkitListApi.Bean>> result) {
                super.onHttpSuccess(result);
                try {
                    if (Objects.isNull(dataBinding))return;
                    dataBinding.allSkitLoadLl.setVisibility(View.GONE);
                    dataBinding.allSkitLoad.pause();
                    if (Objects.nonNull(result.getData())) {
                        // Clearing first keeps the list equal to the latest response instead of
                        // appending to rows from an earlier load.
                        skitListList.clear();
                        data = result.getData();
                        skitListList.addAll(result.getData());
                        // A new adapter and layout manager are attached on each successful load,
                        // both built around the shared skitListList.
                        AllSkitListAdapter adapter = new AllSkitListAdapter(AllSkitActivity.this, skitListList);
                        dataBinding.allSkitRecycleview.setLayoutManager(new LinearLayoutManager(AllSkitActivity.this, RecyclerView.VERTICAL, false));
                        dataBinding.allSkitRecycleview.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                        adapter.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                //跳转到短剧 传递
                                Intent videoIntent = new Intent(AllSkitActivity.this, DramaSeriesActivity.class);
                                Bundle videoBundle = new Bundle();
                                videoIntent.putExtras(videoBundle);
                                videoIntent.putExtra("ChaseTheDramaRetentionGenr", 2);
                                videoIntent.putExtra("VideoLock", "yes");
                                // The adapter position indexes skitListList directly, which holds
                                // because the adapter was built on that same list object.
                                videoIntent.putExtra("VideoId", skitListList.get(position).getId());
                                startActivity(videoIntent);
                            }
                        });
                    }
                } catch (Exception e) {
                    // Any exception while binding is sent as custom info to AliHaAdapter and
                    // logged. String.valueOf turns a null message into the text null, so Log.e
                    // always gets a string.
                    AliHaAdapter.getInstance().addCustomInfo("短剧查看全部请求异常", e.getMessage());
                    Log.e("短剧查看全部请求异常", String.valueOf(e.getMessage()));
                }
            }
        });
    }


    /**
     * Runs on the main thread because it builds UI. The popup shows only when the event is
     * non-null, isToast is true and its routing equals 2; any other event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleChaseTheDramaToRetain(ChaseTheDramaToRetainEvent chaseTheDramaToRetainEvent) {
        if (Objects.nonNull(chaseTheDramaToRetainEvent)) {
            if (chaseTheDramaToRetainEvent.isToast()) {
                if (Objects.equals(chaseTheDramaToRetainEvent.getRouting(), 2)) {
                    new XPopup.Builder(this)
                            .dismissOnTouchOutside(true)
                            .shadowBgColor(getColor(R.color.transparent))
                            .asCustom(new BingWatchSuccessPopup(AllSkitActivity.this))
                            .show();
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData so the bus stops delivering events to a
        // destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Left empty: the override in initData binds the list and reaches this method through its
     * super call.
     */
    @Override
    public void onHttpSuccess(Object result) {

    }

    @Override
    public void onHttpFail(Exception e) {
        // The overlay stays visible with its animation paused, so it reads as a stopped loader
        // that a tap restarts.
        if (Objects.isNull(dataBinding)) return;
        dataBinding.allSkitLoad.pause();
        Toast.makeText(this, String.valueOf(e.getMessage()), Toast.LENGTH_SHORT).show();
        dataBinding.allSkitLoadLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener clears itself first, so repeated taps during the new request don't
                // send extra requests; onHttpFail arms it again if that request also fails.
                dataBinding.allSkitLoadLl.setOnClickListener(null);
                dataBinding.allSkitLoad.play();
                initData();
            }
        });
    }
}
