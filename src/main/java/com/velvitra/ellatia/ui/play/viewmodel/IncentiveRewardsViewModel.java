/*
 * Runs two reward paths for a dialog. For paid rewards, payActivityOrder submits an order through
 * PaymentHelper, and once payment finishes, queryPaymentResult polls the order status. A
 * successful poll becomes a ContentItem set on rewardEvent from the UI thread of the top activity.
 * For ad rewards, submitAdReward reports the exposure to IncentiveRewardsModel and posts true or
 * false on adCompletedLive, while loadExposureRules fills exposureRulesLive.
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
import com.velvitra.ellatia.ui.play.model.IncentiveRewardsModel;
import com.velvitra.ellatia.utils.ResourceUtils;
import com.velvitra.ellatia.utils.ToastHelper;

import app.data.ContentItem;
import payresult.PayCallback;

public class IncentiveRewardsViewModel extends BaseViewModel<IncentiveRewardsModel> {
    public MutableLiveData exposureRulesLive = new MutableLiveData<>();
    public com.velvitra.ellatia.mvvm.base.event.SingleLiveEvent rewardEvent = new com.velvitra.ellatia.mvvm.base.event.SingleLiveEvent<>();
    public MutableLiveData<Boolean> adCompletedLive = new MutableLiveData<>();

    public IncentiveRewardsViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Static wrappers forward to the private instance methods of the given view model.
     */
    public static void showToast(IncentiveRewardsViewModel vm, String msg) {
        vm.toastMessage(msg);
    }

    public static void postRewardEvent(IncentiveRewardsViewModel vm, boolean b, int rewardType, String orderId) {
        vm.postRewardOnMain(b, rewardType, orderId);
    }

    private void postRewardOnMain(final boolean result, final int rewardType, final String orderId) {
        // With no activity on top, the reward is dropped without notice.
        Activity activity = ActivityUtils.getTopActivity();
        if (activity == null) {
            return;
        }
        // Runs the body on the activity's UI thread, so rewardEvent is set on the main thread
        // whatever thread the poller calls back on.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A false result posts nothing, and the event's last argument is null here rather
                // than the order id.
                if (result) {
                    rewardEvent.setValue(new ContentItem(result, rewardType, 1, null));
                }
            }
        });
    }

    private void toastMessage(String msg) {
        ToastHelper.showShortToast(msg);
    }

    @Override
    public IncentiveRewardsModel createRepository() {
        return new IncentiveRewardsModel();
    }

    public void payActivityOrder(Activity activity, int rewardType, String orderId, int productNum, String extra1, String extra2, String extra3, String extra4, String rewardId) {
        // rewardId goes into the request as its last argument; the other values keep their order.
        ActivityConfirmOrderApi request = new ActivityConfirmOrderApi(orderId, rewardType, productNum, extra1, extra2, extra3, extra4, rewardId);

        PaymentHelper paymentHelper = new PaymentHelper(activity, PaymentFactory.PayType.DEFAULT_PAY);
        paymentHelper.submitOrder(request, new PayCallback() {
            @Override
            public void onPayFinished(PaymentFactory.PayType payType, int rewardType, String orderId) {
                // payType is not used, and the reward type and order id reported by the payment
                // layer shadow the method's own parameters when polling starts.
                queryPaymentResult(rewardType, orderId);
            }

            @Override
            public void onFailure(String message) {
                // A failed submit only shows a short toast with string b1; nothing is set on
                // rewardEvent.
                showToast(IncentiveRewardsViewModel.this, ResourceUtils.getString2(R.string.b1));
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
        // The loading view is hidden before polling starts. Both outcomes dismiss the dialog, but
        // only success leads to a reward event.
        hideLoading();
        QueryPaymentApi poller = new QueryPaymentApi();
        poller.startPolling(orderId, new Callback<PaymentResultsApi.Bean>() {
            @Override
            public void onSuccess(PaymentResultsApi.Bean result) {
                dismissDialog();
                postRewardEvent(IncentiveRewardsViewModel.this, true, rewardType, orderId);
            }

            @Override
            public void onFailure(int code, String message) {
                dismissDialog();
            }
        });
    }


    public void submitAdReward(String positionId, String groupIdOrga, String exposeMode, int exposureTime) {
        repository.loadAdUnlockProgress(positionId, groupIdOrga, exposeMode, exposureTime, new Callback<Object>() {
            @Override
            public void onSuccess(Object result) {
                // postValue, unlike setValue, may be called off the main thread and delivers the
                // value later on it; rapid successive posts can collapse so only the last is seen.
                adCompletedLive.postValue(true);
            }

            @Override
            public void onFailure(int code, String message) {
                adCompletedLive.postValue(false);
            }
        });
    }
}
