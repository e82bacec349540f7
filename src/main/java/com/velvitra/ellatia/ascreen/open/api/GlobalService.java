/*
 * Fetches remote configuration over EasyHttp and caches it locally before telling the caller.
 * fetchGlobalConfig stores switch flags in MMKV and each non-null config string from the config
 * map in CloudPrefs under fixed keys, then calls the Callback. fetchAdConfig requests ad settings
 * for a fixed list of positions and stores the whole bean as JSON under "ad_config". Both report
 * failures with code -1, and both skip the callback when it is null.
 */
package com.velvitra.ellatia.ascreen.open.api;


import androidx.lifecycle.LifecycleOwner;

import app.storage.CloudPrefs;

import com.hjq.http.EasyHttp;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.hjq.http.listener.HttpCallbackProxy;
import com.hjq.http.request.PostRequest;
import com.velvitra.ellatia.MyApplication;
import com.velvitra.ellatia.http.api.AdConfigApi;
import com.velvitra.ellatia.http.api.GlobalServiceApi;
import com.velvitra.ellatia.http.model.HttpData;
import com.velvitra.ellatia.http.response.Callback;
import com.velvitra.ellatia.utils.MmkvUtils;
import com.velvitra.ellatia.utils.WelfareConfig;
import com.velvitra.ellatia.utils.JsonUtils;

public class GlobalService {


    /**
     * The request is tied to owner's lifecycle through EasyHttp.post(owner). onSuccess is called
     * only after every store below, so code inside it can read the new values.
     */
    public void fetchGlobalConfig(String appId, LifecycleOwner owner, Callback<GlobalServiceApi.Bean> callback){
        EasyHttp.post(owner).api(new GlobalServiceApi(appId))
                .request(new HttpCallbackProxy<HttpData<GlobalServiceApi.Bean>>(null) {

                    @Override
                    public void onHttpFail(Exception throwable) {
                        super.onHttpFail(throwable);
                        if (callback != null) {
                            callback.onFailure(-1, throwable.getMessage());
                        }
                    }

                    @Override
                    public void onHttpSuccess(HttpData<GlobalServiceApi.Bean> result) {
                        super.onHttpSuccess(result);
                        // A response without data or without a config map stores nothing and fails
                        // with a null message, even when the rest of the data is present.
                        if (result != null && result.getData() != null&& result.getData().getConfigMap()!=null) {
                            // These two switches are written before the per-key checks, so they
                            // update whenever the config map exists.
                            MmkvUtils.putBoolean("withdrawSwitch",result.getData().isWithdrawSwitch());//配置开关
                            MmkvUtils.putBoolean(WelfareConfig.startBackToBookSwitchKey,result.getData().isStartBackToBookSwitch());//配置开关
                            if(result.getData().getConfigMap().getSHARE_ACTIVITY()!=null) {
                                CloudPrefs.putString(MyApplication.context, "SharingActivities", result.getData().getConfigMap().getSHARE_ACTIVITY());
                            }
                            if(result.getData().getConfigMap().getMPOINT_ACTIVITY()!=null){
                                CloudPrefs.putString(MyApplication.context,"MPointActivities",result.getData().getConfigMap().getMPOINT_ACTIVITY());
                            }
                            // GLOBAL_CONFIG is written here and again under "global_config" below,
                            // so readers of either key see the same string.
                            if(result.getData().getConfigMap().getGLOBAL_CONFIG()!=null) {
                                CloudPrefs.putString(MyApplication.context, "GlobalServiceActivities", result.getData().getConfigMap().getGLOBAL_CONFIG());
                            }
                            if(result.getData().getConfigMap().getGLOBAL_AD_CONFIG()!=null) {
                                CloudPrefs.putString(MyApplication.context, "globalAdConfig", result.getData().getConfigMap().getGLOBAL_AD_CONFIG());
                            }
                            if(result.getData().getConfigMap().getMEMBER_BENEFIT()!=null) {
                                CloudPrefs.putString(MyApplication.context,"memberBenefit",result.getData().getConfigMap().getMEMBER_BENEFIT());
                            }
                            if(result.getData().getConfigMap().getMEMBER_CONTENT()!=null) {
                                CloudPrefs.putString(MyApplication.context,"memberContent",result.getData().getConfigMap().getMEMBER_CONTENT());
                            }
                            if(result.getData().getConfigMap().getWITHDRAW_CONFIG()!=null) {
                                CloudPrefs.putString(MyApplication.context,"withdrawConfig",result.getData().getConfigMap().getWITHDRAW_CONFIG());
                            }
                            if(result.getData().getConfigMap().getTEENAGER_CONFIG()!=null) {
                                CloudPrefs.putString(MyApplication.context, "teenagerConfig", result.getData().getConfigMap().getTEENAGER_CONFIG());
                            }
                            if(result.getData().getConfigMap().getAPP_COMMENT()!=null){
                                CloudPrefs.putString(MyApplication.context,"appComment",result.getData().getConfigMap().getAPP_COMMENT());
                            }
                            if(result.getData().getConfigMap().getGLOBAL_CONFIG()!=null){
                                CloudPrefs.putString(MyApplication.context,"global_config",result.getData().getConfigMap().getGLOBAL_CONFIG());
                            }
                            // Unlike the two switches above, this flag is only written when the
                            // server sends it, so an absent value leaves the stored one untouched.
                            if(result.getData().getConfigMap().getOPEN_DISCOVERY_PAGE()!=null){
                                MmkvUtils.putBoolean("DISCOVERY_PAGE",result.getData().getConfigMap().getOPEN_DISCOVERY_PAGE());
                            }
                            if (callback != null) {
                                callback.onSuccess(result.getData());
                            }
                        } else {
                            if (callback != null) {
                                callback.onFailure(-1, null);
                            }
                        }
                    }
                });
    }


    /**
     * The nine position codes are joined into one comma-separated string, e.g.
     * "open_screen,home_page,...", and sent as a single parameter.
     */
    public void fetchAdConfig(Callback callback) {
        String adPosition = String.join(",", "open_screen", "home_page", "my_banner", "two_insert_banner", "withdrawal_advertise", "withdrawal_incentive","discover_tab_ads","ellatia_btm_banner","two_insert_intensity");

        // Bound to the application lifecycle rather than a screen, so leaving a page does not
        // cancel it.
        EasyHttp.post(ApplicationLifecycle.getInstance()).api(new AdConfigApi(adPosition))
                .request(new HttpCallbackProxy<HttpData<AdConfigApi.AdConfigBean>>(null) {

                    @Override
                    public void onHttpFail(Exception throwable) {
                        if (callback != null) {
                            callback.onFailure(-1, throwable.getMessage());
                        }
                    }

                    @Override
                    public void onHttpSuccess(HttpData<AdConfigApi.AdConfigBean> result) {
                        // Success needs both a transport success and a body code of 200. A 200
                        // without data fails with "错误数据"; any other code fails with "接口异常".
                        if (result != null && result.getCode() == 200) {
                            AdConfigApi.AdConfigBean bean = result.getData();
                            if (bean != null) {
                                // The cached JSON is replaced only on a valid response, so a
                                // failed fetch keeps the previous config.
                                MmkvUtils.putString("ad_config", JsonUtils.toJson(bean));
                                if (callback != null) {
                                    callback.onSuccess(bean);
                                }
                            } else {
                                if (callback != null) {
                                    callback.onFailure(-1, "错误数据");
                                }
                            }
                        } else {
                            if (callback != null) {
                                callback.onFailure(-1, "接口异常");
                            }

                        }
                    }
                });
    }
}
