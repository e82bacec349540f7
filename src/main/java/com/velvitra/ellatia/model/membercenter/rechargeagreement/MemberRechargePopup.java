/*
 * Prompts a member center user to either log in or recharge a membership from a bottom sheet. The
 * close icon only dismisses the sheet. The login row dismisses it and then starts LoginActivity
 * from the host activity. The pay row dismisses it and then opens MemberCenterPayPopup, which
 * posts the user's agreement choice.
 */
package com.velvitra.ellatia.model.membercenter.rechargeagreement;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.ui.login.LoginActivity;
import com.velvitra.ellatia.model.membercenter.MemberCenterActivity;
import com.velvitra.ellatia.model.membercenter.MemberCenterPayPopup;

/**
 * 充值会员提示弹窗
 */
public class MemberRechargePopup extends BottomPopupView {
    /**
     * The host activity serves as context for the login Intent and for building the follow-up
     * sheet.
     */
    private MemberCenterActivity activity;
    public MemberRechargePopup(@NonNull MemberCenterActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.member_recharge_prompt_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();


        ImageView closeImg = findViewById(R.id.mrpp_colse);
        closeImg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


        LinearLayout loginLayout = findViewById(R.id.mrpp_login);
        LinearLayout payLayout = findViewById(R.id.mrpp_pay);
        loginLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                dismiss();
                //去登陆
                Intent intent = new Intent(activity, LoginActivity.class);
                activity.startActivity(intent);
            }
        });


        // dismissOnTouchOutside(false) stops a tap outside from closing the follow-up sheet
        // without a choice being made through its close or agree buttons.
        payLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //关闭弹窗
                dismiss();
                //充值会员
                new XPopup.Builder(activity)
                        .dismissOnTouchOutside(false)
                        .asCustom(new MemberCenterPayPopup(activity))
                        .show();
            }
        });
    }

    /**
     * Only defers to the parent's width limit.
     */
    @Override
    protected int getMaxWidth() {
        return super.getMaxWidth();
    }
}
