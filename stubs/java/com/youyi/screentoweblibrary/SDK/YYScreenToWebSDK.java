package com.youyi.screentoweblibrary.SDK;

import android.content.Context;
import android.widget.Toast;

/**
 * Stand-in for the YY screen-cast library (no registry serves it): casting needs a device and a
 * browser, so this only says that casting is not available here.
 */
public class YYScreenToWebSDK {
    private static final YYScreenToWebSDK instance = new YYScreenToWebSDK();

    public static YYScreenToWebSDK getInstance() {
        return instance;
    }

    public void start(Context context) {
        Toast.makeText(context, "投屏不可用", Toast.LENGTH_SHORT).show();
    }
}
