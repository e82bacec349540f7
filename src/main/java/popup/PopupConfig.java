/*
 * Holds one popup's display options as public mutable fields, with defaults set in the
 * constructor. PopupDialog reads fields of the same names to set up its window. Apart from
 * getTargetRect, the class has no logic.
 */
package popup;

import ui.animator.PopupAnimator;
import ui.popup.Edge;
import com.lxj.xpopup.interfaces.XPopupCallback;

import android.graphics.PointF;
import android.graphics.Rect;
import android.view.View;

import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;

public class PopupConfig {
    public PopupAnimator popupAnimator;

    public ArrayList attachedViews;
    public int gravity;
    public Boolean hasAnimation;
    public Boolean autoOpen;

    public Edge popupPosition;

    public float cornerRadius;


    public Boolean isStatusBarDarkFont;
    public Boolean isDarkTheme;
    
    public Boolean isKeyboardAdjust;
    public Boolean hasShadow;

    
    /**
     * When PopupDialog reads a same-named field, a 0 there is replaced by PopupBuilder's global
     * colour.
     */
    public int navigationBarColor;

    public int offsetX,offsetY;
    public View targetView;
    public PointF touchPoint;
    public XPopupCallback popupCallback;

    public Boolean dismissOnTouchOutside;
    public Boolean dismissOnBackPress;

    public int screenX, screenY;
    public int maxWidth;
    public Lifecycle lifecycle;

    // 不可聚焦时是否同时设置 FLAG_ALT_FOCUSABLE_IM
    public Boolean altFocusableIm;


    /**
     * For same-named fields, PopupDialog reads the sign: positive sets the light-bar flag,
     * negative clears it, and 0 defers to PopupBuilder's global mode.
     */
    public int statusBarMode;
    public int navigationBarMode;

    public boolean showBelowStatusBar;
    public boolean showBelowNavigationBar;
    // 为 false 时窗口设置为不可聚焦
    public boolean requestFocus;
    public boolean draggable;
    public boolean useInsetsKeyboardMode;

    public boolean userDragged;
    public boolean recalculatePosition;
    // 以系统悬浮窗类型显示（需有悬浮窗权限）
    public boolean showAsSystemWindow;
    public boolean positionLocked;
    public boolean movedByCode;

    public boolean restoreContentOnDismiss;
    public boolean keepInsideScreen;

    public boolean keepScreenOn;

    public int maskFadeMode;

    /**
     * Starts at -1, unlike maxWidth, which keeps 0.
     */
    public int maxHeight;
    public int statusBarColor;
    /**
     * Every boxed Boolean field gets a value here, so none is null after construction.
     * attachedViews and lifecycle stay null, and int fields not listed keep 0.
     */
    public PopupConfig() {
        dismissOnBackPress = dismissOnTouchOutside = true;
        hasShadow = true;
        hasAnimation = true;
        autoOpen = false;
        targetView = null;
        popupCallback = null;
        popupAnimator = null;
        touchPoint = null;
        cornerRadius = 15;
        isDarkTheme = false;
        isKeyboardAdjust = true;
        popupPosition = null;
        hasStatusBar = true;
        hasNavigationBar = true;
        isStatusBarDarkFont = false;
        navigationBarColor = 0;
        navigationBarMode = 0;
        statusBarMode = 0;
        showBelowStatusBar = true;
        showBelowNavigationBar = false;
        requestFocus = true;
        draggable = true;
        useInsetsKeyboardMode = false;
        userDragged = positionLocked = recalculatePosition = movedByCode = false;
        showAsSystemWindow = false;
        restoreContentOnDismiss = false;
        keepInsideScreen = false;
        keepScreenOn = false;
        maskFadeMode = 0;
        maxHeight = -1;
        statusBarColor = 0;
        altFocusableIm = false;
    }

    public Boolean hasStatusBar;
    public Boolean hasNavigationBar;

    /**
     * Returns targetView's window coordinates plus its measured size. targetView must be set and
     * already measured, or the size is 0. For example, a view at (40, 100) measured 200×50 gives
     * Rect(40, 100, 240, 150).
     */
    public Rect getTargetRect(){
        int[] locations = new int[2];
        targetView.getLocationInWindow(locations);
        return new Rect(locations[0], locations[1], locations[0] + targetView.getMeasuredWidth(), locations[1] + targetView.getMeasuredHeight());
    }
}
