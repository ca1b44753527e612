package com.youyi.yyviewsdklibrary;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * Stand-in for the YYSDK view library's loading dialog (no registry serves it): a platform ProgressDialog.
 */
public class LoadingDialog {
    private static ProgressDialog dialog;

    public enum DialogType {
        CENTER
    }

    public static void show(Activity activity, DialogType type, boolean cancelable, String text) {
        dialog = ProgressDialog.show(activity, null, text, true, cancelable);
    }

    public static void hidden() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
