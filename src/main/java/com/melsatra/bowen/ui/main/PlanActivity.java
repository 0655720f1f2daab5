/*
 * Shows the schedule for MyApplication.consultId as a vertical list grouped by week value. init
 * first computes the seven dates of the current Sunday-to-Saturday week into the static weekList,
 * then sends a Volley request for the schedule. The response is parsed entry by entry with Gson
 * and sorted into seven buckets by each entry's week field. The buckets are wrapped in mPlanList
 * and handed with weekList to planAdapter. Server errors and a false executed flag only show a
 * toast, and a malformed body is caught and logged.
 */
package com.melsatra.bowen.ui.main;

import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.Toast;

import butterknife.BindView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.melsatra.bowen.R;
import com.melsatra.bowen.adapter.planAdapter;
import com.melsatra.bowen.base.BaseActivity;
import com.melsatra.bowen.base.MyApplication;
import com.melsatra.bowen.bean.PlanEntry;
import com.melsatra.bowen.net.BaseApi;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONObject;

/*
 * 排班查询
 */
public class PlanActivity extends BaseActivity {
    @BindView(R.id.recycler_plan)
    RecyclerView recyclerView;
    private GridLayoutManager mGridLayoutManager;
    /**
     * Seven buckets of entries, one per week value 0 to 6: bucket N gets every parsed entry whose
     * week equals N, and entries with any other week value are dropped.
     */
    private List<PlanEntry> mPlanList0;
    private List<PlanEntry> mPlanList1;
    private List<PlanEntry> mPlanList2;
    private List<PlanEntry> mPlanList3;
    private List<PlanEntry> mPlanList4;
    private List<PlanEntry> mPlanList5;
    private List<PlanEntry> mPlanList6;
    /**
     * Outer list built in the response handler with the buckets in order 0 to 6, so index i holds
     * the entries whose week is i.
     */
    private List<List<PlanEntry>> mPlanList;
    /**
     * Static so that the static getDayWeek can fill it; index i holds the date i days after the
     * current week's Sunday, as yyyy-MM-dd.
     */
    private static List<String> weekList;
    private planAdapter pAdapter;


    @Override
    protected int getLayout() {
        return R.layout.activity_plan;
    }

    @Override
    protected void init() {
        mPlanList0 = new ArrayList<>();
        mPlanList1 = new ArrayList<>();
        mPlanList2 = new ArrayList<>();
        mPlanList3 = new ArrayList<>();
        mPlanList4 = new ArrayList<>();
        mPlanList5 = new ArrayList<>();
        mPlanList6 = new ArrayList<>();
        initTopBar();
        mTopbarTitleTv.setText("咨询排班");
        // Dates are computed before the request is sent, so weekList is already filled when the
        // response reaches showList.
        getDayWeek();//获取日期和星期
        getPlan();
    }

    /**
     * 获取排班列表
     */
    protected void getPlan() {
        // Only the first page is requested (pageNum=1), so entries on later pages never reach the
        // buckets.
        final StringBuilder sb = new StringBuilder();
        try {
            sb.append("?consultId=")
                    .append(MyApplication.consultId)
                    .append("&pageNum=")
                    .append(1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Volley delivers both listeners on the main thread, which is why the callbacks can touch
        // views and show toasts directly.
        StringRequest request = new StringRequest(Request.Method.GET, BaseApi.URL_PLANLIST + sb, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                Log.i("ssss", "s======" + s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // A missing or false executed flag counts as failure and shows the server's
                    // message; if pageInfo or its list is absent, the resulting exception is
                    // caught below and nothing is shown.
                    if (jsonObject.optBoolean("executed", false)) {
                        mPlanList = new ArrayList<>();
                        JSONArray ja = jsonObject.optJSONObject("pageInfo").optJSONArray("list");
                        for (int i = 0; i < ja.length(); i++) {
                            Gson gson = new Gson();
                            Log.i("ii", "ii====" + ja.optJSONObject(i).toString());
                            // Each array element is turned back into a JSON string and mapped by
                            // Gson onto PlanEntry's fields.
                            PlanEntry plan = gson.fromJson(ja.optJSONObject(i).toString(), PlanEntry.class);
                            Log.i("ii", "ii====" + plan.endTime);
                            // Example: an entry with week 3 goes into mPlanList3 and so ends up at
                            // mPlanList index 3; an entry with week 7 matches no branch and is not
                            // shown.
                            if (plan.week == 0) {
                                mPlanList0.add(plan);
                            } else if (plan.week == 1) {
                                mPlanList1.add(plan);
                            } else if (plan.week == 2) {
                                mPlanList2.add(plan);
                            } else if (plan.week == 3) {
                                mPlanList3.add(plan);
                            } else if (plan.week == 4) {
                                mPlanList4.add(plan);
                            } else if (plan.week == 5) {
                                mPlanList5.add(plan);
                            } else if (plan.week == 6) {
                                mPlanList6.add(plan);
                            }

                        }
                        // Added after the loop so each bucket already holds its entries; this
                        // order fixes each bucket's index in mPlanList.
                        mPlanList.add(mPlanList0);
                        mPlanList.add(mPlanList1);
                        mPlanList.add(mPlanList2);
                        mPlanList.add(mPlanList3);
                        mPlanList.add(mPlanList4);
                        mPlanList.add(mPlanList5);
                        mPlanList.add(mPlanList6);
                        showList();
                    } else {
                        Toast.makeText(PlanActivity.this, jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Toast.makeText(PlanActivity.this, volleyError.toString(), Toast.LENGTH_SHORT).show();
            }
        });

        requestQueue().add(request);
    }

    /*
     *显示排班
     */
    private void showList() {
        // A new vertical LinearLayoutManager and adapter are built on each call from the current
        // mPlanList and weekList.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        pAdapter = new planAdapter(mPlanList, weekList);
        recyclerView.setAdapter(pAdapter);
    }

    /*
    获取本周每天的日期(从周日开始)
     */
    public static List<String> getDayWeek() {

        weekList = new ArrayList<>();
        Calendar c = Calendar.getInstance();
        c.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so mWay - 1 is the number of days
        // since Sunday.
        int mWay = c.get(Calendar.DAY_OF_WEEK);
        long currentTime = System.currentTimeMillis();
        // Example: on a Wednesday mWay is 4, so week0 is now minus 3 days (Sunday) and week6 is
        // now plus 3 days (Saturday), each keeping the current time of day; the int products stay
        // under seven days of milliseconds, well inside int range.
        long week0 = currentTime - ((mWay - 1) * 24 * 60 * 60 * 1000);
        long week1 = currentTime + ((2 - mWay) * 24 * 60 * 60 * 1000);
        long week2 = currentTime + ((3 - mWay) * 24 * 60 * 60 * 1000);
        long week3 = currentTime + ((4 - mWay) * 24 * 60 * 60 * 1000);
        long week4 = currentTime + ((5 - mWay) * 24 * 60 * 60 * 1000);
        long week5 = currentTime + ((6 - mWay) * 24 * 60 * 60 * 1000);
        long week6 = currentTime + ((7 - mWay) * 24 * 60 * 60 * 1000);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        // The formatter uses the same GMT+8 zone as the calendar, so the day boundaries match the
        // weekday taken from it whatever zone the device is in.
        format.setTimeZone(c.getTimeZone());
        String weekTime0 = format.format(week0);
        String weekTime1 = format.format(week1);
        String weekTime2 = format.format(week2);
        String weekTime3 = format.format(week3);
        String weekTime4 = format.format(week4);
        String weekTime5 = format.format(week5);
        String weekTime6 = format.format(week6);
        weekList.add(weekTime0);
        weekList.add(weekTime1);
        weekList.add(weekTime2);
        weekList.add(weekTime3);
        weekList.add(weekTime4);
        weekList.add(weekTime5);
        weekList.add(weekTime6);
        return weekList;
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return true;
    }
}
