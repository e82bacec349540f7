/*
 * Prepares the text and content of a membership offer dialog from two sources: the payment data
 * passed to bindPayment, and member content JSON stored in CloudPrefs under "memberContent". For
 * the title and the button text, a non-empty value from the payment data wins, then the stored
 * content's value; otherwise the default stays. closeAction fires closeEvent with no payload for
 * the view to observe.
 */
package com.velvitra.ellatia.ui.play.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.velvitra.ellatia.MyApplication;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.http.bean.MemberContentBean;
import com.velvitra.ellatia.http.bean.PaymentBean;
import com.velvitra.ellatia.mvvm.base.BaseViewModel;
import com.velvitra.ellatia.ui.play.model.MemberTemplateDialogModel;
import com.velvitra.ellatia.utils.JsonUtils;
import com.velvitra.ellatia.utils.ResourceUtils;

import app.storage.CloudPrefs;
import command.ActionCommand;
import command.Action;

public class MemberTemplateDialogVM extends BaseViewModel<MemberTemplateDialogModel> {

    public MutableLiveData titleLive = new MutableLiveData<>(ResourceUtils.getString2(R.string.s0));
    public MutableLiveData buttonTextLive = new MutableLiveData<>("立即开通");
    public ActionCommand closeAction = new ActionCommand(new Action() {
        @Override
        public void call() {
            closeEvent.setValue(null);
        }
    });
    public com.velvitra.ellatia.mvvm.base.event.SingleLiveEvent contentLive = new com.velvitra.ellatia.mvvm.base.event.SingleLiveEvent<>();
    public com.velvitra.ellatia.mvvm.base.event.SingleLiveEvent closeEvent = new com.velvitra.ellatia.mvvm.base.event.SingleLiveEvent<>();
    public MemberContentBean memberContent;

    public MemberTemplateDialogVM(@NonNull Application application) {
        super(application);
    }

    @Override
    public MemberTemplateDialogModel createRepository() {
        return new MemberTemplateDialogModel();
    }

    public void bindPayment(PaymentBean info) {
        // The stored JSON is read and parsed again on every call, so memberContent reflects its
        // current value. A null parse result leaves only the payment data and the defaults in
        // play.
        String memberContentStr = CloudPrefs.getString3(MyApplication.getInstance(), "memberContent");
        memberContent = JsonUtils.parseObject(memberContentStr, MemberContentBean.class);
        if (info != null && !TextUtils.isEmpty(info.getTitle())) {
            titleLive.setValue(info.getTitle());
        } else if (memberContent != null) {
            // Example: info with an empty title and stored content present sets the title to the
            // stored charge popup title, which may itself be null.
            titleLive.setValue(memberContent.getChargePopTitle());
        }
        if (info != null && !TextUtils.isEmpty(info.getBtn())) {
            buttonTextLive.setValue(info.getBtn());
        } else if (memberContent != null) {
            buttonTextLive.setValue(memberContent.getChargePopBtn());
        }
        // Posted even when null, so observers must handle a missing content bean.
        contentLive.setValue(memberContent);
    }
}
