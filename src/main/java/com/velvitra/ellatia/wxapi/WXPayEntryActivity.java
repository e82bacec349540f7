/*
 * Receives payment results from the WeChat SDK and turns them into a PayResultEvent on the default
 * EventBus. Only pay responses are handled: errCode 0 posts the success text and the two error
 * codes post the failure text. Each of these cases finishes the activity.
 */
package com.velvitra.ellatia.wxapi;


import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.data.PayResultEvent;

import com.velvitra.ellatia.utils.WelfareConfig;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IWXAPI api = WXAPIFactory.createWXAPI(this, WelfareConfig.appId);
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // -1 and -2 match BaseResp.ErrCode.ERR_COMM and ERR_USER_CANCEL. Any other code posts
            // nothing and leaves the activity open.
            switch (resp.errCode) {
                case 0:
                    EventBus.getDefault().post(new PayResultEvent("充值成功"));
                    finish();
                    break;
                case -1:
                case -2:
                    EventBus.getDefault().post(new PayResultEvent("充值失败"));
                    finish();
                    break;
            }
            // 处理微信支付回调
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        // The IWXAPI exists only inside onCreate, so a new intent is reported to
        // PushAutoTrackHelper but not handled for a response.
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
