/*
 * Spinner adapter over a string array that restyles only the collapsed view; the open list keeps
 * the platform dropdown layout and its style.
 */
package com.pelletro.limitroll.Tools;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

/**
 * Spinner 的适配器：收起时的文字用给定颜色和字号（sp）
 */
public class TestArrayAdapter extends ArrayAdapter<String> {
    private final int color;
    private final int size;

    public TestArrayAdapter(Context context, String[] items, int color, int size) {
        super(context, android.R.layout.simple_spinner_item, items);
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.color = color;
        this.size = size;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) super.getView(position, convertView, parent);
        view.setTextColor(color);
        // The int widens to the float overload of setTextSize, which takes sp, so 14 means 14 sp.
        view.setTextSize(size);
        return view;
    }
}
