/*
 * Shows a list of booking records, each with a user name, the booked day with its start and end
 * times, a price in yuan and a label for the booking's source. Source codes 1 to 6 each map to a
 * fixed label.
 */
package com.melsatra.bowen.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melsatra.bowen.R;
import com.melsatra.bowen.bean.PlanRecordEntry;
import com.melsatra.bowen.utils.TimeUtil;

import java.util.List;

public class planRecordAdapter extends RecyclerView.Adapter<planRecordAdapter.ViewHolder> {

    private List<PlanRecordEntry> mPlanRecordList;

    public planRecordAdapter(List<PlanRecordEntry> planRecordList) {
        mPlanRecordList = planRecordList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_planrecord, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PlanRecordEntry planRecord = mPlanRecordList.get(position);
        holder.tv_username.setText(planRecord.getUserName());
        // The booking time goes through TimeUtil with the "MM.dd" pattern, followed by the start
        // and end times joined by a hyphen.
        holder.tv_time.setText(TimeUtil.getDateToString(planRecord.getBookTime(), "MM.dd") + " " + planRecord.getBookTimes() + "-" + planRecord.getBookTimee());
        // Adds the yuan unit, 元, after the price.
        holder.tv_price.setText(planRecord.getPrice() + "元");
        // Only codes 1 to 6 set a label. For any other code, tv_from keeps whatever text a reused
        // holder showed before.
        if (planRecord.getSource() == 1) {
            holder.tv_from.setText("小程序");
        }
        if (planRecord.getSource() == 2) {
            holder.tv_from.setText("app");
        }
        if (planRecord.getSource() == 3) {
            holder.tv_from.setText("商务通");
        }
        if (planRecord.getSource() == 4) {
            holder.tv_from.setText("电话");
        }
        if (planRecord.getSource() == 5) {
            holder.tv_from.setText("微信");
        }
        if (planRecord.getSource() == 6) {
            holder.tv_from.setText("市场");
        }

    }

    @Override
    public int getItemCount() {
        return mPlanRecordList.size();
    }


    /**
     * Finds the four text views once, when the row is inflated, so binding does not search the
     * view tree again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_username;
        TextView tv_time;
        TextView tv_price;
        TextView tv_from;

        public ViewHolder(View view) {
            super(view);
            tv_username = view.findViewById(R.id.tv_username);
            tv_time = view.findViewById(R.id.tv_time);
            tv_price = view.findViewById(R.id.tv_price);
            tv_from = view.findViewById(R.id.tv_from);
        }
    }


}
