/*
 * Shows a bottom sheet asking the user to confirm turning off automatic renewal in the member
 * center. Confirming calls the host activity's onResume directly, shows a toast, stores the string
 * "已取消" under the key "CancelAuto" through SPUtil, and then closes the sheet. The cancel button
 * only closes it. No request is sent from this class, so the stored string is the only record it
 * leaves.
 */
package com.velvitra.ellatia.model.membercenter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;
import com.velvitra.ellatia.MyApplication;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.model.util.sp.SPUtil;

import io.github.muddz.styleabletoast.StyleableToast;

/**
 * 取消自动续费
 */
public class CancelAutoMaticPopup extends BottomPopupView {

    /**
     * Typed as MemberCenterActivity rather than Context so that the confirm handler can call its
     * onResume.
     */
    private MemberCenterActivity activity;
    public CancelAutoMaticPopup(@NonNull MemberCenterActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.cancel_automatic_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Views are looked up after super.onCreate, once cancel_automatic_popup is in place.
        TextView tvokk = findViewById(R.id.cancel_Automatic_Renewal_ok);
        TextView cancel = findViewById(R.id.cancel_Automatic_Renewal_cancel);
        tvokk.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //回到会员中心
                activity.onResume();
                //取消成功
                new StyleableToast.Builder(MyApplication.context)
                        .text("取消自动续费成功") //文本
                        .cornerRadius(6) //边角半径
                        .textSize(16) //文字大小
                        .textColor(MyApplication.context.getColor(R.color.DE_FFFFFFF))//文字颜色
                        .backgroundColor(MyApplication.context.getColor(R.color.color_FF2E2E2E))//背景色
                        .show();
                //将当前状态存在缓存
                SPUtil.putSPString(MyApplication.context,"CancelAuto","已取消");
                //关闭弹窗
                dismiss();
            }
        });

        cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


    }

    /**
     * Both size overrides only defer to the parent, so the sheet keeps the library's default
     * limits.
     */
    @Override
    protected int getMaxHeight() {
        return super.getMaxHeight();
    }

    @Override
    protected int getMaxWidth() {
        return super.getMaxWidth();
    }
}
