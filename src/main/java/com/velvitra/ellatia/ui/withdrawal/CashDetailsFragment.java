/*
 * Cash details fragment that supplies only its layout, fragment_cash_details; its view and data
 * setup hooks are empty, so the screen shows whatever that layout defines and loads nothing
 * through its view model.
 */
package com.velvitra.ellatia.ui.withdrawal;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.velvitra.ellatia.R;
import com.velvitra.ellatia.databinding.FragmentCashDetailsBinding;
import com.velvitra.ellatia.mvvm.base.BaseVMFragment;
import com.velvitra.ellatia.ui.withdrawal.viewmodel.CashDetailsVM;

/**
 * 现金明细Fragment - MVVM架构
 */
public class CashDetailsFragment extends BaseVMFragment<FragmentCashDetailsBinding, CashDetailsVM> {

    @Override
    public int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_cash_details;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
    }
}
