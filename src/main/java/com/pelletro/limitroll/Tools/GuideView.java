/*
 * Overlay for a first-use hint. It is added on top of the activity's content view, paints bgColor
 * everywhere except the target view's rectangle, and places a caller-supplied hint view at the
 * target's top-right corner. Builder sets fields on one instance and build() returns it; show()
 * and hide() attach and detach it. The target and the hint view must both be set before show(),
 * because layout and drawing use them without null checks. Every tap on the layer goes to the
 * registered callback.
 */
package com.pelletro.limitroll.Tools;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.Region;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 新手引导：盖在页面上的一层，除目标控件的矩形外都涂成背景色，说明控件放在目标的右上方，点击时回调
 */
public class GuideView extends FrameLayout {

    public enum Direction {
        RIGHT_TOP
    }

    /**
     * 只有矩形的高亮区域
     */
    public enum MyShape {
        RECTANGULAR
    }

    public interface OnClickCallback {
        void onClickedGuideView();
    }

    private View targetView;
    private View customGuideView;
    private int bgColor;
    private OnClickCallback onClickCallback;

    public GuideView(Context context) {
        super(context);
        // FrameLayout skips onDraw by default; without this call the background would never be
        // painted.
        setWillNotDraw(false);
        setOnClickListener(v -> {
            if (onClickCallback != null) {
                onClickCallback.onClickedGuideView();
            }
        });
    }

    public void setTargetView(View targetView) {
        this.targetView = targetView;
        requestLayout();
    }

    /**
     * 只有 RIGHT_TOP 一种方向，见 onLayout
     */
    public void setDirection(Direction direction) {
    }

    public void setOnclickListener(OnClickCallback onClickCallback) {
        this.onClickCallback = onClickCallback;
    }

    public void show() {
        // The null-parent check stops repeated show() calls from adding the layer twice. The
        // context must be an Activity for the cast to work.
        if (getParent() == null) {
            ((ViewGroup) ((Activity) getContext()).findViewById(android.R.id.content)).addView(this);
        }
    }

    public void hide() {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    /**
     * 目标控件在本层里的矩形
     */
    private Rect targetRect() {
        // Window positions are subtracted to put the rectangle in this layer's own coordinates. A
        // target at (100, 300) of size 50×40, in a layer at (0, 80), gives (100, 220, 150, 260).
        int[] target = new int[2];
        int[] self = new int[2];
        targetView.getLocationInWindow(target);
        getLocationInWindow(self);
        int left = target[0] - self[0];
        int top = target[1] - self[1];
        return new Rect(left, top, left + targetView.getWidth(), top + targetView.getHeight());
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // With that rectangle and a hint measured at 200×60, the hint is laid out at (150, 160,
        // 350, 220).
        Rect rect = targetRect();
        // RIGHT_TOP：左边贴着目标的右边，底边贴着目标的上边
        customGuideView.layout(rect.right, rect.top - customGuideView.getMeasuredHeight(),
                rect.right + customGuideView.getMeasuredWidth(), rect.top);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        // DIFFERENCE clipping leaves out the target rectangle, so drawColor paints around it and
        // the target stays visible; save and restore undo the clip.
        canvas.clipRect(targetRect(), Region.Op.DIFFERENCE);
        canvas.drawColor(bgColor);
        canvas.restore();
    }

    public static class Builder {
        private final GuideView guiderView;

        private Builder(Context context) {
            guiderView = new GuideView(context);
        }

        public static Builder newInstance(Context context) {
            return new Builder(context);
        }

        public Builder setTargetView(View target) {
            guiderView.setTargetView(target);
            return this;
        }

        public Builder setCustomGuideView(View view) {
            guiderView.customGuideView = view;
            guiderView.addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            return this;
        }

        public Builder setDirction(Direction dir) {
            guiderView.setDirection(dir);
            return this;
        }

        public Builder setShape(MyShape shape) {
            return this;
        }

        public Builder setBgColor(int color) {
            guiderView.bgColor = color;
            return this;
        }

        public Builder setOnclickListener(OnClickCallback callback) {
            guiderView.setOnclickListener(callback);
            return this;
        }

        public GuideView build() {
            return guiderView;
        }
    }
}
