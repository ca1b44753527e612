package com.youyi.yyviewsdklibrary.Dialog.interfaces;

/**
 * Stand-in for the YYSDK view library's callback (no registry serves it).
 */
public interface OnConfirmListener {
    void onConfirm();
}
