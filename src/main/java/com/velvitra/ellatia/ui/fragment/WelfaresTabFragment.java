/*
 * Hosts one of two welfare pages in its K2 container, chosen on resume while no page is held.
 * currentFragment tracks the shown child, and a new page is built only after clearFragment resets
 * it to null.
 */
package com.velvitra.ellatia.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.velvitra.ellatia.MyApplication;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.databinding.FragmentWelfaresTabBinding;
import com.velvitra.ellatia.mvvm.base.BaseVMFragment;
import com.velvitra.ellatia.mvvm.base.BaseViewModel;

public class WelfaresTabFragment extends BaseVMFragment<FragmentWelfaresTabBinding, BaseViewModel> {

    public Fragment currentFragment;

    @Override
    public int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.P1;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    /**
     * Used when the app's withdraw switch is on; the child is a WelfaresFragment2 created with a
     * tab label, and each replace is added to the back stack.
     */
    public final void showBottomWelfaresFragment() {
        currentFragment = WelfaresFragment2.newInstance("福利页底部tab");
        getChildFragmentManager().beginTransaction()
                .replace(R.id.K2, currentFragment)
                .addToBackStack(null)
                .commit();
    }

    public final void showWelfaresFragment() {
        currentFragment = new WelfaresFragment();
        getChildFragmentManager().beginTransaction()
                .replace(R.id.K2, currentFragment)
                .addToBackStack(null)
                .commit();
    }

    /**
     * Removes the frame layout's views directly rather than through a transaction, and clears
     * currentFragment so the next resume builds a page again.
     */
    public void clearFragment() {
        binding.frameLayout.removeAllViews();
        currentFragment = null; // 清除引用
    }

    @Override
    public void onResume() {
        super.onResume();
        if (currentFragment == null) {
            if (MyApplication.getInstance().isWithdrawSwitch()) {
                showBottomWelfaresFragment();
            } else {
                showWelfaresFragment();
            }
        }
    }
}
