package com.youyi.yyviewsdklibrary.Dialog.interfaces;

import android.view.View;

import com.youyi.yyviewsdklibrary.Dialog.core.XDialog;

/**
 * Stand-in for the YYSDK view library's callback (no registry serves it).
 */
public interface OnViewBack {
    void result(XDialog dialog, View view);
}
