/*
 * Confirmation dialog shown over a PatternLightPopup. Confirming rewrites that popup's two
 * switches, their drawables and the matching stored preferences, then relaunches the app and ends
 * the process; cancelling only closes the dialog. The constructor's status and switch1 pick which
 * pair of helpers runs and in what order. Drawables depend on Pattern.pattern: results 0 or 16
 * take one style and 32 another, and any other result changes no drawable but still writes the
 * preferences.
 */
package com.velvitra.ellatia.view;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.velvitra.ellatia.MyApplication;
import com.velvitra.ellatia.Pattern;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.model.util.sp.SPUtil;
import com.velvitra.ellatia.view.fragment.PatternLightPopup;

public class PatternLightConfirmPopup extends CenterPopupView {
    /**
     * Every helper reaches the parent's switches through these getters, so this must be non-null
     * when OK is pressed.
     */
    private PatternLightPopup xPopup;
    /**
     * Only the value 2 is tested, and every other value takes the else path.
     */
    private int status;
    private boolean switch1;

    public PatternLightConfirmPopup(Context context, PatternLightPopup xPopup, int status, boolean switch1) {
        super(context);
        this.xPopup = xPopup;
        this.status = status;
        this.switch1 = switch1;
    }

    @Override
    protected int getImplLayoutId() {

        return R.layout.pattern_light_confirm_popup;
    }

    @Override
    protected int getMaxWidth() {
        return super.getMaxWidth();
    }

    @Override
    protected int getMaxHeight() {
        return super.getMaxHeight();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView view = findViewById(R.id.patternLightConfirmOK);
        TextView cancel = findViewById(R.id.patternLightConfirmCancel);
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With switch1 true and status 2, androidYesLight then turnOffDarkMode leave
                // PatternLightAndroidSwitch true and PatternLightAppSwitch false. With status 1,
                // turnOnDarkMode then androidNoLight give the reverse.
                if (switch1) {
                    if (status == 2) {
                        androidYesLight();
                        turnOffDarkMode();

                    } else {
                        turnOnDarkMode();
                        androidNoLight();
                    }
                    // Pauses 1200 ms, starts the app's own launch intent with
                    // FLAG_ACTIVITY_CLEAR_TOP, finishes this activity and stops the process, so
                    // the saved settings are read by a fresh process. An interrupt during the
                    // pause is rethrown unchecked.
                    try {
                        Thread.sleep(1200);
                        Intent intentToLaunch = MyApplication.context.getPackageManager().getLaunchIntentForPackage(MyApplication.context.getPackageName());
                        intentToLaunch.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        MyApplication.context.startActivity(intentToLaunch);
                        getActivity().finish();
                        System.exit(0);
                    } catch (InterruptedException e) {
                        throw new RuntimeException(e);
                    }

                } else {
                    // With switch1 false, both orders end with both preferences false. They differ
                    // only in which thumb drawable is left when Pattern.pattern returns 32.
                    if (status == 2) {
                        androidNoLight();
                        turnOffDarkMode();
                    } else {
                        turnOffDarkMode();
                        androidNoLight();
                    }
                    try {
                        Thread.sleep(1200);
                        Intent intentToLaunch = MyApplication.context.getPackageManager().getLaunchIntentForPackage(MyApplication.context.getPackageName());
                        intentToLaunch.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        MyApplication.context.startActivity(intentToLaunch);
                        getActivity().finish();
                        System.exit(0);
                    } catch (InterruptedException e) {
                        throw new RuntimeException(e);
                    }

                }

                dismiss();
            }
        });
        cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * @解释 开启深色模式全部都是深色的
     */
    private void turnOnDarkMode() {
        // Unlike turnOffDarkMode, this changes no drawable, and it closes the parent popup after
        // saving.
        xPopup.getPatternLightAppSwitch().setChecked(true);
        SPUtil.putSPBoolean(getContext(), "PatternLightAppSwitch", true);
        xPopup.dismiss();

    }

    /**
     * @解释 关闭深色模式
     */
    private void turnOffDarkMode() {
        xPopup.getPatternLightAppSwitch().setChecked(false);
        if (Pattern.pattern(MyApplication.context) == 0 || Pattern.pattern(MyApplication.context) == 16) {
            xPopup.getPatternLightAndroidSwitch().setThumbDrawable(getActivity().getDrawable(R.drawable.switch_ios_thumb));
            xPopup.getPatternLightAndroidSwitch().setTrackDrawable(getActivity().getDrawable(R.drawable.track_qg_off));
        } else if (Pattern.pattern(MyApplication.context) == 32) {
            xPopup.getPatternLightAndroidSwitch().setThumbDrawable(getActivity().getDrawable(R.drawable.switch_ios_thumb_s_g));
            xPopup.getPatternLightAndroidSwitch().setTrackDrawable(getActivity().getDrawable(R.drawable.track_q_off));
        }

        // Apart from androidYesLight, this is the only helper that leaves xPopup open.
        SPUtil.putSPBoolean(getContext(), "PatternLightAppSwitch", false);
    }

    /**
     * @解释 跟随手机关闭
     */
    private void androidNoLight() {
        xPopup.getPatternLightAndroidSwitch().setChecked(false);
        if (Pattern.pattern(MyApplication.context) == 0 || Pattern.pattern(MyApplication.context) == 16) {
            xPopup.getPatternLightAndroidSwitch().setTrackDrawable(getActivity().getDrawable(R.drawable.track_qg_off));
        } else if (Pattern.pattern(MyApplication.context) == 32) {
            xPopup.getPatternLightAndroidSwitch().setThumbDrawable(getActivity().getDrawable(R.drawable.switch_ios_thumb));
            xPopup.getPatternLightAndroidSwitch().setTrackDrawable(getActivity().getDrawable(R.drawable.track_q_off));
        }
        // Saves false and closes the parent popup whatever Pattern.pattern returned.
        SPUtil.putSPBoolean(getContext(), "PatternLightAndroidSwitch", false);
        xPopup.dismiss();
    }

    /**
     * @解释 跟随手机开启
     */
    private void androidYesLight() {
        // Set before the branch; for result 32 the branch overwrites this thumb, so the selected
        // thumb survives only for 0 or 16.
        xPopup.getPatternLightAndroidSwitch().setThumbDrawable(getActivity().getDrawable(R.drawable.switch_ios_thumb_select));
        if (Pattern.pattern(MyApplication.context) == 0 || Pattern.pattern(MyApplication.context) == 16) {
            xPopup.getPatternLightAndroidSwitch().setTrackDrawable(getActivity().getDrawable(R.drawable.switch_ios_thumb_track_select));
            // Light is written false for 0 or 16 and true for 32. For any other result it keeps
            // its earlier stored value.
            SPUtil.putSPBoolean(getContext(), "Light", false);
            Log.i("走没走","1111");
        } else if (Pattern.pattern(MyApplication.context) == 32) {
            xPopup.getPatternLightAndroidSwitch().setThumbDrawable(getActivity().getDrawable(R.drawable.switch_ios_thumb));
            xPopup.getPatternLightAndroidSwitch().setTrackDrawable(getActivity().getDrawable(R.drawable.track_q_off));
            SPUtil.putSPBoolean(getContext(), "Light", true);
            Log.i("走没走","1111");
        }
        // Checked and saved after styling whichever branch ran, and xPopup stays open.
        xPopup.getPatternLightAndroidSwitch().setChecked(true);
        SPUtil.putSPBoolean(getContext(), "PatternLightAndroidSwitch", true);
    }
}
