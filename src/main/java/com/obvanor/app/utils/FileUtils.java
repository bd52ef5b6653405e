/*
 * Resolves storage locations: the external storage root when it is mounted, and an img folder
 * under the app's cache, preferring the external cache over the internal one.
 */
package com.obvanor.app.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * 文件路径相关工具
 */
public class FileUtils {

    private static final String IMG_CACHE_DIR = "img";

    /**
     * SD卡根目录，未挂载时返回空字符串
     */
    public static String getSDPath() {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return Environment.getExternalStorageDirectory().getAbsolutePath();
        }
        return "";
    }

    /**
     * 图片缓存目录（拍照和压缩图片存放处），不存在时创建
     */
    public static String getImgCacheDir(Context context) {
        File root = context.getExternalCacheDir();
        // getExternalCacheDir returns null when shared storage is unavailable.
        if (root == null) {
            root = context.getCacheDir();
        }
        File dir = new File(root, IMG_CACHE_DIR);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }
}
