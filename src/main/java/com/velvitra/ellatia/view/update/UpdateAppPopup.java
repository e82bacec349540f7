/*
 * Shows a centered update prompt with an optional close icon and an upgrade button. Closing tells
 * the RecommendFragment, if one was given, that no update is pending, reruns its onResume, saves
 * the close time under "isCancelUpdate" and dismisses. Upgrade opens this package's app market
 * page when Build.MANUFACTURER matches an entry in apkMarkets, and otherwise opens a download page
 * in the browser. show() first calls isNoUpdatePlay on the RecommendEllaTiaFragment, if one was
 * given.
 */
package com.velvitra.ellatia.view.update;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.ascreen.welcome.popups.AdolescentModelDialog;
import com.velvitra.ellatia.model.util.sp.SPUtil;
import com.velvitra.ellatia.ellatia.Recommend.RecommendFragment;
import com.velvitra.ellatia.ellatia.Recommend.RecommendEllaTiaFragment;

import java.util.List;
import java.util.Objects;

public class UpdateAppPopup extends CenterPopupView {
    private Context context;
    private boolean isVeisi;
    private String updateText;

    /**
     * Manufacturer names checked on upgrade; it must be non-null by then, since onClick streams
     * it.
     */
    private List<String> apkMarkets;

    private AdolescentModelDialog adolescentModelDialog;
    private RecommendEllaTiaFragment recommendEllaTiaFragment;
    private RecommendFragment recommendFragment;
    /**
     * Either fragment may be null; both uses of them are guarded by Objects.nonNull.
     */
    public UpdateAppPopup(Context context, boolean isVeisi, String updateText, List<String> apkMarkets, RecommendEllaTiaFragment recommendEllaTiaFragment, RecommendFragment recommendFragment) {
        super(context);
        this.context = context;
        this.isVeisi = isVeisi;
        this.updateText = updateText;
        this.apkMarkets = apkMarkets;
        this.recommendEllaTiaFragment = recommendEllaTiaFragment;
        this.recommendFragment = recommendFragment;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.update_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ImageView update_popup_colse = findViewById(R.id.update_popup_colse);
        TextView update_titles = findViewById(R.id.update_titles);
        LinearLayout update_Upgrade_button = findViewById(R.id.update_Upgrade_button);

        // With isVeisi false the close icon is gone, so the close handler below cannot be reached
        // by a tap.
        if (!isVeisi) {
            update_popup_colse.setVisibility(View.GONE);
        } else {
            update_popup_colse.setVisibility(View.VISIBLE);
        }

        update_popup_colse.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Objects.nonNull(recommendFragment)) {
                    // Clearing the flag before calling onResume lets the fragment rerun its resume
                    // path with no update pending.
                    recommendFragment.setUpdateApp(false);
                    recommendFragment.onResume();
                }
                // Stored as a string of epoch milliseconds because putSPString takes only strings.
                SPUtil.putSPString(context, "isCancelUpdate", System.currentTimeMillis() + "");
                dismiss();
            }
        });

        // updateText must be non-null, or the toString() call throws here.
        update_titles.setText(updateText.toString());

        update_Upgrade_button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String BRAND = Build.MANUFACTURER;
                // Exact match apart from case: an entry "abc" matches manufacturer "ABC" but not
                // "ABCD".
                if (apkMarkets.stream().anyMatch(BRAND::equalsIgnoreCase)) {
                    Log.i("包含", BRAND);
                    try {
                        Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        // NEW_TASK lets startActivity work when context is not an Activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    } catch (Exception e) {
                        Toast.makeText(context, "您的手机没有安装Android应用市场", Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }
                } else {
                    Log.i("不包含", BRAND);
                    // Other manufacturers get a browser download page, started from the popup's
                    // host activity.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://download.example/"));
                    getActivity().startActivity(intent);
                }
            }
        });
    }

    @Override
    public BasePopupView show() {
        if (Objects.nonNull(recommendEllaTiaFragment)) {
            // Called before super.show() so the fragment reacts before the popup is displayed.
            recommendEllaTiaFragment.isNoUpdatePlay();
        }
        return super.show();
    }
    @Override
    public void dismiss() {
        super.dismiss();
    }
    @Override
    public boolean isShow() {
        return super.isShow();
    }

    private void createAdolescentModelDialog (){
                if (adolescentModelDialog != null) {
                    adolescentModelDialog.dismiss();
                    adolescentModelDialog = null;
                }

                adolescentModelDialog = new AdolescentModelDialog(getActivity());
                adolescentModelDialog.setCanceledOnTouchOutside(false);
                adolescentModelDialog.setCancelable(false);
    }
    @Override
    protected int getMaxWidth() {
        return super.getMaxWidth();
    }


}
