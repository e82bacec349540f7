/*
 * Shows a bottom sheet from the permission description layout before images are added. Its confirm
 * button records consent in CloudPrefs, hands control to the activity's image picking, and then
 * closes the sheet.
 */
package com.velvitra.ellatia.model.complain;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;
import com.velvitra.ellatia.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.storage.CloudPrefs;

public class PermissionDescriptionPopup extends BottomPopupView {

    public ComplainActivity activity;

    public PermissionDescriptionPopup(@NonNull Context context, ComplainActivity activity) {
        super(context);
        this.activity = activity;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_permission_description;
    }

    @Override
    public int getMaxHeight() {
        return super.getMaxHeight();
    }

    @Override
    public int getMaxWidth() {
        return super.getMaxWidth();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        TextView agree = findViewById(R.id.tv_permission_confirm);

        agree.setOnClickListener(v -> {
            // The consent flag is stored under "PiscuterImageAddPermissions" before pickImages
            // runs, so anything in pickImages that reads it already sees it set; the popup closes
            // only after that.
            CloudPrefs.putString(activity, "PiscuterImageAddPermissions", "已明示");
            activity.pickImages();
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }
}
