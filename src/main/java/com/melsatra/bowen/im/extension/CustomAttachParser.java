/*
 * Reads the JSON of a custom message. The outer "type" picks which attachment class to build, and
 * the inner "data" object is given to it. packData builds the same two-key shape, and
 * CustomAttachment.toJson uses it, so both directions share the keys here. A type with no case
 * yields null.
 */
package com.melsatra.bowen.im.extension;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;

/**
 * Turns {"type": t, "data": {...}} into the attachment of type t with its data.
 */
public class CustomAttachParser implements MsgAttachmentParser {
    private static final String KEY_TYPE = "type";
    private static final String KEY_DATA = "data";

    @Override
    public MsgAttachment parse(String json) {
        JSONObject object = JSON.parseObject(json);
        // getIntValue gives 0 when "type" is missing, and that falls through the switch unless
        // some type constant is 0.
        int type = object.getIntValue(KEY_TYPE);
        JSONObject data = object.getJSONObject(KEY_DATA);
        CustomAttachment attachment = null;
        switch (type) {
            case CustomAttachmentType.guahao:
                attachment = new GuahaoCustomAttachment();
                break;
            case CustomAttachmentType.pingjia:
                attachment = new PingjiaCustomAttachment();
                break;
            case CustomAttachmentType.monitor:
                attachment = new MonitorCustomAttachment();
                break;
            case CustomAttachmentType.Craps:
                attachment = new CrapsAttachment();
                break;
            case CustomAttachmentType.SnapChat:
                // The snap-chat attachment takes its data in its constructor and returns at once,
                // so it skips the fromJson step below.
                return new SnapChatAttachment(data);
        }
        // fromJson itself ignores a null data object, which leaves the attachment with its
        // defaults.
        if (attachment != null) {
            attachment.fromJson(data);
        }
        return attachment;
    }

    public static String packData(int type, JSONObject data) {
        JSONObject object = new JSONObject();
        object.put(KEY_TYPE, type);
        object.put(KEY_DATA, data);
        return object.toJSONString();
    }
}
