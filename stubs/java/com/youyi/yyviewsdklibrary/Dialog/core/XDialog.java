package com.youyi.yyviewsdklibrary.Dialog.core;

import android.app.Dialog;
import android.content.Context;

/**
 * Stand-in for the YYSDK view library's dialog (no registry serves it): a plain platform dialog.
 */
public class XDialog extends Dialog {
    public XDialog(Context context) {
        super(context);
    }
}
