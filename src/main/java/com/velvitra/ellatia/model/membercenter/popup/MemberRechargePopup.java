/*
 * Bottom sheet that offers logging in or opening VIP, plus a close icon. Login dismisses the sheet
 * and starts one-key login on the hosting activity. Opening VIP dismisses the sheet and shows
 * MemberCenterPayPopup, which ignores outside touches. Each handler records the click with
 * SensorsDataAutoTrackHelper after acting.
 */
package com.velvitra.ellatia.model.membercenter.popup;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.utils.LoginUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import com.lxj.xpopup.XPopup;

public class MemberRechargePopup extends BottomPopupView {

    /**
     * Kept so that the pay popup can be built with the same context after this sheet is dismissed.
     */
    public Context context;
    public MemberRechargePopup(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_member_recharge;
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
        ImageView ivClose = findViewById(R.id.iv_pop_member_recharge_close);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        LinearLayout mLogin = findViewById(R.id.m_login);
        LinearLayout mOpenVip = findViewById(R.id.m_open_vip);
        mLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dismiss();
                // getActivity() resolves the activity that hosts the popup, and login is started
                // from there.
                LoginUtils.oneKeyLogin(getActivity());
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        mOpenVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dismiss();
                // Turning off dismiss-on-touch-outside means the pay sheet closes only through its
                // own buttons, each of which posts a MemberCenterPayEvent.
                new XPopup.Builder(context)
                        .dismissOnTouchOutside(false)
                        .asCustom(new MemberCenterPayPopup(context))
                        .show();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }
}
