/*
 * Shows a list of reply messages, each with a checkbox, and keeps at most one entry marked as the
 * default through its isDefault flag. Tapping a checkbox changes the flags in the shared list,
 * redraws every row and reports the position. A long press on the text reports the position to a
 * second listener, which must be set before any long press.
 */
package com.melsatra.bowen.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.melsatra.bowen.R;
import com.melsatra.bowen.bean.MsgRetureEntry;

import java.util.List;

public class MsgRetureAdapter extends RecyclerView.Adapter<MsgRetureAdapter.ViewHolder> {

    /**
     * The caller's list is held by reference, and the click handler writes isDefault on its
     * entries, so the caller sees the new default.
     */
    private List<MsgRetureEntry> mMsgRetureList;
    private OnItemClickListener mItemClickListener;
    private OnItemLongClickListener mItemClickLongListener;

    public MsgRetureAdapter(List<MsgRetureEntry> msgRetureList) {
        mMsgRetureList = msgRetureList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_msg_reture, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        MsgRetureEntry msgRetureEntry = mMsgRetureList.get(position);
        holder.tv_msg_reture.setText(msgRetureEntry.getMessagePush());

        // Both branches are needed because holders are reused and would otherwise keep the
        // checkbox state of an earlier row.
        if (msgRetureEntry.getIsDefault() == 1) {
            holder.checkbox.setChecked(true);
        } else {
            holder.checkbox.setChecked(false);
        }
        // The tags store the bound position so the listeners can report it.
        holder.checkbox.setTag(position);
        holder.tv_msg_reture.setTag(position);
        holder.checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears every flag and then sets the tapped one, so only one entry stays default.
                // Example: flags [0,1,0] with the third row tapped become [0,0,1].
                for (MsgRetureEntry msgRetureEntry : mMsgRetureList) {
                    msgRetureEntry.setIsDefault(0);
                }
                mMsgRetureList.get(position).setIsDefault(1);
                // A full refresh rebinds every row, so the checkbox that was checked before is
                // shown unchecked.
                notifyDataSetChanged();
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick((Integer) view.getTag());
                }
            }
        });
        holder.tv_msg_reture.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // This listener is not checked for null, so a long press before
                // setItemClickLongListener throws NullPointerException.
                mItemClickLongListener.onItemLongClick((Integer) view.getTag());
                // Returning true consumes the long press, so no ordinary click follows it.
                return true;
            }
        });

    }

    @Override
    public int getItemCount() {
        return mMsgRetureList.size();
    }


    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(int position);
    }

    public void setItemClickLongListener(OnItemLongClickListener itemClickLongListener) {
        this.mItemClickLongListener = itemClickLongListener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_msg_reture;
        CheckBox checkbox;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_msg_reture = itemView.findViewById(R.id.tv_msg_reture);
            checkbox = itemView.findViewById(R.id.checkbox);
        }
    }
}
