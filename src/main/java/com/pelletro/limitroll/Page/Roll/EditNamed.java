/*
 * Hosts two roll editor fragments, direct entry (Common) and rule entry (Rulear), in a tabbed
 * pager and sends each save to the fragment on the visible tab. The "dataid" intent extra sets the
 * mode: a nonzero id loads that record into both fragments, and every later save then calls update
 * rather than save. The current field records the selected tab, and both the title bar menu button
 * and the back confirmation dialog read it. A back press first asks whether to save, and a second
 * press within two seconds leaves through the default back behaviour.
 */
package com.pelletro.limitroll.Page.Roll;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.pelletro.limitroll.Page.Roll.Mode.Common;
import com.pelletro.limitroll.Page.Roll.Mode.Rulear;
import com.pelletro.limitroll.R;
import com.pelletro.limitroll.Utils.BaseActivity;
import com.pelletro.mylibrary.adapter.MyPagerAdpater;
import com.google.android.material.tabs.TabLayout;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnCancelListener;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnConfirmListener;
import com.youyi.yyviewsdklibrary.View.TitleBarView;
import com.youyi.yyviewsdklibrary.YYSDK;

import java.util.ArrayList;
import java.util.List;

public class EditNamed extends BaseActivity implements TitleBarView.onItemClickListener {
    private TitleBarView mEditnamedTitlebar;
    private TabLayout mEditnamedTabLayout;
    private ViewPager mEditnamedViewpa;
    private List<Fragment> mFragmentList = new ArrayList<>();
    private List<String> mTitleList = new ArrayList<>();
    /**
     * Index of the selected tab: 0 is Common and 1 is Rulear, following the order in which they
     * were added to mFragmentList. It starts at 0 because the pager opens on its first page.
     */
    private int current = 0;
    private Common common;
    private Rulear rulear;
    private static final int EXIT_TIMEOUT = 2000; // 2秒
    /**
     * Time of the last back press that showed the save dialog, in epoch milliseconds. It is 0
     * until the first press, so that first press always shows the dialog.
     */
    private long backPressedTime;
    private Long id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_named);
        initview();
    }

    private void initview() {
        mEditnamedTitlebar = findViewById(R.id.editnamed_titlebar);
        mEditnamedTabLayout = findViewById(R.id.editnamed_tab_layout);
        mEditnamedViewpa = findViewById(R.id.editnamed_viewpa);
        common = new Common();
        rulear = new Rulear();
        // The order of these adds sets the tab positions. mTitleList must be filled in the same
        // order and to the same length, because the adapter pairs each fragment with the title at
        // the same index.
        mFragmentList.add(common);
        mFragmentList.add(rulear);
        mEditnamedTabLayout.setTabMode(TabLayout.MODE_FIXED);//强制平分宽度
        mTitleList.add("直接输入");
        mTitleList.add("规则输入");
        mEditnamedViewpa.setAdapter(new MyPagerAdpater(getSupportFragmentManager(), mFragmentList, mTitleList));
        // 缓存全部页面
        mEditnamedViewpa.setOffscreenPageLimit(mFragmentList.size());
        mEditnamedTabLayout.setupWithViewPager(mEditnamedViewpa);
        mEditnamedTabLayout.setTabTextColors(getResources().getColor(R.color.black), getResources().getColor(R.color.colorPrimaryDark));
        // Only the position is recorded here. Leaving or reselecting a tab needs no action because
        // saving reads current when it happens.
        mEditnamedTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                current = tab.getPosition();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        mEditnamedTitlebar.setOnItemClickListener(this);
        // 0 means no "dataid" extra, so this is a new roll. Any other id loads that record into
        // both fragments and makes saves use update.
        id = getIntent().getLongExtra("dataid", 0);
        if (id != 0) {
            common.setmsg(id);
            rulear.setmsg(id);
            // common.title is read only after setmsg has run on the same object, so the title bar
            // shows the title loaded for this id.
            mEditnamedTitlebar.setTitle(common.title);
        } else {
            mEditnamedTitlebar.setTitle("添加名册");
        }
    }

    @Override
    public void onTitleClick(View v) {

    }

    @Override
    public void onBackClick(View v) {
        finish();
    }

    @Override
    public void onMenuClick(View v) {
        // Same branch as the Confirm button in onBackPressed: the id picks save or update, and the
        // tab picks the fragment.
        if (id != 0) {
            if (current == 0) {
                common.update();
            } else {
                rulear.update();
            }
        } else {
            if (current == 0) {
                common.save();
            } else {
                rulear.save();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // For example, a press at 10000 ms shows the dialog and stores 10000. A second press at
        // 11500 ms gives a difference of 1500, which is not above 2000, so the default back
        // behaviour runs without asking again.
        if (System.currentTimeMillis() - backPressedTime > EXIT_TIMEOUT) {
            backPressedTime = System.currentTimeMillis();
            YYSDK.getInstance().showSure(this, "退出提示", "是否要保存此次数据？", "取消", "确定", true, true, new OnConfirmListener() {
                @Override
                public void onConfirm() {
                    if (id != 0) {
                        if (current == 0) {
                            common.update();
                        } else {
                            rulear.update();
                        }
                    } else {
                        if (current == 0) {
                            common.save();
                        } else {
                            rulear.save();
                        }
                    }
                }
            }, new OnCancelListener() {
                @Override
                public void onCancel() {
                    finish();
                }
            });
        } else {
            super.onBackPressed();
        }
    }
}
