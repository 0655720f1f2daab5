/*
 * Checks the weekly schedule and the booking records reached from the Mine tab, after a saved
 * login. The schedule is expected as seven rows from this week's Sunday, and the records screen as
 * a strip of seven days starting today with the chosen day's bookings below. The backend answers
 * bookings for a doctorId and a date range, ordered by day and then start time, and refuses ids
 * that name no doctor.
 */
package com.melsatra.bowen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import com.melsatra.bowen.base.MyApplication;
import com.melsatra.bowen.ui.main.MainActivity;
import com.melsatra.bowen.ui.main.PlanActivity;
import com.melsatra.bowen.ui.main.PlanRecordActivity;
import com.melsatra.bowen.ui.main.PlanRecordAllActivity;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAdjusters;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The weekly schedule and the booking records, opened from the Mine tab.
 */
public class PlanTest extends AppTestCase {
    private MainActivity main;

    @Before
    public void openTheMineTab() {
        loggedIn();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Waits until the screen has set an adapter, which it does when its answer arrives.
     */
    private static RecyclerView list(android.app.Activity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        waitFor(() -> list.getAdapter() != null);
        return list;
    }

    @Test
    public void theScheduleShowsThisWeekFromSundayWithItsSpans() {
        RecyclerView plan = list(open(main, R.id.me_paiban, PlanActivity.class), R.id.recycler_plan);
        assertEquals(7, plan.getAdapter().getItemCount());
        // Row 0 is the Sunday on or before today: on a Wednesday it is three days back, on a
        // Sunday it is today.
        LocalDate sunday = LocalDate.now().with(TemporalAdjusters.previousOrSame(DayOfWeek.SUNDAY));
        for (int i = 0; i < 7; i++) {
            assertEquals(sunday.plusDays(i).toString(), text(row(plan, i), R.id.tv_date));
        }
        assertEquals("08:00-12:00", text(row(plan, 0), R.id.tv_shangwu));
        assertEquals("13:00-21:00", text(row(plan, 0), R.id.tv_xiawu));
        // The evening entry comes first on Friday: the afternoon's start still heads the span.
        assertEquals("14:00-21:00", text(row(plan, 5), R.id.tv_xiawu));
        // Monday has no morning entry, so its text stays empty.
        assertEquals("", text(row(plan, 1), R.id.tv_shangwu));
        // A holder that showed Sunday, bound again for Monday, shows Monday's empty plans.
        RecyclerView.ViewHolder recycled = plan.getAdapter().createViewHolder(plan, 0);
        // Binding Sunday first fills both span texts, so the Monday bind must clear them rather
        // than leave Sunday's.
        plan.getAdapter().bindViewHolder(recycled, 0);
        plan.getAdapter().bindViewHolder(recycled, 1);
        assertEquals("", text(recycled.itemView, R.id.tv_shangwu));
        assertEquals("", text(recycled.itemView, R.id.tv_xiawu));
    }

    @Test
    public void bookingRecordsMarkTheirDaysAndListTheChosenDay() {
        PlanRecordActivity records = open(main, R.id.me_planrecord, PlanRecordActivity.class);
        RecyclerView days = list(records, R.id.recycler_planrecord_date);
        RecyclerView today = list(records, R.id.recycler_planrecord);
        assertEquals("预约人数(2)", text(records, R.id.tv_planrecord_ordernum));
        for (int i = 0; i < 7; i++) {
            View day = row(days, i);
            // Blue circles are expected on days 0 and 2 only, the days of the strip that hold
            // bookings in the sample data; only day 0, today, starts checked.
            assertEquals(i == 0 || i == 2 ? R.drawable.ic_brightness_circle_blue : R.drawable.ic_brightness_circle,
                    shadowOf(day.findViewById(R.id.tv_planrecord_status).getBackground()).getCreatedFromResId());
            assertEquals(i == 0, ((CheckBox) day.findViewById(R.id.cb_planrecord_week)).isChecked());
        }
        assertEquals("今天", ((CheckBox) row(days, 0).findViewById(R.id.cb_planrecord_week)).getText().toString());
        String mmdd = LocalDate.now().format(DateTimeFormatter.ofPattern("MM.dd"));
        View first = row(today, 0);
        assertEquals("张三", text(first, R.id.tv_username));
        // The date part is today in month.day form; the backend sends bookTime as the epoch
        // milliseconds of the booking's day at its bookTimes start.
        assertEquals(mmdd + " 09:00-09:30", text(first, R.id.tv_time));
        assertEquals("50元", text(first, R.id.tv_price));
        assertEquals("小程序", text(first, R.id.tv_from));
        assertEquals("app", text(row(today, 1), R.id.tv_from));

        // Counting network threads before the click checks that the day's request reuses the
        // screen's running queue.
        long threads = networkThreads();
        row(days, 2).findViewById(R.id.ll_planrecord).performClick();
        // Until the day's answer arrives, the shown list keeps its rows.
        assertEquals(2, today.getAdapter().getItemCount());
        waitFor(() -> text(records, R.id.tv_planrecord_ordernum).equals("预约人数(1)"));
        assertEquals(threads, networkThreads());
        // Looked up and waited on again, so the checks below see an adapter present after the
        // day's answer.
        RecyclerView other = list(records, R.id.recycler_planrecord);
        waitFor(() -> other.getAdapter().getItemCount() == 1);
        assertEquals("赵六", text(row(other, 0), R.id.tv_username));
        assertEquals("微信", text(row(other, 0), R.id.tv_from));
        assertTrue(((CheckBox) row(days, 2).findViewById(R.id.cb_planrecord_week)).isChecked());
        assertFalse(((CheckBox) row(days, 0).findViewById(R.id.cb_planrecord_week)).isChecked());
    }

    @Test
    public void allRecordsListsEveryBookingOfTheDoctor() {
        PlanRecordActivity records = open(main, R.id.me_planrecord, PlanRecordActivity.class);
        PlanRecordAllActivity all = open(records, R.id.tv_plan_record_all, PlanRecordAllActivity.class);
        RecyclerView list = list(all, R.id.recycler_planrecord);
        assertEquals("预约人数(5)", text(all, R.id.tv_planrecord_ordernum));
        // Expected in the backend's order, by booking day and then start time.
        String[] names = {"周八", "张三", "王五", "赵六", "孙七"};
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], text(row(list, i), R.id.tv_username));
        }
        assertEquals(names.length, list.getAdapter().getItemCount());
    }

    @Test
    public void refusedAnswersShowTheirToasts() {
        MyApplication.consultId = 99;
        MyApplication.doctorId = 99;
        open(main, R.id.me_paiban, PlanActivity.class);
        waitForToast("医生不存在");
        open(main, R.id.me_planrecord, PlanRecordActivity.class);
        // The backend refuses both requests with the same unknown-doctor message, so this
        // differing toast is the records screen's own.
        waitForToast("查询失败");
    }
}
