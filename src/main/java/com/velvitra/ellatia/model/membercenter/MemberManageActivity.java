/*
 * Shows a member's subscription state and benefits, and drives cancelling auto-renewal. initView
 * starts two requests, one that fills the header from user info and one that stores library
 * records, then wires the buttons, a scroll listener and the benefits grid. The cancel button
 * opens CancelRenewalDialog with the shared records list and registers this activity as its
 * listener. When the dialog reports cancellation, a success popup is shown and a MemberStatusEvent
 * with true is posted on the default EventBus.
 */
package com.velvitra.ellatia.model.membercenter;

import event.MemberStatusEvent;


import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import app.storage.CloudPrefs;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallbackProxy;
import com.velvitra.ellatia.MyApplication;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.databinding.ActivityMemberManageBinding;
import com.velvitra.ellatia.http.api.MaiMengLibraryApi;
import com.velvitra.ellatia.http.api.UserinformationApi;
import com.velvitra.ellatia.http.bean.MemberBenefitsBean;
import com.velvitra.ellatia.http.model.HttpData;
import com.velvitra.ellatia.model.base.BaseActivityVB;
import com.velvitra.ellatia.model.membercenter.adapter.MemberShipAdapter;
import com.velvitra.ellatia.model.membercenter.popup.CancelRenewalDialog;
import com.velvitra.ellatia.model.membercenter.popup.MemberCancelSuccessPopup;
import com.velvitra.ellatia.utils.JsonUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import com.lxj.xpopup.XPopup;

public class MemberManageActivity extends BaseActivityVB<ActivityMemberManageBinding> implements  CancelRenewalDialog.OnRenewalCancelledListener {


    /**
     * Filled asynchronously by loadLibraryRecords and handed to the cancel-renewal dialog; a tap
     * before the response arrives passes the list while it is still empty.
     */
    public   List records = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.s;
    }

    @Override
    public void onRenewalCancelled() {
        showCancelSuccessPopup();
    }

    /**
     * The popup cannot be dismissed by touching outside or by dragging. The member status event is
     * posted right after show() is called, not when the user closes the popup.
     */
    public final void showCancelSuccessPopup(){
        new XPopup.Builder(MyApplication.context)
                .dismissOnTouchOutside(false)
                .enableDrag(false)
                .asCustom(new MemberCancelSuccessPopup(this))
                .show();

        EventBus.getDefault().post(new MemberStatusEvent(true));
    }

    @Override
    public void initData() {

    }


    public final void initBenefitList() {

        // Benefits come from a cached JSON string rather than a request; if parsing yields null or
        // the charge list is empty, the grid is bound to an empty list.
        String memberBenefit = CloudPrefs.getString3(MyApplication.context, "memberBenefit");

        List<MemberBenefitsBean.ChargePop> chargePops = new ArrayList<>();

        MemberBenefitsBean memberBenefitsBean = JsonUtils.parseObject(memberBenefit, MemberBenefitsBean.class);

        if (memberBenefitsBean != null){

            if (!memberBenefitsBean.chargePop.isEmpty()){
                chargePops = memberBenefitsBean.chargePop;
            }

        }

        MemberShipAdapter memberShipAdapter = new MemberShipAdapter(this,false);
        binding.l.setLayoutManager(new GridLayoutManager(this, 3));
        binding.l.setAdapter(memberShipAdapter);
        memberShipAdapter.setList(chargePops);
    }

    @Override
    public void initView() {

        // Both requests are fired without waiting; their callbacks update the views and the
        // records independently and may finish in either order.
        loadUserInfo();
        loadLibraryRecords();

        binding.b.setOnClickListener(v -> {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.m.setOnClickListener(v -> {
            // A new dialog is built on each tap with the current records list, with this activity
            // as the callback that leads to the success popup.
            CancelRenewalDialog dialog = new CancelRenewalDialog(this,records);
            dialog.setCallback(this);
            dialog.show();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });


        //监听滑动，使 j 垂直居中于 i 在屏幕上的位置
        binding.g.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                // Places j so that its vertical midpoint sits at the on-screen Y of i's top edge;
                // for example, with i at screen Y 600 and j 200 tall, the top margin becomes 500.
                // Layout params of other kinds are left as they are.
                int[] sacnLocation = new int[2];
                binding.i.getLocationOnScreen(sacnLocation);
                int screenCenterY = sacnLocation[1];


                ViewGroup.LayoutParams layoutParams = binding.j.getLayoutParams();

                if (layoutParams instanceof ViewGroup.MarginLayoutParams) {

                    ((ViewGroup.MarginLayoutParams) layoutParams).topMargin = screenCenterY - (binding.j.getHeight() / 2);
                    // Reassigning the params requests a new layout so the changed margin takes
                    // effect.
                    binding.j.setLayoutParams(layoutParams);
                }
            }
        });


        initBenefitList();
    }


    /**
     * 加载库记录，供取消续费弹窗使用
     */
    public final void loadLibraryRecords(){

        String uid = "";

        EasyHttp.post(this)
                .api(new MaiMengLibraryApi(uid,1,"3",null,null))
                .request(new HttpCallbackProxy<HttpData<MaiMengLibraryApi.Bean>>(null) {
                    @Override
                    public void onHttpSuccess(HttpData<MaiMengLibraryApi.Bean> result) {
                        super.onHttpSuccess(result);


                        try {
                            if (result.getData() != null){
                                List<MaiMengLibraryApi.Bean.RecordsBean> libraryRecords = result.getData().getRecords();
                                if (libraryRecords != null){
                                    // The old records are replaced only when both the data and its
                                    // record list are present; otherwise the previous contents
                                    // stay.
                                    records.clear();
                                    records.addAll(libraryRecords);
                                }
                            }
                        }catch (Exception e){
                            // Any exception here is logged and not rethrown.
                            Log.e("库记录接口请求异常", "loadLibraryRecords", e);
                        }


                    }

                    @Override
                    public void onHttpFail(Exception e) {
                        super.onHttpFail(e);

                    }
                });

    }


    /**
     * 用户信息查询接口
     */
    public final void loadUserInfo(){
        EasyHttp.post(this)
                .api(new UserinformationApi())
                .request(new HttpCallbackProxy<HttpData<UserinformationApi.Bean>>(null) {
                    @Override
                    public void onHttpSuccess(HttpData<UserinformationApi.Bean> result) {
                        super.onHttpSuccess(result);

                        try {

                            if (result.getData() != null){

                                UserinformationApi.Bean bean = result.getData();

                                String nickName = CloudPrefs.getString3(MemberManageActivity.this,"userprofileName");

                                // The profile name is preferred; the stored pick name is shown
                                // only when the profile name is an empty string.
                                if (!nickName.equals("")){
                                    binding.d.setText(nickName);
                                }else {
                                    String pickName = CloudPrefs.getString3(MemberManageActivity.this, "pickName");
                                    binding.d.setText(pickName);
                                }

                                // A terminated membership swaps in a different set of images and
                                // hides the expiry line; otherwise the expiry line shows the
                                // formatted valid time followed by the expiry label.
                                if (bean.isMemberTerminate()){
                                    binding.c.setImageResource(R.mipmap.a1);
                                    binding.h.setImageResource(R.mipmap.Y0);
                                    binding.j.setImageResource(R.mipmap.Z0);
                                    binding.n.setVisibility(View.GONE);
                                }else {
                                    binding.h.setImageResource(R.mipmap.V0);
                                    binding.c.setImageResource(R.mipmap.X0);
                                    binding.j.setImageResource(R.mipmap.W0);
                                    binding.n.setText(result.getData().getMemberValidTimeFormat() + " 到期");
                                }


                                // The signed amount followed by a unit string resource.
                                binding.p.setText(bean.getSignAmount()+getResources().getString(R.string.f1));
                                binding.q.setText(bean.getExpiresTime());
                                binding.r.setText(R.string.c);

                            }

                        }catch (Exception e){
                            // String.valueOf turns a null exception message into the text "null",
                            // so the log call still receives a string.
                            Log.e("用户信息查询接口请求异常",String.valueOf(e.getMessage()));
                        }

                    }

                    @Override
                    public void onHttpFail(Exception e) {
                        super.onHttpFail(e);

                    }
                });
    }
}
