// Stand-in for the NetEase IM UI kit, which no registry serves: only what the app calls, done locally.
package com.netease.nim.uikit.business.session.viewholder;

import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * Shows a message as text: its content, or what a subclass gives.
 */
public class MsgViewHolderText {
    protected final BaseMultiItemFetchLoadAdapter adapter;
    protected IMMessage message;

    public MsgViewHolderText(BaseMultiItemFetchLoadAdapter adapter) {
        this.adapter = adapter;
    }

    public String bind(IMMessage message) {
        this.message = message;
        return getDisplayText();
    }

    protected String getDisplayText() {
        return message.getContent();
    }
}
