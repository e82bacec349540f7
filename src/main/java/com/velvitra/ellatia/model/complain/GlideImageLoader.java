/*
 * Supplies the image picker with Glide-based loading: full images at a requested or natural size,
 * square grid thumbnails, album covers, and pausing or resuming of loads. Every method first asks
 * ActivityCompatHelper whether the context can take a request, and returns without doing anything
 * if it cannot, so no load is queued for a finished screen. One shared instance is offered through
 * getInstance.
 */
package com.velvitra.ellatia.model.complain;


import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.velvitra.ellatia.R;

import com.luck.picture.lib.utils.ActivityCompatHelper;

import com.luck.picture.lib.engine.ImageEngine;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;

/**
 * The picker's image engine. Each method checks the context first and returns without loading if it
 * fails. Glide.with rejects a destroyed Activity.
 */
public class GlideImageLoader implements ImageEngine {
    @Override
    public void loadImage(Context context, ImageView imageView, String url, int width, int height) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // override makes Glide decode to the caller's width and height instead of the view's
        // measured size.
        Glide.with(context).load(url).override(width, height).into(imageView);
    }

    @Override
    public void pauseRequests(Context context) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        Glide.with(context).pauseRequests();
    }

    @Override
    public void resumeRequests(Context context) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        Glide.with(context).resumeRequests();
    }

    @Override
    public void loadImage(Context context, String str, ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        Glide.with(context).load(str).into(imageView);
    }

    @Override
    public void loadGridImage(Context context, String str, ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // Grid cells get a 200x200 center-cropped decode, and the default image shows until the
        // load arrives.
        Glide.with(context).load(str).override(200, 200).centerCrop().placeholder(R.mipmap.ic_image_default).into(imageView);
    }

    @Override
    public void loadAlbumCover(Context context, String str, ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // sizeMultiplier 0.5 halves the 180x180 target, so a cover decodes at about 90x90;
        // CircleCrop is applied before RoundedCorners(8).
        Glide.with(context).asBitmap().load(str).override(180, 180).sizeMultiplier(0.5F).transform(new CircleCrop(), new RoundedCorners(8)).placeholder(R.mipmap.ic_image_default).into(imageView);
    }

    public GlideImageLoader() {
    }

    public static GlideImageLoader getInstance() {
        // The holder class is initialized on the first call, so the instance is built lazily and
        // only once per class loader; the public constructor still allows separate instances.
        return SingletonHolder.instance;
    }

    public abstract static class SingletonHolder {
        public static final GlideImageLoader instance = new GlideImageLoader();
    }
}
