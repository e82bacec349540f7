/*
 * A full-screen, transparent Dialog that hosts a BasePopupView and styles its window from the
 * settings in popupView.a_5. Where a mode or colour there is 0, it falls back to PopupBuilder
 * globals. setPopupView must be called before the first show, because onCreate returns early
 * without a popup view. onCreate sets the window type, flags, layout and bar colours, applies the
 * status and navigation bar flags, and then installs the view; onWindowFocusChanged applies those
 * bar flags again.
 */
package popup;

import ui.popup.ShowState;
import config.PopupBuilder;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.lxj.xpopup.R;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.util.KeyboardUtils;
import com.lxj.xpopup.util.XPermission;

public class PopupDialog extends Dialog {
    public BasePopupView popupView;

    public PopupDialog(@NonNull Context context) {
        super(context, R.style.a);
    }

    public final int getNavigationBarColor() {
        int color = popupView.a_5.navigationBarColor;
        return color == 0 ? PopupBuilder.getNavigationBarColor() : color;
    }

    /**
     * Any lookup failure, such as an id with no resource entry, returns an empty string instead of
     * throwing.
     */
    public final String getResourceName(int id) {
        String name = "";
        try {
            name = getContext().getResources().getResourceEntryName(id);
        } catch (Exception e) {
        }
        return name;
    }

    /**
     * Hides the decor child whose resource entry is navigationBarBackground, then adds the
     * hide-navigation and immersive-sticky bits on top of the current visibility.
     */
    public void hideNavigationBar() {
        ViewGroup decor = (ViewGroup) getWindow().getDecorView();
        int count = decor.getChildCount();
        for (int index = 0; index < count; index++) {
            final View child = decor.getChildAt(index);
            final int id = child.getId();
            if (id != View.NO_ID) {
                String resourceName = getResourceName(id);
                if ("navigationBarBackground".equals(resourceName)) {
                    child.setVisibility(View.INVISIBLE);
                }
            }
        }
        int opt = decor.getSystemUiVisibility();
        opt = opt
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        decor.setSystemUiVisibility(opt);
    }


    public PopupDialog setPopupView(BasePopupView popupView) {
        // A view can have only one parent, so it is detached first; otherwise setContentView in
        // onCreate would throw.
        if (popupView.getParent() != null) {
            ((ViewGroup) popupView.getParent()).removeView(popupView);
        }
        this.popupView = popupView;
        return this;
    }

    public void applyNavigationBarFlags() {
        if (!popupView.a_5.hasNavigationBar) {
            hideNavigationBar();
        }
        // Mode 0 falls back to PopupBuilder.navigationBarMode. A positive result sets the light
        // navigation bar flag, a negative one clears it, and 0 leaves it untouched. The flag
        // exists only from API 26, hence the version check. For example, a config value of 0 with
        // a global of -1 clears the flag.
        int flag = popupView.a_5.navigationBarMode;
        if (flag == 0) {
            flag = PopupBuilder.navigationBarMode;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (flag != 0) {
                View decorView = this.getWindow().getDecorView();
                int vis = decorView.getSystemUiVisibility();
                if (flag > 0) {
                    vis |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
                } else {
                    vis &= ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
                }
                decorView.setSystemUiVisibility(vis);
            }
        }
    }

    public final void applyStatusBarFlags() {
        // Without a status bar the window goes fullscreen and nothing else is applied. Otherwise
        // the mode follows the same 0-fallback and sign rule as the navigation bar, and a_5's
        // statusBarColor is set only when the resulting mode is non-zero.
        if (!popupView.a_5.hasStatusBar) {
            ViewGroup decorView = (ViewGroup) getWindow().getDecorView();
            getWindow().getDecorView().setSystemUiVisibility(decorView.getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_FULLSCREEN);
        } else {
            int flag = popupView.a_5.statusBarMode;
            if (flag == 0) {
                flag = PopupBuilder.statusBarMode;
            }
            if (flag != 0) {
                View decorView = this.getWindow().getDecorView();
                int vis = decorView.getSystemUiVisibility();
                if (flag > 0) {
                    vis |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                } else {
                    vis &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                }
                decorView.setSystemUiVisibility(vis);
                getWindow().setStatusBarColor( popupView.a_5.statusBarColor);
            }
        }
    }

    /**
     * Read-modify-write of the window attributes, so unrelated flags are kept; on sets the bits
     * and off clears them.
     */
    public void setWindowFlag(int bits, boolean on) {
        WindowManager.LayoutParams winParams = getWindow().getAttributes();
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        getWindow().setAttributes(winParams);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a window, a popup view or its a_5 settings, nothing is configured and no content
        // view is set.
        if (getWindow() == null || popupView == null || popupView.a_5 == null) {
            return;
        }
        // The overlay window type is applied only when XPermission's r() check passes; otherwise
        // the default dialog type stays.
        if (popupView.a_5.showAsSystemWindow) {
            XPermission permission = XPermission.m(getContext());
            if (permission.r()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // 布局类型
                    getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
                } else {
                    getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
                }
            }
        }

        if (popupView.a_5.keepScreenOn) {
            // 保持屏幕常亮
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().getAttributes().format = PixelFormat.TRANSPARENT;
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        // This replaces every visibility bit rather than adding to them, which is why the status
        // and navigation helpers run afterwards.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().setBackgroundDrawable(null);

        // Translucent bar flags are cleared and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is added,
        // because the window's bar colour setters take effect only under those conditions.
        setWindowFlag(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION | WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);

        getWindow().setStatusBarColor(Color.TRANSPARENT);
        int color = getNavigationBarColor();
        // A transparent (0) result leaves the window's default navigation bar colour.
        if (color != Color.TRANSPARENT) {
            getWindow().setNavigationBarColor(color);
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        // When requestFocus is false the window becomes non-focusable, with FLAG_ALT_FOCUSABLE_IM
        // added if altFocusableIm is set. A focusable window gets FLAG_ALT_FOCUSABLE_IM only when
        // altFocusableIm asks for it.
        if (!popupView.a_5.requestFocus) {
            setWindowFlag(popupView.a_5.altFocusableIm
                    ? WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
                    : WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, true);
        } else {
            if (popupView.a_5.altFocusableIm) {
                setWindowFlag(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM, true);
            }
        }

        applyStatusBarFlags();
        applyNavigationBarFlags();

        setContentView(popupView);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The bar flags are applied again on every focus change, whether focus is gained or lost.
        if (popupView != null && popupView.a_5 != null) {
            applyStatusBarFlags();
            applyNavigationBarFlags();
        }
        // popupView.t() and KeyboardUtils.f run only when focus is gained while popupView.j is
        // true and the state f is ShowState.Show.
        if (hasFocus) {
            if (popupView != null && popupView.j && popupView.f == ShowState.Show) {
                popupView.t();
                KeyboardUtils.f(popupView);
            }
        }
    }

}
