/*
 * Serializable comment record for multi-type lists. Its item type is the mutable type field, which
 * defaults to 0. It can hold nested comments in mList and an attached CommEntry result.
 */
package com.melsatra.bowen.bean;

import java.io.Serializable;
import java.util.List;

public class CommentEntry implements MultiItemEntity, Serializable{
    public String nickname;
    public String avatar;
    public String comment_id;
    public String uid;
    public String goods_name;

    public String content;
    public String addtime;

    public String reply_data_nickname;

    public String reply_data_content;

    public CommEntry commEntry;

    public int type = 0;

    @Override
    public int getItemType() {
        return type;
    }

    public List<CommentEntry> mList;
}
