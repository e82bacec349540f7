/*
 * Shows a bottom sheet with two dark-mode switches, one for the app and one for following the
 * system. On creation it reads each switch's saved state from preferences and paints its checked
 * state and thumb and track drawables to suit the current night-mode configuration. A tap does not
 * change the setting directly: it re-reads the saved state, opens a PatternLightConfirmPopup with
 * type 1 for the app switch or 2 for the system switch plus the target state, and then dismisses
 * this popup. The second row is shown only above API level 29. Getters expose the first row and
 * both switches to code that holds this instance.
 */
package com.velvitra.ellatia.view.fragment;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SwitchCompat;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.velvitra.ellatia.MyApplication;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.model.util.sp.SPUtil;
import com.velvitra.ellatia.view.PatternLightConfirmPopup;

public class PatternLightPopup extends BottomPopupView {
    private RelativeLayout patternLightRelativeLayoutFirst;
    private SwitchCompat patternLightAppSwitch, patternLightAndroidSwitch;
    /**
     * Both flags are set in onCreate: isLight follows the "AndroidLightMode" preference, and
     * isXtLight is true only when the configuration reports night mode.
     */
    private boolean isLight, isXtLight;

    /**
     * The getters return null until onCreate has run, because the views are bound there and not in
     * the constructor.
     */
    public RelativeLayout getPatternLightRelativeLayoutFirst() {
        return patternLightRelativeLayoutFirst;
    }

    public SwitchCompat getPatternLightAppSwitch() {
        return patternLightAppSwitch;
    }

    public SwitchCompat getPatternLightAndroidSwitch() {
        return patternLightAndroidSwitch;
    }

    /**
     * Only passes the context on; no views exist yet.
     */
    public PatternLightPopup(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pattern_light_popup;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        // Views are looked up after super.onCreate, once the layout from getImplLayoutId is in
        // place.
        ImageView patternLightCancel = findViewById(R.id.patternLightCancel);
        patternLightAppSwitch = findViewById(R.id.patternLightAppSwitch);
        patternLightAndroidSwitch = findViewById(R.id.patternLightAndroidSwitch);
        patternLightRelativeLayoutFirst = findViewById(R.id.patternLightRelativeLayoutFirst);
        RelativeLayout patternLightRelativeLayoutSecond = findViewById(R.id.patternLightRelativeLayoutSecond);
        //判断当前版本
        if (Build.VERSION.SDK_INT > 29) {
            Log.i("版本", "大于10");
            //大于10
            patternLightRelativeLayoutSecond.setVisibility(View.VISIBLE);
        } else {
            Log.i("版本", "小于10");
            //小于10
            patternLightRelativeLayoutSecond.setVisibility(View.GONE);
        }

        patternLightCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                //取消
                dismiss();
            }
        });
        //设置App初始状态
        boolean appPatternBoolean = SPUtil.getSPBoolean(getContext(), "PatternLightAppSwitch");
        // Each switch is painted before its click listener is attached, so setting the initial
        // checked state does not go through the tap path.
        app(patternLightAppSwitch, appPatternBoolean);
        //设置Android初始状态
        boolean AndroidPatternBoolean = SPUtil.getSPBoolean(getContext(), "PatternLightAndroidSwitch");
        android(patternLightAndroidSwitch, AndroidPatternBoolean);
        //App切换模式 点击事件
        patternLightAppSwitch.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                //判断当前是什么模式
                boolean appPatternBoolean = SPUtil.getSPBoolean(getContext(), "PatternLightAppSwitch");
                if (!appPatternBoolean) {
                    Log.i("深色模式", "开启");
                    //当前是关闭状态
                    new XPopup.Builder(getActivity())
                            .hasShadowBg(true)
                            .isDarkTheme(true)
                            .dismissOnTouchOutside(false)
                            .enableDrag(false)
                            .asCustom(new PatternLightConfirmPopup(getActivity(), PatternLightPopup.this, 1, true))
                            .show();
                    dismiss();
                } else {
                    //当前是开启状态
                    new XPopup.Builder(getActivity())
                            .hasShadowBg(true)
                            .isDarkTheme(true)
                            .dismissOnTouchOutside(false)
                            .enableDrag(false)
                            .asCustom(new PatternLightConfirmPopup(getActivity(), PatternLightPopup.this, 1, false))
                            .show();
                    Log.i("深色模式", "取消");
                    dismiss();
                }
            }
        });
        // Read through the application context, not the popup's context.
        if (SPUtil.getSPBoolean(MyApplication.context, "AndroidLightMode")) {
            isLight = true;
        } else {
            isLight = false;
        }

        // Masking uiMode with UI_MODE_NIGHT_MASK keeps only the night bits, giving NO, YES or
        // UNDEFINED; UNDEFINED is treated the same as day mode.
        switch (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) {
            case Configuration.UI_MODE_NIGHT_NO:
                // 系统默认的日间模式
                isXtLight = false;
                break;

            case Configuration.UI_MODE_NIGHT_YES:
                // 系统默认的夜间模式
                isXtLight = true;
                break;

            case Configuration.UI_MODE_NIGHT_UNDEFINED:
                // 无法确定系统是否处于夜间模式
                isXtLight = false;
                break;
            default:
                break;
        }
        //Android切换模式 点击事件
        patternLightAndroidSwitch.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                //判断当前是开启状态还是关闭状态
                boolean AndroidPatternBoolean = SPUtil.getSPBoolean(getContext(), "PatternLightAndroidSwitch");
                // Same decision as the app switch, with type 2: stored true sends false and stored
                // false sends true; only the branch order differs.
                if (AndroidPatternBoolean) {
                    //当前是开启状态
                    new XPopup.Builder(getActivity())
                            .hasShadowBg(true)
                            .isDarkTheme(true)
                            .dismissOnTouchOutside(false)
                            .enableDrag(false)
                            .asCustom(new PatternLightConfirmPopup(getActivity(), PatternLightPopup.this, 2, false))
                            .show();
                    dismiss();
                } else {
                    //当前是关闭状态
                    new XPopup.Builder(getActivity())
                            .hasShadowBg(true)
                            .isDarkTheme(true)
                            .dismissOnTouchOutside(false)
                            .enableDrag(false)
                            .asCustom(new PatternLightConfirmPopup(getActivity(), PatternLightPopup.this, 2, true))
                            .show();
                    dismiss();
                }

            }
        });

    }

    //设置Android切换模式
    private void android(SwitchCompat switchCompat, boolean pattern) {
        // Sets the checked state, then picks drawables by night mode. When on in day or undefined
        // mode, it uses the selected track with the light thumb; when on at night, the selected
        // thumb with track_q_off. When off, it uses the plain thumb with track_qg_off in day or
        // undefined mode and with track_q_off at night. Drawables come from getActivity(), so the
        // popup must be attached to an activity.
        if (pattern) {
            //开启
            switchCompat.setChecked(true);
            //判断当前页面的配色模式
            int flag = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
            switch (flag) {
                case Configuration.UI_MODE_NIGHT_NO:
                    // 系统默认的日间模式
                    switchCompat.setTrackDrawable(getActivity().getDrawable(R.drawable.switch_ios_thumb_track_select));
                    switchCompat.setThumbDrawable(getActivity().getDrawable(R.drawable.switch_thumb_select_light));
                    break;

                case Configuration.UI_MODE_NIGHT_YES:
                    // 系统默认的夜间模式
                    switchCompat.setThumbDrawable(getActivity().getDrawable(R.drawable.switch_ios_thumb_select));
                    switchCompat.setTrackDrawable(getActivity().getDrawable(R.drawable.track_q_off));
                    break;

                case Configuration.UI_MODE_NIGHT_UNDEFINED:
                    // 无法确定系统是否处于夜间模式
                    switchCompat.setTrackDrawable(getActivity().getDrawable(R.drawable.switch_ios_thumb_track_select));
                    switchCompat.setThumbDrawable(getActivity().getDrawable(R.drawable.switch_thumb_select_light));
                    break;

                default:
                    break;
            }
        } else {
            //关闭
            switchCompat.setChecked(false);
            //判断当前页面的配色模式
            int flag = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
            switch (flag) {
                case Configuration.UI_MODE_NIGHT_NO:
                    // 系统默认的日间模式
                    switchCompat.setThumbDrawable(getActivity().getDrawable(R.drawable.switch_ios_thumb));
                    switchCompat.setTrackDrawable(getActivity().getDrawable(R.drawable.track_qg_off));
                    break;

                case Configuration.UI_MODE_NIGHT_YES:
                    // 系统默认的夜间模式
                    switchCompat.setThumbDrawable(getActivity().getDrawable(R.drawable.switch_ios_thumb));
                    switchCompat.setTrackDrawable(getActivity().getDrawable(R.drawable.track_q_off));
                    break;
                case Configuration.UI_MODE_NIGHT_UNDEFINED:
                    // 无法确定系统是否处于夜间模式
                    switchCompat.setThumbDrawable(getActivity().getDrawable(R.drawable.switch_ios_thumb));
                    switchCompat.setTrackDrawable(getActivity().getDrawable(R.drawable.track_qg_off));
                    break;

                default:
                    break;
            }
        }
    }

    //设置App切换模式
    private void app(SwitchCompat switchCompat, boolean pattern) {
        // Matches android() for the on state. When off in day or undefined mode it replaces only
        // the track with track_qg_off and keeps whatever thumb the switch already has; only night
        // mode also resets the thumb.
        if (pattern) {
            //开启
            switchCompat.setChecked(true);
            //判断当前页面的配色模式
            int flag = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
            switch (flag) {
                case Configuration.UI_MODE_NIGHT_NO:
                    // 系统默认的日间模式
                    switchCompat.setTrackDrawable(getActivity().getDrawable(R.drawable.switch_ios_thumb_track_select));
                    switchCompat.setThumbDrawable(getActivity().getDrawable(R.drawable.switch_thumb_select_light));
                    break;

                case Configuration.UI_MODE_NIGHT_YES:
                    // 系统默认的夜间模式
                    switchCompat.setThumbDrawable(getActivity().getDrawable(R.drawable.switch_ios_thumb_select));
                    switchCompat.setTrackDrawable(getActivity().getDrawable(R.drawable.track_q_off));
                    break;

                case Configuration.UI_MODE_NIGHT_UNDEFINED:
                    // 无法确定系统是否处于夜间模式
                    switchCompat.setTrackDrawable(getActivity().getDrawable(R.drawable.switch_ios_thumb_track_select));
                    switchCompat.setThumbDrawable(getActivity().getDrawable(R.drawable.switch_thumb_select_light));
                    break;

                default:
                    break;
            }
        } else {
            //关闭
            switchCompat.setChecked(false);
            //判断当前页面的配色模式
            int flag = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
            switch (flag) {
                case Configuration.UI_MODE_NIGHT_NO:
                    // 系统默认的日间模式
                    switchCompat.setTrackDrawable(getActivity().getDrawable(R.drawable.track_qg_off));
                    break;

                case Configuration.UI_MODE_NIGHT_YES:
                    // 系统默认的夜间模式
                    switchCompat.setThumbDrawable(getActivity().getDrawable(R.drawable.switch_ios_thumb));
                    switchCompat.setTrackDrawable(getActivity().getDrawable(R.drawable.track_q_off));
                    break;
                case Configuration.UI_MODE_NIGHT_UNDEFINED:
                    // 无法确定系统是否处于夜间模式
                    switchCompat.setTrackDrawable(getActivity().getDrawable(R.drawable.track_qg_off));
                    break;

                default:
                    break;
            }
        }
    }




    /**
     * Both size overrides return the BottomPopupView defaults unchanged, so the popup's width and
     * height limits are the library's.
     */
    @Override
    protected int getMaxWidth() {
        return super.getMaxWidth();
    }

    @Override
    protected int getMaxHeight() {
        return super.getMaxHeight();
    }


}
