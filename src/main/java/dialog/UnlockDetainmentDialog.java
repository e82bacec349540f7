/*
 * Shows a non-cancelable retention popup offering either an unlock or an ad watch, filled from the
 * RetainActivityVO of an AllUnlockStatusApi.Bean. updateStatus stores a new status, copying the
 * unlock episodes and partial unlock title from the configure rules into the retain object, then
 * re-runs onSetupComplete to redraw the texts. The two action texts report through
 * AuthCallback.onComplete with true or false, and the close button reports through onError. When a
 * callback is set, any dismiss also calls onDismiss. isUnlocking tells the caller which of the two
 * actions was picked last.
 */
package dialog;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import app.auth.AuthCallback;
import app.util2.ClickThrottle;

import com.velvitra.ellatia.MyApplication;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.databinding.DialogUnlockDetainmentBinding;
import com.velvitra.ellatia.http.api.AllUnlockStatusApi;
import com.velvitra.ellatia.mvvm.base.BaseLoadingVMDialog;
import com.velvitra.ellatia.mvvm.base.BaseViewModel;
import com.velvitra.ellatia.utils.EmptyChecker;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.text.MessageFormat;

/**
 解锁挽留弹窗
 */
public class UnlockDetainmentDialog extends BaseLoadingVMDialog<BaseViewModel, DialogUnlockDetainmentBinding> {
    public AuthCallback callback;
    /**
     * Stays null until updateStatus receives a non-empty bean that has a retain object.
     */
    public AllUnlockStatusApi.Bean unlockStatus;
    /**
     * Set to true by the unlock text and to false by the ad text; callers read it through
     * isUnlocking.
     */
    public boolean unlocking;
    // 播放已开始，弹窗随之关闭
    public boolean ready;
    /**
     * When true, hides titleText, which is the ad-watch action; updateStatus may replace the
     * value.
     */
    public boolean hideBottomView;
    public boolean showCloseButton = true;


    public UnlockDetainmentDialog(@NonNull Context context, boolean hideBottomView, AuthCallback callback) {
        super(context, true);
        this.callback = callback;
        this.hideBottomView = hideBottomView;
    }

    @Override
    public int getLayoutId() {
        return R.layout.n1;
    }

    @Override
    public void onSetupComplete() {
        binding.titleText.setVisibility(hideBottomView ? View.GONE : View.VISIBLE);
        // Every read goes through unlockStatus. Before updateStatus has stored one, the block
        // throws, only a log line is written, and the texts keep their layout values.
        try {
            binding.actionText.setText(unlockStatus.getRetainActivityVO().getRetainPopMainText());
            // The highlighted number is the count of watches still needed: for example, a total of
            // 3 with 1 already watched gives 2.
            SpannableStringBuilder spannableStringBuilder = buildHighlightedTitle(unlockStatus.getRetainActivityVO().getRetainPopMainTitle(), unlockStatus.getRetainActivityVO().getNeedWatchTotalTimes() - unlockStatus.getRetainActivityVO().getAlreadyWatchTimes());
            // Passed through hoursToDays: for example, 48 becomes 2 and 12 stays 12.
            int unlockDuration = hoursToDays(unlockStatus.getRetainActivityVO().getUnlockDuration());
            binding.priceText.setText(spannableStringBuilder);

            binding.confirmText.setText(MessageFormat.format(unlockStatus.getRetainActivityVO().getRetainPopSubTitle(), unlockDuration));

            // A total of exactly 1 shows the title alone. Otherwise the progress is appended: a
            // title with 1 of 3 watched reads as title(1/3).
            if (unlockStatus.getRetainActivityVO().getNeedWatchTotalTimes() == 1) {
                binding.subtitleText.setText(unlockStatus.getRetainActivityVO().getRetainPopAllUnlockTitle());
            } else {
                binding.subtitleText.setText(MessageFormat.format("{0}({1}/{2})", unlockStatus.getRetainActivityVO().getRetainPopAllUnlockTitle(), unlockStatus.getRetainActivityVO().getAlreadyWatchTimes(), unlockStatus.getRetainActivityVO().getNeedWatchTotalTimes()));
            }
        } catch (Exception e) {
            Log.e("UnlockDetainmentDialog", "---" + e.getMessage());
        }

    }

    /**
     * Values up to 24 come back unchanged as hours, and larger ones as whole days rounded down. So
     * 24 gives 24, 30 gives 1 and 49 gives 2, and the caller cannot tell the unit from the result
     * alone.
     */
    public final int hoursToDays(int hours) {
        if (hours <= 24) {
            return hours; // 少于或等于24小时直接返回小时数
        } else {
            return hours / 24; // 大于24小时则向下取整为天数
        }
    }

    @Override
    public int getVariableId() {
        return 0;
    }

    @Override
    public void bindDismissListener() {
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        
        // subtitleText starts the unlock and titleText starts the ad watch, despite their names.
        binding.closeButton.setOnClickListener(this::onCloseClick);
        binding.subtitleText.setOnClickListener(this::onUnlockClick);
        binding.titleText.setOnClickListener(this::onWatchAdClick);
    }

    private void onCloseClick(View view) {
        // onError runs before dismiss, and dismiss then calls onDismiss, so the caller gets both
        // in that order.
        callback.onError("");
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void onUnlockClick(View view) {
        // When checkRepeatClick returns true, the tap is only tracked and otherwise dropped.
        if (ClickThrottle.checkRepeatClick(view, 1000L)) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        unlocking = true;
        callback.onComplete(true, null, null);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void onWatchAdClick(View view) {
        // Cleared before the repeat check, so even a dropped tap resets the flag; the unlock path
        // sets its flag only after the check.
        unlocking = false;
        if (ClickThrottle.checkRepeatClick(view, 1000L)) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        callback.onComplete(false, null, null);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    @Override
    @NonNull
    public BaseViewModel createViewModel() {
        return new BaseViewModel(MyApplication.getInstance());
    }


    public boolean isUnlocking() {
        return unlocking;
    }

    public void updateUnlockStatus(AllUnlockStatusApi.Bean unlockStatus) {
        this.updateStatus(unlockStatus, hideBottomView);
    }

    public void updateStatus(AllUnlockStatusApi.Bean unlockStatus, boolean hideBottomView) {
        this.hideBottomView = hideBottomView;
        // If either part is empty, the previous unlockStatus stays, but the texts are still
        // redrawn with the new hideBottomView. Configure rules are dereferenced without a check,
        // so they must be present whenever the retain object is.
        if (EmptyChecker.isNotEmpty(unlockStatus) && EmptyChecker.isNotEmpty(unlockStatus.getRetainActivityVO())) {
            unlockStatus.getRetainActivityVO().setUnlockEpisodes(unlockStatus.getConfigureRules().getUnlockEpisodes());
            unlockStatus.getRetainActivityVO().setPartUnlockTitle(unlockStatus.getConfigureRules().getPartUnlockTitle());
            this.unlockStatus = unlockStatus;
        }
        onSetupComplete();
    }

    /**
     * 格式化文本，并将其中填入的数字设置为指定颜色
     *
     * @param fullText    带占位符的原始字符串
     * @param targetPart  填入并高亮的数字
     * @return SpannableStringBuilder 带颜色效果的文本
     */
    public SpannableStringBuilder buildHighlightedTitle(String fullText, int targetPart) {
        // For example, fullText "Watch {0} more" with 3 gives "Watch 3 more" and colors indexes 6
        // to 7. Only the first occurrence of the digits is colored, so if the same digits appear
        // earlier in the text, that earlier spot gets the color.
        String text = MessageFormat.format(fullText, targetPart);
        String content = String.valueOf(targetPart);
        SpannableStringBuilder spannable = new SpannableStringBuilder(text);
        int start = text.indexOf(content);
        int end = start + content.length();
        int color = ContextCompat.getColor(getContext(), R.color.d0);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
        spannable.setSpan(colorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    @Override
    public void dismiss() {
        // onDismiss follows every dismissal, whether it comes from the close button or from a
        // caller.
        super.dismiss();
        if (callback != null) {
            callback.onDismiss();
        }

    }
}
