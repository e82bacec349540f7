/*
 * A bottom-sheet popup that offers to unlock the next few episodes of a series in exchange for
 * watching a rewarded video ad. onCreate binds the views, builds a title with the unlock count
 * highlighted, and wires the cancel and outer areas to resume playback, reset the activity's
 * unlock counters and close. The go-ahead button starts IncentiveVideo, which loads an ad while a
 * looping loading animation shows; the animation is hidden once the ad loads or fails. When the ad
 * is cached it gets an interaction listener and is shown. The listener sets isJWatch, and on close
 * either posts a PlayEvent built from lxNumber and the unlock count, or falls back to the
 * activity's freeEpisodes.
 */
package com.velvitra.ellatia.ellatia.popup;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.lxj.xpopup.core.BottomPopupView;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.model.util.sp.SPUtil;
import com.velvitra.ellatia.ellatia.Dramaseries.DramaSeriesActivity;
import com.velvitra.ellatia.ellatia.Dramaseries.DramaSeriesFragment;
import com.velvitra.ellatia.ellatia.bean.PaymentBean;
import com.velvitra.ellatia.ellatia.event.PlayEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.libpag.PAGImageView;
import com.velvitra.ellatia.http.bean.WatchEpisodeBean;
import app.util2.ClickDebounce;

public class RewardUnlockPopup extends BottomPopupView {
    /**
     * Index of the first locked episode in recordsBeans, found when an earned ad closes; it keeps
     * its previous value (0 at first) if none is locked. Example: lock flags [false, false, true]
     * give 2.
     */
    private int lxNumber;
    private DramaSeriesFragment dramaSeriesFragment;
    private DramaSeriesActivity dramaSeriesActivity;
    /**
     * Holds the ad from whichever load callback ran last; only the cached callback shows it.
     */
    private TTRewardVideoAd mTTRewardVideoAd;
    /**
     * Supplies the title template and the unlock count that sizes the PlayEvent's range.
     */
    private ADViewingUnlockApi.Bean bean;
    private WatchEpisodeBean.RecordsBean item;
    private PaymentBean templateData;
    /**
     * Episode list scanned in onAdClose for the first locked entry.
     */
    public List<WatchEpisodeBean.RecordsBean> recordsBeans;
    /**
     * Set by onRewardArrived and onVideoComplete and read in onAdClose to choose between unlocking
     * and the freeEpisodes fallback.
     */
    private boolean isJWatch = false;
    private Context context;
    /**
     * Looping loading animation, shown inside its container from the go-ahead tap until the ad
     * loads or fails.
     */
    private PAGImageView rewardUnLockPopupPAG;
    private LinearLayout rewardUnLockPopupPAGLinearLayout;

    /**
     * The fragment, activity, bean, item and recordsBeans are all dereferenced later without null
     * checks, so each must be non-null.
     */
    public RewardUnlockPopup(Context context, DramaSeriesFragment dramaSeriesFragment,
                             DramaSeriesActivity dramaSeriesActivity, ADViewingUnlockApi.Bean bean,
                             WatchEpisodeBean.RecordsBean item, PaymentBean templateData, List<WatchEpisodeBean.RecordsBean> recordsBeans) {
        super(context);
        this.context = context;
        this.dramaSeriesFragment = dramaSeriesFragment;
        this.dramaSeriesActivity = dramaSeriesActivity;
        this.bean = bean;
        this.item = item;
        this.templateData = templateData;
        this.recordsBeans = recordsBeans;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.reward_unlock_popup;
    }

    @Override
    protected int getMaxWidth() {
        return super.getMaxWidth();
    }

    @Override
    protected int getMaxHeight() {
        return super.getMaxHeight();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ImageView rewardUnLockPopupCancel = findViewById(R.id.rewardUnLockPopupCancel);
        rewardUnLockPopupPAGLinearLayout = findViewById(R.id.rewardUnLockPopupPAGLinearLayout);
        rewardUnLockPopupPAG = findViewById(R.id.rewardUnLockPopupPAG);
        RelativeLayout rewardUnLockPopupLinearLayout = findViewById(R.id.rewardUnLockPopupLinearLayout);
        ImageView reward_unlock_background = findViewById(R.id.reward_unlock_background);
        TextView rewardUnLockPopupjscg = findViewById(R.id.rewardUnLockPopupjscg);
        // An empty listener makes the view clickable, so it takes its own taps and does nothing
        // with them.
        reward_unlock_background.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        rewardUnLockPopupjscg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        // Undoes what opening the popup implies: resumes the fragment's video, zeroes the
        // activity's continuous-unlock state and resets its reward-close state before dismissing.
        rewardUnLockPopupCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                /**
                 * 还原播放状态
                 */
                dramaSeriesFragment.playVideo();
                /**
                 * 还原按钮点击状态
                 */
                dramaSeriesActivity.continuousUnlockingZero();
                /**
                 * 还原看完回调状态
                 */
                dramaSeriesActivity.countRewardPopupClose();
                dismiss();
            }
        });
        // Tapping the outer layout behaves exactly like the cancel button.
        rewardUnLockPopupLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                /**
                 * 还原播放状态
                 */
                dramaSeriesFragment.playVideo();
                /**
                 * 还原按钮点击状态
                 */
                dramaSeriesActivity.continuousUnlockingZero();
                /**
                 * 还原看完回调状态
                 */
                dramaSeriesActivity.countRewardPopupClose();
                dismiss();
            }
        });
        TextView rewardUnLockPopupGoAhead = findViewById(R.id.rewardUnLockPopupGoAhead);
        SPUtil.getSPString(context, "MotivationalVideoId");
        rewardUnLockPopupGoAhead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Repeated taps within the debounce window are dropped, so a double tap cannot
                // start two ad loads.
                if (ClickDebounce.isRepeatClick(rewardUnLockPopupGoAhead)) {
                    return;
                }
                /**
                 * 控制是否看完视频
                 */
                if (dramaSeriesActivity.getRewardPopupCloses() == 2) {
                    dramaSeriesActivity.setRewardPopupCloses(0);
                }
                // Loading is asynchronous; the animation started below keeps running until onError
                // or onRewardVideoAdLoad hides it.
                IncentiveVideo();
                dramaSeriesActivity.continuousUnlocking();
                rewardUnLockPopupPAGLinearLayout.setVisibility(View.VISIBLE);
                rewardUnLockPopupPAG.setPath("assets://load.pag");
                // A repeat count of -1 loops the animation until pause() is called.
                rewardUnLockPopupPAG.setRepeatCount(-1);
                rewardUnLockPopupPAG.play();
            }
        });
        TextView rewardUnLockPopupTitle = findViewById(R.id.rewardUnLockPopupTitle);
        // "{s}" is replaced by the count padded with spaces. Example: "Watch to unlock{s}episodes"
        // with count 3 gives "Watch to unlock 3 episodes", and indexOf("3") = 16, so the spans
        // below cover 16 to 17.
        String s = bean.getAdUnlockDesc().replace("{s}", String.valueOf(" " + bean.getNextUnlockNum() + " "));

        // All three spans take the first occurrence of the count's digits, so an earlier identical
        // digit sequence in the template would be styled instead; if the digits don't occur,
        // indexOf returns -1 and setSpan throws.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(s);
        //前景色
        spannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.FFF06337_color)),
                s.indexOf(String.valueOf(bean.getNextUnlockNum())),
                s.indexOf(String.valueOf(bean.getNextUnlockNum())) + String.valueOf(bean.getNextUnlockNum()).length(),
                0);
        Typeface typeface1 = ResourcesCompat.getFont(context, R.font.dinbold);
        spannableStringBuilder.setSpan(new CustomTypefaceSpan("", typeface1),
                s.indexOf(String.valueOf(bean.getNextUnlockNum())),
                s.indexOf(String.valueOf(bean.getNextUnlockNum())) + String.valueOf(bean.getNextUnlockNum()).length(),
                0);
        // The true flag makes 20 a density-independent size, not raw pixels.
        spannableStringBuilder.setSpan(new AbsoluteSizeSpan(20, true),
                s.indexOf(String.valueOf(bean.getNextUnlockNum())),
                s.indexOf(String.valueOf(bean.getNextUnlockNum())) + String.valueOf(bean.getNextUnlockNum()).length(),
                0);
        rewardUnLockPopupTitle.setText(spannableStringBuilder);
    }

    /**
     * Reads the ad unit id from shared preferences and requests a vertical rewarded video, with an
     * extra data string for each of the three mediation networks, using the activity as context.
     */
    private void IncentiveVideo() {
        String id1 = SPUtil.getSPString(context, "MotivationalVideoId");
        TTAdSdk.getAdManager().createAdNative(dramaSeriesActivity)
                .loadRewardVideoAd(new AdSlot.Builder()
                        .setCodeId(id1)
                        .setOrientation(TTAdConstant.VERTICAL)
                        .setMediationAdSlot(new MediationAdSlot.Builder()
                                .setExtraObject("pangle", "pangleRewardCustomData")
                                .setExtraObject("gdt", "gdtRewardCustomData")
                                .setExtraObject("baidu", "baiduRewardCustomData")
                                .build())
                        .build(), new TTAdNative.RewardVideoAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        // A failed load hides the loading animation and zeroes the
                        // continuous-unlock state, so the go-ahead can be tried again.
                        Log.d("激励视频", message.toString() + code);
                        rewardUnLockPopupPAGLinearLayout.setVisibility(View.GONE);
                        rewardUnLockPopupPAG.pause();
                        dramaSeriesActivity.continuousUnlockingZero();
                    }

                    // The no-argument overload is left empty; the overload below that receives the
                    // ad does the showing.
                    @Override
                    public void onRewardVideoCached() {

                    }

                    @Override
                    public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                        // Only stores the ad and hides the loading animation; the ad is shown
                        // later, from the cached callback.
                        mTTRewardVideoAd = ttRewardVideoAd;
                        rewardUnLockPopupPAGLinearLayout.setVisibility(View.GONE);
                        rewardUnLockPopupPAG.pause();

                    }

                    /**
                     * 视频缓存完成后设置监听并展示广告
                     */
                    @Override
                    public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {
                        // The listener is attached before showRewardVideoAd so that no interaction
                        // callback is missed.
                        mTTRewardVideoAd = ttRewardVideoAd;
                        mTTRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                            @Override
                            public void onRewardArrived(boolean isSent, int rewardType, Bundle bundle) {
                                /**
                                 * isSent：表示该奖励是否发放
                                 */
                                Log.d("奖励是否发放", "" + isSent);
                                // The flag simply mirrors isSent, so a later callback that reports
                                // no reward clears an earlier true.
                                if (isSent) {
                                    isJWatch = true;
                                } else {
                                    isJWatch = false;
                                }
                            }

                            @Override
                            public void onAdShow() {

                            }

                            @Override
                            public void onAdVideoBarClick() {

                            }

                            @Override
                            public void onAdClose() {
                                Log.e("激励视频", "关闭了广告");
                                // Only an earned reward unlocks; a closed ad that was not earned
                                // falls through to freeEpisodes.
                                if (isJWatch) {
                                    item.isLockFlag();
                                    // Stops at the first locked entry; if every entry is unlocked,
                                    // lxNumber keeps its earlier value.
                                    for (int i = 0; i < recordsBeans.size(); i++) {
                                        if (recordsBeans.get(i).isLockFlag()) {
                                            Log.i("最后解锁集数", i + "");
                                            lxNumber = i;
                                            break;
                                        }

                                    }
                                    // Passes the current episode as a zero-based index (episode
                                    // number minus one), lxNumber + nextUnlockNum as the end of
                                    // the unlocked range, and lxNumber as its start. Example:
                                    // lxNumber 2 and count 3 give 5.
                                    EventBus.getDefault().post(new PlayEvent(item.getEpisodeNo() - 1, false, (lxNumber + bean.getNextUnlockNum()), false, 0, true, lxNumber, false, false));
                                    Log.i("本地解锁Event", "当前集下标" + (lxNumber + bean.getNextUnlockNum()) + "+++解锁几集" + bean.getNextUnlockNum() + "======" + (item.getEpisodeNo() + bean.getNextUnlockNum()));
                                    // A search dialog open on the activity is closed along with
                                    // this popup.
                                    if (dramaSeriesActivity.searchDialog != null) {
                                        dramaSeriesActivity.searchDialog.dismiss();
                                    }
                                    dismiss();
                                } else {
                                    // Dismisses first, then hands control to the activity's
                                    // freeEpisodes path.
                                    dismiss();
                                    dramaSeriesActivity.freeEpisodes();
                                }
                            }

                            @Override
                            public void onVideoComplete() {
                                // Completing playback also sets the flag, independent of what
                                // onRewardArrived reported.
                                isJWatch = true;
                                Log.e("视频播放完毕的回调", "2");

                            }

                            @Override
                            public void onVideoError() {
                                Log.d("激励视频", "VideoError");
                            }

                            @Override
                            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                                Log.d("激励视频", "RewardVerify");
                            }

                            @Override
                            public void onSkippedVideo() {
                                Log.d("激励视频", "SkippedVideo");
                            }
                        });
                        // Shows the ad on the activity as soon as it is cached, with no further
                        // user action.
                        mTTRewardVideoAd.showRewardVideoAd(dramaSeriesActivity);

                    }
                });

    }
}
