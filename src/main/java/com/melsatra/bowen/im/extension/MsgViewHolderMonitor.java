/*
 * Text-style chat row for monitor messages that shows the content of the MonitorCustomAttachment;
 * the cast assumes the message carries that attachment type.
 */
package com.melsatra.bowen.im.extension;

import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderText;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

public class MsgViewHolderMonitor extends MsgViewHolderText {


    public MsgViewHolderMonitor(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }
    @Override
    protected String getDisplayText() {
        MonitorCustomAttachment attachment = (MonitorCustomAttachment) message.getAttachment();
        return attachment.getContent();
    }
}
