package com.velvitra.ellatia.model.welfare;

import androidx.fragment.app.FragmentTransaction;

import com.velvitra.ellatia.R;
import com.velvitra.ellatia.databinding.ActivityWelfareBinding;
import com.velvitra.ellatia.model.base.BaseActivityVB;
import com.velvitra.ellatia.ui.fragment.WelfareFragment;

/**
 * 福利中心
 */
public class WelfareActivity extends BaseActivityVB<ActivityWelfareBinding> {
    /**
     * Adds WelfareFragment to R.id.welfare_container with true as its constructor flag, unless the
     * container already holds a restored fragment, which is given the same flag (restoring builds it
     * with the no-argument constructor, flag false). commit()
     * is asynchronous, so the fragment attaches after initView returns.
     */
    @Override
    public void initView() {
        WelfareFragment welfareFragment = new WelfareFragment(true);
        androidx.fragment.app.FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager.findFragmentById(R.id.welfare_container) instanceof WelfareFragment) {
            ((WelfareFragment) fragmentManager.findFragmentById(R.id.welfare_container)).fromMainTab = true;
            return;
        }
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.welfare_container, welfareFragment);
        fragmentTransaction.commit();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_welfare;
    }

    @Override
    public void initData() {

    }
}
