package com.velvitra.ellatia.ui.mcn.relatedskit;

import android.content.Intent;
import android.view.View;

import com.velvitra.ellatia.R;
import com.velvitra.ellatia.databinding.ActivityRelatedSkitBinding;
import com.velvitra.ellatia.mvvm.base.BaseVMActivity;
import com.velvitra.ellatia.utils.EmptyChecker;

/**
 * 相关剧集: the upload screen opens it for a result and shows the returned "result" extra as the
 * related skit.
 */
public class RelatedSkitActivity extends BaseVMActivity<ActivityRelatedSkitBinding, RelatedSkitViewModel> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_related_skit;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        // back
        binding.viewL9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // clear the input
        binding.viewN9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.viewR9.setText("");
            }
        });
        // confirm: hands the entered skit name back; a blank input returns nothing
        binding.viewQ9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = binding.viewR9.getText().toString().trim();
                if (EmptyChecker.isNotEmpty(name)) {
                    setResult(RESULT_OK, new Intent().putExtra("result", name));
                    finish();
                }
            }
        });
    }
}
