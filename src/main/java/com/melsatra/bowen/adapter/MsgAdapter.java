/*
 * Binds message entries into a list with a single view type, 0, inflated from item_msg, filling in
 * a user name, a formatted creation time, a text, a star rating and a circular avatar loaded
 * through Glide. The adapter also serves as a click listener that reads a position from the
 * clicked view's tag and passes it to the callback given to the constructor.
 */
package com.melsatra.bowen.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.melsatra.bowen.R;
import com.melsatra.bowen.base.BaseMultiAdapter;
import com.melsatra.bowen.base.SuperViewHolder;
import com.melsatra.bowen.bean.MsgEntry;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import java.text.SimpleDateFormat;

/**
 * recyclerview item带条目点击效果的适配器
 */
public class MsgAdapter extends BaseMultiAdapter<MsgEntry> implements View.OnClickListener {
    private int mScreenWidth;
    onItemClickListenter mOnItemClick;

    /**
     * Registers view type 0 with its layout before any binding, so entries whose getItemType()
     * returns 0 can be inflated.
     */
    public MsgAdapter(Context context, int screenWidth, onItemClickListenter onItemClick) {
        super(context);
        addItemType(0, R.layout.item_msg);
        this.mScreenWidth = screenWidth;
        this.mOnItemClick = onItemClick;
    }

    @Override
    public void onBindItemHolder(final SuperViewHolder holder, int position) {
        MsgEntry msgEntry = getDataList().get(position);
        // Only type 0 is bound; an entry of any other type gets no data set on its views.
        switch (msgEntry.getItemType()) {
            case 0:
                ImageView item_iv = (ImageView) holder.getView(R.id.iv_pingjia);
                TextView item_title = (TextView) holder.getView(R.id.item_title);
                TextView item_withdraw_addtime = (TextView) holder.getView(R.id.item_withdraw_addtime);
                TextView item_content = (TextView) holder.getView(R.id.item_content);
                RatingBar rate_star = (RatingBar) holder.getView(R.id.rate_star);
                item_title.setText(msgEntry.userName);
                // The pattern gives a 24-hour time to the second, in the device's default time
                // zone.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String date = simpleDateFormat.format(msgEntry.gmtCreate);
                item_withdraw_addtime.setText(date);
                item_content.setText(msgEntry.recollections);
                rate_star.setRating(msgEntry.evaluate);
                // CircleCrop shapes the loaded image as a circle before it is shown in the avatar
                // view.
                Glide.with(mContext).load(msgEntry.userImg).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(item_iv);
                break;
        }

    }

    @Override
    public void onClick(View v) {
        // The clicked view must carry an Integer tag: a tag of another type throws
        // ClassCastException, and a null tag throws NullPointerException when it is unboxed.
        mOnItemClick.onItemClick((int) v.getTag());
    }


    public interface onItemClickListenter {
        void onItemClick(int position);
    }
}
