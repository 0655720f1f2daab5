// Stand-in for the NetEase IM UI kit, which no registry serves: only what the app calls, done locally.
package com.netease.nim.uikit.common.ui.recyclerview.adapter;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderText;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * A chat's message list: each message through the view holder registered for its attachment.
 */
public class BaseMultiItemFetchLoadAdapter {
    public List<String> show(List<IMMessage> messages) {
        List<String> shown = new ArrayList<>();
        for (IMMessage message : messages) {
            try {
                MsgViewHolderText holder = NimUIKit.getMsgItemViewHolder(message.getAttachment())
                        .getConstructor(BaseMultiItemFetchLoadAdapter.class).newInstance(this);
                shown.add(holder.bind(message));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        return shown;
    }
}
