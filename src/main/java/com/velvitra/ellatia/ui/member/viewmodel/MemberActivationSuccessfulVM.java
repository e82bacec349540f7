/*
 * Supplies the activation-success screen with a display name and an expiry line through two
 * observable fields. loadUserName picks the name from stored preferences and then starts
 * fetchMemberInfo. That request fills expireTime only for a membership that has not terminated.
 * Errors are shown as toast messages and change neither field.
 */
package com.velvitra.ellatia.ui.member.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallbackProxy;
import com.velvitra.ellatia.MyApplication;
import com.velvitra.ellatia.http.api.UserinformationApi;
import com.velvitra.ellatia.http.model.HttpData;
import com.velvitra.ellatia.mvvm.base.BaseRepository;
import com.velvitra.ellatia.mvvm.base.BaseViewModel;
import com.velvitra.ellatia.utils.ErrorToastUtils;

import app.storage.CloudPrefs;

public class MemberActivationSuccessfulVM extends BaseViewModel<BaseRepository> {

    public ObservableField userName=new ObservableField();
    public ObservableField expireTime=new ObservableField();

    public MemberActivationSuccessfulVM(@NonNull Application application) {
        super(application);
    }

    public void loadUserName(){
        // A non-empty isLogin value means a logged-in user, whose profile name is shown; otherwise
        // the stored pickName is used.
        String loginFlag= (String) CloudPrefs.getValue(MyApplication.context,"isLogin","");
        String name="";
        if (!"".equals(loginFlag)) {
            name=CloudPrefs.getString3(MyApplication.getInstance(),"userprofileName");
        }else {
            name=CloudPrefs.getString3(MyApplication.getInstance(),"pickName");
        }
        userName.set(name);
        fetchMemberInfo();
    }

    public final void fetchMemberInfo(){
        EasyHttp.post(getLifecycleOwner())
                .api(new UserinformationApi())
                .request(new HttpCallbackProxy<HttpData<UserinformationApi.Bean>>(null) {
                    @Override
                    public void onHttpSuccess(HttpData<UserinformationApi.Bean> result) {
                        super.onHttpSuccess(result);
                        try {
                            // expireTime stays unset when the result or its data is null, or when
                            // the membership has terminated.
                            if (result != null && result.getData() != null && !result.getData().isMemberTerminate()) {
                                expireTime.set(result.getData().getMemberValidTimeFormat()+" 到期");
                            }
                        }catch (Exception e){
                            // An exception thrown while reading the bean is shown as a toast keyed
                            // by the response code.
                            ErrorToastUtils.showError(result.getCode());
                        }

                    }

                    @Override
                    public void onHttpFail(Exception e) {
                        super.onHttpFail(e);
                        // A transport failure has no server code, so the toast uses 0.
                        ErrorToastUtils.showError(0);
                    }
                });
    }
}
