/*
 * Exposes the single CustomerTitle view of a layout, set once in the constructor after
 * ViewDataBinding receives the component, root and local field count.
 */
package com.velvitra.ellatia.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityRuleExplainBinding extends ViewDataBinding {

    public final com.velvitra.ellatia.ui.custom.CustomerTitle titleBar;

    public ActivityRuleExplainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.velvitra.ellatia.ui.custom.CustomerTitle titleBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
    }
}
