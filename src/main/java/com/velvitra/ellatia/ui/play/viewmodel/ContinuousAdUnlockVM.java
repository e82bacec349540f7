/*
 * Holds three display strings for an ad-unlock dialog. Each setter ignores null or empty input, so
 * the default or the last accepted value stays shown.
 */
package com.velvitra.ellatia.ui.play.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.velvitra.ellatia.mvvm.base.BaseRepository;
import com.velvitra.ellatia.mvvm.base.BaseViewModel;

public class ContinuousAdUnlockVM extends BaseViewModel<BaseRepository> {
    public MutableLiveData pendingLive = new MutableLiveData<>();
    public MutableLiveData unlockedTextLive = new MutableLiveData<>("已成功解锁第--集");
    public MutableLiveData adButtonLive = new MutableLiveData<>("再看一个广告");

    public void setAdButtonText(String text) {
        if(!TextUtils.isEmpty(text))adButtonLive.setValue(text);
    }

    public void setUnlockedText(String number) {
        // Puts the number into the fixed message, e.g. "5" gives 已成功解锁第5集; the default shows -- in
        // its place.
        if(!TextUtils.isEmpty(number))unlockedTextLive.setValue("已成功解锁第" + number + "集");
    }
    public void setPending(String value) {
        if(!TextUtils.isEmpty(value))pendingLive.setValue(value);
    }

    public ContinuousAdUnlockVM(@NonNull Application application) {
        super(application);
    }
}
