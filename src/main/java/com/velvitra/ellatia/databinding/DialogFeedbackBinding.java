/*
 * Abstract data-binding holder for a dialog layout, exposing the tv_report ConstraintLayout as a
 * final field assigned once in the constructor.
 */
package com.velvitra.ellatia.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class DialogFeedbackBinding extends ViewDataBinding {

    public final ConstraintLayout tvReport;

    public DialogFeedbackBinding(final Object obj, final View view, final int i2, ConstraintLayout tvReport) {
        super(obj, view, i2);

        this.tvReport = tvReport;
    }
}
