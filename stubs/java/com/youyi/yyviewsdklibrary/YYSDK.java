/*
 * One shared instance holds the application context set by init, which the toasts use, while each
 * dialog is built on the activity passed in.
 */
package com.youyi.yyviewsdklibrary;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.youyi.yyviewsdklibrary.Dialog.core.XDialog;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnCancelListener;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnConfirmListener;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnViewBack;

/**
 * Stand-in for the YYSDK view library (com.youyi.yyviewsdklibrary), which no registry serves:
 * the dialogs the app calls, built on the platform's own dialogs.
 */
public class YYSDK {
    private static final YYSDK instance = new YYSDK();
    private Context context;

    public interface OnColorListener {
        void result(boolean success, String str);
    }

    public static YYSDK getInstance() {
        return instance;
    }

    public void init(Application application) {
        context = application;
    }

    public Context getContext() {
        return context;
    }

    /**
     * Inflates layoutId into a dialog, shows it and hands both to the caller.
     */
    public void showDefine(Activity activity, boolean cancelable, boolean outside, int layoutId, OnViewBack onViewBack) {
        View view = LayoutInflater.from(activity).inflate(layoutId, null);
        XDialog dialog = new XDialog(activity);
        dialog.setContentView(view);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(outside);
        dialog.show();
        // The callback runs after show(), so the views it fills are already on screen.
        onViewBack.result(dialog, view);
    }

    public void showSure(Activity activity, String title, String msg, String cancelText, String sureText, boolean cancelable, boolean outside,
                         OnConfirmListener onConfirmListener, OnCancelListener onCancelListener) {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(msg)
                .setNegativeButton(cancelText, (d, which) -> onCancelListener.onCancel())
                .setPositiveButton(sureText, (d, which) -> onConfirmListener.onConfirm())
                .create();
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(outside);
        dialog.show();
    }

    /**
     * The user types a colour such as #3F51B5; anything Color.parseColor refuses, or cancel, hands false.
     */
    public void choseColor(Activity activity, String title, String color, OnColorListener onColorListener) {
        EditText editText = new EditText(activity);
        editText.setHint("#3F51B5");
        editText.setText(color);
        new AlertDialog.Builder(activity)
                .setTitle(title == null ? "选择颜色" : title)
                .setView(editText)
                .setNegativeButton("取消", (d, which) -> onColorListener.result(false, null))
                .setPositiveButton("确定", (d, which) -> {
                    String str = editText.getText().toString().trim();
                    try {
                        // The parsed value is dropped and the trimmed text is handed back, so
                        // typing "#3F51B5" gives true with that same string.
                        Color.parseColor(str);
                        onColorListener.result(true, str);
                    } catch (IllegalArgumentException e) {
                        onColorListener.result(false, str);
                    }
                })
                .show();
    }
}
