/*
 * Bottom-sheet fragment that shares an item through ShareDialogVM after checking that WeChat is
 * installed. A non-empty imagePath routes the share to shareByCode; otherwise shareById is used
 * with itemId and ownerId. When the view model's shareResult emits, the sheet closes and the
 * optional ShareResultListener gets the outcome with viewModel.titleTips. Every dismissal posts an
 * empty fragment result under the key "ShareDialog" to the parent fragment manager.
 */
package com.velvitra.ellatia.popup;


import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;

import app.share.WeChatChecker;
import app.util2.ClickThrottle;

import com.velvitra.ellatia.MyApplication;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.databinding.DialogShareBinding;
import com.velvitra.ellatia.mvvm.base.BaseBottomSheetDialogFragment;
import com.velvitra.ellatia.popup.viewmodel.ShareDialogVM;
import com.velvitra.ellatia.utils.ToastHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velvitra.ellatia.utils.EmptyChecker;

public class ShareDialog extends BaseBottomSheetDialogFragment<DialogShareBinding, ShareDialogVM> implements View.OnClickListener{

    public Long itemId, ownerId;

    public String imagePath;

    public boolean fullScreen2 ;
    public String shareText;

    /**
     * Leaves itemId, ownerId, imagePath and shareText null and fullScreen2 false.
     */
    public ShareDialog() {
    }

    public ShareDialog(Long itemId, Long ownerId, boolean fullScreen) {
        this.itemId = itemId;
        this.ownerId = ownerId;
        this.fullScreen2 = fullScreen;
    }

    public ShareDialog(Long itemId, String imagePath, boolean fullScreen) {
        this.itemId = itemId;
        this.imagePath = imagePath;
        this.fullScreen2 = fullScreen;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_share;
    }

    @Override
    public int getVariableId() {
        return 0;
    }

    @Override
    public void initView() {
        binding.titleText.setOnClickListener(this);
        binding.actionText.setOnClickListener(this);
        binding.shareImage.setOnClickListener(this);
        binding.closeIcon.setOnClickListener(this);
        binding.linkText.setOnClickListener(this);

    }

    @Override
    public void initData() {
        // Observes with the view lifecycle owner, so emissions stop when the view is destroyed.
        // Each emission dismisses first, then reports the result.
        viewModel.shareResult.observe(getViewLifecycleOwner(), aBoolean -> {
            dismiss();
            if (resultListener != null) {
                resultListener.onResult(aBoolean, viewModel.titleTips);
            }
        });
    }

    // 定义分享结果回调接口
    public interface ShareResultListener {
        /**
         * errorMessage receives viewModel.titleTips whether success is true or false.
         */
        void onResult(boolean success, String errorMessage);
    }

    // 成员变量：保存回调实例
    public ShareResultListener resultListener;

    // Setter方法设置回调
    public void setResultListener(ShareResultListener listener) {
        this.resultListener = listener;
    }

    public void setShareText(String shareText) {
        this.shareText = shareText;
    }

    @Override
    public ShareDialogVM createViewModel() {
        return new ShareDialogVM(MyApplication.getInstance());
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id: the close id dismisses, the "two" icon and text share with media
        // type 2, and the "one" pair share with type 1. Other ids only get tracked.
        if (v.getId() == R.id.share_close){
            dismiss();
        }else if (v.getId() == R.id.share_type_two_icon|| v.getId() == R.id.share_type_two_text){
            shareTo(v, 2);
        }else if (v.getId() == R.id.share_type_one_icon|| v.getId() == R.id.share_type_one_text){
            shareTo(v, 1);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public final void shareTo(View v, int mediaType) {
        // A second tap on the same view within 1500 ms is ignored, so one share request goes out
        // per burst.
        if (ClickThrottle.checkRepeatClick(v,1500L)){
            return;
        }
        if (! WeChatChecker.isWeChatInstalled(MyApplication.context)){
            Log.i("是否安装微信", "没有安装");
            ToastHelper.showLongToast( "您未安装微信，请安装后再分享");
        }else {
            // The imagePath constructor always leaves ownerId null, and the ownerId constructor
            // leaves imagePath null, so this branch follows the constructor that was used.
            if (EmptyChecker.isNotEmpty(imagePath)){
                viewModel.shareByCode(shareText, itemId, imagePath, mediaType);
            }else {
                viewModel.shareById(shareText, itemId, ownerId, mediaType);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set here, before the dialog is created; setting it later would not
        // change the window style.
        setStyle(STYLE_NORMAL, fullScreen2 ?R.style.ShareDialogFullScreenStyle:R.style.ShareDialogStyle);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Posted on every dismissal, whether from the close button, a share result or the system,
        // so the parent can react without holding a reference to the dialog.
        getParentFragmentManager().setFragmentResult("ShareDialog", new Bundle());
    }

}
