/*
 * Text-style chat row for registration messages; it casts the attachment to
 * GuahaoCustomAttachment, so it must only be bound to messages carrying that type, and shows its
 * content.
 */
package com.melsatra.bowen.im.extension;

import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderText;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

/**
 * Desc 挂号
 */

public class MsgViewHolderGuahao extends MsgViewHolderText{

    public MsgViewHolderGuahao(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }
    @Override
    protected String getDisplayText() {
        GuahaoCustomAttachment attachment = (GuahaoCustomAttachment) message.getAttachment();
          return attachment.getContent();
    }
}
