/*
 * Blurs what a view currently shows and sets the result as that view's own background. blur draws
 * the view into an ARGB_8888 bitmap, blurBitmap shrinks it to a quarter in each dimension and runs
 * the RenderScript intrinsic blur on it, and the small blurred bitmap is then stretched back over
 * the view as its background drawable. Calls must come after layout, because the view's size
 * decides whether any work is done.
 */
package com.velvitra.ellatia.model.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.view.View;

public class BlurBuilder {
    // used to set scale of the blurred image
    private static final float BITMAP_SCALE = 0.25f;
    // max radius for Renderscript blur
    private static final float BLUR_RADIUS = 25f;

    /**
     * View截图生成模糊的bitmap，并模糊其背景
     */
    public static void blur(View view, Context context) {
        // 获取View的宽高
        int width = view.getWidth();
        int height = view.getHeight();
        // Before layout the width and height are 0, and createBitmap cannot take a zero size, so
        // the call then does nothing.
        if (width > 0 && height > 0) {
            // 位图存储每个像素的颜色信息,这里需要使用ARGB_8888
            Bitmap screenshotBmp = getScreenshot(view, width, height);
            // 对位图进行模糊处理
            Bitmap blurredBmp = blurBitmap(screenshotBmp, context);
            // 使用模糊后的位图设置为背景
            view.setBackground(new BitmapDrawable(context.getResources(), blurredBmp));
        }
    }

    /**
     * draw the view into a new bitmap
     */
    private static Bitmap getScreenshot(View view, int width, int height) {
        Bitmap screenshotBmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // Drawing includes the view's current background, so calling blur a second time blurs the
        // already blurred image again.
        view.draw(new Canvas(screenshotBmp));
        return screenshotBmp;
    }

    /**
     * 使用RenderScript对Bitmap进行模糊处理
     */
    private static Bitmap blurBitmap(Bitmap bmp, Context context) {
        // * 2.将Bitmap缩放为原来的1/4，并创建一个新的Bitmap对象，这可以提高模糊的效率
        bmp = Bitmap.createScaledBitmap(bmp, Math.round(bmp.getWidth() * BITMAP_SCALE),
                Math.round(bmp.getHeight() * BITMAP_SCALE), false);
        // Copy of the scaled bitmap with the same size and config, so the output allocation
        // matches the input; for example, a 400x300 view gives 100x75.
        Bitmap outBmp = Bitmap.createBitmap(bmp);
        RenderScript rs = RenderScript.create(context);
        // * 3.创建一个Blur输入的Blur实例
        //缩小后的bmp装进rsIn容器中
        ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        Allocation allIn = Allocation.createFromBitmap(rs, bmp);
        //缩小后的bmp装进rsOut容器中,大小肯定和rsIn相同
        Allocation allOut = Allocation.createFromBitmap(rs, outBmp);
        // * 4.设置调用者的Bitmap，设置模糊半径，调用模糊计算函数，并输出到output buffer
        // 模糊半径
        blurScript.setRadius(BLUR_RADIUS);
        //设置javaframewrok rsIn作为输入
        blurScript.setInput(allIn);
        //底层模糊后,并放入javaframewrok rsOut
        blurScript.forEach(allOut);
        //把rsOut中的内容放到outBitmap中
        allOut.copyTo(outBmp);
        // These releases must come after copyTo, because outBmp only holds the blurred pixels once
        // they have been copied out of the allocation.
        allIn.destroy();
        allOut.destroy();
        blurScript.destroy();
        rs.destroy();

        // The returned bitmap is the quarter-size one, so radius 25 on it spreads the blur over
        // about 100 pixels of the original view.
        return outBmp;
    }

}
