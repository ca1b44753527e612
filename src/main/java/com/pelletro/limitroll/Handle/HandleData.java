/*
 * Two small helpers: one joins entries into a single newline-separated text, the other converts dp
 * to pixels.
 */
package com.pelletro.limitroll.Handle;

import android.content.Context;

import java.util.List;

public class HandleData {

    /**
     * 列表转文本，一项一行
     */
    public static String handle_listtoString(List<String> list) {
        return String.join("\n", list);
    }

    /**
     * dp 转 px
     */
    public static int dp(Context context, int dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 3 dp at density 1.5 is 4.5 +
        // 0.5, which gives 5 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
