/*
 * Draws a divider below every RecyclerView row. getItemOffsets reserves height px under each
 * child, the last one included, and onDraw paints that gap behind the rows.
 */
package com.pelletro.mylibrary.Utils01;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 行与行之间的分割线：颜色、高度（px）、左右边距（px）、透明度（0-255）
 */
public class DefaultItemDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();
    private final int height;
    private final int margin;

    public DefaultItemDecoration(int color, int height, int margin, int alpha) {
        paint.setColor(color);
        // Alpha is applied after setColor because setColor also sets alpha from the color value.
        paint.setAlpha(alpha);
        this.height = height;
        this.margin = margin;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, height);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The margin is cut from both sides: a width of 1080 with margin 32 draws from x 32 to
            // 1048.
            c.drawRect(margin, child.getBottom(), parent.getWidth() - margin, child.getBottom() + height, paint);
        }
    }
}
