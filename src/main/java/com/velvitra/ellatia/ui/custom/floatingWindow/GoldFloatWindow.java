/*
 * Shows a draggable floating panel with a timed progress ring, a rolling gold counter, a claim
 * label and a PAG animation. startRound sets the round length and gold amounts, restarts the ring
 * and posts a one-second tick that raises the counter. Each finished ring turn counts as a round;
 * when the required count is reached and a reward callback is set, the bonus is added, the claim
 * label appears and the tick stops. FloatDragHelper moves the panel, and its snap callback swaps
 * the side icons. dismiss saves the edge, Y and ring progress to CloudPrefs, and initViews reads
 * the ring progress back.
 */
package com.velvitra.ellatia.ui.custom.floatingWindow;

import window.DialogBuilder;
import window.DialogListener;



import app.floatwindow.BooleanCallback;
import app.floatwindow.GoldProgress;
import app.floatwindow.WindowListener;

import app.storage.CloudPrefs;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvitra.ellatia.R;
import com.velvitra.ellatia.sensors.bean.EarnEvent;
import com.velvitra.ellatia.utils.EmptyChecker;
import com.robinhood.ticker.TickerView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.text.MessageFormat;

import org.libpag.PAGImageView;
import com.velvitra.ellatia.utils.JsonUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.robinhood.ticker.TickerUtils;

public class GoldFloatWindow {
    private View view;
    private final Activity activity;
    private WindowListener closeListener;
    private DialogBuilder floatWindow;
    private FloatDragHelper dragHelper;
    private RotatingCircleProgressView progressView;
    private TickerView goldTicker;
    private ImageView iconExpanded;
    private ImageView iconCollapsed;
    private PAGImageView pagAnim;
    private TextView rewardText;
    /**
     * Ring position in degrees. startRound uses it to seed the counter and then sets it back to 0,
     * while pause and resume copy the ring's current value into it.
     */
    private float progress = 0;  // 当前进度角度
    /**
     * Length of one ring turn in milliseconds, set by startRound.
     */
    private long duration;
    /**
     * Stays true until the one-shot intro PAG finishes, which holds back the switch to the looping
     * asset.
     */
    private boolean initPlaying = true; // 保证初始动画播完
    private int requiredRounds;
    private int goldPerRound;
    private int displayedGold;
    /**
     * Bound to the main looper so the tick can update views.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Reposts itself every second even while paused, so it runs until handler.removeCallbacks is
     * called. When not paused, it restarts a stopped PAG view and adds one second's share of a
     * round's gold.
     */
    private Runnable tickRunnable = new Runnable() {
        @Override
        public void run() {
            if (!paused) {
                if (!pagAnim.isPlaying()) {
                    pagAnim.play();
                }
                // 按每轮时长折算出每秒增加的金币
                int goldPerSecond = (int) (goldPerRound / (duration / 1000L));
                displayedGold += goldPerSecond;
                Log.d("~~~~~~~~~~~~", "~~~~goldfloat e~~~~~~" + displayedGold);
                goldTicker.setText("" + displayedGold);
            }
            handler.postDelayed(this, 1000L);
        }
    };
    /**
     * Added to rewardGold each time the required number of rounds is reached.
     */
    private int bonusGold;
    private int rewardGold;
    /**
     * Counts finished ring turns. It is reset only when the required count is reached while a
     * reward callback is set.
     */
    private int completedCount;
    private boolean paused = false;
    private BooleanCallback rewardCallback;
    /**
     * When false, show and showIfHidden leave the window hidden until showPlain or showWithGift
     * set it back to true.
     */
    private boolean enabled = true; // 控制是否显示浮层，默认显示
    private String timerTag;

    /**
     * Enabled by default, with yOffset 0 for the default position and no timer tag.
     */
    public GoldFloatWindow(Activity activity, WindowListener closeListener) {
        this.activity = activity;
        this.closeListener = closeListener;
        initViews(0);
    }

    public GoldFloatWindow(boolean enabled,Activity activity, int yOffset, String timerTag,WindowListener closeListener ) {
        this.enabled = enabled;
        this.activity = activity;
        this.closeListener = closeListener;
        this.timerTag = timerTag;
        initViews(yOffset);
    }

    /**
     * Builds the views, restores saved ring progress, creates the window and starts the intro
     * animation. The drag listener is attached before the window exists, so snap ends can switch
     * the icons.
     */
    private void initViews(int yOffset) {
        view = LayoutInflater.from(activity).inflate(R.layout.gold_back_ground, null);
        progressView = view.findViewById(R.id.pb_view);
        iconExpanded = view.findViewById(R.id.iv_timer_view);
        iconCollapsed = view.findViewById(R.id.iv_timer_view_1);
        rewardText = view.findViewById(R.id.get_gold_amountview);
        goldTicker = view.findViewById(R.id.getamountview);
        pagAnim = view.findViewById(R.id.gold_anim);

        goldTicker.setCharacterLists(
                TickerUtils.provideNumberList()
        );
        goldTicker.setAnimationInterpolator(new DecelerateInterpolator());
        goldTicker.setGravity(Gravity.CENTER);
        goldTicker.setPreferredScrollingDirection(TickerView.ScrollingDirection.UP);

        dragHelper = createDragHelper(activity);
        dragHelper.setListener(new FloatDragHelper.FloatMoveListener() {
            @Override public void onAnimStart(DialogBuilder window, Animator animator) { }
            @Override
            public void onAnimEnd(DialogBuilder window, Animator animator, int edgeSide, float lastY) {
                switchIcon(edgeSide);
            }

        });

        // Only the ring progress is restored from the stored JSON here.
        String progressJson = CloudPrefs.getString3(activity, "gold_progress");
        GoldProgress progressBean = (GoldProgress) JsonUtils.fromJson(progressJson, GoldProgress.class);
        //如果不为空就恢复上次显示的进度
        if (EmptyChecker.isNotEmpty(progressBean)) {
            progress = progressBean.getProgress();
            if (progressView!=null){
                progressView.setProgress(progress);
            }

            Log.d("~~~~~~~~~~~~", yOffset + "~~~~goldfloat_init~~~~~~" + progressJson);
        }

        // A zero offset means the default of two thirds down the screen, and the window is then
        // raised by a fifth of the screen. On a 2400 px screen, 2400 - 800 = 1600 and the Y offset
        // becomes 1600 - 480 = 1120.
        if (yOffset == 0) {
            yOffset = ScreenUtils.getScreenHeight()-ScreenUtils.getScreenHeight()/3;
        }

        floatWindow = DialogBuilder.with(activity).setContentView(view)
                .setDraggable(dragHelper).setGravity(Gravity.TOP | Gravity.END).setListener(new DialogListener() {
            @Override
            public void onWindowCancel(DialogBuilder window) {
                // Cancelling removes every view under the content view's root before recycling the
                // window.
                ViewGroup root = (ViewGroup) view.getRootView();
                root.removeAllViews();
               window.recycle();
            }
        }).setYOffset(yOffset - (ScreenUtils.getScreenHeight()/5)).setXOffset((int) dragHelper.getEdgeMargin());

        if (iconExpanded != null) {
            iconExpanded.setOnClickListener(this::onExpandedIconClick);
        }

        if (iconCollapsed != null) {
            iconCollapsed.setOnClickListener(this::onCollapsedIconClick);
        }

        if (pagAnim != null) {
            pagAnim.setOnClickListener(this::onPagClick);
        }

        if (rewardText != null) {
            rewardText.setOnClickListener(this::onRewardTextClick);
        }
        // Records a timer_view event tagged with timerTag each time a panel is built.
        new EarnEvent.EarnEventBuilder("timer_view")
                .setTBookname(timerTag)
                .build().track();

        if (enabled) {
            showIfHidden();
        }

        initPlaying = true;  // 开始播放入场动画
        playInitAnim();      // ▷ 立即播放一次
    }

    /**
     * Also assigns the dragHelper field. The panel starts on the right, and disallowing outside
     * moves makes onDragTouch clamp the drag.
     */
    protected FloatDragHelper createDragHelper(Context ctx) {
        dragHelper = new FloatDragHelper(ctx);
        dragHelper.setEdgeSide(1); // 默认停靠右侧
        dragHelper.setOutsideAllowed(false);
        return dragHelper;
    }

    /**
     * 开始一轮游戏计时动画，并初始化首次计时奖励显示
     */
    public void startRound(long durationMillis,
                           int maxRoundsBeforeComplete,
                           int roundGold,
                           int roundBonus,
                           int currentReward,
                           int currentCompleted) {
        // Does nothing without a ring view, including after dismiss, which clears it.
        if (progressView == null)
            return;

        this.duration = durationMillis;
        this.requiredRounds = maxRoundsBeforeComplete;

        // roundGold 为每轮计时的金币，roundBonus 为达到所需轮数后追加的奖励，
        // currentReward 为当前待领取的金币，currentCompleted 为已完成的轮数
        this.goldPerRound = roundGold;
        this.bonusGold = roundBonus;
        this.rewardGold = currentReward;
        this.completedCount = currentCompleted;

        // The ring's current degrees seed the counter. With 2 completed rounds, 100 gold per
        // round, a reward of 50 and 90 degrees, the counter starts at 200 + (int)(50 + 25) = 275.
        float currentProgressDegrees = progressView.getProgress();
        progress = currentProgressDegrees;

        /* 1. 第一次应显示的金币 */
        this.displayedGold = completedCount * roundGold + (int) (
                currentReward + roundGold * (currentProgressDegrees / 360f));


        /* 2. 启动环形动画 */
        progressView.reset();

        Log.d("~~~~~~~~~~~~", completedCount + "~~~~重新开始转圈~~~~~~" + progress);
        // reset clears the ring, so the saved degrees are written back before the new duration is
        // set. The field is zeroed afterwards.
        progressView.setProgress(progress);
        progressView.setDuration(durationMillis);
        progress = 0;

        /* 3. 初始化领取按钮 & 金币面板 */
        if (currentReward != 0) {
            rewardText.setText(MessageFormat.format("领{0}金币", currentReward));
            fadeInScale(rewardText);
        } else {

            rewardText.setVisibility(View.GONE);
        }
        // A round count of Integer.MAX_VALUE hides the counter.
        if (requiredRounds==Integer.MAX_VALUE){
            goldTicker.setVisibility(View.GONE);
        }
        /* 4. 立即更新 goldTicker */
        goldTicker.setText("" + displayedGold);


        /* 5. 注册完成回调 ------------------------------------------ */
        progressView.setOnProgressListener(new RotatingCircleProgressView.OnProgressListener() {
            @Override
            public void onComplete() {
                // Incremented on every turn, whether or not a callback is set.
                completedCount++;
                Log.d("~~~~~~~~~~~~", completedCount + "~~~~回调onComplete~~~~~~" + requiredRounds);

                // 本轮结束
                if (rewardCallback != null) {
                    // Once the count reaches the target, the bonus is added, the counter restarts
                    // from 0 and the ring is completed rather than restarted. Below the target,
                    // the next turn starts.
                    if (completedCount >= requiredRounds) {
                        // 累计奖励
                        rewardGold += bonusGold;
                        completedCount = 0;
                        progressView.completeProgress();
                        rewardText.setText(MessageFormat.format("领{0}金币", rewardGold));
                        fadeInScale(rewardText);

                        // Stopping the tick freezes the counter while the claim is pending. A
                        // later startRound posts it again.
                        handler.removeCallbacks(tickRunnable);
                        rewardCallback.onResult(true);
                    } else {
                        progressView.startAnimation();   // 下一轮
                        // 尚未达到所需轮数
                        rewardCallback.onResult(false);
                    }

                    return;   // 走到这里就退出，避免后面重复 startAnimation()
                }

                // 兼容无 rewardCallback 的情况
                progressView.startAnimation();
            }
        });

        progressView.startAnimation();

        /* 6. 启动跳动 Ticker */
        handler.removeCallbacks(tickRunnable);
        // Removing first keeps a repeated startRound from running two ticks at once. The first
        // tick runs immediately.
        handler.postDelayed(tickRunnable, 0);
        paused = false;
    }


    /**
     * Does nothing while the intro is still marked as playing. Afterwards it switches the view to
     * the looping asset.
     */
    private void playLoopIfInit() {
        if (initPlaying)
            return;  // 还没结束就不切循环
        pagAnim.setPath("assets://float_gold.pag");
        pagAnim.setRepeatCount(-1);   // -1 = 永远
    }

    /**
     * Tapping the animation or the claim label reports a confirm to closeListener, while the side
     * icons dismiss the panel.
     */
    private void onPagClick(View v) {
        if (closeListener != null)
            closeListener.onConfirm();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);;
    }

    private void onRewardTextClick(View v) {
        if (closeListener != null)
            closeListener.onConfirm();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);;
    }

    /* ---------- 关闭按钮 ---------- */
    private void onExpandedIconClick(View v) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void onCollapsedIconClick(View v) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 更新奖励文案与显示状态
     * <p>
     * rewardGold ↓
     * - > 0 ： 显示“领取 xx 金币”按钮
     * - <= 0 ： 隐藏按钮
     */
    public void updateReward(int reward) {
        // Stores the new pending amount, which the next completed cycle adds its bonus to.
        this.rewardGold = reward;                  // 保存当前待领取金额

        // ⬇︎ 没有可领取金额时隐藏按钮
        if (reward <= 0) {
            rewardText.setVisibility(View.GONE);
        } else {
            rewardText.setText(MessageFormat.format("领{0}金币", reward));
            fadeInScale(rewardText);
            // Only the counter's text changes, not displayedGold. If the tick is still posted, its
            // next run overwrites this with displayedGold plus the per-second amount.
            goldTicker.setText("" + this.rewardGold);    // 同步悬浮金币面板
        }

        // The ring is completed whatever the reward is.
        progressView.completeProgress();
    }

    public void dismiss() {
        // Cleared first, so a ring completion during teardown does not reach the callback.
        this.rewardCallback = null;
        if (floatWindow != null) {
            floatWindow.cancel();
            // Progress is read and stored before the ring is reset below. Any failure while saving
            // is only logged, and nothing is saved when the window is null.
            try {
                GoldProgress progress = new GoldProgress(
                        dragHelper.getEdgeSide(),
                        ((int) dragHelper.getLastY()),
                        progressView.getProgress());

                String progressJson = JsonUtils.toJson(progress);
                Log.d("~~~~~~~~~~~~", "~~~~goldfloat——close~~~~~~" + progressJson);
                CloudPrefs.putString(activity, "gold_progress", progressJson);
            } catch (Exception e) {
                Log.e("~~~~~~~~~~~~", "~~~~goldfloat——close~~~~~~" + e.getMessage());

            }
        }
        // After this the tick, ring and close listener are all gone. startRound then returns early
        // because the ring is null.
        handler.removeCallbacks(tickRunnable);

        if (tickRunnable != null) {
            this.tickRunnable = null;
        }

        if (progressView != null) {
            progressView.reset();
            this.progressView = null;
        }

        if (closeListener != null) {
            this.closeListener = null;
        }

    }

    /**
     * The tick keeps rescheduling but stops adding gold while paused. The ring's degrees are
     * copied into progress.
     */
    public void pause() {
        paused = true;
        if (progressView != null) {
            progress = progressView.getProgress();
            progressView.pauseAnimation();
        }
    }

    /**
     * The ring is resumed even if pause was never called.
     */
    public void resume() {
        if (paused) {
            paused = false;
        }
        if (progressView != null) {
            progress = progressView.getProgress();
            progressView.resumeAnimation();
        }
    }

    public void setRewardCallback(BooleanCallback callback) {
        this.rewardCallback = callback;
    }

    public BooleanCallback getRewardCallback() {
        return this.rewardCallback;
    }

    /**
     * Only hides the window. The tick and the ring keep running.
     */
    public void hide() {
        if (floatWindow != null) {
            floatWindow.setVisibility(View.GONE);
        }
    }

    /** Shown without the reward claim (another float window or the episode's gift is up). */
    public void showPlain() {
        // Sets enabled back to true, so a panel built disabled can be shown from here.
        enabled = true;
        if (rewardText != null) {
            rewardText.setVisibility(View.GONE);
        }
        show();
    }

    /** Shown with the reward claim. */
    public void showWithGift() {
        enabled = true;
        if (rewardText != null) {
            rewardText.setVisibility(View.VISIBLE);
        }
        show();
    }

    /**
     * Requires the window to be showing and the content view itself to be visible.
     */
    public boolean isShowing() {
        return floatWindow != null && floatWindow.isShowing() && view.getVisibility() == View.VISIBLE;
    }

    public View getContentView() {
        return view;
    }

    public void show() {
        // Does nothing while disabled or after the window is gone.
        if (floatWindow != null && enabled) {
            floatWindow.setVisibility(View.VISIBLE);
            floatWindow.show();
        }
    }

    /**
     * Returns at once for an already visible view, so repeated reward updates do not replay the
     * effect. Otherwise the view fades from alpha 0 to 1 and scales from 0.8 to 1 over 300 ms.
     */
    private void fadeInScale(View view) {
        if (view.getVisibility() == View.VISIBLE)
            return; // 已显示就不再动画
        view.setVisibility(View.VISIBLE);

        float scale = 0.8f;

        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", scale, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", scale, 1f);

        AnimatorSet set = new AnimatorSet();
        set.playTogether(fadeIn, scaleX, scaleY);
        set.setDuration(300);
        set.start();
    }

    /**
     * 0 (left) shows the collapsed icon and 1 (right) the expanded one. Any other value leaves
     * both icons as they are.
     */
    private void switchIcon(int edgeSide) {
        if (edgeSide == 0) {          // 停靠左侧
            iconCollapsed.setVisibility(View.VISIBLE);
            iconExpanded.setVisibility(View.GONE);
        } else if (edgeSide == 1) {   // 停靠右侧
            iconCollapsed.setVisibility(View.GONE);
            iconExpanded.setVisibility(View.VISIBLE);
        }
    }

    private void showIfHidden() {
        // Skips the call when the window is already showing or the panel is disabled.
        if (floatWindow != null && !floatWindow.isShowing() && enabled) {
            floatWindow.show();
        }
    }

    /**
     * The listener stays attached after the switch to the looping asset, so onAnimationRepeat
     * keeps pausing the loop whenever the panel is paused.
     */
    private void playInitAnim() {
        pagAnim.setPath("assets://float_init.pag"); // ← ③ 第一遍资源
        pagAnim.setRepeatCount(1); // 播放一次
        pagAnim.play();
        pagAnim.addListener(new PAGImageView.PAGImageViewListener() {
            @Override
            public void onAnimationEnd(PAGImageView view) {
                // Cleared before playLoopIfInit runs, since that method returns early while the
                // flag is set.
                initPlaying = false; // ③ 放行

                playLoopIfInit(); // ④ 立即切到循环素材
            }

            @Override
            public void onAnimationStart(PAGImageView view) {
            }
            @Override
            public void onAnimationRepeat(PAGImageView view) {
                if (paused) {
                    view.pause();
                }
            }
            @Override
            public void onAnimationCancel(PAGImageView view) {
            }

            @Override
            public void onAnimationUpdate(PAGImageView view) {
            }
        });

    }
}
