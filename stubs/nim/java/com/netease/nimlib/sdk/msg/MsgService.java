// Stand-in for the NetEase IM SDK, which no registry serves and which needs NetEase's cloud: only what the app calls, done locally.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Sends messages within this process: a message travels as its content and its attachment's
 * toJson(true), and arrives in its session with the attachment rebuilt by the registered parser.
 */
public class MsgService {
    private MsgAttachmentParser parser;
    private final Map<String, List<IMMessage>> sessions = new HashMap<>();

    public void registerCustomAttachmentParser(MsgAttachmentParser parser) {
        this.parser = parser;
    }

    public void sendMessage(IMMessage message, boolean resend) {
        String attach = message.getAttachment() == null ? null : message.getAttachment().toJson(true);
        receive(message.getSessionId(), message.getSessionType(), message.getContent(), attach)
                .setConfig(message.getConfig());
    }

    /** A message arriving from the cloud in a session, its attachment as it travelled. */
    public IMMessage receive(String sessionId, SessionTypeEnum sessionType, String content, String attach) {
        IMMessage message = new IMMessage(sessionId, sessionType, content,
                attach == null ? null : parser.parse(attach));
        queryMessages(sessionId).add(message);
        return message;
    }

    /** The messages of a session, oldest first. */
    public List<IMMessage> queryMessages(String sessionId) {
        List<IMMessage> messages = sessions.get(sessionId);
        if (messages == null) {
            messages = new ArrayList<>();
            sessions.put(sessionId, messages);
        }
        return messages;
    }
}
