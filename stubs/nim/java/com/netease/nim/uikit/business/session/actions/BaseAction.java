// Stand-in for the NetEase IM UI kit, which no registry serves: only what the app calls, done locally.
package com.netease.nim.uikit.business.session.actions;

import com.netease.nim.uikit.business.session.module.Container;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * An action that a chat offers under its icon and title; onClick runs in the chat it is set on.
 */
public abstract class BaseAction {
    private final int iconResId;
    private final int titleId;
    private Container container;

    protected BaseAction(int iconResId, int titleId) {
        this.iconResId = iconResId;
        this.titleId = titleId;
    }

    public int getIconResId() {
        return iconResId;
    }

    public int getTitleId() {
        return titleId;
    }

    public void setContainer(Container container) {
        this.container = container;
    }

    public String getAccount() {
        return container.account;
    }

    public SessionTypeEnum getSessionType() {
        return container.sessionType;
    }

    protected void sendMessage(IMMessage message) {
        NIMClient.getService(MsgService.class).sendMessage(message, false);
    }

    public abstract void onClick();
}
