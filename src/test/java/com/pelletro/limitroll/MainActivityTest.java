/*
 * Drives the launched roll screen through clicks and main-looper idling, then asserts on its
 * views, toasts, dialogs, stored settings and started intents. Each test begins from a fresh
 * launch in setUp. The helpers click and then drain the looper, so posted work runs before the
 * next assertion. Timing matters: a round must be started, left to cycle and then stopped, and
 * idle advances the paused looper clock so timers fire.
 */
package com.pelletro.limitroll;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.pelletro.limitroll.Enity.NamedData;
import com.pelletro.limitroll.Page.Set_Page.Set_main;
import com.pelletro.limitroll.Tools.GuideView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * The roll screen, started as the manifest starts it (jobs J1-J8, J12-J16).
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private ActivityController<MainActivity> main;
    private MainActivity activity;
    /**
     * Stored settings and roster records are read back through this application object to check
     * what the screen wrote.
     */
    private final LitmitRollApplication app = LitmitRollApplication.getInstance();

    @Before
    public void setUp() throws Exception {
        main = Launch.start();
        activity = main.get();
    }

    /**
     * The paused main looper runs posted and delayed tasks only when told. idleFor advances its
     * clock by ms and runs everything due, so idle(0) runs only what is already due. It is
     * package-visible and static so RosterTest can reuse it.
     */
    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Idling at zero after the click lets handlers that post work, such as dialog setup or view
     * updates, finish before the caller asserts.
     */
    private void click(int id) {
        activity.findViewById(id).performClick();
        idle(0);
    }

    /**
     * Presses the positive button; getButton gives null until the dialog has been shown, so only
     * shown dialogs can be passed.
     */
    private static void confirm(AlertDialog dialog) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
    }

    /**
     * Scans only the direct children of the content frame. A null result means no GuideView sits
     * there, which the guide test reads as the guide being off.
     */
    private static GuideView guide(MainActivity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof GuideView) {
                return (GuideView) content.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * One round with named_start: returns the drawn entry that the toast shows.
     */
    private String roll() {
        // The first click starts cycling and 100 ms lets entries change. The second click stops,
        // and 10 ms lets the stop post its toast, so the toast text is the entry left on screen.
        click(R.id.named_start);
        idle(100);
        click(R.id.named_start);
        idle(10);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void firstStartShowsPlaceholdersUnderTheGuide() {
        // A first launch is expected to show the placeholder title padded with four trailing
        // spaces, the first placeholder entry and the start label. The stored background value is
        // expected to begin with the colour prefix rather than the file prefix.
        assertEquals("标题    ", text(R.id.named_title));
        assertEquals("数据1", text(R.id.named_name));
        assertEquals("开始", text(R.id.named_start));
        assertTrue(app.getStringData("bac").startsWith("颜色"));
        assertTrue(guide(activity).isShown());
    }

    @Test
    public void roundCyclesEntriesThenStopsWithToastAndBurst() {
        ViewGroup uu = activity.findViewById(R.id.uu);
        // The child count is taken before the round so the burst added on stop shows as exactly
        // one extra child. The test then expects that child to be gone after 6688 ms.
        int views = uu.getChildCount();
        click(R.id.named_start);
        assertEquals("暂停", text(R.id.named_start));
        assertEquals(View.GONE, activity.findViewById(R.id.named_rela03).getVisibility());
        Set<String> shown = new HashSet<>();
        // Forty samples at 5 ms span 200 ms of looper time. More than one distinct name proves the
        // entry text changes while the round runs.
        for (int k = 0; k < 40; k++) {
            idle(5);
            shown.add(text(R.id.named_name));
        }
        assertTrue(shown.size() > 1);
        click(R.id.named_start);
        idle(10);
        assertEquals("开始", text(R.id.named_start));
        assertEquals(text(R.id.named_name), ShadowToast.getTextOfLatestToast());
        assertEquals(views + 1, uu.getChildCount());
        idle(6688);
        assertEquals(views, uu.getChildCount());
    }

    @Test
    public void randomStopModeEndsByItselfAndRefusesManualStop() {
        Spinner mode = activity.findViewById(R.id.named_mode);
        // Spinner position 1 is the random-stop mode and is persisted under limtrolltype. In that
        // mode a second start click is refused with a toast and the button keeps its running
        // label. The round then ends by itself within 7600 ms and toasts the drawn entry.
        mode.setSelection(1);
        idle(0);
        assertEquals(1, app.getIntergerData("limtrolltype"));
        click(R.id.named_start);
        click(R.id.named_start);
        assertEquals("现在是随机停止模式", ShadowToast.getTextOfLatestToast());
        assertEquals("暂停", text(R.id.named_start));
        idle(7600);
        assertEquals("开始", text(R.id.named_start));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("数据"));
    }

    @Test
    public void noRepeatRemovesDrawnEntryAndRefusesTheLastOne() throws Exception {
        // A two-entry roster is stored and selected through dataid, then the screen is relaunched
        // so it loads that roster instead of the placeholders.
        Long id = app.insertData(new NamedData(null, "两人", "2026-12-15 09:30:00", new ArrayList<>(Arrays.asList("甲", "乙"))));
        app.setLongData("dataid", id);
        activity = Launch.<MainActivity>start().get();
        ((CheckBox) activity.findViewById(R.id.named_nocover)).setChecked(true);
        // With no-repeat checked, one round removes the drawn entry and leaves one, so the next
        // start is refused and the button keeps its start label. Unchecking no-repeat is expected
        // to restore the full roster, show its first entry and let a round start again.
        roll();
        click(R.id.named_start);
        assertEquals("不重复模式下，当前数据只有一个了", ShadowToast.getTextOfLatestToast());
        assertEquals("开始", text(R.id.named_start));
        ((CheckBox) activity.findViewById(R.id.named_nocover)).setChecked(false);
        assertEquals("甲", text(R.id.named_name));
        click(R.id.named_start);
        assertEquals("暂停", text(R.id.named_start));
    }

    @Test
    public void fullScreenHidesContainersTapRollsAndBackRestores() {
        int[] containers = {R.id.named_lin02, R.id.named_lin04, R.id.named_rela01, R.id.named_rela02, R.id.named_rela03};
        // The full-screen button hides these five containers, and then taps on named_lin03 start
        // and stop a round like the start button. Back first restores the containers instead of
        // finishing the activity.
        click(R.id.named_full);
        for (int id : containers) {
            assertEquals(View.GONE, activity.findViewById(id).getVisibility());
        }
        click(R.id.named_lin03);
        assertEquals("暂停", text(R.id.named_start));
        idle(50);
        click(R.id.named_lin03);
        idle(10);
        assertEquals("开始", text(R.id.named_start));
        activity.onBackPressed();
        for (int id : containers) {
            assertEquals(View.VISIBLE, activity.findViewById(id).getVisibility());
        }
        assertFalse(activity.isFinishing());
    }

    @Test
    public void historyListsEachDrawWithItsTime() {
        // Two rounds give two history lines, oldest first. Each line is a timestamp in
        // year-month-day hour:minute:second form, then a colon, then the drawn entry.
        String first = roll();
        String second = roll();
        click(R.id.named_his);
        String[] lines = ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.tips_content)).getText().toString().split("\n");
        assertEquals(2, lines.length);
        assertTrue(lines[0].matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d:" + first));
        assertTrue(lines[1].endsWith(":" + second));
    }

    @Test
    public void consoleColourIsStoredAndShownOnNextStart() throws Exception {
        // The colour picker's text field takes a hex colour, and confirming stores it behind the
        // colour prefix. The test expects seek bar progress 61 to be stored as alpha 100.
        click(R.id.named_control);
        Dialog console = ShadowDialog.getLatestDialog();
        console.findViewById(R.id.console_bacolor).performClick();
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(picker).getView()).setText("#FF5722");
        confirm(picker);
        ((SeekBar) console.findViewById(R.id.console_seekBar)).setProgress(61);
        assertEquals("颜色#FF5722", app.getStringData("bac"));
        assertEquals(100f, app.getFloatData("alpha"), 0);

        // A new launch must paint named_lin03 with the stored colour at that alpha.
        // ColorDrawable.getColor folds the drawable's alpha into the returned ARGB, so one
        // comparison checks both.
        ColorDrawable background = (ColorDrawable) Launch.<MainActivity>start().get().findViewById(R.id.named_lin03).getBackground();
        ColorDrawable expected = new ColorDrawable(Color.parseColor("#FF5722"));
        expected.setAlpha(100);
        assertEquals(expected.getColor(), background.getColor());
    }

    @Test
    public void consoleImageAsksForStorageThenCopiesThePickedFile() throws Exception {
        // A real 4×4 PNG is written to the cache directory so the copy step has a decodable file.
        File picked = new File(activity.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        click(R.id.named_control);
        ShadowDialog.getLatestDialog().findViewById(R.id.console_bacimg).performClick();
        // The first confirm answers the storage prompt and the second confirms the typed path. The
        // file is expected to be copied into the files directory under the same name and stored
        // behind the local prefix, and a new launch shows it as a BitmapDrawable.
        confirm(ShadowAlertDialog.getLatestAlertDialog());
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(picker).getView()).setText(picked.getPath());
        confirm(picker);
        File copy = new File(activity.getFilesDir(), "picked.png");
        assertEquals("本地" + copy.getPath(), app.getStringData("bac"));
        assertTrue(copy.exists());
        assertTrue(Launch.<MainActivity>start().get().findViewById(R.id.named_lin03).getBackground() instanceof BitmapDrawable);
    }

    @Test
    public void guideWalksThreeTargetsThenStaysOff() throws Exception {
        // Each of the three taps advances the guide one target. The shown flag tips0001 stays
        // false until the last tap, after which the overlay is removed and a new launch adds none.
        for (int step = 0; step < 3; step++) {
            assertFalse(app.getBooleanData("tips0001"));
            guide(activity).performClick();
        }
        assertTrue(app.getBooleanData("tips0001"));
        assertNull(guide(activity));
        assertNull(guide(Launch.<MainActivity>start().get()));
    }

    @Test
    public void drawerRowsAndIconsOpenTheirPages() {
        ViewGroup titlebar = activity.findViewById(R.id.named_titlebar);
        // Child 0 of the title bar opens the drawer. Idling 1000 ms runs the open animation's
        // timers before the manual settle step below.
        titlebar.getChildAt(0).performClick();
        idle(1000);
        // Robolectric draws no frames: run the drawer's last settle step by hand
        DrawerLayout drawer = activity.findViewById(R.id.named_drawer_layout);
        drawer.computeScroll();
        idle(0);
        assertTrue(drawer.isDrawerOpen(Gravity.START));
        // The drawer list is expected to hold five rows in this label order. The clicks check that
        // a row click and a click on a row's icon both start that row's action. The actions are a
        // SENDTO intent, a market details URI, a web page carrying a url extra, and the settings
        // page.
        RecyclerView items = activity.findViewById(R.id.set_items);
        assertEquals(5, items.getChildCount());
        String[] labels = {"意见反馈", "检查更新", "隐私政策", "服务协议", "设置"};
        for (int i = 0; i < 5; i++) {
            TextView t1 = items.getChildAt(i).findViewById(com.pelletro.mylibrary.R.id.chu_item_t1);
            assertEquals(labels[i], t1.getText().toString());
        }
        items.getChildAt(0).performClick();
        assertEquals(Intent.ACTION_SENDTO, shadowOf(activity).getNextStartedActivity().getAction());
        items.getChildAt(1).findViewById(com.pelletro.mylibrary.R.id.chu_item_img).performClick();
        assertEquals("market://details?id=com.pelletro.limitroll", shadowOf(activity).getNextStartedActivity().getDataString());
        items.getChildAt(2).performClick();
        assertEquals("https://www.app-docs.example/download/limitroll/private.html",
                shadowOf(activity).getNextStartedActivity().getStringExtra("url"));
        items.getChildAt(4).findViewById(com.pelletro.mylibrary.R.id.chu_item_img).performClick();
        assertEquals(Set_main.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void webPageShowsTitleLoadsUrlAndHidesLoadingWhenFinished() {
        // WebViewActivity reads its title and url from the intent extras. Its loading dialog stays
        // up until the WebViewClient reports onPageFinished, which the test calls by hand because
        // Robolectric's WebView loads nothing.
        Intent intent = new Intent(activity, WebViewActivity.class)
                .putExtra("title", "《服务协议》")
                .putExtra("url", "https://www.app-docs.example/download/limitroll/server.html");
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        ViewGroup titlebar = page.findViewById(R.id.id_title_bar);
        assertEquals("《服务协议》", ((TextView) titlebar.getChildAt(1)).getText().toString());
        WebView webView = page.findViewById(R.id.webView);
        assertEquals("https://www.app-docs.example/download/limitroll/server.html", shadowOf(webView).getLastLoadedUrl());
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        shadowOf(webView).getWebViewClient().onPageFinished(webView, shadowOf(webView).getLastLoadedUrl());
        assertFalse(loading.isShowing());
    }

    @Test
    public void settingsSwitchMakesARoundPlayTheShock() throws Exception {
        // Turning the settings switch on persists ishock. After that, a start creates a looping
        // MediaPlayer, which the create listener captures; it plays during the round and stops
        // playing when the round stops.
        Switch shock = Robolectric.buildActivity(Set_main.class).setup().get().findViewById(R.id.set_flop_sw1);
        assertFalse(shock.isChecked());
        shock.performClick();
        assertTrue(app.getBooleanData("ishock"));
        MediaPlayer[] created = new MediaPlayer[1];
        ShadowMediaPlayer.setCreateListener((player, shadow) -> created[0] = player);
        click(R.id.named_start);
        assertTrue(created[0].isPlaying());
        assertTrue(created[0].isLooping());
        click(R.id.named_start);
        assertFalse(created[0].isPlaying());

        // A third round is left running, two backs are pressed and the activity is destroyed. The
        // test expects the name to stop changing and the player to be released into the END state.
        click(R.id.named_start);
        activity.onBackPressed();
        activity.onBackPressed();
        main.pause().stop().destroy();
        String name = text(R.id.named_name);
        idle(100);
        assertEquals(name, text(R.id.named_name));
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(created[0]).getState());
    }

    @Test
    public void screenCastStartsTheCastStandIn() {
        // The cast button is expected to answer only with a toast saying casting is unavailable.
        click(R.id.named_tp);
        assertEquals("投屏不可用", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rewardShowsAndThanks() {
        // The reward view is visible from launch, and clicking it answers with a thank-you toast.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.reward).getVisibility());
        click(R.id.reward);
        assertEquals("感谢支持！", ShadowToast.getTextOfLatestToast());
    }
}
