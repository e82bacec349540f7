package com.velvitra.ellatia.model.complain;

import transform.CircleCropTransform;
import transform.RoundedCornersTransform;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.velvitra.ellatia.R;

import v4.ContextValidator;

import imageloader.ImageLoader;

/**
 * Each method checks the context with ContextValidator first and returns without loading if it
 * fails. Glide.with rejects a destroyed Activity.
 */
public class GlideImageLoader implements ImageLoader {
    @Override
    public void loadResizedImage(Context context, ImageView imageView, String url, int width, int height) {
        if (!ContextValidator.isValid(context)) {
            return;
        }
        // override decodes at the given width and height instead of the target view's size.
        Glide.with(context).load(url).override(width, height).into(imageView);
    }

    @Override
    public void pauseRequests(Context context) {
        if (!ContextValidator.isValid(context)) {
            return;
        }
        Glide.with(context).w();
    }

    @Override
    public void resumeRequests(Context context) {
        if (!ContextValidator.isValid(context)) {
            return;
        }
        Glide.with(context).x();
    }

    @Override
    public void loadImage(Context context, String str, ImageView imageView) {
        if (!ContextValidator.isValid(context)) {
            return;
        }
        Glide.with(context).load(str).into(imageView);
    }

    @Override
    public void loadCenterCropImage(Context context, String str, ImageView imageView) {
        if (!ContextValidator.isValid(context)) {
            return;
        }
        // Decodes at a fixed 200 by 200.
        Glide.with(context).load(str).override(200, 200).c().Z(R.mipmap.ic_image_default).into(imageView);
    }

    @Override
    public void loadCircleImage(Context context, String str, ImageView imageView) {
        if (!ContextValidator.isValid(context)) {
            return;
        }
        // Decodes at a fixed 180 by 180.
        Glide.with(context).j().load(str).override(180, 180).i0(0.5F).p0(new CircleCropTransform(), new RoundedCornersTransform(8)).Z(R.mipmap.ic_image_default).into(imageView);
    }

    public GlideImageLoader() {
    }

    /**
     * The holder class is initialised on first access, so the JVM creates the instance lazily and
     * once. The public constructor still allows other instances.
     */
    public static GlideImageLoader getInstance() {
        return SingletonHolder.instance;
    }

    public abstract static class SingletonHolder {
        public static final GlideImageLoader instance = new GlideImageLoader();
    }
}
