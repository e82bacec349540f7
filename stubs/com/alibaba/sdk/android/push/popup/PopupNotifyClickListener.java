// Stand-in for Aliyun push, which no registry serves: registration succeeds without a token; nothing is delivered.
package com.alibaba.sdk.android.push.popup;

import java.util.Map;

public interface PopupNotifyClickListener {
    void onSysNoticeOpened(String title, String summary, Map<String, String> extraMap);
}
