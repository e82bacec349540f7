/*
 * Loads images into an ImageView through Glide with center crop, high priority and
 * DiskCacheStrategy.ALL on every call. The three loaders differ only in placeholder and error
 * drawables: the shared color resource, none, or a caller-given resource. url is an Object and is
 * handed to Glide's load as is.
 */
package com.velvitra.ellatia.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.velvitra.ellatia.R;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class GlideUtils {

    // 统一的占位颜色
    public static final int placeholderColor = R.color.i0;
    /**
     * The error drawable reuses the placeholder color, so a failed load looks the same as one
     * still in progress.
     */
    public static final int errorColor = placeholderColor;

    // 普通加载
    public static void loadImage(ImageView imageView, Object url) {
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(placeholderColor)
                .error(errorColor)
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        Glide.with(imageView.getContext())
                .load(url)
                .apply(options)

                .into(imageView);
    }

    /**
     * Same options as loadImage without placeholder or error drawables.
     */
    public static void loadImageNoPlaceholder(ImageView imageView, Object url) {
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        Glide.with(imageView.getContext())
                .load(url)
                .apply(options)
                .into(imageView);
    }

    // 使用指定颜色作为占位
    public static void loadImageWithPlaceholder(ImageView imageView, Object url, int color) {
        // color is a resource id, like placeholderColor, and serves as both placeholder and error
        // drawable.
        RequestOptions options = new RequestOptions()
                .centerCrop()

                .placeholder(color)
                .error(color)
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        Glide.with(imageView.getContext())
                .load(url)
                .apply(options)
                .into(imageView);
    }

}
