/*
 * Bottom-anchored privacy agreement dialog that loads the policy page into a web view and routes
 * the user's choice. Agree dismisses it and stores "UserAgreement" so WelcomeActivity skips it on
 * later launches. It then starts OpenScreenAdvertiSingActivity and, while "CuteAgreement" is still
 * empty, builds and shows Adolescent_model_dialog. Decline dismisses it and opens
 * Weclome_app_popup_Second through XPopup as a last prompt. Window sizing has two steps: an inset
 * width in the constructor, then the full display width in show.
 */
package com.velvitra.ellatia.welcome;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.XPopup;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.advertisement.open.OpenScreenAdvertiSingActivity;
import com.velvitra.ellatia.model.util.sp.SPUtil;
import com.velvitra.ellatia.model.util.webview.LightColorModeApiWeb;
import com.velvitra.ellatia.model.util.webview.ProgressWebView;

import java.util.Objects;
import com.velvitra.ellatia.utils.ScreenUtils;

/**
 * 用户协议隐私弹窗Dialog
 */
public class Welcome_app_dialog_Dialog extends Dialog {
    private Context context;
    /**
     * Kept so createAdolescentModelDialog can dismiss a previous instance before it replaces it.
     */
    private Adolescent_model_dialog adolescent_model_dialog;

    public Welcome_app_dialog_Dialog(Context context) {
        super(context, R.style.CustomProgressDialog);
        this.context = context;
        setContentView(getView());
    }

    private View getView() {
        View view = LayoutInflater.from(context).inflate(R.layout.welcome_app_dialog, null);

        LinearLayout welcome_ok = view.findViewById(R.id.welcome_ok);
        welcome_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();

                //记录隐私政策已勾选
                SPUtil.putSPString(context,"UserAgreement","已勾选");

                //判断-同意开启应用
                Intent intent_splash_Activity  = new Intent(context, OpenScreenAdvertiSingActivity.class);
                // An empty value means the adolescent-mode notice has not been confirmed yet, so
                // the notice is built and shown below.
                String cuteAgreement = SPUtil.getSPString(context, "CuteAgreement");
                context.startActivity(intent_splash_Activity);
                if (cuteAgreement.length()==0){
                    createAdolescentModelDialog();
                    adolescent_model_dialog.show();
                }
            }
        });

        TextView welcome_no = view.findViewById(R.id.welcome_no);
        welcome_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
              //底部弹窗-不开启应用
                SecondShow();

            }
        });

        ProgressWebView preferred_apply_webView = view.findViewById(R.id.welcome_App_WebView);
        // Loads the policy page into the dialog's web view as soon as the dialog is built, before
        // it is shown.
        preferred_apply_webView.loadUrl(LightColorModeApiWeb.PRIVACYPOLICYTC);



        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        // Same inset as Adolescent_model_dialog. Example: a 1080 px screen minus a 66 px inset
        // gives 1014 px.
        lp.width = ScreenUtils.getScreenWidth(context) - ScreenUtils.dpToPx(context, 22);
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.dialogAnim);
        dialogWindow.setAttributes(lp);

        return view;
    }

  private void  SecondShow(){
      // Shadowed background with the dark theme; the popup receives the same context as this
      // dialog.
      XPopup.Builder builder = new XPopup.Builder(getContext())
              .hasShadowBg(true)
              .isDarkTheme(true);

      builder.asCustom(new Weclome_app_popup_Second(context)).show();

  }

    @Override
    public void show() {
        super.show();
        Log.e("aaa","aaa1");
        WindowManager.LayoutParams WindowlayoutParams = Objects.requireNonNull(getWindow()).getAttributes();
        // Overrides the inset width from getView with the full display width in pixels.
        WindowlayoutParams.width = getScreenWidth(context);
        getWindow().setAttributes(WindowlayoutParams);
    }

    /**
     * Casts the context to Activity to reach its WindowManager, so this dialog must be built with
     * an Activity.
     */
    public int getScreenWidth(Context mContext) {
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    //青少年模式弹窗
    private void createAdolescentModelDialog() {
        if (adolescent_model_dialog != null) {
            adolescent_model_dialog.dismiss();
            adolescent_model_dialog = null;
        }
        // Made non-cancelable below, so only its confirm button can close it, and that button also
        // records "CuteAgreement".
        adolescent_model_dialog = new Adolescent_model_dialog(context);
        adolescent_model_dialog.setCanceledOnTouchOutside(false);
        adolescent_model_dialog.setCancelable(false);
    }
}
