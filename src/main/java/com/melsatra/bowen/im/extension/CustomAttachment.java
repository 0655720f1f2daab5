package com.melsatra.bowen.im.extension;

import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

/**
 * Base of the app's custom attachments: a type from CustomAttachmentType and its data, packed as
 * {"type": type, "data": {...}}.
 */
public abstract class CustomAttachment implements MsgAttachment {
    protected int type;

    CustomAttachment(int type) {
        this.type = type;
    }

    public void fromJson(JSONObject data) {
        if (data != null) {
            parseData(data);
        }
    }

    @Override
    public String toJson(boolean send) {
        return CustomAttachParser.packData(type, packData());
    }

    protected abstract void parseData(JSONObject data);

    protected abstract JSONObject packData();
}
