/*
 * Runs an activity purchase and reports its outcome to the UI. purchaseActivity submits an order
 * through PaymentHelper. When payment finishes, checkPaymentStatus polls QueryPaymentApi keyed by
 * the returned info. A success, a polling failure and a submit failure all end in
 * postPaymentResult, which sets paymentResult on the top activity's UI thread.
 */
package com.velvitra.ellatia.ui.mine.viewmodel;

import android.app.Activity;
import android.app.Application;

import androidx.annotation.NonNull;

import com.velvitra.ellatia.http.api.ActivityConfirmOrderApi;
import com.velvitra.ellatia.http.api.PaymentResultsApi;
import com.velvitra.ellatia.http.bean.H5PaymentResults;
import com.velvitra.ellatia.http.response.Callback;
import com.velvitra.ellatia.mvvm.base.BaseRepository;
import com.velvitra.ellatia.mvvm.base.BaseViewModel;
import com.velvitra.ellatia.mvvm.base.event.SingleLiveEvent;
import com.velvitra.ellatia.pay.PaymentFactory.PayType;
import com.velvitra.ellatia.pay.PaymentHelper;
import com.velvitra.ellatia.pay.QueryPaymentApi;

import com.blankj.utilcode.util.ActivityUtils;
import payresult.PayCallback;

/**
 * @description 活动中心
 */
public class ActivityCenterVM extends BaseViewModel<BaseRepository> {
    /**
     * Carries the success flag, result code and info of each purchase attempt to observers.
     */
    public SingleLiveEvent<H5PaymentResults> paymentResult = new SingleLiveEvent<>();

    public ActivityCenterVM(@NonNull Application application) {
        super(application);
    }

    //购买活动
    public void purchaseActivity(Activity activity, int free, String videoId, int videoEpisodeNo, String activityId, String positionId, String origin, String videoParam, String commonParam) {

        ActivityConfirmOrderApi api = new ActivityConfirmOrderApi(videoId, free, videoEpisodeNo, activityId, positionId, origin, videoParam, commonParam);

        // The pay type is fixed to DEFAULT_PAY, and the request carries every purchase field
        // exactly as passed in.
        PaymentHelper paymentHelper = new PaymentHelper(activity, PayType.DEFAULT_PAY);
        paymentHelper.submitOrder(api, new PayCallback() {
            @Override
            public void onPayFinished(PayType payType, int code, String message) {
                // The finished code is not examined here; every finished payment goes on to
                // polling.
                checkPaymentStatus(code, message);
            }

            @Override
            public void onFailure(String errorMessage) {
                // A submit failure reports false with code -1 and null info, and the error message
                // is not passed on.
                notifyPaymentResult(ActivityCenterVM.this, false, -1, null);
            }

        });
    }

    // 通知 UI 支付结果
    public final void postPaymentResult(boolean success, int resultCode, String resultInfo) {
        // When ActivityUtils.getTopActivity() returns null, the result is dropped and no observer is told.
        Activity activity = ActivityUtils.getTopActivity();
        if (activity == null) return;
        // setValue must run on the main thread, so the event is posted through the activity's UI
        // thread, whatever thread the callback used.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                paymentResult.setValue(new H5PaymentResults(success, resultCode, resultInfo));
            }
        });
    }

    //检查充值状态
    public void checkPaymentStatus(int resultCode, String resultInfo) {
        // hideLoading runs before polling starts, and dismissDialog runs after polling ends, on
        // both outcomes.
        hideLoading();

        QueryPaymentApi queryPaymentApi = new QueryPaymentApi();
        // The resultInfo from the payment is the key that is polled. On success the original code
        // and info are passed on; on failure -1 and null are passed.
        queryPaymentApi.startPolling(resultInfo, new Callback<PaymentResultsApi.Bean>() {
            @Override
            public void onSuccess(PaymentResultsApi.Bean data) {
                dismissDialog();
                notifyPaymentResult(ActivityCenterVM.this, true, resultCode, resultInfo);
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                dismissDialog();
                notifyPaymentResult(ActivityCenterVM.this, false, -1, null);
            }
        });
    }

    //通知是否支付成功
    public static void notifyPaymentResult(ActivityCenterVM viewModel, boolean success, int resultCode, String resultInfo) {
        // Static forwarder to the given instance's postPaymentResult.
        viewModel.postPaymentResult(success, resultCode, resultInfo);
    }

}
