/*
 * Shows a non-cancelable recharge activity popup whose image is loaded from imageUrl, and hands
 * all payment parameters to RechargeActivitiesVM. bindDismissListener passes the constructor
 * values to the view model, then observes two of its events. A payment result posts a ContentItem
 * on the default EventBus on success, chosen by activityKind, and always dismisses the dialog. A
 * toast flag is forwarded to the optional OnRechargeResultListener. The static accessors let the
 * anonymous observers read the dialog's fields through RechargeActivitiesDialog.this.
 */
package dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import app.data.ContentItem;

import com.bumptech.glide.Glide;
import com.velvitra.ellatia.MyApplication;
import com.velvitra.ellatia.BR;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.databinding.DialogRechargeActivitiesBinding;
import com.velvitra.ellatia.http.api.QueryActivityApi;
import com.velvitra.ellatia.http.bean.H5PaymentResults;
import com.velvitra.ellatia.mvvm.base.BaseLoadingVMDialog;
import com.velvitra.ellatia.ui.play.viewmodel.RechargeActivitiesVM;
import org.greenrobot.eventbus.EventBus;

/**
 * 金币、维持、普通活动充值、支付
 */
public class RechargeActivitiesDialog extends BaseLoadingVMDialog<RechargeActivitiesVM, DialogRechargeActivitiesBinding> {
    // 充值活动图片
    public String imageUrl;
    // 活动Id
    public String activityId;
    // 渠道编码
    public String channelCode;
    // 活动类型
    public String activityKind;
    public int sourceType;
    public String pageSource;
    // 扩展参数
    public String extraParam;
    public QueryActivityApi.Bean activityData;
    public int rechargeType;
    // 活动订单号
    public String activityOrderNum;

    /**
     * Used by Glide to load the image and passed to the view model's setParams.
     */
    public Context context;

    public RechargeActivitiesDialog(@NonNull Context context, boolean hideBottomView, String imageUrl, String pageSource, String extraParam, String activityId, String channelCode, String activityKind, int sourceType, LifecycleOwner lifecycleOwner, int rechargeType, String activityOrderNum, QueryActivityApi.Bean activityData) {
        super(context, hideBottomView, lifecycleOwner);
        this.context = context;
        this.imageUrl = imageUrl;
        this.activityId = activityId;
        this.channelCode = channelCode;
        this.activityKind = activityKind;
        this.sourceType = sourceType;
        this.pageSource = pageSource;
        this.extraParam = extraParam;
        this.activityData = activityData;
        this.rechargeType = rechargeType;
        this.activityOrderNum = activityOrderNum;
    }


    @Override
    public int getLayoutId() {
        // Sets a fully transparent window background as a side effect each time the layout id is
        // requested, so only the layout itself draws a background.
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        }
        return R.layout.c1;
    }

    /**
     * Loads the activity image into the view bound as closeButton.
     */
    @Override
    public void onSetupComplete() {
        // 使用 Glide 加载活动图片
        Glide.with(context)
                .load(imageUrl)
                .into(binding.closeButton);

    }

    @Override
    public int getVariableId() {
        return BR.viewModel;
    }

    @Override
    public void bindDismissListener() {
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // Hands over all constructor values in one call, so the view model has them before the
        // observers below are attached.
        viewModel.setParams(context, rechargeType, pageSource, extraParam, sourceType, activityId, channelCode, activityData, activityOrderNum);

        viewModel.paymentResultEvent.observe(getLifecycleOwner(), new Observer<H5PaymentResults>() {
            @Override
            public void onChanged(H5PaymentResults h5PaymentResults) {
                if (h5PaymentResults.isPaySuccess()) {
                    //支付成功
                    if (getActivityKind(RechargeActivitiesDialog.this).equals("keep") || getActivityKind(RechargeActivitiesDialog.this).equals("ordinary")) {
                        EventBus.getDefault().post(new ContentItem(true, getSourceType(RechargeActivitiesDialog.this), 1, h5PaymentResults.getOrderId()));
                    } else if (getActivityKind(RechargeActivitiesDialog.this).equals("coin")) {
                        // 金币活动
                        EventBus.getDefault().post(new ContentItem(true, getSourceType(RechargeActivitiesDialog.this), 3, h5PaymentResults.getOrderId()));
                    }

                }
                // Runs for failed payments as well, so any result closes the dialog.
                dismiss();
            }
        });
        viewModel.toastEvent.observe(getLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // The listener is optional; when none is set, the flag is dropped.
                if (getResultListener(RechargeActivitiesDialog.this) != null) {
                    getResultListener(RechargeActivitiesDialog.this).onResult(aBoolean);
                }
            }
        });
    }

    @Override
    @NonNull
    public RechargeActivitiesVM createViewModel() {
        return new RechargeActivitiesVM(MyApplication.getInstance());
    }


    /**
     * Receives each value of the view model's toastEvent.
     */
    public interface OnRechargeResultListener {
        void onResult(boolean success);
    }

    public OnRechargeResultListener resultListener;

    public void setResultListener(OnRechargeResultListener listener) {
        this.resultListener = listener;
    }

    public static OnRechargeResultListener getResultListener(RechargeActivitiesDialog dialog) {
        return dialog.resultListener;
    }

    public static String getActivityKind(RechargeActivitiesDialog dialog) {
        return dialog.activityKind;
    }

    public static int getSourceType(RechargeActivitiesDialog dialog) {
        return dialog.sourceType;
    }

}
