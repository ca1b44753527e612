/*
 * Pairs each side-menu entry with a drawable resource id and the text shown beside it, so a menu
 * can be built by walking values() in declaration order.
 */
package com.pelletro.limitroll.Enity;

import com.pelletro.limitroll.R;

public class Custom_Enums {

    /**
     * 侧边栏的设置项，顺序与 MainActivity 里的 switch 一致
     */
    public enum Set_Enity {
        feedback(R.drawable.edit, "意见反馈"),
        update(R.drawable.down, "检查更新"),
        privacy(R.drawable.excle, "隐私政策"),
        server(R.drawable.excle_set, "服务协议"),
        set(R.drawable.control, "设置");

        private final int icon;
        private final String title;

        Set_Enity(int icon, String title) {
            this.icon = icon;
            this.title = title;
        }

        public int getIcon() {
            return icon;
        }

        public String getTitle() {
            return title;
        }
    }
}
