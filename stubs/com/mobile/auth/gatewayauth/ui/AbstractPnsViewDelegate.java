// Stand-in for the Aliyun one-click number login SDK (gatewayauth), which no registry serves: it
// reports that this environment can't do one-click login, so the app falls back to its own login.
package com.mobile.auth.gatewayauth.ui;

import android.view.View;

/** Fills a layout of the auth page; the page is never shown here, so it is never called. */
public abstract class AbstractPnsViewDelegate {
    private View rootView;

    public abstract void onViewCreated(View view);

    public View findViewById(int id) {
        return rootView != null ? rootView.findViewById(id) : null;
    }
}
