/*
 * Of the three row items only the title has weight 1, so it takes the space left between the
 * wrap-sized back and menu items.
 */
package com.youyi.yyviewsdklibrary.View;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.youyi.yyviewsdklibrary.R;

/**
 * Stand-in for the YYSDK view library's title bar (no registry serves it): back, title and menu
 * words in a row; the title and the menu word come from the layout (app:titleText, app:menuText).
 */
public class TitleBarView extends LinearLayout {
    private final TextView back;
    private final TextView title;
    private final TextView menu;
    private onItemClickListener listener;

    public interface onItemClickListener {
        void onBackClick(View v);

        void onTitleClick(View v);

        void onMenuClick(View v);
    }

    public TitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundResource(R.color.maincolor);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.TitleBarView);
        back = item("返回", 0);
        title = item(array.getString(R.styleable.TitleBarView_titleText), 1);
        menu = item(array.getString(R.styleable.TitleBarView_menuText), 0);
        array.recycle();
        // The listener is read at click time, so setOnItemClickListener must come before any tap.
        back.setOnClickListener(v -> listener.onBackClick(v));
        title.setOnClickListener(v -> listener.onTitleClick(v));
        menu.setOnClickListener(v -> listener.onMenuClick(v));
    }

    private TextView item(String text, int weight) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setTextSize(16);
        view.setGravity(Gravity.CENTER);
        view.setPadding(20, 24, 20, 24);
        addView(view, new LayoutParams(weight == 0 ? LayoutParams.WRAP_CONTENT : 0, LayoutParams.WRAP_CONTENT, weight));
        return view;
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        this.listener = listener;
    }
}
