/*
 * Shows one row per week day, with the day label and the morning and afternoon time ranges built
 * from that day's plan entries. The outer list of plans and the list of day labels are read by the
 * same position, so they must line up.
 */
package com.melsatra.bowen.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melsatra.bowen.R;
import com.melsatra.bowen.bean.PlanEntry;

import java.util.List;

public class planAdapter extends RecyclerView.Adapter<planAdapter.ViewHolder> {

    /**
     * Each inner list holds the plan entries for the day at the same index in weekList.
     */
    private List<List<PlanEntry>> mPlanList;
    private List<String> weekList;

    public planAdapter(List<List<PlanEntry>> planList, List<String> week) {
        mPlanList = planList;
        weekList = week;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_plan, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        List<PlanEntry> eachPlan = mPlanList.get(position);
        holder.tv_date.setText(weekList.get(position));
        // A recycled holder still shows the day it was bound to before.
        holder.tv_shangwu.setText("");
        holder.tv_xiawu.setText("");
        // A type 0 entry sets the morning range, and a later one replaces it. Type 1 sets the
        // start of the afternoon range and type 2 sets its end. Example: type 1 "13:00-15:00"
        // followed by type 2 "14:00-17:00" splits the first into ["13:00","15:00"] and gives
        // "13:00-17:00". The split on "-" expects times that contain no other hyphen.
        for (int i = 0; i < eachPlan.size(); i++) {
            if (eachPlan.get(i).type == 0) {
                holder.tv_shangwu.setText(eachPlan.get(i).startTime + "-" + eachPlan.get(i).endTime);
            } else if (eachPlan.get(i).type == 1) {
                if (TextUtils.isEmpty(holder.tv_xiawu.getText())) {
                    holder.tv_xiawu.setText(eachPlan.get(i).startTime + "-" + eachPlan.get(i).endTime);
                } else {
                    String[] times = holder.tv_xiawu.getText().toString().split("-");
                    holder.tv_xiawu.setText(eachPlan.get(i).startTime + "-" + times[1]);
                }
            } else if (eachPlan.get(i).type == 2) {
                if (TextUtils.isEmpty(holder.tv_xiawu.getText())) {
                    holder.tv_xiawu.setText(eachPlan.get(i).startTime + "-" + eachPlan.get(i).endTime);
                } else {
                    String[] times = holder.tv_xiawu.getText().toString().split("-");
                    holder.tv_xiawu.setText(times[0] + "-" + eachPlan.get(i).endTime);
                }
            }


        }

    }

    @Override
    public int getItemCount() {
        // The row count comes from weekList, so mPlanList must have at least as many entries, or
        // get(position) throws.
        return weekList.size();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_date;
        TextView tv_shangwu;
        TextView tv_xiawu;
        TextView tv_wanshang;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_date = itemView.findViewById(R.id.tv_date);
            tv_shangwu = itemView.findViewById(R.id.tv_shangwu);
            tv_xiawu = itemView.findViewById(R.id.tv_xiawu);
            tv_wanshang = itemView.findViewById(R.id.tv_wanshang);
        }
    }
}
