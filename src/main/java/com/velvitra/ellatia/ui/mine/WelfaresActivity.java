/*
 * Shows WelfaresFragment2 on its own screen and passes it the optional earn_view launch extra. The
 * screen always reports result code 100 when it closes.
 */
package com.velvitra.ellatia.ui.mine;

import android.os.Bundle;

import com.velvitra.ellatia.R;
import com.velvitra.ellatia.databinding.ActivityWelfaresBinding;
import com.velvitra.ellatia.mvvm.base.BaseVMActivity;
import com.velvitra.ellatia.mvvm.base.BaseViewModel;
import com.velvitra.ellatia.ui.fragment.WelfaresFragment2;

public class WelfaresActivity extends BaseVMActivity<ActivityWelfaresBinding, BaseViewModel> {

    public String earnView;

    @Override
    public void onIntentExtras(Bundle bundle) {
        // Null when the extra is absent; it is passed to the fragment as is.
        earnView = bundle.getString("earn_view");
    }

    @Override
    public int getLayoutId() {
        return R.layout.b0;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

        WelfaresFragment2 fragment = WelfaresFragment2.newInstance(earnView);
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.J2, fragment)
                .commit();
    }

    @Override
    public void finish() {
        // The result is set before super.finish so that it is delivered to the caller when the
        // activity closes.
        setResult(100);
        super.finish();
    }
}
