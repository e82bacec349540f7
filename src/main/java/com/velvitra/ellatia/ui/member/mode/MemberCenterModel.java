/*
 * Repository that sends member-center requests bound to the lifecycle owner and turns each
 * response into a Callback outcome. Both requests use one rule: code 200 with non-null data is
 * success. Any other code fails with the server's code and message, and a null result or an
 * exception fails with -1. For packages, the androidMoneyChoose JSON text is parsed into
 * MemberPackages and copied, together with the template id, pay type and auto-check flag, into a
 * MemberPackagesBean before it reaches the caller.
 */
package com.velvitra.ellatia.ui.member.mode;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallbackProxy;
import com.velvitra.ellatia.http.api.MemberCenterApi;
import com.velvitra.ellatia.http.api.UserinformationApi;
import com.velvitra.ellatia.http.bean.MemberChooseBean;
import com.velvitra.ellatia.http.bean.MemberPackages;
import com.velvitra.ellatia.http.bean.MemberPackagesBean;
import com.velvitra.ellatia.http.model.HttpData;
import com.velvitra.ellatia.http.response.Callback;
import com.velvitra.ellatia.mvvm.base.BaseRepository;
import com.velvitra.ellatia.utils.JsonUtils;

import java.util.List;

public class MemberCenterModel extends BaseRepository {
    public void getMemberPackages(int selectMoneyId, final Callback listener) {
        // The proxy gets a null listener, so the Callback passed in is the only party told of the
        // outcome; selectMoneyId is handed to MemberCenterApi unchanged.
        EasyHttp.post(getLifecycleOwner()).api(new MemberCenterApi(selectMoneyId)).request(new HttpCallbackProxy<HttpData<MemberChooseBean>>(null) {
            @Override
            public void onHttpSuccess(HttpData<MemberChooseBean> result) {
                super.onHttpSuccess(result);
                if (result != null) {
                    if (200 == result.getCode() && result.getData() != null) {
                        listener.onSuccess(buildPackagesBean(result.getData()));
                    } else {
                        listener.onFailure(result.getCode(), result.getMessage());
                    }
                } else {
                    listener.onFailure(-1, null);
                }


            }

            @Override
            public void onHttpFail(Exception e) {
                super.onHttpFail(e);
                listener.onFailure(-1, e.getMessage());
            }
        });
    }


    /**
     * The user bean is delivered as a plain Object, so callers must cast it to
     * UserinformationApi.Bean.
     */
    public void getUserInfo(final Callback listener) {
        EasyHttp.post(getLifecycleOwner()).api(new UserinformationApi()).request(new HttpCallbackProxy<HttpData<UserinformationApi.Bean>>(null) {
            @Override
            public void onHttpSuccess(HttpData<UserinformationApi.Bean> result) {
                super.onHttpSuccess(result);
                if (result != null) {
                    if (200 == result.getCode() && result.getData() != null) {
                        listener.onSuccess(result.getData());
                    } else {
                        listener.onFailure(result.getCode(), result.getMessage());
                    }
                } else {
                    listener.onFailure(-1, null);
                }


            }

            @Override
            public void onHttpFail(Exception e) {
                super.onHttpFail(e);
                listener.onFailure(-1, e.getMessage());
            }
        });
    }

    public final MemberPackagesBean buildPackagesBean(MemberChooseBean bean) {
        // androidMoneyChoose holds the package list as JSON text, not as parsed objects.
        List<MemberPackages> memberCenterMoneySetVos = JsonUtils.parseList(bean.androidMoneyChoose, MemberPackages.class);
        MemberPackagesBean result = new MemberPackagesBean();
        result.memberPackagesList = memberCenterMoneySetVos;
        result.rechargeTemplateId = bean.rechargeTemplateId;
        result.payType = bean.payType;
        result.isAutoCheck = bean.isAutoCheck;
        return result;

    }
}
