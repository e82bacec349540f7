/*
 * Portrait-only activity base that sets its layout, calls initExtra and then posts a
 * LoginGetCodeApi request on every onCreate. request sends any IRequestApi by GET or POST through
 * EasyHttp and turns the reply into a single NetworkResult call: onSuccess with the data for code
 * 200, onFail with text otherwise. Transport failures also show a short toast, even when no result
 * is given.
 */
package com.velvitra.ellatia.mvvm.base;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.hjq.http.EasyHttp;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.listener.HttpCallbackProxy;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.http.NetworkResult;
import com.velvitra.ellatia.http.api.LoginGetCodeApi;
import com.velvitra.ellatia.http.model.HttpData;

import cn.hutool.core.util.ObjectUtil;

import com.gyf.immersionbar.ImmersionBar;

public abstract class BaseNetActivity  extends AppCompatActivity {

    /**
     * With a null result, a success reply is ignored and a transport failure only shows the toast.
     */
    public final void request(IRequestApi api, final NetworkResult result, boolean isGet) {
        (isGet ? EasyHttp.get(this) : EasyHttp.post(this))
                .api(api)
                .request(new HttpCallbackProxy<HttpData<Object>>(null) {
                    @SuppressWarnings("unchecked")
                    @Override
                    public void onHttpSuccess(HttpData<Object> data) {
                        if (result == null) {
                            return;
                        }
                        // Null-safe comparison of boxed values, so a missing code also counts as
                        // failure. The failure reports a fixed string resource, not the server's
                        // message.
                        if (!ObjectUtil.equal(200, data.getCode())) {
                            result.onFail(getString(R.string.R));
                            return;
                        }
                        // An exception thrown by the caller's onSuccess, such as a failed cast of
                        // the data, is turned into onFail with that exception's message.
                        try {
                            result.onSuccess(data.getData());
                        } catch (Exception e) {
                            e.printStackTrace();
                            result.onFail(e.getMessage());
                        }
                    }

                    @Override
                    public void onHttpFail(Exception e) {
                        // Without a message the generic toast is shown, and result is told the
                        // same generic text.
                        if (e == null || TextUtils.isEmpty(e.getMessage())) {
                            ToastUtils.showShort(R.string.V);
                            if (result != null) {
                                // The caller's onFail is guarded, so an exception from it is only
                                // printed.
                                try {
                                    result.onFail(getString(R.string.V));
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                }
                            }
                        } else {
                            ToastUtils.showShort(e.getMessage());
                            if (result == null) {
                                return;
                            }
                            try {
                                result.onFail(e.getMessage());
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }

                        }
                    }
                });
    }


    /**
     * Only POST gets a shortcut. GET calls go through request directly.
     */
    public void postRequest(IRequestApi api, NetworkResult result) {
        request(api, result, false);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        com.blankj.utilcode.util.ScreenUtils.setPortrait(this);
        ImmersionBar.with(this).transparentStatusBar().init();

        int layoutId = getLayoutId();
        setContentView(layoutId);
        initExtra();
        requestLoginCode();
    }

    public abstract int getLayoutId();

    public void initExtra() {
        // 子类实现此方法
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    public void requestLoginCode() {
        // Casts the reply data to LoginGetCodeApi.Bean and hands it to onCodeSuccess, which does
        // nothing. If the cast fails, request's catch reports it through onFail.
        postRequest(new LoginGetCodeApi(""), new NetworkResult() {
            @Override
            public void onSuccess(Object result) {
                onCodeSuccess((LoginGetCodeApi.Bean) result);
            }

            public void onCodeSuccess(LoginGetCodeApi.Bean code) {

            }
        });
    }
}
