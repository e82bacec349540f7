/*
 * Drives a recharge-activity dialog. The view first calls setParams to store the context, channel,
 * content and activity data. chargeMarketAction then calls startPay, which reports the click,
 * builds an ActivityConfirmOrderApi from those fields and submits it through a new PaymentHelper.
 * Payment callbacks go to postPaymentResult, which moves onto the top activity's UI thread and
 * emits an H5PaymentResults through paymentResultEvent; a failure also shows a toast. payAction
 * emits an unsuccessful result directly, with no order submitted.
 */
package com.velvitra.ellatia.ui.play.viewmodel;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import com.velvitra.ellatia.R;
import com.velvitra.ellatia.http.api.ActivityConfirmOrderApi;
import com.velvitra.ellatia.http.api.QueryActivityApi;
import com.velvitra.ellatia.http.bean.H5PaymentResults;
import com.velvitra.ellatia.mvvm.base.BaseViewModel;
import com.velvitra.ellatia.mvvm.base.event.SingleLiveEvent;
import com.velvitra.ellatia.pay.PaymentFactory;
import com.velvitra.ellatia.pay.PaymentHelper;
import com.velvitra.ellatia.sensors.BannerEventReporter;
import com.velvitra.ellatia.ui.play.model.PlayDialogModel;
import com.velvitra.ellatia.utils.ResourceUtils;
import com.velvitra.ellatia.utils.ToastHelper;

import command.Action;
import command.ActionCommand;

import com.blankj.utilcode.util.ActivityUtils;
import payresult.PayCallback;

/**
 * 功能描述：充值活动
 */

public class RechargeActivitiesVM extends BaseViewModel<PlayDialogModel> {
    public Context context;
    public int rechargeType;
    public String ChannelCode;
    public String FirstLevelContent;
    public int Contentid;
    public String activityTitle;
    public String activityId;
    /**
     * Passed to BannerEventReporter when the recharge button is clicked.
     */
    public QueryActivityApi.Bean activityData;//要上传给神策埋点的活动数据
    public String extraParam;

    //支付结果
    public SingleLiveEvent paymentResultEvent = new SingleLiveEvent<H5PaymentResults>();
    public SingleLiveEvent toastEvent = new SingleLiveEvent<H5PaymentResults>();

    public RechargeActivitiesVM(@NonNull Application application) {
        super(application);
    }

    @Override
    public PlayDialogModel createRepository() {
        return new PlayDialogModel();
    }

    /**
     * Stores the values that startPay and chargeMarketAction read, so it must run before either is
     * used. The context must be an Activity, because chargeMarketAction casts it to one.
     */
    public void setParams(Context context, int rechargeType, String ChannelCode, String activityTitle, int Contentid, String FirstLevelContent, String activityId, QueryActivityApi.Bean activityData, String extraParam) {
        this.context = context;
        this.rechargeType = rechargeType;
        this.ChannelCode = ChannelCode;
        this.activityTitle = activityTitle;
        this.Contentid = Contentid;
        this.FirstLevelContent = FirstLevelContent;
        this.activityId = activityId;
        this.activityData = activityData;
        this.extraParam = extraParam;
    }

    /**
     * Emits a not-successful result straight away without contacting any payment path.
     */
    public ActionCommand payAction = new ActionCommand(new Action() {
        @Override
        public void call() {
            paymentResultEvent.setValue(new H5PaymentResults(false));
        }
    });

    /**
     * 立即充值：按当前参数发起支付
     */
    public ActionCommand chargeMarketAction = new ActionCommand(new Action() {
        @Override
        public void call() {
            // FirstLevelContent is passed as the order's title argument and "charge_market" as the
            // trigger source. The stored activityTitle is used only for the click report.
            startPay((Activity) context, rechargeType, FirstLevelContent, "charge_market");
        }
    });

    /**
     * 上报点击并提交活动订单
     */
    public void startPay(Activity activity, int rechargeType, String activityTitle, String triggerSource) {
        // The report uses the field this.activityTitle, while the activityTitle parameter goes
        // into the order request. The two can differ, as they do when chargeMarketAction calls
        // this method.
        BannerEventReporter.reportActivityClick(activityData, "立即充值", ChannelCode, this.activityTitle);
        ActivityConfirmOrderApi activityConfirmOrderApi = new ActivityConfirmOrderApi(ChannelCode, rechargeType, Contentid, activityTitle, activityId, triggerSource, extraParam);
        // A fresh helper is created for each payment attempt and bound to the given activity.
        PaymentHelper paymentHelper = new PaymentHelper(activity, PaymentFactory.PayType.DEFAULT_PAY);
        paymentHelper.submitOrder(activityConfirmOrderApi, new PayCallback() {
            @Override
            public void onPaySuccess(PaymentFactory.PayType payType, String message) {
                // The message returned by the payment is forwarded inside the success result.
                postPaymentResult(true, message); // 安全切换回主线程
            }

            @Override
            public void onFailure(String message) {
                // A failure shows the pay_failed string and then emits a failed result that
                // carries no message.
                postToast(ResourceUtils.getString2(R.string.pay_failed));
                postPaymentResult(false, null); // 安全切换回主线程
            }

        });
    }


    /**
     * setValue needs the main thread, so the result is posted through the current top activity's
     * runOnUiThread. If no activity is on top, the result is dropped and observers never hear of
     * it. A success is sent with code 0 and the payment message.
     */
    public final void postPaymentResult(boolean success, String message) {
        Activity activity = ActivityUtils.getTopActivity();
        if (activity == null) return;

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (success) {
                    paymentResultEvent.setValue(new H5PaymentResults(true, 0, message));
                } else {
                    paymentResultEvent.setValue(new H5PaymentResults(false));
                }
            }
        });
    }

    private void postToast(String message) {
        ToastHelper.showBottomLongToast(message);
    }
}
