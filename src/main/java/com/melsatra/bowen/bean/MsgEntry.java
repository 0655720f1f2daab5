/*
 * Message or consultation record built on Entity, able to carry a CommEntry result and nested
 * MsgEntry items.
 */
package com.melsatra.bowen.bean;

import java.util.List;

public class MsgEntry extends Entity implements MultiItemEntity{

    public int id;

    public int uid;

    public int consultId;

    public String consultName;

    public String userName;

    public String userImg;

    public int evaluate;

    public String recollections;

    public int billId;

    public int total;

    public int status;

    public long gmtCreate;

    public long gmtModify;

    public String labelName;

    public CommEntry commEntry;

    public List<MsgEntry> mList;
    /**
     * The item type comes from the inherited mBType rather than from status, so it is 0 unless
     * set.
     */
    @Override
    public int getItemType() {
        return mBType;
    }

}
