/*
 * ViewModel for the extra top-up screen. Its only logic builds the payment-channel list from two
 * fixed type constants, 1 for WeChat Pay and 2 for Alipay.
 */
package com.velvitra.ellatia.ui.member.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.velvitra.ellatia.R;
import com.velvitra.ellatia.mvvm.base.BaseViewModel;
import com.velvitra.ellatia.ui.member.mode.MoreTopUpsModel;

import java.util.ArrayList;

import payment.PaymentItem;
import com.velvitra.ellatia.sensors.bean.VideoPlaySensorBean;

public class MoreTopUpsVM extends BaseViewModel<MoreTopUpsModel> {
    public VideoPlaySensorBean sensorsData;
    public final int wechatType=1;//微信支付类型
    public final int alipayType=2;//支付宝支付类型
    public MoreTopUpsVM(@NonNull Application application) {
        super(application);
    }

    @Override
    public MoreTopUpsModel createRepository() {
        return new MoreTopUpsModel();
    }

    /**
     * 构建支付渠道列表
     * @param selectedType 选中的支付类型（为1时微信支付选中）
     */
    public ArrayList<PaymentItem> buildPayChannels(int selectedType) {
        // Alipay is always first and built without a selection argument. WeChat is second, and its
        // icon and selected flag both come from selectedType == 1. For example, selectedType 1
        // gives WeChat the selected icon and true, while 2 gives it the other icon and false.
        ArrayList<PaymentItem> paymentList = new ArrayList<>();
        paymentList.add(new PaymentItem(alipayType, "支付宝支付", R.mipmap.a));
        paymentList.add(new PaymentItem(wechatType, "微信支付", selectedType == wechatType ? R.mipmap.y1 : R.mipmap.x1, selectedType == wechatType));
        return paymentList;
    }
}
