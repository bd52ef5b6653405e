/*
 * Reports whether the package in MAP_PACKAGE is installed: PackageManager returns its info when
 * present, and NameNotFoundException means it is not installed.
 */
package com.obvanor.app.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 已安装应用检查
 */
public class PackageUtils {

    /** 高德地图包名 */
    private static final String MAP_PACKAGE = "com.autonavi.minimap";

    /**
     * 是否安装了高德地图
     */
    public static boolean isInstallMap(Context context) {
        try {
            context.getPackageManager().getPackageInfo(MAP_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
