/*
 * Fragment for typing a roster one entry per line and saving it as a new roster or over a loaded
 * one. setmsg may run before the view exists; it keeps the record in data, and initEdit copies its
 * entries into the box once onCreateView runs. Both save paths read the box through entries(),
 * write through the application object, and close the hosting activity on success. Subclasses
 * reuse this by passing their own EditText to initEdit.
 */
package com.pelletro.limitroll.Page.Roll.Mode;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.pelletro.limitroll.Enity.NamedData;
import com.pelletro.limitroll.Handle.HandleData;
import com.pelletro.limitroll.LitmitRollApplication;
import com.pelletro.limitroll.R;
import com.pelletro.limitroll.Tools.Pop_tools;
import com.pelletro.limitroll.greenDao.NamedDataDao;
import com.pelletro.mylibrary.Utils01.TimeUtils;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 直接输入：一行一个条目
 */
public class Common extends Fragment {
    /**
     * 载入的名册的标题，EditNamed 放到标题栏
     */
    public String title;
    /**
     * Stays null until setmsg runs, and update() needs it to be set.
     */
    private NamedData data;
    /**
     * Protected so that subclasses can write generated text into the same box that entries()
     * reads.
     */
    protected EditText mEdit;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_common, container, false);
        initEdit(view.findViewById(R.id.common_e1));
        return view;
    }

    /**
     * 输入框建好后显示载入的名册的条目
     */
    protected void initEdit(EditText edit) {
        mEdit = edit;
        if (data != null) {
            mEdit.setText(HandleData.handle_listtoString(data.getData01()));
        }
    }

    /**
     * 载入要编辑的名册，此时视图还没有建好
     */
    public void setmsg(Long id) {
        // The id must match a stored row, because the first result is taken without a size check.
        List<NamedData> list = LitmitRollApplication.getInstance().queryById(NamedData.class, NamedDataDao.Properties.Id.eq(id));
        data = list.get(0);
        title = data.getTitle();
    }

    /**
     * 输入框里非空的行
     */
    private List<String> entries() {
        List<String> list = new ArrayList<>();
        // Lines are trimmed and blank ones dropped, so "Ann\n\n  Bob " gives [Ann, Bob].
        for (String line : mEdit.getText().toString().split("\n")) {
            if (!line.trim().isEmpty()) {
                list.add(line.trim());
            }
        }
        return list;
    }

    /**
     * 新建名册：先问标题，存好后设为选中的名册并关闭编辑页
     */
    public void save() {
        List<String> list = entries();
        if (list.size() == 0) {
            ToastUtil.warning("请输入数据");
        } else {
            // The list was read before the dialog opened, so edits made while it shows are not
            // saved. A blank title leaves the dialog open. The new row's id is stored as "dataid",
            // which makes it the selected roster.
            Pop_tools.showTips(getActivity(), "请输入标题", "", 1, Gravity.CENTER, (success, str, dialog) -> {
                if (!success) {
                    dialog.dismiss();
                } else if (str.trim().isEmpty()) {
                    ToastUtil.warning("标题不能为空");
                } else {
                    dialog.dismiss();
                    Long id = LitmitRollApplication.getInstance().insertData(new NamedData(null, str.trim(), TimeUtils.getCurrentTimeByDate(new Date()), list));
                    LitmitRollApplication.getInstance().setLongData("dataid", id);
                    ToastUtil.success("保存成功");
                    getActivity().finish();
                }
            });
        }
    }

    /**
     * 修改载入的名册，id 不变
     */
    public void update() {
        List<String> list = entries();
        if (list.size() == 0) {
            ToastUtil.warning("请输入数据");
        } else {
            // Only the entries and the time change; the record keeps its id and title when it is
            // passed to insertData.
            data.setData01(list);
            data.setTime(TimeUtils.getCurrentTimeByDate(new Date()));
            LitmitRollApplication.getInstance().insertData(data);
            ToastUtil.success("保存成功");
            getActivity().finish();
        }
    }
}
