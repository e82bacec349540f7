/*
 * Backs a recharge dialog. On creation it reads a stored JSON string under "memberContent" through
 * CloudPrefs and parses it into memberContent. buildPromptText fills a VIP prompt template, and
 * buildPayMethods builds the payment choices. loadUserInfo asks PaymentDialogModel for user info,
 * and its callback passes the result to showMcoinAccount, which publishes the coin balance through
 * mcoinBalance.
 */
package com.velvitra.ellatia.ui.play.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.velvitra.ellatia.R;
import com.velvitra.ellatia.http.api.UserinformationApi;
import com.velvitra.ellatia.http.bean.DayTypeBean;
import com.velvitra.ellatia.http.bean.MemberContentBean;
import com.velvitra.ellatia.http.response.Callback;
import com.velvitra.ellatia.mvvm.base.BaseViewModel;
import com.velvitra.ellatia.ui.play.model.PaymentDialogModel;
import com.velvitra.ellatia.utils.JsonUtils;

import app.storage.CloudPrefs;

import java.util.ArrayList;
import payment.PaymentItem;


/**
 * 功能描述：充值Dialog
 */

public class PaymentDialogVM extends BaseViewModel<PaymentDialogModel> {
    /**
     * Starts at "0" so observers have a value before loadUserInfo answers; this is a raw
     * MutableLiveData that holds the balance as a String.
     */
    public MutableLiveData mcoinBalance = new MutableLiveData("0");//麦币余额
    public final int weChatPayType = 1;//微信支付类型
    public final int aliPayType = 2;//支付宝支付类型
    public MemberContentBean memberContent;//会员订阅本地数据保持

    public PaymentDialogVM(@NonNull Application application) {
        super(application);
        //获取会员订阅本地保持数据
        String memberContentDataJson = CloudPrefs.getString3(application, "memberContent");
        MemberContentBean memberContentBean = JsonUtils.parseObject(memberContentDataJson, MemberContentBean.class);
        memberContent = memberContentBean;
    }

    @Override
    public PaymentDialogModel createRepository() {
        return new PaymentDialogModel();
    }

    /**
     * 构建VIP提示文本
     */
    public String buildPromptText(String template, int vipType, String day, String height) {
        // An empty or "0" height falls back to day. For example, day "30" and height "0" put "30"
        // into {1}.
        String effectiveHeight = (TextUtils.isEmpty(height) || height.equals("0")) ? day : height;

        String typeText = DayTypeBean.getValueByObtainType(vipType);

        // String.replace changes every occurrence, so a placeholder that repeats in the template
        // is filled each time. Both {0} and {3} receive the same type text.
        return template
                .replace("{0}", typeText) // 支援多次替換
                .replace("{1}", effectiveHeight + "")
                .replace("{2}", day + "")
                .replace("{3}", typeText);
    }


    /**
     * Alipay is listed first and is built without a selected flag. Only the WeChat entry switches
     * to its selected icon and flag, and only when activeType equals weChatPayType (1).
     */
    public ArrayList buildPayMethods(int activeType) {
        ArrayList list = new ArrayList();
        list.add(new PaymentItem(aliPayType, "支付宝支付", R.mipmap.alipayIcon));
        list.add(new PaymentItem(weChatPayType, "微信支付", activeType == weChatPayType ? R.mipmap.wechatSelectedIcon : R.mipmap.wechatIcon,
                activeType == weChatPayType));
        return list;
    }




    public final void showMcoinAccount(UserinformationApi.Bean userBean) {
        // Concatenating with "" turns the account value into text. setValue must run on the main
        // thread, so this relies on the repository callback arriving there.
        mcoinBalance.setValue("" + userBean.getMcoinAccount());
    }


    public void loadUserInfo() {
        // The cast fixes the lambda's target type as Callback of UserinformationApi.Bean.
        repository.loadUserInfo((Callback<UserinformationApi.Bean>) data -> showMcoinAccount(data));
    }
}
