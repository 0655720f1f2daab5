/*
 * Opens the evaluations screen from the Mine tab and checks its paging against the backend, which
 * sorts a consult's evaluations newest first and pages them ten at a time unless asked otherwise.
 * With twelve records the first page holds ten and the second two, after which a scroll to the end
 * must request nothing.
 */
package com.melsatra.bowen;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.melsatra.bowen.base.MyApplication;
import com.melsatra.bowen.ui.main.MainActivity;
import com.melsatra.bowen.ui.main.PingjiaActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The patients' evaluations, opened from the Mine tab.
 */
public class EvaluationsTest extends AppTestCase {
    @Test
    public void pagesLoadAsTheListIsScrolledToItsEnd() throws Exception {
        loggedIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        PingjiaActivity evaluations = open(main, R.id.me_pingjia, PingjiaActivity.class);
        RecyclerView list = evaluations.findViewById(R.id.recyclerview);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        assertEquals("12条", text(evaluations, R.id.tv_pingjia_number));
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals("患者12", text(row(list, 0), R.id.item_title));
        assertEquals("还可以", text(row(list, 0), R.id.item_content));

        long threads = networkThreads();
        list.scrollToPosition(9);
        waitFor(() -> list.getAdapter().getItemCount() == 12);
        // An unchanged count of network threads shows the second page went out on the screen's
        // existing queue.
        assertEquals(threads, networkThreads());
        assertEquals("患者02", text(row(list, 10), R.id.item_title));
        assertEquals("患者01", text(row(list, 11), R.id.item_title));

        // The short second page was the last: scrolling to the end again asks for nothing.
        TextView number = evaluations.findViewById(R.id.tv_pingjia_number);
        number.setText("");
        list.scrollToPosition(11);
        long until = System.currentTimeMillis() + 500;
        // Lets half a second of real time pass while idling the looper, so any stray request could
        // have answered and rewritten the count.
        waitFor(() -> System.currentTimeMillis() > until);
        assertEquals("", number.getText().toString());
    }

    @Test
    public void aRefusedListShowsTheServersMessage() {
        loggedIn();
        // 99 names no doctor, so the backend refuses, still sending an empty pageInfo with total
        // 0.
        MyApplication.consultId = 99;
        PingjiaActivity evaluations = Robolectric.buildActivity(PingjiaActivity.class).setup().get();
        waitForToast("医生不存在");
        assertEquals("0条", text(evaluations, R.id.tv_pingjia_number));
    }
}
