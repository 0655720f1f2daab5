// Stand-in for the NetEase IM SDK, which no registry serves and which needs NetEase's cloud: only what the app calls, done locally.
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

/**
 * Holds a message's session id, session type and attachment, fixed when built, and content and
 * push config, which can be replaced; config is null until set.
 */
public class IMMessage {
    private final String sessionId;
    private final SessionTypeEnum sessionType;
    private final MsgAttachment attachment;
    private String content;
    private CustomMessageConfig config;

    public IMMessage(String sessionId, SessionTypeEnum sessionType, String content, MsgAttachment attachment) {
        this.sessionId = sessionId;
        this.sessionType = sessionType;
        this.content = content;
        this.attachment = attachment;
    }

    public String getSessionId() {
        return sessionId;
    }

    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    public MsgAttachment getAttachment() {
        return attachment;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public CustomMessageConfig getConfig() {
        return config;
    }

    public void setConfig(CustomMessageConfig config) {
        this.config = config;
    }
}
