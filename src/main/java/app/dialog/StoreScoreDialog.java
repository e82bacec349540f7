package app.dialog;


import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import app.storage.CloudPrefs;
import com.blankj.utilcode.util.AppUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.RomUtils;
import com.velvitra.ellatia.MyApplication;
import com.velvitra.ellatia.BR;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.databinding.DialogStoreScoreBinding;
import com.velvitra.ellatia.model.complain.ComplainActivity;
import com.velvitra.ellatia.mvvm.base.BaseLoadingVMDialog;
import com.velvitra.ellatia.sensors.EpisodeTracker;
import com.velvitra.ellatia.sensors.SensorEventReporter;
import com.velvitra.ellatia.ui.fragment.viewmodel.AppStoreCommentVM;
import com.velvitra.ellatia.ui.sign.PriorityPopup;
import com.velvitra.ellatia.utils.LoginUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import push.manager.PushNotifyManager;
import push.DeviceType;

public class StoreScoreDialog extends BaseLoadingVMDialog<AppStoreCommentVM, DialogStoreScoreBinding> implements PriorityPopup {
    public Context hostContext;
    public Runnable dismissListener;

    public StoreScoreDialog(@NonNull Context context, LifecycleOwner lifecycleOwner) {
        super(context, true, lifecycleOwner);
        hostContext = context;
    }

    @Override
    public void bindDismissListener() {
        super.bindDismissListener();
        // These calls run after super.bindDismissListener, so back and outside taps cannot close
        // this dialog even though the constructor passes true for cancelable.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        binding.closeIcon.setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.titleText.setOnClickListener(v -> {
            // The vendor checks here are independent ifs, so a device matching more than one
            // reports once per match, each with false, which marks the feedback action rather than
            // the rating one.
            if (RomUtils.isXiaomi()) {
                SensorEventReporter.trackRatingDialogClick(false, DeviceType.XIAOMI.getValue());
            }
            if (RomUtils.isOppo()) {
                SensorEventReporter.trackRatingDialogClick(false, DeviceType.OPPO.getValue());
            }
            if (RomUtils.isVivo()) {
                SensorEventReporter.trackRatingDialogClick(false, DeviceType.VIVO.getValue());
            }
            if (PushNotifyManager.getInstance().isHonor()) {
                SensorEventReporter.trackRatingDialogClick(false, DeviceType.HONOR.getValue());
            }
            if (RomUtils.isHuawei()) {
                SensorEventReporter.trackRatingDialogClick(false, DeviceType.HUAWEI.getValue());
            }
            // 未登录时先弹登录
            if (TextUtils.isEmpty((String) CloudPrefs.getValue(context, "isLogin", ""))) {
                LoginUtils.oneKeyLogin(ActivityUtils.getTopActivity());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            dismiss();
            Intent intent = new Intent(getContext(), ComplainActivity.class);
            intent.putExtra("questionType", "0");
            ActivityUtils.startActivity(intent);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.subtitleText.setOnClickListener(v -> {
            // The dialog closes before any branch runs; the checks are ordered and the first match
            // wins, so a device passing several checks opens only one store, and a device matching
            // none just closes the dialog.
            dismiss();
            if (RomUtils.isXiaomi()) {
                SensorEventReporter.trackRatingDialogClick(true, DeviceType.XIAOMI.getValue());
                // This branch delegates to the view model instead of a method of this class.
                viewModel.jumpToAppStore();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            if (RomUtils.isOppo()) {
                SensorEventReporter.trackRatingDialogClick(true, DeviceType.OPPO.getValue());
                openOppoStore();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            if (RomUtils.isVivo()) {
                SensorEventReporter.trackRatingDialogClick(true, DeviceType.VIVO.getValue());
                openVivoStore();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            if (PushNotifyManager.getInstance().isHonor()) {
                SensorEventReporter.trackRatingDialogClick(true, DeviceType.HONOR.getValue());
                openHonorStore();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            if (RomUtils.isHuawei()) {
                SensorEventReporter.trackRatingDialogClick(true, DeviceType.HUAWEI.getValue());
                openHuaweiStore();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_store_score;
    }

    @Override
    public int getVariableId() {
        return BR.viewmodel;
    }

    /**
     * Logs the store's version code and name, then returns false only for one listed version code
     * or one listed version name of that store package.
     */
    public static boolean isXiaomiMarketUsable() {
        EpisodeTracker.logPlayer("===========小米应用市场版本" + AppUtils.getAppVersionCode("com.xiaomi.market") + "," + AppUtils.getAppVersionName("com.xiaomi.market"));
        return AppUtils.getAppVersionCode("com.xiaomi.market") != 40005480 && !TextUtils.equals(AppUtils.getAppVersionName("com.xiaomi.market"), "4.94.0");
    }

    @Override
    public AppStoreCommentVM createViewModel() {
        return new AppStoreCommentVM(MyApplication.getInstance());
    }

    @Override
    public void setDismissListener(Runnable listener) {
        dismissListener = listener;
    }

    public final void openMarketDetail() {
        Uri uri = Uri.parse("market://details?id=" + hostContext.getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        hostContext.startActivity(intent);
    }

    public final void openHonorStore() {
        // Stays 0 when the store package cannot be read, for example when it is not installed,
        // which sends the flow to the generic fallback below.
        long versionCode = 0;
        try {
            PackageManager manager = hostContext.getPackageManager();
            PackageInfo info = manager.getPackageInfo("com.hihonor.appmarket", 0);
            versionCode = info.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Versions at or above this code get a comment link pinned to that store package; older
        // ones use the generic details link.
        if (versionCode >= 160036301L) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            String url = "market://comment?id=" + hostContext.getPackageName();
            intent.setData(Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setPackage("com.hihonor.appmarket");
            hostContext.startActivity(intent);
        } else {
            openMarketDetail();
        }

    }

    public final void openHuaweiStore() {
        try {
            // Uses the store's own detail action with this package passed as an extra; if starting
            // it throws, such as when no activity handles the action, the generic link is tried
            // instead.
            Intent intent = new Intent("com.huawei.appmarket.intent.action.AppDetail");
            intent.setPackage("com.huawei.appmarket");
            intent.putExtra("APP_PACKAGENAME", hostContext.getPackageName());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            hostContext.startActivity(intent);//跳转华为AppMarket
        } catch (Exception e) {
            e.printStackTrace();
            openMarketDetail();
        }
    }

    public void openOppoStore() {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // Opens the store's comment page for this package through its own URI scheme, pinned
            // to the store package; any exception falls back to the generic link.
            Uri mOppoUri = Uri.parse("oaps://mk/developer/comment?pkg=" + hostContext.getPackageName());
            intent.setData(mOppoUri);
            intent.setPackage("com.heytap.market");
            hostContext.startActivity(intent);
        } catch (Exception e) {
            e.getMessage();
            openMarketDetail();
        }
    }

    public final void openVivoStore() {
        try {
            long versionCode = AppUtils.getAppVersionCode("com.bbk.appstore");
            // Store versions below 5020 get the plain details link; newer ones get the same link
            // with th_name=need_comment, pinned to the store package.
            if (versionCode < 5020L) {
                openMarketDetail();
            } else {
                Uri uri = Uri.parse("market://details?id=" + hostContext.getPackageName() + "&th_name=need_comment");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.setPackage("com.bbk.appstore");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                hostContext.startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
            openMarketDetail();
        }
    }

    @Override
    public void dismiss() {
        // The listener runs after the window is closed, on every call to this method, including
        // those from the action handlers.
        super.dismiss();
        if (dismissListener != null) {
            dismissListener.run();
        }
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public int getPriority() {
        // 弹窗优先级
        return 52;
    }
}
