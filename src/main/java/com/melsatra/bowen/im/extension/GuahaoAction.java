/*
 * Chat-panel action that, when tapped, sends a registration custom message to the current session;
 * the constructor supplies the icon and label, and onClick builds and sends the message.
 */
package com.melsatra.bowen.im.extension;

import com.melsatra.bowen.R;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * Desc 挂号的item
 */

public class GuahaoAction extends BaseAction {

    public GuahaoAction() {
        super(R.drawable.img_im_guahao, R.string.guahao);
    }

    @Override
    public void onClick() {
        GuahaoCustomAttachment attachment = new GuahaoCustomAttachment();
        IMMessage message = MessageBuilder.createCustomMessage(getAccount(), getSessionType(),
                "点我挂号", attachment);
        sendMessage(message);
    }
}
