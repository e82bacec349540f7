/*
 * Loads an image URL as a Bitmap with Glide, picks its dark muted color with Palette and hands it
 * to the callback, or transparent when loading fails. The request is started with submit, so
 * nothing is displayed. The listener does all the work and then clears the target to free the
 * bitmap.
 */
package com.velvitra.ellatia.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;
import androidx.palette.graphics.Palette;

import com.bumptech.glide.Glide;

/**
 * @Description:图片提取颜色
 */
public class ImageColorExtractor {

    public static void extractDarkMutedColor(Context context, String imageUrl, ColorCallback callback) {
        // A one-element array lets the anonymous listener assign the result, since captured locals
        // must be effectively final.
        final int[] darkMutedColor = {0}; // 初始化默认颜色

        Glide.with(context)
                .asBitmap()
                .load(imageUrl)
                .listener(new com.bumptech.glide.request.RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable com.bumptech.glide.load.engine.GlideException e, Object model, com.bumptech.glide.request.target.Target<Bitmap> target, boolean isFirstResource) {
                        // 加载失败时返回默认颜色
                        if (callback != null) {
                            // A null callback is tolerated on both paths; on failure it receives
                            // Color.TRANSPARENT rather than the fallback color used on success.
                            callback.onColorReady(Color.TRANSPARENT); // 返回透明颜色
                        }
                        return false; // 不捕获异常
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, com.bumptech.glide.request.target.Target<Bitmap> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                        // 使用 Palette 提取颜色
                        Palette palette = Palette.from(resource).generate();
                        // 获取深色调的颜色
                        Palette.Swatch darkMutedSwatch = palette.getDarkMutedSwatch(); // 获取深色调的颜色
                        // getDarkMutedSwatch returns null when Palette found no such swatch; a
                        // fixed fallback color is used in that case.
                        if (darkMutedSwatch != null) {
                            darkMutedColor[0] = darkMutedSwatch.getRgb();
                        } else {
                            darkMutedColor[0] = Color.parseColor("#405060"); // 默认颜色
                        }

                        // 回调
                        if (callback != null) {
                            callback.onColorReady(darkMutedColor[0]);
                        }
                        // Release the bitmap once the color is taken; loads cannot be cleared inside a listener callback.
                        new Handler(Looper.getMainLooper()).post(() ->
                                Glide.with(context.getApplicationContext()).clear(target));
                        // Returning false lets Glide go on to deliver the bitmap to the future
                        // target as usual.
                        return false; // 不捕获异常
                    }
                })
                .submit();
    }
}
