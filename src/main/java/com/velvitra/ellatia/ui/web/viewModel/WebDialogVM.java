/*
 * Creates an activity order, launches payment through PaymentHelper, then polls the order status
 * and publishes a one-shot success event. confirmOrderAndPay builds the order request and hands it
 * to PaymentHelper. Its onPayFinished callback chains into queryPaymentResult, which polls by
 * order number. On success, postPaymentResult sets paymentResultEvent on the UI thread of the top
 * activity. A failed order submission only shows a toast, and a failed poll only dismisses the
 * dialog.
 */
package com.velvitra.ellatia.ui.web.viewModel;

import android.app.Activity;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.velvitra.ellatia.R;
import com.velvitra.ellatia.http.api.ActivityConfirmOrderApi;
import com.velvitra.ellatia.http.api.PaymentResultsApi;
import com.velvitra.ellatia.http.bean.H5PaymentResults;
import com.velvitra.ellatia.http.response.Callback;
import com.velvitra.ellatia.mvvm.base.BaseViewModel;
import com.velvitra.ellatia.mvvm.base.event.SingleLiveEvent;
import com.velvitra.ellatia.pay.PaymentFactory;
import com.velvitra.ellatia.pay.PaymentHelper;
import com.velvitra.ellatia.pay.QueryPaymentApi;
import com.velvitra.ellatia.utils.ResourceUtils;
import com.velvitra.ellatia.utils.ToastHelper;

import repository.WebDialogRepository;
import com.blankj.utilcode.util.ActivityUtils;
import payresult.PayCallback;

public class WebDialogVM extends BaseViewModel<WebDialogRepository> {
    public MutableLiveData paymentLiveData = new MutableLiveData();

    public SingleLiveEvent<H5PaymentResults> paymentResultEvent = new SingleLiveEvent<H5PaymentResults>(); //支付结果回调

    public WebDialogVM(@NonNull Application application) {
        super(application);
    }

    @Override
    public WebDialogRepository createRepository() {
        return new WebDialogRepository();
    }


    /**
     * 创建订单并拉起支付
     */
    public void confirmOrderAndPay(Activity activity, int free, String videoId, int videoEpisodeNo, String activityId, String positionId, String origin, String videoParam) {
        // The request constructor takes videoId before free, the reverse of this method's
        // parameter order, so the arguments are reordered here.
        ActivityConfirmOrderApi confirmOrderApi = new ActivityConfirmOrderApi(videoId, free, videoEpisodeNo, activityId, positionId, origin, videoParam);
        new PaymentHelper(activity, PaymentFactory.PayType.DEFAULT_PAY).submitOrder(confirmOrderApi, new PayCallback() {
            @Override
            public void onPayFinished(PaymentFactory.PayType payType, int payFee, String orderNo) {
                // 查询支付结果
                queryPaymentResult(payFee, orderNo);
            }

            @Override
            public void onFailure(String error) {
                showToast(ResourceUtils.getString2(R.string.b1));
            }
        });
    }

    /**
     * 查询支付结果
     */
    public void queryPaymentResult(int payFee, String orderNo) {
        // Loading is hidden before polling starts, and both polling outcomes below end by
        // dismissing the dialog.
        hideLoading();
        new QueryPaymentApi().startPolling(orderNo, new Callback() {

            // Receives the cast poll result and reports success with the payFee and orderNo
            // captured from the caller, without reading the bean's fields.
            public void handlePaymentResult(PaymentResultsApi.Bean bean) {
                dismissDialog();
                postPaymentResult(true, payFee, orderNo);
            }

            @Override
            public void onSuccess(Object bean) {
                // The Callback is untyped here, so the result is cast, and a result of any other
                // type would throw ClassCastException.
                handlePaymentResult((PaymentResultsApi.Bean) bean);
            }

            @Override
            public void onFailure(int code, String error) {
                dismissDialog();
            }
        });
    }

    /**
     * 发送支付结果（如果成功）
     */
    private void postPaymentResult(boolean isSuccess, int payFee, String orderNo) {
        // If no activity is tracked as on top, the result is dropped without an event.
        Activity activity = ActivityUtils.getTopActivity(); // 获取当前的Activity
        if (activity == null) {
            return;
        }
        // LiveData setValue must run on the main thread, so the update is routed through the
        // activity rather than made on whatever thread the polling callback uses.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only a successful payment produces an event, and a false flag posts nothing.
                if (isSuccess) {
                    paymentResultEvent.setValue(new H5PaymentResults(isSuccess, payFee, orderNo));
                }
            }
        });
    }

    /**
     * 显示提示信息
     */
    private void showToast(String message) {
        ToastHelper.showBottomLongToast(message);
    }

}
