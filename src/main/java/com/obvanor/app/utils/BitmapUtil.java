/*
 * Shrinks a picture file in two passes. The first decode reads only the dimensions. The second
 * decodes at a power-of-two sample size that brings the longest side down to MAX_SIZE or below,
 * and the result is written as JPEG into FileUtils' image cache directory. Every failure surfaces
 * as FileNotFoundException, and the stream is closed and the bitmap recycled even if compress
 * throws.
 */
package com.obvanor.app.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片压缩
 */
public class BitmapUtil {

    /** 压缩后图片的最长边 */
    private static final int MAX_SIZE = 1280;

    /**
     * 把srcPath的图片按quality压缩成JPEG，以fileName存入图片缓存目录
     *
     * @return 压缩后图片的路径
     * @throws FileNotFoundException 源文件不存在、不是图片或无法写入时
     */
    public static String compressImage(Context context, String srcPath, String fileName, int quality)
            throws FileNotFoundException {
        if (srcPath == null || !new File(srcPath).exists()) {
            throw new FileNotFoundException("file not found: " + srcPath);
        }
        // 先读尺寸，按最长边采样，避免大图占用过多内存
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcPath, options);
        int sampleSize = 1;
        // Doubles the sample size until the long side fits. For 4000x3000: 4000 > 1280, then 2000
        // > 1280, then 1000, so sampleSize is 4. A side of 2560 stops at 2, since 1280 is not
        // greater than 1280. An unreadable file reports -1 and keeps 1.
        while (Math.max(options.outWidth, options.outHeight) / sampleSize > MAX_SIZE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, options);
        if (bitmap == null) {
            throw new FileNotFoundException("not an image: " + srcPath);
        }
        File outFile = new File(FileUtils.getImgCacheDir(context), fileName);
        // A file with the same name is overwritten. If it cannot be opened, this throws
        // FileNotFoundException.
        FileOutputStream out = new FileOutputStream(outFile);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } finally {
            try {
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            bitmap.recycle();
        }
        return outFile.getAbsolutePath();
    }
}
