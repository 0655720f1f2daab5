/*
 * Loads every booking of the logged-in doctor once, when the screen opens. It shows the total
 * count in a header and lists the records through planRecordAdapter. The answer's pageInfo gives
 * both the total and the list. A network error and an answer without success both end in the same
 * toast.
 */
package com.melsatra.bowen.ui.main;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.melsatra.bowen.R;
import com.melsatra.bowen.adapter.planRecordAdapter;
import com.melsatra.bowen.base.BaseActivity;
import com.melsatra.bowen.base.MyApplication;
import com.melsatra.bowen.bean.PlanRecordEntry;
import com.melsatra.bowen.net.BaseApi;
import com.melsatra.bowen.net.MyHeaderRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/*
全部预约记录
 */
public class PlanRecordAllActivity extends BaseActivity {
    /**
     * Filled only by the single load in init, so it starts empty and is never cleared.
     */
    private final List<PlanRecordEntry> mPlanRecordList = new ArrayList<>();

    @Override
    protected int getLayout() {
        return R.layout.activity_plan_record_all;
    }

    @Override
    protected void init() {
        initTopBar();
        mTopbarTitleTv.setText("全部预约记录");
        getRecordList();
    }

    /**
     * PlanRecordActivity's request without the date range: all of the doctor's bookings.
     */
    private void getRecordList() {
        showLoadingDialog("加载中");
        // doctorId comes from MyApplication, so it is whatever login or the app's start left
        // there; isVisit is always 0.
        MyHeaderRequest request = new MyHeaderRequest(Request.Method.GET,
                BaseApi.URL_PLANRECORD + "?doctorId=" + MyApplication.doctorId + "&isVisit=0",
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        hideLoadingDialog();
                        Toast.makeText(PlanRecordAllActivity.this, "查询失败", Toast.LENGTH_SHORT).show();
                    }
                },
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        hideLoadingDialog();
                        if (response.optBoolean("success")) {
                            JSONObject jsonInfo = response.optJSONObject("pageInfo");
                            ((TextView) findViewById(R.id.tv_planrecord_ordernum)).setText("预约人数(" + jsonInfo.optInt("total") + ")");
                            JSONArray ja = jsonInfo.optJSONArray("list");
                            for (int i = 0; i < ja.length(); i++) {
                                // Each element goes through its JSON text into Gson, so keys must
                                // match PlanRecordEntry's field names.
                                mPlanRecordList.add(new Gson().fromJson(ja.optJSONObject(i).toString(), PlanRecordEntry.class));
                            }
                            RecyclerView recyclerView = findViewById(R.id.recycler_planrecord);
                            recyclerView.setLayoutManager(new LinearLayoutManager(PlanRecordAllActivity.this));
                            // The adapter is made only after the list is full, so it needs no
                            // change notice.
                            recyclerView.setAdapter(new planRecordAdapter(mPlanRecordList));
                        } else {
                            Toast.makeText(PlanRecordAllActivity.this, "查询失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
        requestQueue().add(request);
    }
}
