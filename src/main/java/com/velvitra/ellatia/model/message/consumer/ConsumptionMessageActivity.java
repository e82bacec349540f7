/*
 * Shows the messages of the type given in the launching intent and lets each row open another
 * screen. It plays a looping load animation, posts a MessageListApi request with the type and the
 * fixed arguments 0 and 1000, and parses the reply as ConsumptionMessageBean. An empty list shows
 * the empty-state view. A non-empty one posts MessageEvent(false) on the default EventBus, refills
 * the shared list and binds it through ConsumptionAdapter. It then attaches a click listener that
 * routes by entry type. Both branches pause the animation and hide its container, and any
 * exception during handling is caught and logged.
 */
package com.velvitra.ellatia.model.message.consumer;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallbackProxy;
import com.hjq.http.listener.OnHttpListener;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.databinding.ActivityConsumptionMessageBinding;
import com.velvitra.ellatia.http.model.HttpData;
import com.velvitra.ellatia.model.base.BaseActivityVB;
import com.velvitra.ellatia.ui.member.MemberCenterActivity;
import com.velvitra.ellatia.model.message.consumer.adapter.ConsumptionAdapter;
import com.velvitra.ellatia.model.orderforgoods.orderforgoodsdetails.OrderForGoodsDetailsActivity;
import com.velvitra.ellatia.ellatia.event.MessageEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.velvitra.ellatia.http.api.MessageListApi;

public class ConsumptionMessageActivity extends BaseActivityVB<ActivityConsumptionMessageBinding> implements OnHttpListener {

    @Override
    public int initLayout() {

        return R.layout.activity_consumption_message;
    }
    /**
     * Backing list given to the adapter; cleared and refilled on each non-empty response so a
     * repeated reply does not duplicate rows.
     */
    private List<MessageListApi.ConsumptionMessageBean.DataListBean> list = new ArrayList<>();

    @Override
    protected void initData() {
        // Animation is running before the request goes out; it is paused only inside the success
        // callback's two branches.
        showLoadingAnimation();
        dataBinding.consumptionBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Bundle bundle = getIntent().getExtras();
        // A missing "MessageType" extra gives -1, which is logged and sent unchanged.
        int messageType = bundle.getInt("MessageType", -1);
        Log.i("messageType",""+messageType);
        // Same request type as the system message list but with 1000 in place of 100 as its third
        // argument, and a different response bean.
        EasyHttp.post(this)
                .api(new MessageListApi(messageType,0,1000))
                .request(new HttpCallbackProxy<HttpData<MessageListApi.ConsumptionMessageBean>>(this) {


                    //请求成功回调
                    @Override
                    public void onHttpSuccess(HttpData<MessageListApi.ConsumptionMessageBean> result) {
                        // Forwards the result to this activity's own onHttpSuccess(Object), whose
                        // body is empty.
                        super.onHttpSuccess(result);
                        try {
                            if (Objects.nonNull(dataBinding)) {
                                // Boxed Integer comparison of 0 with the list size; a null data
                                // object or list throws here and lands in the catch below.
                                if (Objects.equals(0, result.getData().getDataList().size())) {
                                    dataBinding.consumptionMessageNull.setVisibility(View.VISIBLE);
                                    dataBinding.consumptionLoadPAG.pause();
                                    dataBinding.consumptionLoadLinearLayout.setVisibility(View.GONE);
                                } else {
                                    // Posted only when at least one entry came back, and before
                                    // any view change; an empty reply posts no event, so
                                    // subscribers on the default bus hear nothing in that case.
                                    EventBus.getDefault().post(new MessageEvent(false));
                                    dataBinding.consumptionMessageNull.setVisibility(View.GONE);
                                    list.clear();
                                    List<MessageListApi.ConsumptionMessageBean.DataListBean> newList = result.getData().getDataList();
                                    list.addAll(newList);
                                    // A fresh adapter is built and attached for every non-empty
                                    // response.
                                    ConsumptionAdapter adapter = new ConsumptionAdapter(ConsumptionMessageActivity.this, list);
                                    dataBinding.consumptionRecyclerView.setAdapter(adapter);//添加适配器
                                    // Vertical, not reversed: rows keep the server's order, which
                                    // the click handler relies on when it indexes by position.
                                    dataBinding.consumptionRecyclerView.setLayoutManager(new LinearLayoutManager(ConsumptionMessageActivity.this, RecyclerView.VERTICAL, false));
                                    adapter.notifyDataSetChanged();
                                    dataBinding.consumptionLoadPAG.pause();
                                    dataBinding.consumptionLoadLinearLayout.setVisibility(View.GONE);

                                    // Attached after the adapter is set on the recycler view; it
                                    // captures the callback's result object for use on later taps.
                                    adapter.setOnItemClickListener(new OnItemClickListener() {
                                        @Override
                                        public void onItemClick(BaseQuickAdapter adapter,   View view,int position) {
                                            // Reads from the response's own list, not the field;
                                            // after addAll both hold the same entries in the same
                                            // order, so tapping position 2 gets the third entry
                                            // the server returned.
                                            MessageListApi.ConsumptionMessageBean.DataListBean data = result.getData().getDataList().get(position);
                                            // A null entry makes the tap do nothing. Type 1 opens
                                            // MemberCenterActivity with no extras, and every other
                                            // type value, including 0 or negatives, opens the
                                            // order details screen.
                                            if (data != null) {
                                                // 这里根据type执行不同的跳转逻辑
                                                if (data.getType() == 1) {
                                                    // 跳转到 MemberCenterActivity

                                                    Intent intent = new Intent(ConsumptionMessageActivity.this, MemberCenterActivity.class);
                                                    startActivity(intent);
                                                } else {
                                                    // 跳转到 OrderForGoodsDetailsActivity
                                                    Intent intent = new Intent(ConsumptionMessageActivity.this, OrderForGoodsDetailsActivity.class);
                                                    // 传递orderId给 OrderForGoodsDetailsActivity
                                                    intent.putExtra("orderId", data.getOrderId());
                                                    // The details screen is started with the tapped
                                                    // entry's order id under the "orderId" key.
                                                    startActivity(intent);
                                                }
                                            }
                                        }
                                    });
                                }
                            }
                        }catch (Exception e){
                            // String.valueOf makes a null exception message log as "null"; the
                            // screen is left in whatever state it had reached when the exception
                            // was thrown.
                            Log.e("消费通知请求异常",String.valueOf(e.getMessage()));
                        }
                    }
                });
    }
    /**
     * Shows the loading container and loops the asset animation with infinite repeats until
     * pause() is called.
     */
    private void showLoadingAnimation() {
        dataBinding.consumptionLoadLinearLayout.setVisibility(View.VISIBLE);
        dataBinding.consumptionLoadPAG.setPath("assets://load.pag");
        dataBinding.consumptionLoadPAG.setRepeatCount(ValueAnimator.INFINITE);
        dataBinding.consumptionLoadPAG.play();
    }
    @Override
    protected void initView() {

    }

    /**
     * Target of the proxy's forwarded success call; its body is empty.
     */
    @Override
    public void onHttpSuccess(Object result) {

    }

    /**
     * Request failures arrive here through the proxy; the body is empty, so nothing on screen
     * changes on failure.
     */
    @Override
    public void onHttpFail(Exception e) {

    }
}
