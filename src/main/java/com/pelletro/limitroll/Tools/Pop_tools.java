/*
 * Builds and shows the shared prompt dialog from the chu_tips layout, used both for read-only
 * notices and for asking the user for a line of text.
 */
package com.pelletro.limitroll.Tools;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pelletro.limitroll.R;

public class Pop_tools {

    public interface Onpoptener02 {
        void result(boolean success, String str, Dialog dialog);
    }

    /**
     * 提示框（布局 chu_tips）：edit 为 0 时内容只读，否则可输入；确定和取消都把内容交给回调，由回调关闭
     */
    public static void showTips(Context context, String title, String content, int edit, int gravity, Onpoptener02 onpoptener02) {
        View view = LayoutInflater.from(context).inflate(R.layout.chu_tips, null);
        Dialog dialog = new Dialog(context);
        dialog.setContentView(view);
        dialog.getWindow().setGravity(gravity);
        ((TextView) view.findViewById(R.id.tips_title)).setText(title);
        EditText mTipsContent = view.findViewById(R.id.tips_content);
        mTipsContent.setText(content);
        // With no key listener the field takes no typing, so edit 0 shows the content as read-only
        // text.
        if (edit == 0) {
            mTipsContent.setKeyListener(null);
        }
        // Neither button dismisses the dialog; the callback decides. This lets a caller keep the
        // dialog open on bad input, as with an empty title.
        view.findViewById(R.id.tips_sure).setOnClickListener(v -> onpoptener02.result(true, mTipsContent.getText().toString(), dialog));
        view.findViewById(R.id.tips_cancel).setOnClickListener(v -> onpoptener02.result(false, mTipsContent.getText().toString(), dialog));
        dialog.show();
    }
}
