/*
 * Attachment for the monitor message type, which packs a fixed string under "value" and reads that
 * key back into content for display.
 */
package com.melsatra.bowen.im.extension;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;

public class MonitorCustomAttachment extends CustomAttachment {
    private String content;
    public MonitorCustomAttachment() {
        super(CustomAttachmentType.monitor);

    }

    @Override
    protected void parseData(JSONObject data) {
        Log.i("d", "d=====" + data.toJSONString());
        // Exceptions while reading are swallowed, so content keeps its previous value, null if
        // never set.
        try {
            content = data.getString("value");

        } catch (Exception e) {
        }
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("value", "监听android");
        return data;
    }

    public String getContent() {
        return content;
    }

}
