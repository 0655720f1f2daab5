/*
 * Holds the items of a list of mixed rows: each item's getItemType() picks the row type, and the
 * layout registered for that type is inflated when the list needs a new row. Subclasses register
 * their types in their constructor through addItemType before the list is shown. The adapter owns
 * one live list that setDataList replaces and addAll extends, and both redraw every row.
 */
package com.melsatra.bowen.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.melsatra.bowen.bean.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter whose items pick their layout by getItemType(), from the layouts given to
 * addItemType. Subclasses bind each item in onBindItemHolder.
 */
public abstract class BaseMultiAdapter<T extends MultiItemEntity> extends RecyclerView.Adapter<SuperViewHolder> {
    protected Context mContext;
    /**
     * Maps row type to layout id. SparseIntArray.get returns 0 for a type never added, and 0 names
     * no layout, so every type an item can report must be registered.
     */
    private final SparseIntArray layouts = new SparseIntArray();
    private final List<T> mDataList = new ArrayList<>();

    public BaseMultiAdapter(Context context) {
        mContext = context;
    }

    protected void addItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
    }

    /**
     * Receives the adapter position; the item is getDataList().get(position), and the row's views
     * come from holder.getView.
     */
    public abstract void onBindItemHolder(SuperViewHolder holder, int position);

    @Override
    public int getItemViewType(int position) {
        return mDataList.get(position).getItemType();
    }

    @Override
    public SuperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SuperViewHolder(LayoutInflater.from(mContext).inflate(layouts.get(viewType), parent, false));
    }

    @Override
    public void onBindViewHolder(SuperViewHolder holder, int position) {
        onBindItemHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * The live list, not a copy: changes made through it show only after a notify call.
     */
    public List<T> getDataList() {
        return mDataList;
    }

    /**
     * Replaces the items.
     */
    public void setDataList(List<T> list) {
        // Clearing first means the list passed in must not be getDataList() itself, or nothing
        // would be left to copy.
        mDataList.clear();
        mDataList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Appends the items.
     */
    public void addAll(List<T> list) {
        mDataList.addAll(list);
        notifyDataSetChanged();
    }
}
