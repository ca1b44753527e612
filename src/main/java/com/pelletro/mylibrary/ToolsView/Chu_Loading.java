/*
 * Non-cancelable loading dialog with a spinner and white text. Its look comes from static settings
 * that only the constructor reads. getInstance reuses the current dialog while it is showing, so
 * settings changed then apply only to the next dialog built after it closes. It must be dismissed
 * in code.
 */
package com.pelletro.mylibrary.ToolsView;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 加载框：先用 setBaccolor、set 设好背景和大小、文字，再 getInstance(context).show()
 */
public class Chu_Loading extends Dialog {
    private static Chu_Loading instance;
    private static boolean isbac;
    private static int baccolor;
    /**
     * Width and height are window layout values: pixels, or the WRAP_CONTENT and MATCH_PARENT
     * constants.
     */
    private static int width = WindowManager.LayoutParams.WRAP_CONTENT;
    private static int height = WindowManager.LayoutParams.WRAP_CONTENT;
    private static String text = "";

    private Chu_Loading(Context context) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER);
        layout.addView(new ProgressBar(context));
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextColor(Color.WHITE);
        layout.addView(textView);
        setContentView(layout);
        setCancelable(false);
        if (isbac) {
            getWindow().setBackgroundDrawable(new ColorDrawable(baccolor));
        }
        // 高度为 0 时按内容
        getWindow().setLayout(width, height == 0 ? WindowManager.LayoutParams.WRAP_CONTENT : height);
    }

    /**
     * 是否设置窗口背景，以及背景色
     */
    public static void setBaccolor(boolean bac, int color) {
        isbac = bac;
        baccolor = color;
    }

    public static void set(int w, int h, String t) {
        width = w;
        height = h;
        text = t;
    }

    /**
     * 没有在显示的加载框时按当前设置新建
     */
    public static Chu_Loading getInstance(Context context) {
        // A dismissed or never-built dialog is replaced, so each new one picks up the current
        // static settings and the given context.
        if (instance == null || !instance.isShowing()) {
            instance = new Chu_Loading(context);
        }
        return instance;
    }
}
