/*
 * Shrinks bitmaps toward size limits. The static compressBitmap halves dimensions by power-of-two
 * sampling until height and estimated size fit, then lowers JPEG quality from 90 in steps of 5,
 * and decodes the result back into a Bitmap. The instance path is compressAndSave: it calls
 * scaleToFit to resize proportionally toward a byte target, then binary-searches a JPEG quality in
 * compressToSize and writes to a content Uri, or writes PNG directly.
 */
package app.util2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class ImageCompressor {
 /**
 * 压缩图片至目标大小（JPEG）
 * @param sourceBitmap 原始图片
 * @param maxSizeKb 目标文件大小上限（KB）
 * @param maxHeight 目标高度上限（像素）
 */
    public static Bitmap compressBitmap(Bitmap sourceBitmap, int maxSizeKb, int maxHeight) throws IOException {

        if (sourceBitmap == null) {
            return null;
        }
        if (maxSizeKb <= 0 || maxHeight <= 0) {
            return null;
        }
        final int MAX_SIZE = maxSizeKb;
        final int MAX_HEIGHT = maxHeight;
        // This is the quality floor. The loop below stops here even if the output is still over
        // MAX_SIZE.
        int minQuality = 65;

        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        int quality = 100; // 初始质量
        try {
            // 初始压缩
            sourceBitmap.compress(Bitmap.CompressFormat.JPEG,quality, outputStream);
            // The quality-100 encoding is both the size baseline and the byte source for the
            // decodes below.
            Log.i("分享内容","原始图片大小:"+outputStream.size() / 1024+"kb");
            // 尺寸压缩
            byte[] byteArray = outputStream.toByteArray();
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The bounds-only decode fills outHeight without allocating pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length, options);

            int scaleSize = 1;
            // Each doubling of scaleSize halves both sides, so the KB estimate is divided by
            // scaleSize squared. Example: 4000 px tall, 3000 KB, limits 1280 px and 500 KB. Scale
            // 2 gives 2000 px, still too tall. Scale 4 gives 1000 px and 3000/16 = 187 KB, so 4 is
            // used.
            while (options.outHeight / scaleSize > MAX_HEIGHT  ||
                    (byteArray.length / 1024 / (scaleSize * scaleSize)) > MAX_SIZE) {
                scaleSize *= 2;
            }

            options.inJustDecodeBounds = false;
            options.inSampleSize = scaleSize;
            // This decodes the quality-100 JPEG bytes at the chosen sample size, not the original
            // pixels.
            Bitmap compressedBitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length, options);
            // 强制高质量压缩
            outputStream.reset();
            quality = 90;
            compressedBitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);

            // 质量循环：逐步降低质量，最低到65
            while (outputStream.size() / 1024 > MAX_SIZE) {
                if (quality <= minQuality) break;
                quality -= 5;

                outputStream.reset();
                compressedBitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);

            }
            Log.i("分享内容","最终压缩后的图片大小:"+(double)outputStream.size()/1024+"kb");
            byte[] bytes = outputStream.toByteArray();
            // The returned Bitmap is decoded from the final JPEG bytes. Its memory use depends on
            // pixel dimensions, not on the byte limit.
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (OutOfMemoryError e) {
            // OutOfMemoryError is turned into IOException so callers handle it like other I/O
            // failures.
            throw new IOException("Out of memory while compressing image", e);
        } finally {
            try {
                outputStream.close();
            } catch (IOException ignored) {}
        }
    }
    

     /**
     * 压缩并保存Bitmap到Uri指定位置
     *
     * @param context       上下文，用于获取ContentResolver
     * @param sourceBitmap  需要压缩的原始Bitmap
     * @param targetUri     目标存储Uri，需有效且可写
     * @param isCompress    是否开启压缩，true则进行压缩，false则直接保存原图
     * @param maxSizeBytes   压缩后图片最大字节数，如超限会尝试逐步缩小尺寸和质量
     * @param isPng         输出格式，true为PNG，false为JPEG
     * @throws IOException  当无法打开输出流或保存失败时抛出
     */
    public void compressAndSave(Context context, Bitmap sourceBitmap, Uri targetUri, boolean isCompress, int maxSizeBytes,boolean isPng) throws IOException {
        // The stream is opened before the try. Once it is open, finally closes it on every path.
        OutputStream outputStream = context.getContentResolver().openOutputStream(targetUri);
        Bitmap bitmap;
        try {
        if (isCompress) {
            // 开启压缩处理，默认压缩目标为100KB（若未指定）
            int targetSize = maxSizeBytes > 0 ? maxSizeBytes : 100 * 1024;
            // scaleToFit resizes only when a quality-90 encoding exceeds the target. PNG output
            // gets only this resize, since PNG ignores the quality value.
            bitmap = scaleToFit(sourceBitmap, targetSize, isPng == true);
            // JPEG格式进行质量压缩
            if (!isPng) {
                compressToSize(bitmap, outputStream, targetSize);
            } else {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            }
            // 压缩尺寸后如生成新bitmap则回收内存
            if (bitmap != sourceBitmap)
                bitmap.recycle();

        } else {
            // 未开启压缩，直接保存（PNG无损，JPEG质量85%）
            sourceBitmap.compress(isPng == true ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 85, outputStream);
        }
        } finally {
            outputStream.close();
        }
    }

    /**
     * 将图片压缩到目标文件大小（仅针对JPEG压缩）
     *
     * @param bitmap      已调整尺寸后的待压缩图片
     * @param outputStream 输出目标（如文件流、ContentResolver流）
     * @param targetSize  目标文件大小（字节）
     */
    public final void compressToSize(Bitmap bitmap, OutputStream outputStream, int targetSize) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // This binary search over quality 0 to 100 keeps min as a quality known to fit, or 0, and
        // moves max below any quality that was too large.
        int min = 0, max = 100;
        int quality = 100;
        // 先以最大质量压缩一次
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, byteArrayOutputStream);

        // 二分查找满足目标文件大小的压缩质量
        while (min < max) {
            quality = (min + max) / 2;
            byteArrayOutputStream.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, byteArrayOutputStream);

            int size = byteArrayOutputStream.toByteArray().length;

            if (size > targetSize) {
                max = quality - 1;
            } else if (quality == min) {
                break;
            } else {
                min = quality;
            }
            // 提前终止条件：接近目标即可
            if (max - min <= 5) {
                quality = min;  // 偏向较小的质量
                break;
            }
        }

        // 用最终计算出的质量重新压缩至输出流
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
    }

    /**
     * 调整图片尺寸以适应目标文件大小，兼顾PNG和JPEG格式
     *
     * @param originalBitmap  原始待处理图片
     * @param targetSize      目标大小（字节）
     * @param isPng           是否以PNG格式估算
     * @return                调整后的Bitmap（可能为原Bitmap或缩小后的新Bitmap）
     */
    public final Bitmap scaleToFit(Bitmap originalBitmap, int targetSize, boolean isPng) {
        ByteArrayOutputStream tempStream = new ByteArrayOutputStream();
        // This estimates the encoded size at quality 90 in the requested format.
        originalBitmap.compress(isPng ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, tempStream);

        int actualSize = tempStream.toByteArray().length;
        if (actualSize <= targetSize) {
            // 当前图片已小于目标尺寸，无需缩放
            return originalBitmap;
        }

        // 根据实际大小和目标比例，计算尺寸缩放比例
        double scale = Math.sqrt((double) targetSize / actualSize);
        // With the 0.3 floor, a very large image can still exceed the target after this step.
        scale = Math.max(scale, 0.3); // 限制缩放下限，避免过度缩小

        int newWidth = (int) (originalBitmap.getWidth() * scale);
        int newHeight = (int) (originalBitmap.getHeight() * scale);

        // 返回缩放后图片
        return Bitmap.createScaledBitmap(originalBitmap, Math.max(newWidth, 1), Math.max(newHeight, 1), true);
    }
}
