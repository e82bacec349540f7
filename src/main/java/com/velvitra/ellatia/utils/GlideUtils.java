package com.velvitra.ellatia.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.velvitra.ellatia.R;

import R0.j_2;
import g1.i_2;

public class GlideUtils {

    // 统一的占位颜色
    public static final int placeholderColor = R.color.i0;
    /**
     * Failed loads show the same color as the placeholder, so an error looks the same as an image
     * still loading.
     */
    public static final int errorColor = placeholderColor;

    // 普通加载
    public static void loadImage(ImageView imageView, Object url) {
        // The placeholder and error both use the shared color from placeholderColor; only the
        // target and source vary per call.
        i_2 options = new i_2()
                .j()
                .Z(placeholderColor)
                .h(errorColor)
                .a0(Priority.HIGH)
                .f(j_2.a);

        Glide.t(imageView.getContext())
                .s(url)
                .a(options)

                .D0(imageView);
    }

    /**
     * Same request as loadImage but with no placeholder or error color set.
     */
    public static void loadImageNoPlaceholder(ImageView imageView, Object url) {
        i_2 options = new i_2()
                .j()
                .a0(Priority.HIGH)
                .f(j_2.a);

        Glide.t(imageView.getContext())
                .s(url)
                .a(options)
                .D0(imageView);
    }

    // 使用指定颜色作为占位
    public static void loadImageWithPlaceholder(ImageView imageView, Object url, int color) {
        // The caller's color is used for both the placeholder and the error state.
        i_2 options = new i_2()
                .c()

                .Z(color)
                .h(color)
                .a0(Priority.HIGH)
                .f(j_2.a);

        Glide.t(imageView.getContext())
                .s(url)
                .a(options)
                .D0(imageView);
    }

}
