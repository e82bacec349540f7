// Stand-in for Aliyun push, which no registry serves: registration succeeds without a token; nothing is delivered.
package com.alibaba.sdk.android.push.popup;

import android.app.Activity;
import android.content.Intent;

/** Reads a vendor-channel notification click from the opening intent; no notification is ever sent here. */
public class PopupNotifyClick {
    public PopupNotifyClick(PopupNotifyClickListener listener) {
    }

    public void onCreate(Activity activity, Intent intent) {
    }
}
