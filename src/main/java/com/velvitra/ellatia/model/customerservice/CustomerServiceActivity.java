/*
 * Customer service screen that shows a WeChat id and an image, both read through SPUtil under the
 * keys wechatId and customerUrl. initData wires a back button, a copy button that puts the shown
 * id on the clipboard and shows a toast, and a long press on the image that saves it. The long
 * press turns the view into a Bitmap with CityCacheChecker and hands it to ImageSaver. The
 * OnHttpListener callbacks and initView are empty.
 */
package com.velvitra.ellatia.model.customerservice;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.bumptech.glide.Glide;
import com.hjq.http.listener.OnHttpListener;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.databinding.ActivityCustomerServiceBinding;
import com.velvitra.ellatia.model.base.BaseActivityVB;
import app.util2.ImageSaver;
import imaging.CityCacheChecker;
import com.velvitra.ellatia.model.util.sp.SPUtil;

import java.util.Objects;

public class CustomerServiceActivity extends BaseActivityVB<ActivityCustomerServiceBinding> implements OnHttpListener {

    private Bitmap bitmap;

    @Override
    public int initLayout() {
        return R.layout.activity_customer_service;
    }

    @Override
    protected void initData() {
        dataBinding.customerServiceBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        dataBinding.customerServiceCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the TextView's current text, so when no wechatId was stored the layout's
                // default text is what gets copied.
                String copyWx = dataBinding.wechatNumber.getText().toString();
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                //主要是这一行代码，通过系统服务设置了要复制的文本
                if (cmb != null) {
                    // The confirmation toast shows only when the clipboard service was obtained.
                    cmb.setText(copyWx);
                    showToast("微信名已复制");
                }


            }
        });
        String customerUrl = SPUtil.getSPString(this, "customerUrl");
        String wechatId = SPUtil.getSPString(this, "wechatId");

        if (Objects.nonNull(wechatId)) {
            dataBinding.wechatNumber.setText(wechatId);
        }
        if (Objects.nonNull(customerUrl)) {
            // Glide loads the stored URL into the head view only when a value was found for
            // customerUrl.
            Glide.with(this).load(customerUrl).into(dataBinding.customerServiceHead);
        }
        dataBinding.customerServiceHead.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Captures what the view currently draws, not the source URL, so the saved image
                // is whatever Glide has shown so far; returning true consumes the long press.
                Bitmap bitmap = CityCacheChecker.toBitmap(v);
                ImageSaver.saveImage(CustomerServiceActivity.this, bitmap);
                return true;
            }
        });
    }

    @Override
    protected void initView() {

    }


    @Override
    public void onHttpFail(Exception e) {

    }

    @Override
    public void onHttpSuccess(Object result) {

    }
}
