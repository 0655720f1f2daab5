/*
 * Text-style chat row for the dice message type: it casts the message's attachment to
 * CrapsAttachment and shows its value's description followed by 点！.
 */
package com.melsatra.bowen.im.extension;

import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderText;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

public class MsgViewHolderCrops extends MsgViewHolderText {

    public MsgViewHolderCrops(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected String getDisplayText() {
        CrapsAttachment attachment = (CrapsAttachment) message.getAttachment();

        return  attachment.getValue().getDesc() + "点！";
    }

}
