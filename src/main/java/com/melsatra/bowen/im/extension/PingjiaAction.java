/*
 * Chat-panel action that sends an evaluation request: tapping it builds a custom message with a
 * fresh PingjiaCustomAttachment, whose packed body carries the fixed prompt, and sends it to the
 * current session.
 */
package com.melsatra.bowen.im.extension;

import com.melsatra.bowen.R;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * Desc 评价的item
 */

public class PingjiaAction extends BaseAction {

    public PingjiaAction() {
        super(R.drawable.img_im_pingjia, R.string.pingjia);
    }

    @Override
    public void onClick() {
        PingjiaCustomAttachment attachment = new PingjiaCustomAttachment();

        IMMessage message = MessageBuilder.createCustomMessage(getAccount(), getSessionType(),
                "点我评价", attachment);
        sendMessage(message);
    }
}
