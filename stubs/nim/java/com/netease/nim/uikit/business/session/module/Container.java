// Stand-in for the NetEase IM UI kit, which no registry serves: only what the app calls, done locally.
package com.netease.nim.uikit.business.session.module;

import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.util.List;

/**
 * An open chat with one account: it sets itself on the customization's actions and shows the
 * session's messages.
 */
public class Container {
    public final String account;
    public final SessionTypeEnum sessionType;
    private final BaseMultiItemFetchLoadAdapter adapter = new BaseMultiItemFetchLoadAdapter();

    public Container(String account, SessionTypeEnum sessionType, SessionCustomization customization) {
        this.account = account;
        this.sessionType = sessionType;
        for (BaseAction action : customization.actions) {
            action.setContainer(this);
        }
    }

    /** What the chat shows: each message of the session, oldest first. */
    public List<String> show() {
        return adapter.show(NIMClient.getService(MsgService.class).queryMessages(account));
    }
}
