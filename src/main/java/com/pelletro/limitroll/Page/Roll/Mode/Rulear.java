/*
 * Variant of the typing fragment that fills its box from a prefix and a count; saving still goes
 * through the inherited save and update.
 */
package com.pelletro.limitroll.Page.Roll.Mode;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.pelletro.limitroll.R;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;

/**
 * 规则输入：前缀加序号生成条目，保存与直接输入相同
 */
public class Rulear extends Common {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_rulear, container, false);
        // Registering rular_e1 as mEdit makes the inherited entries() and the loaded-roster
        // display use this box.
        initEdit(view.findViewById(R.id.rular_e1));
        EditText mRularPrefix = view.findViewById(R.id.rular_prefix);
        EditText mRularNum = view.findViewById(R.id.rular_num);
        view.findViewById(R.id.rular_generate).setOnClickListener(v -> {
            try {
                int num = Integer.parseInt(mRularNum.getText().toString());
                StringBuilder builder = new StringBuilder();
                // Prefix "No." with count 3 replaces the box with "No.1\nNo.2\nNo.3\n". A count of
                // 0 or less leaves it empty, and a count that is empty or not a number shows the
                // toast.
                for (int i = 1; i <= num; i++) {
                    builder.append(mRularPrefix.getText()).append(i).append("\n");
                }
                mEdit.setText(builder);
            } catch (NumberFormatException e) {
                ToastUtil.warning("请输入数量");
            }
        });
        return view;
    }
}
