/*
 * Exercises roster storage in the application object, the roster editor and the roster list, each
 * test starting from a launched main screen. Rosters are written with store and read back by id.
 * Editors are opened the way the main screen opens them, by clicking and replaying the intent it
 * started. Saving selects the roster through dataid, and the main screen shows the change only
 * after a pause and resume.
 */
package com.pelletro.limitroll;

import static com.pelletro.limitroll.MainActivityTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.pelletro.limitroll.Enity.NamedData;
import com.pelletro.limitroll.Page.Roll.EditNamed;
import com.pelletro.limitroll.Page.Roll.NamedHistory;
import com.pelletro.limitroll.greenDao.NamedDataDao;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/**
 * The roster store, the editor and the roster list (jobs J9-J11, J17).
 */
@RunWith(RobolectricTestRunner.class)
public class RosterTest {
    private final LitmitRollApplication app = LitmitRollApplication.getInstance();
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() throws Exception {
        main = Launch.start();
    }

    /**
     * A null id makes insertData add a new record and return the assigned id. A fixed time string
     * lets tests compare the stored time.
     */
    private Long store(String title, String... entries) {
        return app.insertData(new NamedData(null, title, "2026-12-15 09:30:00", new ArrayList<>(Arrays.asList(entries))));
    }

    /**
     * Only the first match is returned, so an id with no stored roster makes get(0) throw.
     */
    private NamedData stored(Long id) {
        return (NamedData) app.queryById(NamedData.class, NamedDataDao.Properties.Id.eq(id)).get(0);
    }

    /**
     * Opens the editor that MainActivity starts on a click of the view with that id.
     */
    private EditNamed editor(int id) {
        // The click only records the intent on the shadow activity. The editor is then built and
        // set up from that intent, so any extras the main screen adds reach it.
        main.get().findViewById(id).performClick();
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        return Robolectric.buildActivity(EditNamed.class, intent).setup().get();
    }

    private static void menu(android.app.Activity activity, int titlebar) {
        ((ViewGroup) activity.findViewById(titlebar)).getChildAt(2).performClick();
        idle(0);
    }

    /**
     * Answers the title dialog of a new roster.
     */
    private static void title(String title) {
        // Saving a new roster opens a dialog with a text field and a confirm button; this fills
        // the field and confirms.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.tips_content)).setText(title);
        dialog.findViewById(R.id.tips_sure).performClick();
    }

    private String mainText(int id) {
        return ((TextView) main.get().findViewById(id)).getText().toString();
    }

    @Test
    public void storeInsertsReplacesQueriesAndDeletesById() {
        // Two inserts give two records. Re-inserting with an existing id returns that id and
        // replaces the record's entries without adding one. deleteById takes a set of ids and
        // removes all of them, leaving only the second roster.
        Long first = store("一班", "张三", "李四", "王五");
        Long second = store("二班", "赵六", "孙七");
        NamedData found = stored(first);
        assertEquals("一班", found.getTitle());
        assertEquals("2026-12-15 09:30:00", found.getTime());
        assertEquals(Arrays.asList("张三", "李四", "王五"), found.getData01());
        assertEquals(2, app.queryAll(NamedData.class).size());

        assertEquals(first, app.insertData(new NamedData(first, "一班", "2026-12-16 10:00:00", Arrays.asList("周八", "吴九"))));
        assertEquals(Arrays.asList("周八", "吴九"), stored(first).getData01());
        assertEquals(2, app.queryAll(NamedData.class).size());

        Long third = store("三班", "郑十", "冯一");
        app.deleteById(new HashSet<>(Arrays.asList(first, third)));
        List<NamedData> left = app.queryAll(NamedData.class);
        assertEquals(1, left.size());
        assertEquals(second, left.get(0).getId());
    }

    @Test
    public void newRosterTypedInCommonIsSavedAndShown() {
        EditNamed editor = editor(R.id.named_add);
        ((EditText) editor.findViewById(R.id.common_e1)).setText("张三\n\n  李四  \n");
        menu(editor, R.id.editnamed_titlebar);
        title("一班");
        assertTrue(editor.isFinishing());
        NamedData saved = stored(app.getLongData("dataid"));
        assertEquals("一班", saved.getTitle());
        assertEquals(Arrays.asList("张三", "李四"), saved.getData01());
        // Pause and resume make the main screen reload the selected roster. It shows the title
        // padded with four spaces and the first entry as the current name.
        main.pause().resume();
        assertEquals("一班    ", mainText(R.id.named_title));
        assertEquals("张三", mainText(R.id.named_name));
    }

    @Test
    public void rulearGeneratesNumberedEntriesAndBackDialogSaves() {
        EditNamed editor = editor(R.id.named_add);
        ((TabLayout) editor.findViewById(R.id.editnamed_tab_layout)).getTabAt(1).select();
        ((EditText) editor.findViewById(R.id.rular_prefix)).setText("组");
        ((EditText) editor.findViewById(R.id.rular_num)).setText("3");
        editor.findViewById(R.id.rular_generate).performClick();
        editor.onBackPressed();
        AlertDialog sure = ShadowAlertDialog.getLatestAlertDialog();
        sure.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        title("二组");
        assertEquals(Arrays.asList("组1", "组2", "组3"), stored(app.getLongData("dataid")).getData01());
    }

    @Test
    public void emptyEntriesTitleOrCountAreRefused() {
        EditNamed editor = editor(R.id.named_add);
        // Each refusal only raises a toast, leaves the editor open and stores nothing. The refused
        // cases are no entries, a title of a single space, and generating with an empty count.
        menu(editor, R.id.editnamed_titlebar);
        assertEquals("请输入数据", ShadowToast.getTextOfLatestToast());
        ((EditText) editor.findViewById(R.id.common_e1)).setText("张三");
        menu(editor, R.id.editnamed_titlebar);
        title(" ");
        assertEquals("标题不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) editor.findViewById(R.id.rular_num)).setText("");
        editor.findViewById(R.id.rular_generate).performClick();
        assertEquals("请输入数量", ShadowToast.getTextOfLatestToast());
        assertFalse(editor.isFinishing());
        assertEquals(0, app.queryAll(NamedData.class).size());
    }

    @Test
    public void editingTheSelectedRosterKeepsItsId() {
        // For a selected roster, the editor opens from the main title and fills both tabs with the
        // entries one per line. Saving updates that record in place, under its old title and
        // without a title dialog.
        Long id = store("一班", "张三", "李四");
        app.setLongData("dataid", id);
        main.pause().resume();
        EditNamed editor = editor(R.id.named_title);
        TextView title = (TextView) ((ViewGroup) editor.findViewById(R.id.editnamed_titlebar)).getChildAt(1);
        assertEquals("一班", title.getText().toString());
        assertEquals("张三\n李四", ((EditText) editor.findViewById(R.id.common_e1)).getText().toString());
        assertEquals("张三\n李四", ((EditText) editor.findViewById(R.id.rular_e1)).getText().toString());
        ((EditText) editor.findViewById(R.id.common_e1)).setText("张三\n王五");
        menu(editor, R.id.editnamed_titlebar);
        assertEquals(1, app.queryAll(NamedData.class).size());
        assertEquals(Arrays.asList("张三", "王五"), stored(id).getData01());
        assertEquals("一班", stored(id).getTitle());
    }

    @Test
    public void rosterListSearchesAndSelects() {
        // The list shows one row per roster with its title and stored time. Searching filters by
        // title, and ticking select-all in check mode must not change the filtered count. A plain
        // click still selects the row, stores its id as dataid and closes the list.
        store("一班", "张三", "李四");
        Long second = store("二班", "王五", "赵六");
        NamedHistory history = Robolectric.buildActivity(NamedHistory.class).setup().get();
        RecyclerView rows = history.findViewById(R.id.namedhis_custom);
        assertEquals(2, rows.getAdapter().getItemCount());
        View row = rows.getChildAt(1);
        assertEquals("二班", ((TextView) row.findViewById(com.pelletro.mylibrary.R.id.chu_item_t1)).getText().toString());
        assertEquals("2026-12-15 09:30:00", ((TextView) row.findViewById(com.pelletro.mylibrary.R.id.chu_item_t2)).getText().toString());

        menu(history, R.id.namedhis_titlebar);
        ViewGroup search = history.findViewById(R.id.namedhis_searchview);
        ((EditText) search.getChildAt(0)).setText("二");
        idle(0);
        assertEquals(1, rows.getAdapter().getItemCount());
        rows.getChildAt(0).performLongClick();
        // Idling 600 ms gives the work posted by the long press time to run before the check boxes
        // are touched.
        idle(600);
        ((CheckBox) history.findViewById(R.id.namedhis_all)).setChecked(true);
        idle(0);
        assertEquals(1, rows.getAdapter().getItemCount());
        rows.getChildAt(0).performClick();
        assertEquals(second, app.getLongData("dataid"));
        assertTrue(history.isFinishing());
        main.pause().resume();
        assertEquals("二班    ", mainText(R.id.named_title));
    }

    @Test
    public void longPressChecksSelectAllAndBackLeavesCheckMode() {
        store("一班", "张三", "李四");
        store("二班", "王五", "赵六");
        NamedHistory history = Robolectric.buildActivity(NamedHistory.class).setup().get();
        RecyclerView rows = history.findViewById(R.id.namedhis_custom);
        // A long press shows the bottom bar and an unchecked box on every row, and select-all
        // ticks them all. Back then leaves check mode, hiding the bar and the boxes, without
        // finishing the list.
        rows.getChildAt(0).performLongClick();
        idle(600);
        assertEquals(View.VISIBLE, history.findViewById(R.id.namedhis_lin01).getVisibility());
        CheckBox first = rows.getChildAt(0).findViewById(com.pelletro.mylibrary.R.id.chu_item_check);
        CheckBox second = rows.getChildAt(1).findViewById(com.pelletro.mylibrary.R.id.chu_item_check);
        assertTrue(first.isShown());
        assertFalse(first.isChecked());
        ((CheckBox) history.findViewById(R.id.namedhis_all)).setChecked(true);
        idle(0);
        assertTrue(first.isChecked() && second.isChecked());
        history.onBackPressed();
        idle(0);
        assertEquals(View.GONE, history.findViewById(R.id.namedhis_lin01).getVisibility());
        assertFalse(rows.getChildAt(0).findViewById(com.pelletro.mylibrary.R.id.chu_item_check).isShown());
        assertFalse(history.isFinishing());
    }

    @Test
    public void checkedRosterIsDeleted() throws Exception {
        store("一班", "张三", "李四");
        Long second = store("二班", "王五", "赵六");
        NamedHistory history = Robolectric.buildActivity(NamedHistory.class).setup().get();
        RecyclerView rows = history.findViewById(R.id.namedhis_custom);
        rows.getChildAt(0).performLongClick();
        idle(600);
        ((CheckBox) rows.getChildAt(0).findViewById(com.pelletro.mylibrary.R.id.chu_item_check)).setChecked(true);
        // The loop alternates real sleeps, giving work on other threads time, with looper idling.
        // It stops once the bar hides or after 100 tries. Then one roster, one row and the success
        // toast are expected.
        history.findViewById(R.id.namedhis_delete).performClick();
        View bar = history.findViewById(R.id.namedhis_lin01);
        for (int k = 0; k < 100 && bar.getVisibility() == View.VISIBLE; k++) {
            Thread.sleep(20);
            idle(700);
        }
        assertEquals("删除成功！", ShadowToast.getTextOfLatestToast());
        List<NamedData> left = app.queryAll(NamedData.class);
        assertEquals(1, left.size());
        assertEquals(second, left.get(0).getId());
        assertEquals(1, rows.getAdapter().getItemCount());
    }
}
