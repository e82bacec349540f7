/*
 * Swaps a target view in and out of its slot in the view hierarchy so another layout can be shown
 * in the same place. initContainer records the target's parent, its child index and its layout
 * params. showView then replaces whatever occupies that slot, reusing the recorded params. When no
 * parent container is found, the target itself must be a ViewGroup; it then acts as the container,
 * and all of its children are replaced on each show.
 */
package com.velvitra.ellatia.ui.custom;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

/**
 * Description：切换布局不同种类的工具类
 */
public class LayoutSwitcher {

    public View targetView;//原布局
    public ViewGroup parentGroup;
    public int index;//原布局的位置
    public View currentView;//当前显示的布局
    public boolean isContent;
    public ViewGroup.LayoutParams params;

    public LayoutSwitcher(@NonNull View target) {
        targetView = target;
        initContainer();
    }

    public final void initContainer() {
        params = targetView.getLayoutParams();

        if (targetView.getParent() != null) {
            parentGroup = (ViewGroup) targetView.getParent();
        } else {
            // With no parent, getRootView returns the target itself, so this searches the target's
            // own subtree for the content view.
            parentGroup = targetView.getRootView().findViewById(android.R.id.content);
        }

        if (parentGroup != null) {
            isContent = false;
            // If the target is not among the children, index keeps its default value of 0.
            for (int i = 0, size = parentGroup.getChildCount(); i < size; i++) {
                if (targetView == parentGroup.getChildAt(i)) {
                    index = i;
                    break;
                }
            }
        } else {
            isContent = true;
            if (targetView instanceof ViewGroup) {
                parentGroup = (ViewGroup) targetView;
                index = 0;
            } else {
                throw new IllegalArgumentException("Parameter error：StatusLayoutManager#Build#with()，The argument cannot be a root layout of a non-ViewGroup.");
            }
        }

        currentView = targetView;
    }

    /**
     * 清空容器中的布局
     */
    public void clearContainer() {
        // Removes every child of parentGroup, including the target's siblings when the target was
        // found inside a parent.
        parentGroup.removeAllViews();
    }

    /**
     * 展示原始的布局
     */
    public void showOriginal() {
        showView(targetView);
    }

    /**
     * 展示指定的布局
     * @param view view
     */
    public void showView(View view) {
        if (view == null) {
            return;
        }

        if (params == null) {
            // Used only when the target had no layout params at construction; the fallback fills
            // both dimensions.
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }

        // In container mode all children are replaced on every call and currentView is not
        // updated.
        if (isContent) {
            parentGroup.removeAllViews();
            parentGroup.addView(view, params);
        } else {
            if (currentView != view) {
                currentView = view;
                // A view can have only one parent, so it is detached first; otherwise addView
                // would throw IllegalStateException.
                ViewGroup oldParent = (ViewGroup) view.getParent();
                if (oldParent != null) {
                    oldParent.removeView(view);
                }
                parentGroup.removeViewAt(index);
                parentGroup.addView(view, index, params);
            }
        }
    }

}
