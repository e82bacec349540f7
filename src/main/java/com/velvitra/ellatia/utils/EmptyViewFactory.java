/*
 * Inflates the empty layout with the application context and fills in its image and text;
 * createEmptyView is the same call with no action.
 */
package com.velvitra.ellatia.utils;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.Utils;
import com.velvitra.ellatia.R;

/**
 * The lists' empty view: an image and a line of text, and a button where an action is given.
 */
public class EmptyViewFactory {

    public static View createEmptyView(String text, int imageRes) {
        return createEmptyViewWithAction(text, imageRes, null, null);
    }

    public static View createEmptyViewWithAction(String text, int imageRes, String actionText, View.OnClickListener listener) {
        // With a null parent the root's layout attributes are not applied, and the caller attaches
        // the view.
        View view = LayoutInflater.from(Utils.getApp()).inflate(R.layout.layout_empty, null);
        ((ImageView) view.findViewById(R.id.iv_empty)).setImageResource(imageRes);
        ((TextView) view.findViewById(R.id.tv_empty)).setText(text);
        // Only a non-null action text makes the button visible, whatever the listener.
        if (actionText != null) {
            TextView action = view.findViewById(R.id.tv_empty_action);
            action.setText(actionText);
            action.setOnClickListener(listener);
            action.setVisibility(View.VISIBLE);
        }
        return view;
    }
}
