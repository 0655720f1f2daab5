/*
 * Shows a strip of days, each with a week-day label, a date, a checked state and a status dot. A
 * tap on a day's row reports its position through an optional listener. The checked and has-record
 * states come from integer flags, where 1 means true.
 */
package com.melsatra.bowen.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melsatra.bowen.R;
import com.melsatra.bowen.bean.DatePlanRecord;

import java.util.List;

public class planRecorddateAdapter extends RecyclerView.Adapter<planRecorddateAdapter.ViewHolder> {

    /**
     * The list is held by reference, so the caller changes the checked day by editing these
     * entries and refreshing the adapter.
     */
    private List<DatePlanRecord> mDatePlanRecordList;
    private OnItemClickListener mItemClickListener;

    public planRecorddateAdapter(List<DatePlanRecord> datePlanRecordList) {
        mDatePlanRecordList = datePlanRecordList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_planrecord_date, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.cb_planrecord_week.setText(mDatePlanRecordList.get(position).getWeek());
        // The row's tag holds the bound position, and the click handler reads it back.
        holder.ll_planrecord.setTag(position);
        holder.tv_planrecord_date.setText(mDatePlanRecordList.get(position).getDate());
        // Only the value 1 checks the box, and any other value unchecks it. Both branches are
        // needed because holders are reused.
        if (mDatePlanRecordList.get(position).getIsChecked() == 1) {
            holder.cb_planrecord_week.setChecked(true);
        } else {
            holder.cb_planrecord_week.setChecked(false);
        }
        // A blue dot marks a day that has records, and the plain dot marks every other value.
        if (mDatePlanRecordList.get(position).getIsHasRecord() == 1) {
            holder.tv_planrecord_status.setBackgroundResource(R.drawable.ic_brightness_circle_blue);
        } else {
            holder.tv_planrecord_status.setBackgroundResource(R.drawable.ic_brightness_circle);
        }
        holder.ll_planrecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps made before setItemClickListener is called are ignored.
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick((Integer) view.getTag());
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return mDatePlanRecordList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_planrecord;
        CheckBox cb_planrecord_week;
        TextView tv_planrecord_date;
        TextView tv_planrecord_status;

        public ViewHolder(View itemView) {
            super(itemView);
            ll_planrecord = itemView.findViewById(R.id.ll_planrecord);
            cb_planrecord_week = itemView.findViewById(R.id.cb_planrecord_week);
            tv_planrecord_date = itemView.findViewById(R.id.tv_planrecord_date);
            tv_planrecord_status = itemView.findViewById(R.id.tv_planrecord_status);
        }
    }


    /**
     * The listener can be set or replaced at any time, because each tap reads this field when it
     * happens.
     */
    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

}
