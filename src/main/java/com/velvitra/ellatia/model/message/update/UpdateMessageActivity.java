/*
 * Shows the update messages of one message type, taken from the launching intent. A MessageListApi
 * post fetches the list while a looping PAG animation plays, and the response either reveals an
 * empty view or fills a vertical RecyclerView. Tapping a row opens DramaSeriesActivity for that
 * entry's video with a routing value of 7. The activity stays registered on EventBus from initData
 * to onDestroy and answers a ChaseTheDramaToRetainEvent carrying that routing with a popup.
 * showEmptyState is the shared fallback for failures.
 */
package com.velvitra.ellatia.model.message.update;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallbackProxy;
import com.hjq.http.listener.OnHttpListener;
import com.lxj.xpopup.XPopup;
import com.velvitra.ellatia.MyApplication;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.databinding.ActivityUpdateMessageBinding;
import com.velvitra.ellatia.http.model.HttpData;
import com.velvitra.ellatia.model.base.BaseActivityVB;
import com.velvitra.ellatia.model.chasingdramas.BingWatchSuccessPopup;
import com.velvitra.ellatia.model.chasingdramas.event.ChaseTheDramaToRetainEvent;
import com.velvitra.ellatia.model.message.update.adapter.UpdateMeassageAdapter;
import com.velvitra.ellatia.model.util.sp.SPUtil;
import com.velvitra.ellatia.ellatia.Dramaseries.DramaSeriesActivity;
import com.velvitra.ellatia.ellatia.event.MessageEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.velvitra.ellatia.http.api.MessageListApi;

public class UpdateMessageActivity extends BaseActivityVB<ActivityUpdateMessageBinding> implements OnHttpListener {
    /**
     * This is the list the adapter shows; it is cleared and refilled on each non-empty response so
     * it matches the latest result.
     */
    private List<MessageListApi.UpdateBean.DataListBean> list = new ArrayList<>();
    @Override
    public int initLayout() {
        return R.layout.activity_update_message;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {

        // The isRegistered check keeps a repeated initData from calling register twice, which
        // EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The loading view stays visible until a response pauses and hides it.
        dataBinding.umLoadLl.setVisibility(View.VISIBLE);
        dataBinding.umLoad.setPath("assets://load.pag");
        // A repeat count of -1 loops the animation until one of the response paths pauses it.
        dataBinding.umLoad.setRepeatCount(-1);
        dataBinding.umLoad.play();

        dataBinding.updateBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // getExtras() must be non-null, so the activity has to be started with extras; a missing
        // key yields -1, which is still sent as the type.
        int messageType = getIntent().getExtras().getInt("MessageType",-1);
        Log.i("messageType",""+messageType);
        // HttpCallbackProxy also forwards the result to this activity's
        // onHttpSuccess/onHttpFail.
        EasyHttp.post(this)
                .api(new MessageListApi(messageType, 0, 10))
                .request(new HttpCallbackProxy<HttpData<MessageListApi.UpdateBean>>(this) {
                    @Override
                    public void onHttpSuccess(HttpData<MessageListApi.UpdateBean> result) {
                        super.onHttpSuccess(result);
                        try {
                            // All UI work is skipped if the binding is null when the response
                            // arrives.
                            if (Objects.nonNull(dataBinding)){
                                // A null data object or list throws here and lands in the catch,
                                // which shows the empty state.
                                if (Objects.equals(0, result.getData().getDataList().size())){
                                    dataBinding.umNull.setVisibility(View.VISIBLE);//无数据
                                    dataBinding.umLoad.pause();
                                    dataBinding.umLoadLl.setVisibility(View.GONE);
                                }else {
                                    //有数据
                                    EventBus.getDefault().post(new MessageEvent(false));
                                    dataBinding.umNull.setVisibility(View.GONE);
                                    list.clear();
                                    list.addAll(result.getData().getDataList());

                                    // A new adapter is built for each response, then given a
                                    // vertical layout manager and refreshed over the freshly
                                    // filled list.
                                    UpdateMeassageAdapter adapter =  new UpdateMeassageAdapter(UpdateMessageActivity.this,list);
                                    dataBinding.messageUpdateRecycleview.setAdapter(adapter);
                                    dataBinding.messageUpdateRecycleview.setLayoutManager(new LinearLayoutManager(UpdateMessageActivity.this,LinearLayoutManager.VERTICAL,false));
                                    adapter.notifyDataSetChanged();
                                    dataBinding.umLoad.pause();
                                    dataBinding.umLoadLl.setVisibility(View.GONE);


                                    adapter.setOnItemClickListener(new OnItemClickListener() {
                                        @Override
                                        public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {

                                            // The click reads from the captured response rather
                                            // than from list; both hold the same entries for this
                                            // adapter, so position indexes either. A null entry
                                            // opens nothing.
                                            if (result.getData().getDataList().get(position) != null){

                                                Intent intent = new Intent(MyApplication.context,DramaSeriesActivity.class);
                                                intent.putExtra("VideoId",result.getData().getDataList().get(position).getVideoId());
                                                intent.putExtra("VideoName",result.getData().getDataList().get(position).getVideoName());
                                                intent.putExtra("VideoCover",result.getData().getDataList().get(position).getVideoCover());
                                                intent.putExtra("VideoNumber",result.getData().getDataList().get(position).getEpisodeNo());

                                                // Routing 7 is the value handleChaseTheDramaToRetain
                                                // checks before showing its popup.
                                                intent.putExtra("ChaseTheDramaRetentionGenr",7);
                                                SPUtil.putSPString(MyApplication.context,"VideoName",result.getData().getDataList().get(position).getVideoName());
                                                startActivity(intent);
                                            }
                                        }
                                    });
                                }
                            }
                        }catch (Exception e){
                            // Any exception in the success handling falls back to the empty view
                            // and logs the message; String.valueOf turns a null message into
                            // "null".
                            showEmptyState();
                            Log.e("更新通知请求异常",String.valueOf(e.getMessage()));
                        }
                    }
                });

    }

    /**
     * The typed callback in initData handles results, so this forwarded call does nothing.
     */
    @Override
    public void onHttpSuccess(Object result) {

    }

    @Override
    public void onHttpFail(Exception e) {
        // A failed request stops the animation and shows the empty view.
        showEmptyState();
    }

    /**
     * This does the same hiding of the loader and showing of umNull as the empty-list branch,
     * guarded against a null binding.
     */
    private void showEmptyState() {
        if (Objects.nonNull(dataBinding)) {
            dataBinding.umNull.setVisibility(View.VISIBLE);
            dataBinding.umLoad.pause();
            dataBinding.umLoadLl.setVisibility(View.GONE);
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleChaseTheDramaToRetain(ChaseTheDramaToRetainEvent event) {
        // The popup appears only when the event asks for a toast and carries routing 7, with a
        // transparent shade and dismissal on outside touch.
        if (Objects.nonNull(event) && event.isToast() && Objects.equals(event.getRouting(),7)) {
            new XPopup.Builder(this)
                    .dismissOnTouchOutside(true)
                    .shadowBgColor(getColor(R.color.transparent))
                    .asCustom(new BingWatchSuccessPopup(this)).show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initData so the destroyed activity stops receiving events.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
