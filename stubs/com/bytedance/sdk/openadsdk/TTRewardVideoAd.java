// Stand-in for the Pangle (CSJ) ad SDK with GroMore mediation, which no registry serves: no network,
// no real ads. Init succeeds, loads answer on the main looper with ads whose view is a plain
// placeholder, and showing one calls the listeners in the SDK's order.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

/**
 * A reward video: showing it reports the show, then after the video's length in looper time the
 * reward (verified, type 0) and the completion, then the close.
 */
public class TTRewardVideoAd extends StandInAd {
    /** The keys of the reward bundle that onRewardArrived hands over. */
    public static final String REWARD_EXTRA_KEY_REWARD_NAME = "reward_extra_key_reward_name";
    public static final String REWARD_EXTRA_KEY_REWARD_AMOUNT = "reward_extra_key_reward_amount";
    public static final String REWARD_EXTRA_KEY_ERROR_CODE = "reward_extra_key_error_code";
    public static final String REWARD_EXTRA_KEY_ERROR_MSG = "reward_extra_key_error_msg";
    public static final String REWARD_EXTRA_KEY_REWARD_PROPOSE = "reward_extra_key_reward_propose";

    private RewardAdInteractionListener listener;
    private TTAdInteractionListener adInteractionListener;

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        default void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
        }

        default void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
        }

        void onSkippedVideo();
    }

    TTRewardVideoAd(Context context, String codeId) {
        super(context, codeId);
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setAdInteractionListener(TTAdInteractionListener listener) {
        this.adInteractionListener = listener;
    }

    public MediationBaseManager getMediationManager() {
        return mediationManager;
    }

    public void showRewardVideoAd(Activity activity) {
        handler.post(() -> {
            if (listener != null) listener.onAdShow();
        });
        handler.postDelayed(() -> {
            if (listener == null) return;
            Bundle extra = new Bundle();
            extra.putString(REWARD_EXTRA_KEY_REWARD_NAME, "");
            extra.putInt(REWARD_EXTRA_KEY_REWARD_AMOUNT, 1);
            extra.putInt(REWARD_EXTRA_KEY_ERROR_CODE, 0);
            extra.putString(REWARD_EXTRA_KEY_ERROR_MSG, "");
            extra.putFloat(REWARD_EXTRA_KEY_REWARD_PROPOSE, 1f);
            extra.putString("ecpm", mediationManager.getShowEcpm().getEcpm());
            listener.onRewardVerify(true, 1, "", 0, "");
            listener.onRewardArrived(true, 0, extra);
            listener.onVideoComplete();
        }, VIDEO_MS);
        handler.postDelayed(() -> {
            if (listener != null) listener.onAdClose();
        }, VIDEO_MS + 1);
    }
}
