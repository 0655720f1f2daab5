/*
 * Shows user search results as rows, each with a nickname and a circular avatar loaded by Glide. A
 * tap on a row reports the row's position through an optional listener, and the position is kept
 * in the row's tag.
 */
package com.melsatra.bowen.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melsatra.bowen.R;
import com.melsatra.bowen.bean.SearchUserEntry;
import com.melsatra.bowen.net.BaseApi;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class searchUserAdapter extends RecyclerView.Adapter<searchUserAdapter.ViewHolder> {

    private List<SearchUserEntry> searchList;
    private OnItemClickListener mItemClickListener;
    /**
     * This context is passed to Glide.with to load the avatars.
     */
    Context mContext;

    public searchUserAdapter(Context context,List<SearchUserEntry> search) {
        mContext=context;
        searchList = search;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        SearchUserEntry searchUser = searchList.get(position);
        holder.item_title.setText(searchUser.getNickname());
        // The row's tag holds the bound position for the click handler to read back.
        holder.ll_searchUser.setTag(position);

        // The avatar address is BaseApi.ROOT_IMG2 joined directly to the entry's avatar path, with
        // no separator added. The image is cropped to a circle before it is shown.
        Glide.with(mContext).load(BaseApi.ROOT_IMG2+searchUser.getAvatar()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holder.iv_search_header);


        holder.ll_searchUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps made before a listener is set do nothing.
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick((Integer) view.getTag());
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        return searchList.size();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_searchUser;
        ImageView iv_search_header;
        TextView item_title;

        public ViewHolder(View itemView) {
            super(itemView);
            ll_searchUser = itemView.findViewById(R.id.ll_searchUser);
            iv_search_header = itemView.findViewById(R.id.iv_search_header);
            item_title = itemView.findViewById(R.id.item_title);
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
