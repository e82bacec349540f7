/*
 * Replaces each tab's default label with a TextView custom view, then sizes and weights it by
 * whether the tab is selected. setTextSizes stores both sizes, registers a selection listener and
 * styles every tab once. After that, each selection or reselection restyles all tabs through
 * styleAll, so a tab added later is styled at the next selection.
 */
package com.velvitra.ellatia.model.util;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

/**
 * Text of a TabLayout's tabs: the selected tab bold at one size, the others plain at another,
 * also for tabs added later.
 */
public class TabLayoutUtil {
    public final TabLayout tabLayout;
    public int normalSize;
    public int selectedSize;

    public TabLayoutUtil(TabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    public static TabLayoutUtil build(TabLayout tabLayout) {
        return new TabLayoutUtil(tabLayout);
    }

    /** Sizes in sp: unselected tabs, then the selected tab. */
    public TabLayoutUtil setTextSizes(int normalSize, int selectedSize) {
        this.normalSize = normalSize;
        this.selectedSize = selectedSize;
        // Each call to setTextSizes adds one more listener; styling gives the same result however
        // often it runs, so extra listeners only repeat the work.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                styleAll();
            }

            // Nothing is needed on unselect, because the onTabSelected that follows restyles every
            // tab, the old one included.
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                styleAll();
            }
        });
        styleAll();
        return this;
    }

    public void styleAll() {
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            style(tab, tab.isSelected());
        }
    }

    public void style(TabLayout.Tab tab, boolean selected) {
        TextView textView;
        // The TextView is made only the first time a tab is styled; later calls reuse it and
        // change only size and typeface. A custom view of any other type is replaced by a new
        // TextView.
        if (tab.getCustomView() instanceof TextView) {
            textView = (TextView) tab.getCustomView();
        } else {
            textView = new TextView(tabLayout.getContext());
            textView.setText(tab.getText());
            // Copying the layout's colour state list keeps the new view's colour following the
            // tab's selected state, as the default label's did.
            textView.setTextColor(tabLayout.getTabTextColors());
            tab.setCustomView(textView);
        }
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, selected ? selectedSize : normalSize);
        textView.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
    }
}
