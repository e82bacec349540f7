/*
 * Drives the member-center screen. refreshData sets the user name and then starts three
 * independent requests: global config, user info and packages. Their results come back as
 * benefitEvent, userInfoEvent and packagesEvent, plus the card fields; failures of these requests
 * are ignored. queryPayment polls an order, and on success onPaySuccess records the payment,
 * reloads with payState 2 and opens the activation screen. activityRef must hold the
 * MemberCenterActivity before a payment can succeed.
 */
package com.velvitra.ellatia.ui.member.viewmodel;

import android.app.Application;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ActivityUtils;
import com.velvitra.ellatia.MyApplication;
import com.velvitra.ellatia.ascreen.open.api.GlobalService;
import com.velvitra.ellatia.http.api.GlobalServiceApi;
import com.velvitra.ellatia.http.api.PaymentResultsApi;
import com.velvitra.ellatia.http.api.UserinformationApi;
import com.velvitra.ellatia.http.bean.MemberContentBean;
import com.velvitra.ellatia.http.bean.MemberPackagesBean;
import com.velvitra.ellatia.http.response.Callback;
import com.velvitra.ellatia.mvvm.base.BaseViewModel;
import com.velvitra.ellatia.mvvm.base.event.SingleLiveEvent;
import com.velvitra.ellatia.pay.QueryPaymentApi;
import com.velvitra.ellatia.ui.member.MemberActivationSuccessfulActivity;
import com.velvitra.ellatia.ui.member.MemberCenterActivity;
import com.velvitra.ellatia.ui.member.mode.MemberCenterModel;
import com.velvitra.ellatia.utils.JsonUtils;

import app.storage.CloudPrefs;
import command.ActionCommand;
import command.Action;
import com.velvitra.ellatia.sensors.bean.VideoPlaySensorBean;

public class MemberCenterVM extends BaseViewModel<MemberCenterModel> {
    /**
     * Holds the host activity; onPaySuccess casts its value to MemberCenterActivity to read
     * routing data.
     */
    public MutableLiveData activityRef = new MutableLiveData();
    public ObservableField userNameField = new ObservableField();
    public ObservableField cardRemark = new ObservableField();
    public ObservableField isMember = new ObservableField(false);
    public ObservableField isMemberShown = new ObservableField(false);
    public ObservableField expireTime = new ObservableField();
    /**
     * Bound to a close control; it only fires closeEvent.
     */
    public ActionCommand clickCommand=new ActionCommand(new Action() {
                @Override
                public void call() {
                    closeEvent.setValue(null);
                }
            });
    public boolean paySuccess = false;
    /**
     * Passed as selectMoneyId to fetchPackages: 0 on the first load and 2 after a payment
     * succeeds.
     */
    public int payState = 0;
    public SingleLiveEvent packagesEvent = new SingleLiveEvent();
    public SingleLiveEvent<Void> closeEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> benefitEvent = new SingleLiveEvent<>();
    public SingleLiveEvent userInfoEvent = new SingleLiveEvent();
    public UserinformationApi.Bean userInfo;
    public VideoPlaySensorBean sensorsData;

    public MemberCenterVM(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void fetchUserInfo() {
        repository.getUserInfo(new Callback() {
            @Override
            public void onSuccess(Object data) {
                onUserInfo((UserinformationApi.Bean) data);
            }

            @Override
            public void onFailure(int code, String msg) {

            }
        });
    }

    private void onUserInfo(UserinformationApi.Bean data) {
        userInfo = data;
        // refreshCard runs before the event fires, so observers of userInfoEvent already see the
        // updated card fields.
        refreshCard();
        userInfoEvent.setValue(data);
    }

    /**
     * Reads the cached memberContent JSON from preferences; if none parses to a bean, no field
     * changes. userInfo must already be set, which onUserInfo does first. For a terminated
     * membership, expireTime keeps its old value.
     */
    public final void refreshCard() {
        String memberContentCache = CloudPrefs.getString3(MyApplication.context,"memberContent");
        MemberContentBean memberContent = JsonUtils.parseObject(memberContentCache, MemberContentBean.class);
        if (memberContent != null) {
            if (userInfo.memberTerminate) {
                cardRemark.set(memberContent.getCardRemark());
                this.isMember.set(false);
                this.isMemberShown.set(false);
            } else {
                this.isMember.set(true);
                cardRemark.set(memberContent.getCardMemberRemark());
                this.isMemberShown.set(true);
                String memberValidTimeFormat = userInfo.memberValidTimeFormat;
                expireTime.set(memberValidTimeFormat + " 到期");
            }
        }

    }

    public UserinformationApi.Bean getUserInfo() {
        return userInfo;
    }

    @Override
    public MemberCenterModel createRepository() {
        return new MemberCenterModel();
    }

    public void fetchGlobalConfig() {
        // Asks for two config keys in one comma-separated string.
        new GlobalService().fetchGlobalConfig("MEMBER_BENEFIT,MEMBER_CONTENT", getLifecycleOwner(), new com.velvitra.ellatia.http.response.Callback<GlobalServiceApi.Bean>() {

            @Override
            public void onSuccess(GlobalServiceApi.Bean result) {
                handleGlobalConfig(result);
            }

            @Override
            public void onFailure(int code, String message) {

            }
        });
    }

    private void handleGlobalConfig(GlobalServiceApi.Bean result) {
        // Only signals benefitEvent; the config result is not passed on.
        benefitEvent.setValue(null);
    }

    public void refreshData() {
        String userName = "";
        // Uses the same login rule as the activation screen: a non-empty isLogin selects the
        // profile name over pickName.
        String loginFlag= (String) CloudPrefs.getValue(MyApplication.context,"isLogin","");
        if (!"".equals(loginFlag)) {
            userName=CloudPrefs.getString3(MyApplication.context,"userprofileName");
        }else {
            userName=CloudPrefs.getString3(MyApplication.context,"pickName");
        }
        userNameField.set(userName);
        fetchGlobalConfig();
        fetchUserInfo();
        // payState is what tells the package request whether a payment has just completed.
        fetchPackages(payState);
    }

    public void queryPayment(String outTradeNo) {
        // The loading indicator is hidden before polling starts; the dialog is dismissed on
        // success and on failure.
        hideLoading();
        new QueryPaymentApi()
                .startPolling(outTradeNo, new Callback() {

                    // Not part of Callback; it is reached only through onSuccess, which casts the
                    // polled data.
                    public void onPaymentResult(PaymentResultsApi.Bean data) {
                        dismissDialog();
                        onPaySuccess();
                    }

                    @Override
                    public void onSuccess(Object data) {
                        onPaymentResult((PaymentResultsApi.Bean) data);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        dismissDialog();
                    }
                });

    }


    public void onPaySuccess() {
        paySuccess = true;
        //调一次接口，然后通知页面更新
        payState = 2;
        // refreshData runs before the new screen starts, so its results arrive while the
        // activation screen is opening.
        refreshData();
        Intent newIntent = new Intent(MyApplication.context, MemberActivationSuccessfulActivity.class);
        boolean fromadRouting = ((MemberCenterActivity) activityRef.getValue()).fromAdRouting;
        // Entered from ad routing: the episode number is passed along, the routing flag is false,
        // and the member center is finished. Otherwise the flag is true and the member center
        // stays on the stack.
        if (fromadRouting) {
            newIntent.putExtra("MemberIsEpisodes", true);
            newIntent.putExtra("adroutingId", ((MemberCenterActivity) activityRef.getValue()).episodeNo);
            newIntent.putExtra("MemberRechargeSuccessfulRouting", false);
            ActivityUtils.startActivity(newIntent);
            ((MemberCenterActivity) activityRef.getValue()).finish();
        } else {
            newIntent.putExtra("MemberRechargeSuccessfulRouting", true);
            ActivityUtils.startActivity(newIntent);
        }
    }

    public void fetchPackages(int selectMoneyId) {
        repository.getMemberPackages(selectMoneyId, new Callback<MemberPackagesBean>() {

            @Override
            public void onSuccess(MemberPackagesBean result) {
                onPackages(result);
            }

            @Override
            public void onFailure(int code, String message) {

            }
        });
    }

    private void onPackages(MemberPackagesBean data) {
        // packagesEvent is a SingleLiveEvent that carries the whole MemberPackagesBean to the
        // screen.
        packagesEvent.setValue(data);
    }
}
