/*
 * A Glide bitmap transformation that draws the source bitmap into an outWidth by outHeight
 * ARGB_8888 bitmap. The output is clipped to a rounded rectangle with a separate radius for each
 * corner. The target bitmap is taken from Glide's pool, and a new one is created if the pool
 * returns none.
 */
package com.velvitra.ellatia.view.theaternew;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public class CustomRoundedCorners extends BitmapTransformation {

    private float topLeftRadius;
    private float topRightRadius;
    private float bottomRightRadius;
    private float bottomLeftRadius;

    /**
     * Arguments come in the order top-left, top-right, bottom-left, bottom-right, which differs
     * from the clockwise order of the radii array in transform.
     */
    public CustomRoundedCorners(float topLeftRadius, float topRightRadius, float bottomLeftRadius, float bottomRightRadius) {
        this.topLeftRadius = topLeftRadius;
        this.topRightRadius = topRightRadius;
        this.bottomLeftRadius = bottomLeftRadius;
        this.bottomRightRadius = bottomRightRadius;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap result = pool.get(outWidth, outHeight, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Path path = new Path();
        // addRoundRect takes eight values, an x and a y radius per corner, clockwise from
        // top-left; each pair is equal here, so every corner is a circular arc.
        float[] radii = {
                topLeftRadius, topLeftRadius,
                topRightRadius, topRightRadius,
                bottomRightRadius, bottomRightRadius,
                bottomLeftRadius, bottomLeftRadius
        };
        path.addRoundRect(new RectF(0, 0, outWidth, outHeight), radii, Path.Direction.CW);
        // The clip must come before drawBitmap, so that pixels outside the rounded corners are
        // never painted.
        canvas.clipPath(path);
        // Drawn at the origin without scaling, so a source larger than the output keeps only its
        // top-left part and a smaller one does not fill the output.
        canvas.drawBitmap(toTransform, 0, 0, null);

        return result;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {

    }

    public String getId() {
        return "CustomRoundedCorners";
    }
}
