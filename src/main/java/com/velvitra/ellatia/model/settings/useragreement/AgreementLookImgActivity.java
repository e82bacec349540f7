/*
 * Shows one image under a title bar. start packs a title and an image URL into the launch Bundle,
 * and initData reads both back, sets the title and has Glide load the image into binding.image,
 * with a fallback drawable if the load fails.
 */
package com.velvitra.ellatia.model.settings.useragreement;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.databinding.ActivityAgreementLookImgBinding;
import com.velvitra.ellatia.mvvm.base.BaseActivity;

public class AgreementLookImgActivity extends BaseActivity<ActivityAgreementLookImgBinding> {

    public String title;
    public String imgUrl;

    /**
     * The keys title and imgUrl must match the getStringExtra calls in initData, or the screen
     * opens with nulls.
     */
    public static void start(String title, String imgUrl) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("imgUrl", imgUrl);
        ActivityUtils.startActivity(bundle, AgreementLookImgActivity.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_agreement_look_img;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        title = getIntent().getStringExtra("title");
        imgUrl = getIntent().getStringExtra("imgUrl");

        binding.title.setTitle(title);
        // A null or empty URL still sets the title but leaves the image view untouched.
        if (TextUtils.isEmpty(imgUrl))
            return;

        // If the load fails, Glide shows the mipmap from the video player library's resources.
        RequestBuilder<Drawable> requestBuilder = Glide.with(this)
                .load(imgUrl)
                .error(xyz.doikki.videoplayer.R.mipmap.j);
        requestBuilder.into(binding.image);
    }
}
