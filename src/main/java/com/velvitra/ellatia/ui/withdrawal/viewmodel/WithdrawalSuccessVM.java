/*
 * Backs the withdrawal success screen, which needs only a back action: backCommand raises the
 * one-shot backEvent for the view to handle, and this class adds no other state.
 */
package com.velvitra.ellatia.ui.withdrawal.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.velvitra.ellatia.mvvm.base.BaseRepository;
import com.velvitra.ellatia.mvvm.base.BaseViewModel;
import com.velvitra.ellatia.mvvm.base.event.SingleLiveEvent;

import command.Action;
import command.ActionCommand;

public class WithdrawalSuccessVM extends BaseViewModel<BaseRepository> {
    public ActionCommand backCommand = new ActionCommand(new Action() {
        @Override
        public void call() {
            backEvent.call();
        }
    });
    public SingleLiveEvent backEvent = new SingleLiveEvent();

    public WithdrawalSuccessVM(@NonNull Application app) {
        super(app);
    }
}
