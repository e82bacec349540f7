/*
 * Lets a dialog pay for an operation order and load exposure rules. payOperationOrder submits the
 * order through PaymentHelper, and when payment finishes, queryPaymentResult polls the order. A
 * successful poll posts a ContentItem carrying the reward type and order id on rewardEvent from
 * the top activity's UI thread. A failed submit shows a long toast, and a failed poll only
 * dismisses the dialog.
 */
package com.velvitra.ellatia.ui.play.viewmodel;

import android.app.Activity;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ActivityUtils;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.http.api.ActivityConfirmOrderApi;
import com.velvitra.ellatia.http.api.PaymentResultsApi;
import com.velvitra.ellatia.http.bean.ExposureRulesBean;
import com.velvitra.ellatia.http.response.Callback;
import com.velvitra.ellatia.mvvm.base.BaseViewModel;
import com.velvitra.ellatia.pay.PaymentFactory;
import com.velvitra.ellatia.pay.PaymentHelper;
import com.velvitra.ellatia.pay.QueryPaymentApi;
import com.velvitra.ellatia.ui.play.model.OperationDialogModel;
import com.velvitra.ellatia.utils.ResourceUtils;
import com.velvitra.ellatia.utils.ToastHelper;

import app.data.ContentItem;
import payresult.PayCallback;

public class OperationDialogViewModel extends BaseViewModel<OperationDialogModel> {
    public com.velvitra.ellatia.mvvm.base.event.SingleLiveEvent<ContentItem> rewardEvent = new com.velvitra.ellatia.mvvm.base.event.SingleLiveEvent<>();
    public MutableLiveData<ExposureRulesBean> exposureRulesLive = new MutableLiveData<>();

    public OperationDialogViewModel(@NonNull Application application) {
        super(application);
    }



    @Override
    public OperationDialogModel createRepository() {
        return new OperationDialogModel();
    }

    public void payOperationOrder(Activity activity, int rewardType, String orderId, int productNum, String extra1, String extra2, String extra3, String extra4) {
        // This seven-argument request carries no reward id.
        ActivityConfirmOrderApi request = new ActivityConfirmOrderApi(orderId, rewardType, productNum, extra1, extra2, extra3, extra4);

        PaymentHelper paymentHelper = new PaymentHelper(activity, PaymentFactory.PayType.DEFAULT_PAY);
        paymentHelper.submitOrder(request, new PayCallback() {
            @Override
            public void onPayFinished(PaymentFactory.PayType payType, int rewardType, String orderId) {
                // Polls with the reward type and order id the payment layer reports, which shadow
                // the method's own parameters.
                queryPaymentResult(rewardType, orderId);
            }

            @Override
            public void onFailure(String message) {
                showToast(OperationDialogViewModel.this, ResourceUtils.getString2(R.string.b1));
            }
        });
    }

    public void loadExposureRules(String positionId, String adId) {
        repository.loadExposureRules(positionId, adId, new Callback<ExposureRulesBean>() {
            @Override
            public void onSuccess(ExposureRulesBean info) {
                exposureRulesLive.setValue(info);
            }
        });
    }

    public void queryPaymentResult(int rewardType, String orderId) {
        // The loading view is hidden before polling; each outcome dismisses the dialog, and only
        // success goes on to post a reward.
        hideLoading();
        QueryPaymentApi poller = new QueryPaymentApi();
        poller.startPolling(orderId, new Callback<PaymentResultsApi.Bean>() {
            @Override
            public void onSuccess(PaymentResultsApi.Bean result) {
                dismissDialog();
                postRewardEvent(OperationDialogViewModel.this, true, rewardType, orderId);
            }

            @Override
            public void onFailure(int code, String message) {
                dismissDialog();
            }
        });
    }

    /**
     * Static wrappers forward to the private instance methods of the given view model.
     */
    public static void showToast(OperationDialogViewModel vm, String msg) {
        vm.toastMessage(msg);
    }

    public static void postRewardEvent(OperationDialogViewModel vm, boolean b, int rewardType, String orderId) {
        vm.postRewardOnMain(b, rewardType, orderId);
    }

    /**
     * status receives the order id from queryPaymentResult and becomes the ContentItem's last
     * argument.
     */
    private void postRewardOnMain(final boolean result, final int rewardType, final String status) {
        Activity activity = ActivityUtils.getTopActivity();
        // With no activity on top, the event is dropped without notice.
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only a true result emits; a false one posts nothing.
                if (result) {
                    rewardEvent.setValue(new ContentItem(result, rewardType, 1, status));
                }
            }
        });
    }

    private void toastMessage(String msg) {
        // Shows a long toast, where IncentiveRewardsViewModel shows a short one.
        ToastHelper.showLongToast(msg);
    }
}
