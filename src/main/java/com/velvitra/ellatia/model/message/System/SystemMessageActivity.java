/*
 * Shows a list of messages of one type fetched from the server. The screen starts a looping load
 * animation, reads the message type from the launching intent's extras, and posts a MessageListApi
 * request with that type and the fixed arguments 0 and 100. When the success callback runs, it
 * either shows the empty-state view or refills the shared list field and binds it to the recycler
 * view through SystemMessageAdapter. In both branches the animation is paused and its container
 * hidden. Any exception raised while handling the response is caught and logged.
 */
package com.velvitra.ellatia.model.message.System;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallbackProxy;
import com.hjq.http.listener.OnHttpListener;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.databinding.ActivitySystemMessageBinding;
import com.velvitra.ellatia.http.model.HttpData;
import com.velvitra.ellatia.model.base.BaseActivityVB;
import com.velvitra.ellatia.model.message.System.adapter.SystemMessageAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import com.velvitra.ellatia.http.api.MessageListApi;

public class SystemMessageActivity extends BaseActivityVB<ActivitySystemMessageBinding> implements OnHttpListener {

    @Override
    public int initLayout() {

        return R.layout.activity_system_message;
    }

    /**
     * Backing list handed to the adapter; each successful response clears and refills it, so the
     * adapter built in the callback reads this same list object.
     */
    private List<MessageListApi.Bean.DataListBean> list = new ArrayList<>();
    @Override
    protected void initData() {
        // Started before the request is sent so it shows while waiting; only the two branches of
        // the success callback pause it and hide its container.
        showLoadingAnimation();
        //返回
        dataBinding.systemMessageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Bundle bundle = getIntent().getExtras();
        // Falls back to -1 when the "MessageType" extra is absent, and that value is sent as-is in
        // the request.
        int messageType = bundle.getInt("MessageType", -1);
        Log.i("messageType",""+messageType);
        // The proxy wraps this activity as its listener, so calling super.onHttpSuccess below
        // passes the result on to the activity's own onHttpSuccess(Object).
        EasyHttp.post(this)
                .api(new MessageListApi(messageType,0,100))
                .request(new HttpCallbackProxy<HttpData<MessageListApi.Bean>>(this) {


                    //请求成功回调
                    @Override
                    public void onHttpSuccess(HttpData<MessageListApi.Bean> result) {
                        super.onHttpSuccess(result);
                        try {
                            // When the binding is null, no view is touched and the response is
                            // dropped.
                            if (Objects.nonNull(dataBinding)) {
                                // Objects.equals boxes both sides to Integer and compares their
                                // values, so an empty list selects the empty-state branch; a null
                                // data object or list throws here and is caught below.
                                if (Objects.equals(0, result.getData().getDataList().size())) {
                                    dataBinding.systemMessageNull.setVisibility(View.VISIBLE);
                                    dataBinding.systemMessageLoadPAG.pause();
                                    dataBinding.systemMessageLoadLinearLayout.setVisibility(View.GONE);
                                } else {
                                    dataBinding.systemMessageNull.setVisibility(View.GONE);
                                    // Clearing before addAll makes a repeated response replace the
                                    // entries rather than append duplicates.
                                    list.clear();
                                    List<MessageListApi.Bean.DataListBean> newList = result.getData().getDataList();
                                    list.addAll(newList);
                                    // A new adapter is created and attached on every non-empty
                                    // response instead of updating an existing one.
                                    SystemMessageAdapter adapter = new SystemMessageAdapter(SystemMessageActivity.this, list);
                                    dataBinding.systemMessageRecyclerView.setAdapter(adapter);//添加适配器
                                    // Vertical and not reversed, so entries appear top to bottom
                                    // in the order the server returned them.
                                    dataBinding.systemMessageRecyclerView.setLayoutManager(new LinearLayoutManager(SystemMessageActivity.this, RecyclerView.VERTICAL, false));
                                    adapter.notifyDataSetChanged();
                                    dataBinding.systemMessageLoadPAG.pause();
                                    dataBinding.systemMessageLoadLinearLayout.setVisibility(View.GONE);
                                }
                            }
                        }catch (Exception e){
                            // String.valueOf turns a null exception message into the text "null"
                            // for the log call.
                            Log.e("系统消息接口请求异常",String.valueOf(e.getMessage()));
                        }
                    }
                });
    }
    /**
     * Shows the loading container and plays the asset animation with infinite repeats; it keeps
     * looping until pause() is called.
     */
    private void showLoadingAnimation() {
        dataBinding.systemMessageLoadLinearLayout.setVisibility(View.VISIBLE);
        dataBinding.systemMessageLoadPAG.setPath("assets://load.pag");
        dataBinding.systemMessageLoadPAG.setRepeatCount(ValueAnimator.INFINITE);
        dataBinding.systemMessageLoadPAG.play();
    }
    @Override
    protected void initView() {

    }

    /**
     * Receives the result forwarded by the proxy in initData; its body is empty, so forwarding has
     * no further effect.
     */
    @Override
    public void onHttpSuccess(Object result) {

    }

    /**
     * Failures of the list request are delivered here through the proxy; the body is empty, so no
     * view state changes on failure.
     */
    @Override
    public void onHttpFail(Exception e) {

    }
}
