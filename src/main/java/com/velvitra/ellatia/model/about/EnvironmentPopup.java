/*
 * Shows a centered XPopup dialog with a text field and a commit button; on commit the typed text
 * is compared with a fixed string, and a match ends the whole app process. The layout comes from
 * getImplLayoutId, and onCreate wires the button once the superclass has inflated it.
 */
package com.velvitra.ellatia.model.about;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.velvitra.ellatia.R;

import java.util.Objects;

public class EnvironmentPopup extends CenterPopupView {

    @Override
    protected int getImplLayoutId() {
        return R.layout.environment_popup;
    }


    public EnvironmentPopup(@NonNull Context context) {
        super(context);

    }

    @Override
    protected void onCreate() {
        super.onCreate();
        EditText environment_popup_mm = findViewById(R.id.environment_popup_mm);
        Button environment_popup_commit = findViewById(R.id.environment_popup_commit);
        environment_popup_commit.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                // The comparison is exact and case-sensitive, so an empty field fails and falls
                // through to the toast.
                if (Objects.equals("PASSWORD_PLACEHOLDER", environment_popup_mm.getText().toString())) {
                    // System.exit(0) stops the whole process, not only this popup.
                    System.exit(0);
                } else {
                    Toast.makeText(getActivity(), "密码错误", Toast.LENGTH_SHORT).show();
                }

            }
        });



    }

    @Override
    protected int getMaxWidth() {
        return super.getMaxWidth();
    }

    @Override
    protected int getMaxHeight() {
        return super.getMaxHeight();
    }
}
