/*
 * Modal unlock dialog that offers unlock-all and single-unlock buttons and reports each outcome
 * through AuthCallback: onComplete with whether everything is unlocked plus source labels, onError
 * when closed, and onInfo when shown or when auto retry starts. If the rules enable auto play,
 * onSetupComplete runs a countdown on the unlock-all button and triggers unlock-all when it ends.
 * setBean swaps in new data, redraws the text and, when retry is allowed, stacks a RetryDialog
 * above this card; that dialog finishing also reports unlock-all. resetState is the shared cleanup
 * that each button action, each countdown finish and dismiss run.
 */
package app.ui.unlock;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.velvitra.ellatia.MyApplication;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.databinding.DialogAllUnlockBinding;
import com.velvitra.ellatia.http.api.AllUnlockStatusApi;
import com.velvitra.ellatia.mvvm.base.BaseVMDialog;
import com.velvitra.ellatia.mvvm.base.BaseViewModel;
import com.velvitra.ellatia.utils.CountDownHelper;
import com.velvitra.ellatia.utils.EmptyChecker;
import com.velvitra.ellatia.utils.GlideUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.auth.AuthCallback;
import app.util2.ClickThrottle;

import java.text.MessageFormat;

/**
 * 全部解锁弹窗
 */

/**
 * 解锁弹窗，通过回调传递用户操作 <br/>
 * 该对话框只有三个结果：解锁、单集解锁、关闭
 */
public class UnlockDialog extends BaseVMDialog {
    /**
     * 回调接口，用于传递解锁状态和操作结果
     */
    public AuthCallback listener;
    // 标记是否使用了全部解锁
    public boolean unlockAll;

    // 是否处于自动重试中
    public boolean retrying;

    /**
     * Drives the auto-play countdown and is cancelled in resetState.
     */
    public final CountDownHelper countdown = new CountDownHelper();

    public boolean ready = true;

    // 用户主动打开（而非自动弹出）
    public boolean manualTrigger;

    // 解锁数据
    public AllUnlockStatusApi.Bean bean;
    // 是否隐藏单集解锁按钮
    public boolean hideSingleButton;
    /**
     * Checked only in setBean; when false, setBean never starts a retry.
     */
    public boolean retryEnabled;
    /**
     * At most one is kept. startAutoRetry closes the previous one before replacing it.
     */
    public RetryDialog retryDialog;

    /**
     * bean must be non-null and carry configure rules, because bindDismissListener and
     * onSetupComplete read them without checks.
     */
    public UnlockDialog(@NonNull Context context, AllUnlockStatusApi.Bean bean, boolean hideSingleEpisodeButton, boolean autoRetryEnabled, AuthCallback onAuthListener) {
        super(context);
        this.listener = onAuthListener;
        this.bean = bean;
        retryEnabled = autoRetryEnabled;
        hideSingleButton = hideSingleEpisodeButton;
    }

    /**
     * 更新未解锁状态的显示文本
     */
    private void updateUnlockText() {
        // Adds progress once at least one ad has been watched. For example, title "Unlock all"
        // with 2 of 5 watched becomes "Unlock all(2/5)".
        if (bean.getWatchTimes()>0){
            ((DialogAllUnlockBinding) binding).titleView.setText(MessageFormat.format(bean.getConfigureRules().getAllUnlockTitle()+"({0}/{1})",bean.getWatchTimes(),bean.getConfigureRules().getWatchAdvertisementsNum()));
        }else {
            ((DialogAllUnlockBinding) binding).titleView.setText(bean.getConfigureRules().getAllUnlockTitle());
        }
    }

    /**
     * 取消并释放对话框占用的资源
     */
    private void resetState() {
        // Re-enables both buttons, closes any retry dialog and cancels the countdown. Every action
        // runs this before reporting so no timer fires after a choice is made.
        retrying = false;
        ((DialogAllUnlockBinding) binding).titleView.setClickable(true);
        ((DialogAllUnlockBinding) binding).priceView.setClickable(true);
        dismissRetryDialog();

        if (countdown != null) {
            countdown.cancelTimer();
        }

    }

    /**
     * 格式化时长显示（小时/天）
     *
     * @param hours 小时数
     * @return 格式化后的时长值
     */
    private int formatDuration(int hours) {
        // Up to 24 hours are returned as hours; above that, whole days by integer division: 48
        // gives 2 and 30 gives 1.
        if (hours<=24){
            return hours;
        }
        return hours / 24;
    }

    /**
     * 处理关闭按钮点击事件
     *
     * @param view 点击的视图
     */
    private void onCloseClick(View view) {
        // The error label tells whether the close happened during an auto retry. dismiss then runs
        // resetState.
        listener.onError(retrying?"弹窗自动重试":"弹窗");
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    /**
     * 处理全部解锁点击事件
     *
     * @param v 点击的视图
     */
    private void onUnlockAllClick(View v) {
        // Set before the throttle check, so even a click dropped as a repeat records unlock-all.
        unlockAll = true;
        // A repeat click within 1000 ms is still tracked for analytics but does nothing else.
        if (ClickThrottle.checkRepeatClick(v, 1000L)) {// 防止重复点击
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Timers and the retry dialog are stopped before the listener reacts to the choice.
        resetState();
        listener.onComplete(true,"全部解锁按钮","弹窗");
        updateUnlockText();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 处理单集解锁点击事件
     *
     * @param v 点击的视图
     */
    private void onUnlockOneClick(View v) {
        // Same flow as unlock-all, except the text is refreshed before onComplete is called rather
        // than after.
        unlockAll = false;
        if (ClickThrottle.checkRepeatClick(v, 1000L)) {// 防止重复点击
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        resetState();
        updateUnlockText();
        listener.onComplete(false,"单次解锁按钮","弹窗");
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Needs a non-null retry position on bean, which setBean checks. If its ad config or rules are
     * empty, any retry dialog is closed and nothing else changes, so retrying stays as it was.
     */
    public void startAutoRetry() {
        if (EmptyChecker.isEmpty(bean.getAllUnlockRetryPositionVO().getRemoteAdvertiseConfigVO())||EmptyChecker.isEmpty(bean.getAllUnlockRetryPositionVO().getConfigureRules())){
            dismissRetryDialog();
            return;
        }
        if (listener != null) listener.onInfo("弹窗自动重试");
        // 弹窗自动重试
        retrying = true;
        ((DialogAllUnlockBinding) binding).titleView.setClickable(false);
        ((DialogAllUnlockBinding) binding).priceView.setClickable(false);
        String firstText = bean.getAllUnlockRetryPositionVO().getConfigureRules().getFirstText();
        int waitTime = bean.getAllUnlockRetryPositionVO().getConfigureRules().getWaitTime();
        // Posting to the decor view delays the work until after layout, so getHeight returns the
        // measured card height rather than 0.
        if (getWindow() != null) {
            View decorView = getWindow().getDecorView();
            decorView.post(new Runnable() {
                @Override
                public void run() {
                    int height = decorView.getHeight();
                    // An earlier retry dialog still showing is closed, with its timer, before it
                    // is replaced.
                    dismissRetryDialog();
                    // waitTime is in seconds; multiplying by 1000L in long arithmetic gives
                    // milliseconds, for example 5 → 5000. When it finishes, resetState closes this
                    // retry dialog and unlock-all is reported, with unlockAll left unchanged.
                    retryDialog = new RetryDialog(getContext(), firstText, bean.getAllUnlockRetryPositionVO().getConfigureRules().getSecondText(), waitTime * 1000L, height, new RetryDialog.RetryCallback() {
                        @Override
                        public void onFinish() {
                            resetState();
                            listener.onComplete(true,"自动重试","弹窗自动重试");
                        }
                    });
                    retryDialog.show();
                }
            });
        }

    }


    /**
     * 更新解锁数据并刷新显示
     *
     * @param bean 解锁数据
     */
    public void setBean(AllUnlockStatusApi.Bean bean){
        // onSetupComplete redraws all text from the new data and may start the auto-play countdown
        // again.
        this.bean=bean;
        onSetupComplete();
        // A retry starts only when retry is enabled and the new data has a retry position.
        // Otherwise any retry dialog still showing is closed.
        if (retryEnabled&&EmptyChecker.isNotEmpty(bean.getAllUnlockRetryPositionVO())){
            startAutoRetry();
        }else {
            dismissRetryDialog();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_all_unlock;
    }

    @Override
    public int getVariableId() {
        return 0;
    }

    @Override
    public void bindDismissListener() {

        // Closes any retry dialog left from an earlier showing before the view is wired up again.
        dismissRetryDialog();
        setCancelable(false); // 禁用Back键
        setCanceledOnTouchOutside(false); // 禁止点击外部关闭
        // The window wraps the card at the bottom (its style alone fills the screen), so the decor
        // view's height that startAutoRetry hands on is the card's, and RetryDialog sits above it.
        getWindow().setLayout(getWindow().getAttributes().width, ViewGroup.LayoutParams.WRAP_CONTENT);

        // 显示图片
        ((DialogAllUnlockBinding) binding).closeImageView.setVisibility(View.VISIBLE);
        // 隐藏列表
        ((DialogAllUnlockBinding) binding).recyclerView.setVisibility(View.GONE);
        // closeImageView only shows the subtitle image. The close click handler is on imageView.
        GlideUtils.loadImage(((DialogAllUnlockBinding) binding).closeImageView,bean.getConfigureRules().getPopSubTitleImage());
        ((DialogAllUnlockBinding) binding).imageView.setOnClickListener(this::onCloseClick); // 关闭按钮点击事件
        ((DialogAllUnlockBinding) binding).titleView.setOnClickListener(this::onUnlockAllClick); // 全部解锁按钮点击事件
        ((DialogAllUnlockBinding) binding).priceView.setOnClickListener(this::onUnlockOneClick); // 单集解锁按钮点击事件
        ((DialogAllUnlockBinding) binding).priceView.setVisibility(hideSingleButton?View.GONE:View.VISIBLE);//是否隐藏单集解锁选项
    }

    /**
     * Fills the hint, button and price text from the rules. Any exception while doing so, such as
     * missing rules or a bad pattern, is logged and the dialog is closed.
     */
    @Override
    public void onSetupComplete() {// 初始化时长显示
        formatDuration(bean.getConfigureRules().getUnlockDuration());
        try {// 设置主标题文字
            ((DialogAllUnlockBinding) binding).hintView.setText(MessageFormat.format(bean.getConfigureRules().getPopMainTitle(),bean.getConfigureRules().getWatchAdvertisementsNum()));
            // Only the value 1 enables auto play. The countdown replaces the unlock-all text with
            // a ticking label until it finishes.
            if (bean.getConfigureRules().getIsAutoPlay()==1){// 设置自动播放广告
                // 倒计时结束后自动播放广告
                countdown.startCountdown(bean.getConfigureRules().getCountdown()*1000L, new CountDownHelper.CountdownListener() {
                    // Treated as if the user had pressed unlock-all: cleanup first, then unlockAll
                    // is set, then the listener is told.
                    @Override
                    public void onFinish() {
                        resetState();
                        unlockAll = true;
                        listener.onComplete(true,"自动播放广告","弹窗");
                        updateUnlockText();
                    }
                    // With a countdown of 10, the timer runs 10000 ms; at 9999 ms left the label
                    // shows 9 + 1 = 10.
                    @Override
                    public void onTick(long millisUntilFinished) {
                        ((DialogAllUnlockBinding) binding).titleView.setText(MessageFormat.format(bean.getConfigureRules().getCountdownText(), (millisUntilFinished / 1000) + 1));
                    }
                });
            }else {// 设置全部解锁文字
                updateUnlockText();
            }
            int partEpisodes = bean.getConfigureRules().getUnlockEpisodes();// 设置单集解锁文字
            // With exactly one episode the title is used as it is. Otherwise the count is put into
            // {0}, so 3 episodes fills {0} with 3.
            if (partEpisodes==1){
                ((DialogAllUnlockBinding) binding).priceView.setText(bean.getConfigureRules().getPartUnlockTitle());
            }else {
                ((DialogAllUnlockBinding) binding).priceView.setText(MessageFormat.format(bean.getConfigureRules().getPartUnlockTitle(), partEpisodes));
            }
        } catch (Exception e) {
            Log.e("UnlockDialog", "---" + e.getMessage());
            dismiss();
            return;
        }
    }

    @Override
    public void dismiss() {
        // The window closes first, then resetState restores the buttons, closes the retry dialog
        // and cancels the countdown.
        super.dismiss();
        resetState();
    }

    @Override
    public BaseViewModel createViewModel() {
        return new BaseViewModel<>(MyApplication.getInstance());
    }
    /**
     * 重写对话框显示方法，显示时通知回调
     */
    @Override
    public void show() {
        // The listener hears about the display only after the window has been shown.
        super.show();
        if (listener != null) listener.onInfo("弹窗");
    }
    /**
     * Does nothing if no retry dialog has been created yet.
     */
    public void dismissRetryDialog() {
        if (retryDialog != null) retryDialog.dismiss();
    }
    /**
     * True after unlock-all or an auto-play finish, false after single unlock.
     */
    public boolean isUnlockAll() {
        return unlockAll;
    }

}
