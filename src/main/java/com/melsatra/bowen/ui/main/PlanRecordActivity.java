/*
 * Shows a doctor's appointment records for the seven days starting today, as a row of day cells
 * above a list for the chosen day. init asks for the whole seven-day range; that response marks
 * which day cells have records, draws the row, then asks for today's records alone, and that
 * second response fills the lower list. Tapping a cell checks only that cell and requests that
 * single day. Both kinds of request go through getRecordList, whose singleDay flag picks the next
 * step, and every response replaces mPlanRecordList and the count label. Day strings come from
 * get7date, get7dateri and get7week, each recomputed from the clock in GMT+8.
 */
package com.melsatra.bowen.ui.main;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.melsatra.bowen.R;
import com.melsatra.bowen.adapter.planRecordAdapter;
import com.melsatra.bowen.adapter.planRecorddateAdapter;
import com.melsatra.bowen.base.BaseActivity;
import com.melsatra.bowen.base.MyApplication;
import com.melsatra.bowen.bean.DatePlanRecord;
import com.melsatra.bowen.bean.PlanRecordEntry;
import com.melsatra.bowen.net.BaseApi;
import com.melsatra.bowen.net.MyHeaderRequest;
import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONObject;

/*
预约记录
 */
public class PlanRecordActivity extends BaseActivity {

    /**
     * Horizontal row of seven day cells, driven by mDatePlanRecordList.
     */
    @BindView(R.id.recycler_planrecord_date)
    RecyclerView recycler_planrecord_date;
    @BindView(R.id.recycler_planrecord)
    RecyclerView recycler_planrecord;// 预约记录recyclerview
    @BindView(R.id.tv_planrecord_ordernum)
    TextView tv_planrecord_ordernum;//预约人数
    @BindView(R.id.tv_plan_record_all)
    TextView tv_plan_record_all;//全部预约记录

    /**
     * Shared by both request kinds and replaced by a new list in every response, so it holds only
     * the result of the latest response.
     */
    private List<PlanRecordEntry> mPlanRecordList = new ArrayList<>();
    /**
     * Always holds seven cells, created in init; index i is the day i days after today.
     */
    private List<DatePlanRecord> mDatePlanRecordList = new ArrayList<>();
    private planRecordAdapter prAdapter;
    private planRecorddateAdapter pAdapter;
    private GridLayoutManager mGridLayoutManager;
    /**
     * Holds the last entry parsed in the response loop.
     */
    private PlanRecordEntry planRecord;
    /**
     * Written only by StringData.
     */
    private static String mYear;// 当前年
    private static String mMonth;// 当前月
    private static String mDay;// 当前日
    @Override
    protected int getLayout() {
        return R.layout.activity_plan_record;
    }

    @Override
    protected void init() {
        initTopBar();
        mTopbarTitleTv.setText("预约记录");
        // The seven cells must exist before the first response, because getDateData only updates
        // them by index.
        for (int i = 0; i < 7; i++) {
            mDatePlanRecordList.add(new DatePlanRecord());
        }
        // Range request with singleDay false: its response goes to getDateData rather than to the
        // list, and no loading dialog is shown.
        getRecordList(get7date().get(0), get7date().get(6), false);
    }

    /*
    周赋值
     */
    private void getDateData() {
        // Resets every cell: day number, weekday label, no record, and only today's cell (index 0)
        // checked.
        for (int i = 0; i < 7; i++) {
            mDatePlanRecordList.get(i).setDate(get7dateri().get(i));
            mDatePlanRecordList.get(i).setWeek(get7week().get(i));
            mDatePlanRecordList.get(i).setIsHasRecord(0);
            if (i == 0){
                mDatePlanRecordList.get(i).setIsChecked(1);
            } else {
                mDatePlanRecordList.get(i).setIsChecked(0);
            }
        }

        // Marks a day when a record's hsSId contains that day's yyyy-MM-dd string; the chain stops
        // at the first match, so one record marks at most one day. Example: a record whose hsSId
        // contains today's date marks cell 0 only.
        for(int j = 0; j < mPlanRecordList.size(); j++) {
            if (mPlanRecordList.get(j).getHsSId().contains(get7date().get(0))) {
                mDatePlanRecordList.get(0).setIsHasRecord(1);
            } else if (mPlanRecordList.get(j).getHsSId().contains(get7date().get(1))) {
                mDatePlanRecordList.get(1).setIsHasRecord(1);
            } else if (mPlanRecordList.get(j).getHsSId().contains(get7date().get(2))) {
                mDatePlanRecordList.get(2).setIsHasRecord(1);
            } else if (mPlanRecordList.get(j).getHsSId().contains(get7date().get(3))) {
                mDatePlanRecordList.get(3).setIsHasRecord(1);
            } else if (mPlanRecordList.get(j).getHsSId().contains(get7date().get(4))) {
                mDatePlanRecordList.get(4).setIsHasRecord(1);
            } else if (mPlanRecordList.get(j).getHsSId().contains(get7date().get(5))) {
                mDatePlanRecordList.get(5).setIsHasRecord(1);
            } else if (mPlanRecordList.get(j).getHsSId().contains(get7date().get(6))) {
                mDatePlanRecordList.get(6).setIsHasRecord(1);
            }
        }

        // The adapter is created after the cells are updated, so the row first appears with its
        // marks already set.
        showDate();
        // This must follow the marking loop, because the response replaces mPlanRecordList.
        getRecordList(get7date().get(0), get7date().get(0), true);
    }

    /*
    周显示
     */
    private void showDate() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycler_planrecord_date.setLayoutManager(linearLayoutManager);
        pAdapter = new planRecorddateAdapter(mDatePlanRecordList);
        recycler_planrecord_date.setAdapter(pAdapter);
        // Clicks reuse the same cell objects; checking is exclusive, so exactly one cell is
        // checked after a tap.
        pAdapter.setItemClickListener(new planRecorddateAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                for(int i = 0; i < 7; i++) {
                    if (position == i){
                        mDatePlanRecordList.get(i).setIsChecked(1);
                    } else {
                        mDatePlanRecordList.get(i).setIsChecked(0);
                    }
                }
                pAdapter.notifyDataSetChanged();
                // Start and end are both the tapped day, so the response replaces the lower list
                // and the count label with that day's records.
                getRecordList(get7date().get(position), get7date().get(position), true);
            }
        });
    }


    /*
预约记录
 */
    private void getRecordList(String times, String timee, final boolean singleDay) {
        Log.i("s", "s====" + times);
        // The dialog is shown only for single-day requests, though both listeners hide it on any
        // response.
        if (singleDay){
            showLoadingDialog("加载中");
        }
        StringBuilder sb = new StringBuilder();
        try {
            // Query: doctorId from MyApplication, the given start and end dates as yyyy-MM-dd, and
            // isVisit fixed at 0.
            sb.append("?doctorId=")
                    .append(MyApplication.doctorId)
                    .append("&startTime=")
                    .append(times)
                    .append("&endTime=")
                    .append(timee)
                    .append("&isVisit=")
                    .append(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // In this constructor the error listener comes before the success listener; on error the
        // dialog is hidden and a failure toast is shown.
        MyHeaderRequest request_record = new MyHeaderRequest(Request.Method.GET,
                BaseApi.URL_PLANRECORD + sb,
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        hideLoadingDialog();
                        Toast.makeText(PlanRecordActivity.this, "查询失败", Toast.LENGTH_SHORT).show();

                    }
                },
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        hideLoadingDialog();
                        // success must be true; otherwise mPlanRecordList is left untouched and a
                        // failure toast is shown.
                        if (response.optBoolean("success")) {
                            Log.i("rr", "rrrr" + response.toString());
                            JSONObject jsonInfo = response.optJSONObject("pageInfo");
                            // Shows the server's total for the requested range; for example, a
                            // total of 5 gives 预约人数(5). The week request sets it first, then
                            // today's request overwrites it.
                            tv_planrecord_ordernum.setText("预约人数(" + jsonInfo.optInt("total") + ")");
                            JSONArray ja = jsonInfo.optJSONArray("list");
                            // A new list, so the shown adapter's list is never changed under it
                            // and two days' answers never mix.
                            mPlanRecordList = new ArrayList<>();
                            for (int i = 0; i < ja.length(); i++) {
                                Gson gson = new Gson();
                                planRecord = gson.fromJson(ja.optJSONObject(i).toString(), PlanRecordEntry.class);
                                mPlanRecordList.add(planRecord);
                            }
                            // Single-day answers fill the lower list; the range answer marks the
                            // day cells and then triggers today's request.
                            if (singleDay){
                                showRecord();
                            } else {
                                getDateData();
                            }

                        } else {
                            Log.i("rr", "rrrr" + response.toString());
                            Toast.makeText(PlanRecordActivity.this, "查询失败", Toast.LENGTH_SHORT).show();

                        }
                    }

                });
        requestQueue().add(request_record);

    }

    /*
    显示预约记录
     */
    private void showRecord() {
        // Builds a fresh layout manager and adapter around the list just parsed, so the adapter
        // keeps its own reference to that list.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler_planrecord.setLayoutManager(linearLayoutManager);
        prAdapter = new planRecordAdapter(mPlanRecordList);
        recycler_planrecord.setAdapter(prAdapter);
    }

    /**
     * 获取当前日期
     */
    public  static String StringData() {
        // Calendar months are zero-based, hence the + 1; values are not zero-padded, so
        // single-digit months and days differ in form from get7date's yyyy-MM-dd strings.
        Calendar c = Calendar.getInstance();
        c.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        mYear = String.valueOf(c.get(Calendar.YEAR)); // 获取当前年份
        mMonth = String.valueOf(c.get(Calendar.MONTH) + 1);// 获取当前月份
        mDay = String.valueOf(c.get(Calendar.DAY_OF_MONTH));// 获取当前月份的日期号码
        return mYear + "-" + mMonth + "-" + mDay;
    }

    /**
     * 获取日期
     */
    public static List<String> get7date() {
        // Returns today and the next six days as yyyy-MM-dd, computed in GMT+8; Calendar.add rolls
        // over months and years, so the last day of a month is followed by the first of the next.
        List<String> dates = new ArrayList<>();
        Calendar c = Calendar.getInstance();
        c.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        SimpleDateFormat sim = new SimpleDateFormat("yyyy-MM-dd");
        sim.setTimeZone(c.getTimeZone());
        String date = sim.format(c.getTime());
        dates.add(date);
        for (int i = 0; i < 6; i++) {
            c.add(Calendar.DAY_OF_MONTH, 1);
            date = sim.format(c.getTime());
            dates.add(date);
        }
        return dates;
    }

    /**
     * 获取每天的日
     */
    public static List<String> get7dateri() {
        // Same seven days as get7date, but only the two-digit day of month (for example 05), used
        // as each cell's date text.
        List<String> dates = new ArrayList<>();
        Calendar c = Calendar.getInstance();
        c.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        SimpleDateFormat sim = new SimpleDateFormat("dd");
        sim.setTimeZone(c.getTimeZone());
        String date = sim.format(c.getTime());
        dates.add(date);
        for (int i = 0; i < 6; i++) {
            c.add(Calendar.DAY_OF_MONTH, 1);
            date = sim.format(c.getTime());
            dates.add(date);
        }
        return dates;
    }

    /**
     * @param time 传入时间
     * @return 时间对应的星期
     */
    public static String getWeek(String time) {
        String Week = "";

        // Parses in the device's default zone, unlike the GMT+8 helpers; if parsing fails, the
        // calendar keeps the current time, so today's weekday is returned.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        try {
            c.setTime(format.parse(time));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // DAY_OF_WEEK is always 1 (Sunday) to 7 (Saturday), so exactly one branch adds one
        // character and the result is never empty.
        if (c.get(Calendar.DAY_OF_WEEK) == 1) {
            Week += "日";
        }
        if (c.get(Calendar.DAY_OF_WEEK) == 2) {
            Week += "一";
        }
        if (c.get(Calendar.DAY_OF_WEEK) == 3) {
            Week += "二";
        }
        if (c.get(Calendar.DAY_OF_WEEK) == 4) {
            Week += "三";
        }
        if (c.get(Calendar.DAY_OF_WEEK) == 5) {
            Week += "四";
        }
        if (c.get(Calendar.DAY_OF_WEEK) == 6) {
            Week += "五";
        }
        if (c.get(Calendar.DAY_OF_WEEK) == 7) {
            Week += "六";
        }
        return Week;
    }

    /**
     * 获取星期
     */
    public static List<String> get7week() {
        // Same order as get7date, so label i belongs to cell i; the first label reads 今天 and the
        // rest are weekday characters from getWeek.
        List<String> weeksList = new ArrayList<>();
        String week = null;
        List<String> dateList = get7date();
        for (String s : dateList) {
            // 第一个日期就是今天，格式与其他日期一致
            if (s.equals(dateList.get(0))) {
                week = "今天";
            } else {
                week = getWeek(s);
            }
            weeksList.add(week);
        }
        return weeksList;
    }


    @Override
    protected boolean isApplyKitKatTranslucency() {
        return true;
    }

    /**
     * Wired by the view binding through a debouncing listener; opens the full record list.
     */
    @OnClick({R.id.tv_plan_record_all})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.tv_plan_record_all:
                startActivity(new Intent(this, PlanRecordAllActivity.class));
                break;
        }

    }
}
