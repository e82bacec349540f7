/*
 * Shows the screen after a successful membership top-up: the user's nickname, the new expiry date
 * and a three-column grid of member privileges. initData fires two independent requests, one for
 * privileges and one for user info, and their callbacks fill views whenever they arrive; it then
 * reads the intent extras that choose the mode. When MemberRechargeSuccessfulRouting is true, a
 * button to go watching is shown and nothing is posted on exit. Otherwise onDestroy broadcasts
 * EventBus events so the opening screen can refresh, with an extra event for episode entry.
 * Failures inside the callbacks are caught, logged and reported to AliHaAdapter.
 */
package com.velvitra.ellatia.model.membercenter.rechargesuccessfully;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import cn.hutool.core.collection.CollectionUtil;

import com.alibaba.ha.adapter.AliHaAdapter;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallbackProxy;
import com.hjq.http.listener.OnHttpListener;
import com.velvitra.ellatia.MyApplication;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.databinding.ActivityMemberRechargeSuccessfullyBinding;
import com.velvitra.ellatia.http.api.UserinformationApi;
import com.velvitra.ellatia.http.model.HttpData;
import com.velvitra.ellatia.model.base.BaseActivityVB;
import com.velvitra.ellatia.model.home.bingwatch.event.BingWatchGoToLookEventBus;
import com.velvitra.ellatia.model.home.event.RecommendationPageEvent;
import com.velvitra.ellatia.model.membercenter.adapter.MemberShipAdapter;
import com.velvitra.ellatia.model.util.sp.SPUtil;
import com.velvitra.ellatia.ellatia.dialog.event.PayIndulgenceEvent;
import com.velvitra.ellatia.ellatia.event.RechargeMemberSuccessBackEvent;
import com.velvitra.ellatia.ui.MainActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import com.velvitra.ellatia.http.api.MemberShipApi;

public class MemberRechargeSuccessfully extends BaseActivityVB<ActivityMemberRechargeSuccessfullyBinding> implements OnHttpListener {

    private boolean memberIsEpisodes;//会员充值成功需要到详情页面需要传这个参数
    private boolean memberRechargeSuccessfulRouting;//会员充值路由

    /**
     * Reused as the adapter's backing list; it is cleared before each refill, so a repeated
     * success callback does not append duplicates.
     */
    private List<MemberShipApi.Bean> memberShipList = new ArrayList<>();
    /**
     * Kept so onDestroy can read the adroutingId extra; it is assigned in initData after both
     * requests have been sent.
     */
    private Intent intent;

    @Override
    public int initLayout() {
        return R.layout.activity_member_recharge_successfully;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        memberPrivilege();//会员特权请求
        dataBinding.memberRechargeSuccessBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        dataBinding.enjoyWatchingThePlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This button is visible only when memberRechargeSuccessfulRouting is true, and in
                // that mode onDestroy posts nothing, so these two events are the only ones sent on
                // this path.
                EventBus.getDefault().post(new BingWatchGoToLookEventBus(true));
                EventBus.getDefault().post(new RecommendationPageEvent(true));
                Intent intent = new Intent(MemberRechargeSuccessfully.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        });


        //优先读取缓存用户昵称，如果没有则默认
        String saved_name = SPUtil.getSPString(this, "userprofileName");
        // A saved profile name takes priority; an empty string counts as no name and falls back to
        // pickName, which is shown even if it is empty too.
        if (!saved_name.equals("")){
            dataBinding.memberRechargeSuccessName.setText(saved_name);
        }else {
            //获取昵称
            String userprofileName = SPUtil.getSPString(this, "pickName");
            dataBinding.memberRechargeSuccessName.setText(userprofileName);
        }

        user();//用户信息请求
        intent = getIntent();
        memberIsEpisodes = intent.getBooleanExtra("MemberIsEpisodes",false);
        memberRechargeSuccessfulRouting = intent.getBooleanExtra("MemberRechargeSuccessfulRouting",false);
        // Both extras default to false, so opening this screen without them hides the watch button
        // and makes onDestroy post the refresh event.
        if (memberRechargeSuccessfulRouting){
            dataBinding.memberRechargeSuccessFullyEnjoyWatchingRelativeLayout.setVisibility(View.VISIBLE);
        }else {
            dataBinding.memberRechargeSuccessFullyEnjoyWatchingRelativeLayout.setVisibility(View.GONE);
        }
    }


    private void user() {
        EasyHttp.post(this).api(new UserinformationApi()).
                request(new HttpCallbackProxy<HttpData<UserinformationApi.Bean>>(this)  {

                    @Override
                    public void onHttpSuccess(HttpData<UserinformationApi.Bean> data) {
                        super.onHttpSuccess(data);
                        try {
                            // A null payload leaves the expiry text as laid out; only a non-null
                            // bean decides between showing the date and hiding the view.
                            if (Objects.nonNull(data.getData())) {
                                Log.i("会员充值有效期",data.getData().getMemberValidTimeFormat()+"");
                                if (!data.getData().isMemberTerminate()) {
                                    // The expiry text is the formatted time followed by " 到期";
                                    // when the membership is terminated the line is hidden
                                    // instead.
                                    dataBinding.memberRechargeSuccessTime.setText(data.getData().getMemberValidTimeFormat() + " 到期");
                                } else {
                                    dataBinding.memberRechargeSuccessTime.setVisibility(View.GONE);
                                }
                            }
                        } catch (Exception e) {
                            AliHaAdapter.getInstance().addCustomInfo("用户信息查询接口请求异常", e.getMessage());
                            Log.e("用户信息查询接口请求异常", String.valueOf(e.getMessage()));
                        }

                    }
                    @Override
                    public void onHttpFail(Exception e) {
                        super.onHttpFail(e);
                        // On a failed request the expiry line is hidden, the same as for a
                        // terminated membership.
                        dataBinding.memberRechargeSuccessTime.setVisibility(View.GONE);
                    }
                });
    }


    private  void memberPrivilege() {
        EasyHttp.post(this).api(new MemberShipApi()).
                request(new HttpCallbackProxy<HttpData<List<MemberShipApi.Bean>>>(this) {

                    @Override
                    public void onHttpSuccess(HttpData<List<MemberShipApi.Bean>> data) {
                        super.onHttpSuccess(data);
                        try {


                            // The placeholder is hidden first and shown again only when the list
                            // is null or empty, so each successful response resets it.
                            dataBinding.memberRechargeSuccessPrivilegedOccupancy.setVisibility(View.GONE);
                            if (CollectionUtil.isEmpty(data.getData())) {
                                dataBinding.memberRechargeSuccessPrivilegedOccupancy.setVisibility(View.VISIBLE);
                                return;
                            }
                            memberShipList.clear();
                            memberShipList.addAll(data.getData());
                            // A new adapter and a three-column GridLayoutManager are created on
                            // every successful response, and the adapter uses the application
                            // context.
                            MemberShipAdapter memberShipAdapter = new MemberShipAdapter(MyApplication.context, memberShipList);
                            dataBinding.
                                    memberRechargeSuccessFullyRecyclerView.setAdapter(memberShipAdapter);
                            dataBinding.memberRechargeSuccessFullyRecyclerView.setLayoutManager(new GridLayoutManager(MemberRechargeSuccessfully.this, 3));
                            memberShipAdapter.notifyDataSetChanged();
                        }catch (Exception e){
                            AliHaAdapter.getInstance().addCustomInfo("会员特权请求异常", e.getMessage());
                            Log.e("会员特权请求异常", String.valueOf(e.getMessage()));
                        }
                    }
                });
    }

    /**
     * These empty methods satisfy OnHttpListener, which lets the activity be handed to each
     * HttpCallbackProxy; all real handling lives in the anonymous callbacks.
     */
    @Override
    public void onHttpSuccess(Object result) {

    }

    @Override
    public void onHttpFail(Exception e) {

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();


        Log.e("会员充值成功","onDestroy");

        //非充值路由进入时，返回需要刷新数据
        if (!memberRechargeSuccessfulRouting){
            EventBus.getDefault().post(new RechargeMemberSuccessBackEvent(true));

            //如果是从剧集进入，需要回调详情页面
            if (memberIsEpisodes){
                // adroutingId comes from the same intent; if the extra is absent it is null, and
                // that null is passed on in the event.
                String adroutingId = intent.getStringExtra("adroutingId");
                EventBus.getDefault().post(new PayIndulgenceEvent(true,adroutingId,1));
            }
        }




    }


}
