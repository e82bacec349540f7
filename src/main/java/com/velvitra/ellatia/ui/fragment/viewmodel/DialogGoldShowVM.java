/*
 * Plays the activity-slot rewarded video ad through AdManager and exposes the outcome to the
 * dialog. The result flag and its message both come from onAdResult, and onAdStatus is ignored.
 */
package com.velvitra.ellatia.ui.fragment.viewmodel;

import ad.config.AdPosition;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import app.ad.AdManager;
import com.velvitra.ellatia.ad.serve.AdCallback;
import com.velvitra.ellatia.mvvm.base.BaseViewModel;
import com.velvitra.ellatia.mvvm.base.BaseRepository;
import com.velvitra.ellatia.sensors.bean.AdInfo;

public class DialogGoldShowVM extends BaseViewModel<BaseRepository> {

    /**
     * Observers should read adMessage when this changes, because adMessage is assigned just before
     * the flag is posted.
     */
    public MutableLiveData<Boolean> adResult = new MutableLiveData<>();

    public String adMessage;

    public DialogGoldShowVM(@NonNull Application application) {
        super(application);
    }

    /**
     * The task id is forwarded as the ad task id, with a zero argument and a true flag, and no
     * listener is passed.
     */
    public void showRewardAd(String mockTaskId, FragmentActivity activity) {

        new AdInfo.AdInfoBuilder().setEAdType("激励视频").setEAdPosition(AdPosition.AD_POSITION_ACTIVITY.getDescription()).build();
        AdManager.getInstance().loadAdWithMode(AdPosition.AD_POSITION_ACTIVITY,  activity, true, null, mockTaskId, 0, new AdCallback() {
            @Override
            public void onAdResult(boolean isSuccess, String message, String type) {
                // Stored before setValue so that an observer reacting to adResult already sees the
                // matching message.
                adMessage = message;
                adResult.setValue(isSuccess);
            }

            @Override
            public void onAdStatus(boolean isSuccess, String type) {

            }
        });
    }
}
