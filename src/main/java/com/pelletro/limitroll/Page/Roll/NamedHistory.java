/*
 * Lists the saved NamedData records as single-column rows. The user can tap a record to open it,
 * select several to delete, or filter the rows by title. namedDataList holds every record loaded
 * from the application store, and filterList holds the subset on screen. The list field holds the
 * rows that init_set builds from filterList. Row positions from the adapter are used as indexes
 * into filterList, so filterList has to change whenever the shown rows change. Tapping a row
 * stores its id under "dataid" through the application and closes this screen. A long click opens
 * the delete bar, and checked rows add their ids to idlist. Deletion runs on a background
 * executor, reloads the records, and then refreshes the rows on the UI thread.
 */
package com.pelletro.limitroll.Page.Roll;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelletro.limitroll.Enity.NamedData;
import com.pelletro.limitroll.Handle.HandleData;
import com.pelletro.limitroll.LitmitRollApplication;
import com.pelletro.limitroll.R;
import com.pelletro.limitroll.Utils.BaseActivity;
import com.pelletro.mylibrary.Enity.Chu_Recyle01;
import com.pelletro.mylibrary.ToolsView.Chu_Loading;
import com.pelletro.mylibrary.Utils01.DefaultItemDecoration;
import com.pelletro.mylibrary.adapter.Chu_Recyle_Adapter01;
import com.youyi.yyviewsdklibrary.Dialog.util.BackgroundExecutor;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.View.TitleBarView;
import com.youyi.yyviewsdklibrary.View.searchview.YYTitleSearchView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

public class NamedHistory extends BaseActivity implements TitleBarView.onItemClickListener {
    private TitleBarView mNamedhisTitlebar;
    private RecyclerView mNamedhisCustom;
    /**
     * Rows built from filterList by init_set. They are shown again when the search is cleared and
     * after each reload.
     */
    private List<Chu_Recyle01> list = new ArrayList<>();
    private Chu_Recyle_Adapter01 mAdapter;
    private LinearLayout mNamedhisLin01;
    private CheckBox mNamedhisAll;
    private Button mNamedhisDelete;
    /**
     * Ids chosen for deletion. Because this is a set, checking the same row twice keeps only one
     * entry.
     */
    private Set<Long> idlist = new HashSet<>();
    private List<NamedData> namedDataList;
    private List<NamedData> filterList;
    private YYTitleSearchView mNamedhisSearchview;
    private static final int EXIT_TIMEOUT = 2000; // 2秒
    private long backPressedTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_named_history);
        initview();
    }

    private void initview() {
        mNamedhisTitlebar = findViewById(R.id.namedhis_titlebar);
        mNamedhisCustom = findViewById(R.id.namedhis_custom);
        mNamedhisTitlebar.setOnItemClickListener(this);
        // filterList starts as the same list object as namedDataList, and it stays that way until
        // a search replaces it.
        namedDataList = LitmitRollApplication.getInstance().queryAll(NamedData.class);
        filterList = namedDataList;
        if (namedDataList.size() == 0) {
            ToastUtil.warning("没有数据！");
        }
        // init_set has to run before the adapter is built, because the adapter is created with the
        // list field.
        init_set();
        // 单列网格
        mNamedhisCustom.setLayoutManager(new GridLayoutManager(this, 1));
        DefaultItemDecoration dividerItemDecoration = new DefaultItemDecoration(getResources().getColor(com.youyi.yyviewsdklibrary.R.color.maincolor)
                , HandleData.dp(this, 8), HandleData.dp(this, 8), 99);
        mNamedhisCustom.addItemDecoration(dividerItemDecoration);
        mAdapter = new Chu_Recyle_Adapter01(this, list, false, R.drawable.bianhua03);
        mNamedhisCustom.setAdapter(mAdapter);
        mAdapter.setpadding01(HandleData.dp(this, 10), 0, 0, 0);
        mAdapter.setpadding02(HandleData.dp(this, 10), 0, 0, 0);
        mAdapter.set_linsize(55);
        mAdapter.setClick(new Chu_Recyle_Adapter01.onChu_Recyle01Listner() {
            @Override
            public void click(int position) {
                // position counts rows on screen, and those rows match filterList both with and
                // without a search, so the id belongs to the tapped record.
                LitmitRollApplication.getInstance().setLongData("dataid", filterList.get(position).getId());
                finish();
            }

            @Override
            public void checkclick(boolean state, int position) {//选择
                if (state) {
                    idlist.add(filterList.get(position).getId());
                } else {
                    idlist.remove(filterList.get(position).getId());
                }
            }

            @Override
            public void longclick() {  //长按动画
                // Each long click starts a new selection, so ids left over from an earlier
                // selection mode are dropped.
                idlist.clear();
                // The animation moves the bar from one of its own heights below its place up to
                // zero offset, so it slides up into view.
                TranslateAnimation ctrlAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                        Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
                ctrlAnimation.setDuration(400);//设置动画时长
                mNamedhisLin01.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mNamedhisLin01.setVisibility(View.VISIBLE);
                        mNamedhisLin01.startAnimation(ctrlAnimation);
                        // Unchecking select-all here fires its listener only if it was checked. In
                        // that case the listener clears idlist again and redraws the rows
                        // unchecked.
                        mNamedhisAll.setChecked(false);
                    }
                }, 500);
            }
        });
        // These views are looked up after the click callbacks are set. That works because the
        // callbacks only use them when they fire, which is after initview has returned.
        mNamedhisAll = findViewById(R.id.namedhis_all);
        mNamedhisDelete = findViewById(R.id.namedhis_delete);
        mNamedhisLin01 = findViewById(R.id.namedhis_lin01);
        mNamedhisDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (idlist.size() == 0) {
                    ToastUtil.warning("请选取要删除的项");
                } else {
                    Chu_Loading.setBaccolor(true, 0);
                    Chu_Loading.set(WindowManager.LayoutParams.MATCH_PARENT, 0, "正在删除...");
                    Chu_Loading.getInstance(NamedHistory.this).show();
                    BackgroundExecutor.execute(new Runnable() {
                        @Override
                        public void run() {
                            // The selection is cleared right after the delete so that deleted ids
                            // cannot be sent again. The records are then reloaded so that both
                            // lists reflect the store.
                            LitmitRollApplication.getInstance().deleteById(idlist);
                            idlist.clear();
                            namedDataList = LitmitRollApplication.getInstance().queryAll(NamedData.class);
                            filterList = namedDataList;
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The Handler is created inside runOnUiThread, so its delayed
                                    // task also runs on the UI thread. It waits 666 ms before
                                    // dismissing the loading overlay and updating the views.
                                    new Handler().postDelayed(new Runnable() {
                                        public void run() {
                                            Chu_Loading.getInstance(NamedHistory.this).dismiss();
                                            ToastUtil.success("删除成功！");
                                            mNamedhisLin01.setVisibility(View.GONE);
                                            if (namedDataList.size() == 0) {
                                                ToastUtil.warning("没有数据！");
                                            }
                                            // Rebuilds list from the reloaded records, which also
                                            // drops any search filter, and then hands the new rows
                                            // to the adapter.
                                            init_set();
                                            mAdapter.setData(list, false, false);
                                        }
                                    }, 666);
                                }
                            });
                        }
                    });

                }
            }
        });
        mNamedhisAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Rows of filterList, so that row positions still match it under a search.
                List<Chu_Recyle01> rows = filterList.stream().map(it -> new Chu_Recyle01(0, it.getTitle(), it.getTime())).collect(Collectors.toList());
                if (b) {
                    mAdapter.setData(rows, true);
                    // Only ids from filterList are selected. For example, if a search shows 3 of
                    // 10 records, select-all picks those 3 ids. Each call makes a new set, which
                    // replaces any earlier selection.
                    idlist = filterList.stream().map(NamedData::getId).collect(Collectors.toSet());
                    mNamedhisAll.setText("取消全选");
                } else {
                    idlist.clear();
                    mNamedhisAll.setText("全选");
                    mAdapter.setData(rows, false);
                }
            }
        });
        mNamedhisSearchview = findViewById(R.id.namedhis_searchview);
        mNamedhisSearchview.setOnQueryTextListener(new YYTitleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                Log.d("测试", "测试在此" + newText);
                // The search makes a new filterList from all records every time, so narrowing and
                // widening a query both work. For example, with titles "一班" and "二班", the query
                // "一" keeps only the first. An empty query matches every title, because
                // contains("") is true.
                filterList = new ArrayList<>();
                List<Chu_Recyle01> searchRows = new ArrayList<>();
                for (NamedData data : namedDataList) {
                    if (data.getTitle().contains(newText) || data.equals(newText)) {
                        filterList.add(data);
                        searchRows.add(new Chu_Recyle01(0, data.getTitle(), data.getTime()));
                    }
                }
                mAdapter.setData(searchRows, newText);
                return false;
            }

            @Override
            public boolean onQueryTextCleared() {
                // filterList goes back to the full list, and list still holds the rows last built
                // from it by init_set.
                filterList = namedDataList;
                mAdapter.setData(list, "");
                return false;
            }
        });
    }

    private void init_set() {
        // Each row uses 0 as its first argument and the record's title and time, in filterList
        // order, so row i stands for filterList.get(i).
        list = filterList.stream().map(it -> new Chu_Recyle01(0, it.getTitle(), it.getTime())).collect(Collectors.toList());
    }

    @Override
    public void onTitleClick(View v) {

    }

    @Override
    public void onBackClick(View v) {
        finish();//结束当前的activity的生命周期
    }

    @Override
    public void onMenuClick(View v) {
        // The menu button in the title bar opens the search field.
        mNamedhisSearchview.showSearch();
    }

    @Override
    public void onBackPressed() {
        if (System.currentTimeMillis() - backPressedTime > EXIT_TIMEOUT) {
            backPressedTime = System.currentTimeMillis();
            // While the delete bar is open, the first back press only closes it. It also resets
            // the selection and select-all and reloads the full record list instead of leaving the
            // screen.
            if (mNamedhisLin01.getVisibility() == View.VISIBLE) {
                mNamedhisLin01.setVisibility(View.GONE);
                idlist.clear();
                mNamedhisAll.setChecked(false);
                namedDataList = LitmitRollApplication.getInstance().queryAll(NamedData.class);
                filterList = namedDataList;
                if (namedDataList.size() == 0) {
                    ToastUtil.warning("没有数据！");
                }
                init_set();
                mAdapter.setData(list, false, false);
            } else {
                super.onBackPressed();
            }
        } else {
            // A second press within EXIT_TIMEOUT leaves the screen even while the delete bar is
            // showing.
            super.onBackPressed();
        }
    }
}
