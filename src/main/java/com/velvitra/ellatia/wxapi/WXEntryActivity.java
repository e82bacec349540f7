/*
 * Receives callbacks from the WeChat SDK. It builds an IWXAPI for WelfareConfig.appId and hands it
 * the launching intent, or any later one. Every response, whatever its type, becomes a
 * ShareResultEvent on the default EventBus, marked successful only when errCode is 0 and carrying
 * the request's transaction. After posting it, the activity closes.
 */
package com.velvitra.ellatia.wxapi;

import event.ShareResultEvent;


import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.velvitra.ellatia.utils.WelfareConfig;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Kept as a field so onNewIntent can reuse the instance built in onCreate.
     */
    public IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, WelfareConfig.appId, false);
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        PushAutoTrackHelper.onNewIntent(this, intent);
        super.onNewIntent(intent);
        // 重要：一定要在这里更新 mIntent
        setIntent(intent);
        // 处理回调
        api.handleIntent(intent, this);
    }

    /**
     * Incoming requests are ignored.
     */
    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp resp) {
        String transaction = resp.transaction;
        int type = resp.getType();
        Log.e("wyyyy", "transaction=" +  transaction);
        EventBus.getDefault().post(new ShareResultEvent(resp.errCode == 0, resp.transaction));
        finish();
    }
}
