/*
 * Session action button that, on click, sends a fixed test tip message to the current session with
 * push disabled.
 */
package com.melsatra.bowen.im;

import com.melsatra.bowen.R;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public class TipAction extends BaseAction {

    public TipAction() {
        super(R.drawable.message_plus_tip_selector, R.string.unsupport_title);
    }

    @Override
    public void onClick() {
        // The account and session type come from BaseAction, so the tip goes to the session this
        // action is attached to.
        IMMessage message = MessageBuilder.createTipMessage(getAccount(), getSessionType());
        message.setContent("一条Tip测试消息");
        CustomMessageConfig config = new CustomMessageConfig();
        // Only enablePush is changed; every other config field keeps its default.
        config.enablePush = false; // 不推送
        message.setConfig(config);
        sendMessage(message);
    }
}
