// Stand-in for the NetEase IM SDK, which no registry serves and which needs NetEase's cloud: only what the app calls, done locally.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public class MessageBuilder {
    public static IMMessage createTipMessage(String sessionId, SessionTypeEnum sessionType) {
        return new IMMessage(sessionId, sessionType, null, null);
    }

    public static IMMessage createCustomMessage(String sessionId, SessionTypeEnum sessionType,
                                                String content, MsgAttachment attachment) {
        return new IMMessage(sessionId, sessionType, content, attachment);
    }
}
