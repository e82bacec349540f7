/*
 * Scrolls the complaint scroll view to the description field. ComplainActivity posts it 200 ms
 * after a touch on that field ends.
 */
package com.velvitra.ellatia.model.complain;

import com.velvitra.ellatia.utils.ViewUtils;

// 滚动到问题描述输入框
class EditTextScrollRunnable implements Runnable {

    private final ComplainActivity activity;

    EditTextScrollRunnable(ComplainActivity activity) {
        this.activity = activity;
    }

    public void run() {
        ViewUtils.scrollToView(
                activity.getComplainBinding().scrollView,
                activity.getComplainBinding().describeEdit
        );
    }
}
