/*
 * Checks the quick-reply screen opened from the Mine tab: the listing with its default marked,
 * adding, deleting after a confirm dialog, and changing the default. The backend keeps these
 * replies in a list it changes in memory, and AppTestCase starts a fresh backend for each test, so
 * each test begins from the same three replies. Changes show only after a request and a reload,
 * which reloadedAfter waits for.
 */
package com.melsatra.bowen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.melsatra.bowen.base.MyApplication;
import com.melsatra.bowen.ui.main.MainActivity;
import com.melsatra.bowen.ui.main.MesRetrueActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The quick-reply messages, opened from the Mine tab.
 */
public class MessagesTest extends AppTestCase {
    private MesRetrueActivity messages;
    private RecyclerView list;

    @Before
    public void openTheMessages() {
        loggedIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        messages = open(main, R.id.me_message_reture, MesRetrueActivity.class);
        list = messages.findViewById(R.id.recycler_mes_reture);
        // The adapter is set once the first list answer has arrived.
        waitFor(() -> list.getAdapter() != null);
    }

    /** The rows' texts, the default one marked with a star. */
    private List<String> rows() {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            rows.add((((CheckBox) row.findViewById(R.id.checkbox)).isChecked() ? "*" : "") + text(row, R.id.tv_msg_reture));
        }
        return rows;
    }

    /** Waits for the toast, then for the list that the screen loads after it. */
    private void reloadedAfter(String toast) {
        waitForToast(toast);
        // A dialog must have been shown by then, since getLatestDialog is read without a null
        // check; the wait ends once it has closed.
        waitFor(() -> list.getAdapter() != null && !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void theRepliesAreListedWithTheDefaultChecked() {
        assertEquals(List.of("您好，请稍等", "*您好，我是王医生，请描述一下您的症状", "请按时服药，注意休息"), rows());
    }

    @Test
    public void aNewReplyIsAddedButAnEmptyOneIsNotSent() {
        long threads = networkThreads();
        click(messages, R.id.tv_addmsg);
        assertEquals(View.VISIBLE, messages.findViewById(R.id.edit_msg_reture).getVisibility());
        // The screen stops an empty reply with its own toast; the backend would refuse it with a
        // different text.
        click(messages, R.id.tv_sava);
        assertEquals("请输入回复内容", ShadowToast.getTextOfLatestToast());
        ((EditText) messages.findViewById(R.id.edit_msg_reture)).setText("下午三点复诊");
        click(messages, R.id.tv_sava);
        reloadedAfter("添加成功");
        // The backend gives a new reply the highest id plus one and lists by id, so it lands last,
        // at index 3 after the three existing ones.
        assertEquals("下午三点复诊", rows().get(3));
        assertEquals(View.GONE, messages.findViewById(R.id.tv_sava).getVisibility());
        assertFalse(ShadowToast.showedToast("添加失败"));
        // The reload sends on the screen's own queue.
        assertEquals(threads, networkThreads());
    }

    private Dialog longPress(int position) {
        row(list, position).findViewById(R.id.tv_msg_reture).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void okDeletesTheLongPressedReplyAndCancelKeepsIt() {
        Dialog dialog = longPress(0);
        dialog.findViewById(R.id.cancel).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(3, rows().size());

        // Row 0 holds the lowest id, a reply that is not the default, so the star survives the
        // delete.
        longPress(0).findViewById(R.id.ok).performClick();
        reloadedAfter("删除成功");
        assertEquals(List.of("*您好，我是王医生，请描述一下您的症状", "请按时服药，注意休息"), rows());
    }

    @Test
    public void aTapMakesAnotherReplyTheOnlyDefault() {
        row(list, 2).findViewById(R.id.checkbox).performClick();
        // The backend answers this with a different message, so the expected toast is the screen's
        // own text.
        reloadedAfter("修改成功");
        // setDefault writes 1 to the chosen reply and 0 to every other reply of the same consult,
        // so only one star remains.
        assertEquals(List.of("您好，请稍等", "您好，我是王医生，请描述一下您的症状", "*请按时服药，注意休息"), rows());
    }

    @Test
    public void aRefusedListShowsTheServersMessage() {
        MyApplication.consultId = 99;
        Robolectric.buildActivity(MesRetrueActivity.class).setup();
        waitForToast("医生不存在");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
