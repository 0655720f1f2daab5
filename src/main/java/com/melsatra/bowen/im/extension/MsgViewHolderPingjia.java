/*
 * Text-style chat row for evaluation messages: it casts the attachment to PingjiaCustomAttachment,
 * logs its content and displays it, so an unparsed attachment shows the default evaluation prompt.
 */
package com.melsatra.bowen.im.extension;

import android.util.Log;

import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderText;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

/**
 * Desc 评价
 */

public class MsgViewHolderPingjia extends MsgViewHolderText {


    public MsgViewHolderPingjia(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected String getDisplayText() {

        PingjiaCustomAttachment attachment = (PingjiaCustomAttachment) message.getAttachment();
        Log.i("ddd", "ddd=====" + attachment.getContent());
              return attachment.getContent();
    }
}
