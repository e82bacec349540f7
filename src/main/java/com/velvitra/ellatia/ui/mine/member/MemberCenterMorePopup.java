/*
 * Shows a bubble popup attached to an anchor view, with its background set to the app's background
 * color and the bubble raised by 10dp. Its single entry closes the popup, opens
 * RuleExplainActivity and records the click.
 */
package com.velvitra.ellatia.ui.mine.member;


import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ActivityUtils;
import com.lxj.xpopup.core.BubbleAttachPopupView;
import com.velvitra.ellatia.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.blankj.utilcode.util.SizeUtils;

public class MemberCenterMorePopup extends BubbleAttachPopupView {

    public MemberCenterMorePopup(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_member_center_more;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        setBubbleBgColor(getContext().getColor(R.color.background));
        setTranslationY(-SizeUtils.dp2px(10.0F));

        findViewById(R.id.rule_explain).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is dismissed before the next screen starts, so it is not left open
                // behind it.
                MemberCenterMorePopup.this.dismiss();
                ActivityUtils.startActivity(RuleExplainActivity.class);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }


}
