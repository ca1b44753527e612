/*
 * Settings screen with one switch bound to the stored boolean "ishock". It shows the saved value
 * on open and writes each change at once, with no save step.
 */
package com.pelletro.limitroll.Page.Set_Page;

import android.os.Bundle;
import android.view.View;
import android.widget.Switch;

import com.pelletro.limitroll.LitmitRollApplication;
import com.pelletro.limitroll.R;
import com.pelletro.limitroll.Utils.BaseActivity;
import com.youyi.yyviewsdklibrary.View.TitleBarView;

/**
 * 设置页：点名时是否播放音效（"ishock"）
 */
public class Set_main extends BaseActivity implements TitleBarView.onItemClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.set_main);
        TitleBarView mSetTurntableTitlebar = findViewById(R.id.set_turntable_titlebar);
        mSetTurntableTitlebar.setOnItemClickListener(this);
        Switch mSetFlopSw1 = findViewById(R.id.set_flop_sw1);
        // The checked state is set before the listener is attached, so showing the stored value
        // does not write it back.
        mSetFlopSw1.setChecked(LitmitRollApplication.getInstance().getBooleanData("ishock"));
        mSetFlopSw1.setOnCheckedChangeListener((compoundButton, b) -> LitmitRollApplication.getInstance().setBooleanData("ishock", b));
    }

    /**
     * Title and menu taps do nothing; only back closes the page.
     */
    @Override
    public void onTitleClick(View v) {

    }

    @Override
    public void onBackClick(View v) {
        finish();
    }

    @Override
    public void onMenuClick(View v) {

    }
}
