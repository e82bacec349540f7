/*
 * Encodes a Bitmap to an in-memory PNG byte array, optionally recycling the source bitmap once
 * encoding has finished.
 */
package app.share;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class BitmapUtil {
    public static byte[] toPngBytes(final Bitmap bitmap, boolean isRecycle) {
        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        // Recycling comes after compress, because compress still reads the pixels.
        if (isRecycle) {
            bitmap.recycle();
        }
        byte[] result = baos.toByteArray();
        try {
            baos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
