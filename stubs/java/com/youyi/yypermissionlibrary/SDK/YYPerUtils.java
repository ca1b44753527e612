package com.youyi.yypermissionlibrary.SDK;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * Stand-in for the YY permission library (no registry serves it): asks the platform whether the
 * app holds the storage permission.
 */
public class YYPerUtils {
    private static Context context;

    public static void initContext(Context ctx) {
        context = ctx;
    }

    public static boolean hasSD() {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }
}
