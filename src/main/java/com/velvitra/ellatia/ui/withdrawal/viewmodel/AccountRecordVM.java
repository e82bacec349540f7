/*
 * Holds the selection state for two record tabs, 1 for account records and 2 for withdraw records,
 * driven by the two click commands. currentTab starts at 1 to match the initial flags, while
 * tabIndexLive has no value until the first real switch.
 */
package com.velvitra.ellatia.ui.withdrawal.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.velvitra.ellatia.mvvm.base.BaseViewModel;
import com.velvitra.ellatia.mvvm.base.event.SingleLiveEvent;
import com.velvitra.ellatia.ui.withdrawal.model.AccountRecordModel;

import command.Action;
import command.ActionCommand;

/**
 * Two-tab switcher. Once a switch has happened, accountRecordSelected and withdrawRecordSelected hold opposite values
 * and tabIndexLive holds the active tab.
 */
public class AccountRecordVM extends BaseViewModel<AccountRecordModel> {
    public MutableLiveData<Boolean> accountRecordSelected = new MutableLiveData<>(true);
    public MutableLiveData<Boolean> withdrawRecordSelected = new MutableLiveData<>(false);
    public ActionCommand accountRecordClick = new ActionCommand(new Action() {
        @Override
        public void call() {
            switchTab(1);
        }
    });

    public ActionCommand withdrawRecordClick = new ActionCommand(new Action() {
        @Override
        public void call() {
            switchTab(2);
        }
    });
    public SingleLiveEvent pageEvent = new SingleLiveEvent();
    public int currentTab = 1;
    public MutableLiveData<Integer> tabIndexLive = new MutableLiveData<>();

    public AccountRecordVM(@NonNull Application app) {
        super(app);
    }

    @Override
    public AccountRecordModel createRepository() {
        return new AccountRecordModel();
    }

    public final void switchTab(int tab) {
        // Tapping the active tab sets nothing, so observers see no repeat. For example, from tab
        // 1, switchTab(2) sets the flags to false and true and tabIndexLive to 2, and a second
        // switchTab(2) returns here.
        if (tab == currentTab) {
            return;
        }
        if (tab == 1) {
            accountRecordSelected.setValue(true);
            withdrawRecordSelected.setValue(false);
            tabIndexLive.setValue(tab);
        } else if (tab == 2) {
            accountRecordSelected.setValue(false);
            withdrawRecordSelected.setValue(true);
            tabIndexLive.setValue(tab);
        }
        // A tab other than 1 or 2 changes no LiveData but is still stored.
        currentTab = tab;
    }
}
