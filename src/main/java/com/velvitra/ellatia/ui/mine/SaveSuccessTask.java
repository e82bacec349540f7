package com.velvitra.ellatia.ui.mine;

import com.velvitra.ellatia.utils.ToastUtil;

public class SaveSuccessTask implements Runnable {
    public final ActivityCenterActivity activity;

    public SaveSuccessTask(ActivityCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ToastUtil.showShortToast("图片已保存到相册");
        activity.dismissLoading();
    }
}
