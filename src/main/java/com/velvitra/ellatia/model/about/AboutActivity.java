/*
 * Runs the about screen: agreement rows open their document pages, a label shows the installed
 * version, and market links open this app's store page. initView wires the row clicks, and
 * initData sets the status bar, back button, version label and market links, then the environment
 * label. The title and the back button share tapCount and tapSequence for a hidden gesture: eight
 * title taps, then one back press, then one more title tap opens EnvironmentDialog. Each click
 * handler reports the clicked view to SensorsDataAutoTrackHelper after its own work.
 */
package com.velvitra.ellatia.model.about;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.blankj.utilcode.util.ActivityUtils;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.databinding.ActivityAboutBinding;
import com.velvitra.ellatia.model.settings.useragreement.AgreementNormalActivity;
import com.velvitra.ellatia.model.settings.useragreement.AppBeianInfoActivity;
import com.velvitra.ellatia.model.settings.useragreement.RelativityAgreementActivity;
import com.velvitra.ellatia.mvvm.base.BaseActivity;
import com.velvitra.ellatia.utils.MmkvUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.config.AgreementUrls;
import app.util2.ClickThrottle;
import app.popup.EnvironmentDialog;
import app.storage.CloudPrefs;
import com.gyf.immersionbar.ImmersionBar;
import com.velvitra.ellatia.utils.ScreenUtils;

public class AboutActivity extends BaseActivity<ActivityAboutBinding> {

    /**
     * Counts title taps toward the hidden gesture. It rises by one on each tap that does not open
     * the dialog, and it goes back to 0 only when the dialog path runs. Once it passes 8, neither
     * the back button nor the title can complete the gesture in this activity instance.
     */
    public int tapCount = 0;
    /**
     * Set to "8p" by a back press made when tapCount is exactly 8. The title tap checks this
     * value, so the gesture needs that back press in between and not just eight taps.
     */
    public String tapSequence = "";

    @Override
    public int getLayoutId() {
        return R.layout.a;
    }

    @Override
    public void initView() {
        binding.h.setOnClickListener(v -> openPrivacyPolicy(v));
        binding.j.setOnClickListener(v -> openUserAgreement(v));
        binding.a.setOnClickListener(v -> openRelativityAgreement(v));
        binding.f.setOnClickListener(v -> openPersonalInfoList(v));
        binding.l.setOnClickListener(v -> openThirdPartySharingList(v));
        binding.g.setOnClickListener(v -> openChildrenPolicy(v));
        binding.m.setOnClickListener(v -> openYouthPolicy(v));
        binding.i.setOnClickListener(v -> openVipAgreement(v));
        binding.k.setOnClickListener(v -> openBeianInfo(v));
        // setOnClickListener keeps only the last listener set on a view, so this handler takes the
        // place of the one set on binding.a above. Both open RelativityAgreementActivity.
        binding.a.setOnClickListener(v -> openRelativityAgreementLink(v));
    }

    @Override
    public void initData() {
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .init();
        // When tapCount is exactly 8, the back button stays on this screen and arms the gesture
        // instead of closing. At any other count it finishes the activity. For example, after
        // eight title taps every back press keeps the screen open, because tapCount stays 8 until
        // the title is tapped again.
        binding.n.setBackOnClickListener(v -> {
            if (tapCount == 8) {
                tapSequence = tapCount + "p";
            } else {
                finish();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.n.getCenterText().setOnClickListener(v -> onTitleTapped(v));


        // ScreenUtils.getVersionName supplies the text, and the label adds a "v" prefix, so
        // "1.2.0" is shown as "v1.2.0".
        String versionName = ScreenUtils.getVersionName(this);
        binding.c.setText("v" + versionName);
        binding.b.setOnClickListener(v -> {
            try {
                // 跳转应用市场中本应用的详情页
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } catch (Exception e) {
                Toast.makeText(AboutActivity.this, "您的手机没有安装Android应用市场", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // The stored "Switch" flag from CloudPrefs decides the second market link. When the flag
        // is false, binding.e is shown and binding.d gets the same store handler. When it is true,
        // binding.e is hidden and binding.d gets no listener.
        if (!CloudPrefs.getBoolean2(this, "Switch")) {
            binding.e.setVisibility(View.VISIBLE);
            binding.d.setOnClickListener(v -> {
                try {
                    // 跳转应用市场中本应用的详情页
                    Uri uri = Uri.parse("market://details?id=" + getPackageName());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(AboutActivity.this, "您的手机没有安装Android应用市场", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        } else {
            binding.e.setVisibility(View.GONE);
        }
        showEnvironmentEntry();
    }

    /**
     * The gesture completes only when tapCount is 8 and tapSequence is "8p". That path clears both
     * fields before the throttle check, so a throttled tap still needs the whole sequence again.
     * Example: taps 1 to 8 raise tapCount to 8, a back press sets "8p", and tap 9 takes this
     * branch.
     */
    public final void onTitleTapped(View view) {
        if (tapCount == 8 && TextUtils.equals(tapSequence, tapCount + "p")) {
            tapCount = 0;
            tapSequence = "";
            // ClickThrottle checks taps on the title bar within 1500 ms. When it reports a repeat,
            // the dialog is skipped, but the counters have already been cleared.
            if (ClickThrottle.checkRepeatClick(binding.n, 1500L)) {
                // 重复点击，忽略
            } else {
                new EnvironmentDialog(this, this).show();
            }
        } else {
            tapCount++;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public final void showEnvironmentEntry() {
        // Reads the "open_environment" flag from MMKV, which defaults to false. When it is set,
        // binding.o shows EnvironmentDialog.getEnvironmentName(). This method never hides the
        // label, so when the flag is false the label keeps whatever visibility the layout gives
        // it.
        if (MmkvUtils.getBoolean("open_environment", false)) {
            binding.o.setVisibility(View.VISIBLE);
            binding.o.setText(EnvironmentDialog.getEnvironmentName());
        }
    }

    private static void openPrivacyPolicy(View view) {
        // Each agreement page opens AgreementNormalActivity with a title and the URL that
        // AgreementUrls.buildAgreementUrl builds from an integer code. The pages below use the
        // codes 1, 2, 4, 6, 7, 9 and 10, one per page.
        AgreementNormalActivity.start("隐私政策", AgreementUrls.buildAgreementUrl(2));
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private static void openUserAgreement(View view) {
        AgreementNormalActivity.start("用户协议", AgreementUrls.buildAgreementUrl(1));
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private static void openRelativityAgreement(View view) {
        // RelativityAgreementActivity is started directly through ActivityUtils, with no title or
        // URL; openRelativityAgreementLink does the same.
        ActivityUtils.startActivity(RelativityAgreementActivity.class);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private static void openPersonalInfoList(View view) {
        AgreementNormalActivity.start("收集个人信息明示清单", AgreementUrls.buildAgreementUrl(10));
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private static void openThirdPartySharingList(View view) {
        AgreementNormalActivity.start("个人信息第三方共享清单", AgreementUrls.buildAgreementUrl(9));
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private static void openChildrenPolicy(View view) {
        AgreementNormalActivity.start("儿童个人信息保护规则", AgreementUrls.buildAgreementUrl(7));
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public static void openYouthPolicy(View view) {
        AgreementNormalActivity.start("青少年文明公约", AgreementUrls.buildAgreementUrl(6));
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public static void openVipAgreement(View view) {
        AgreementNormalActivity.start("VIP会员服务协议", AgreementUrls.buildAgreementUrl(4));
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public static void openBeianInfo(View view) {
        // AppBeianInfoActivity is also started directly, not through AgreementNormalActivity.
        ActivityUtils.startActivity(AppBeianInfoActivity.class);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public static void openRelativityAgreementLink(View view) {
        ActivityUtils.startActivity(RelativityAgreementActivity.class);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

}
