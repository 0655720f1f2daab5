/*
 * Registration message attachment: packData serializes it as a JSON object with a fixed text under
 * the key "text", and parseData reads that key back into content.
 */
package com.melsatra.bowen.im.extension;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;

/**
 * Desc 挂号的消息体
 */

public class GuahaoCustomAttachment extends CustomAttachment implements Serializable {
        public String content;
  public GuahaoCustomAttachment(){
      super(CustomAttachmentType.guahao);
  }

    @Override
    protected void parseData(JSONObject data) {
        Log.i("d", "d=====" + data.toJSONString());
        content = data.getString("text");
        setContent(data.getString("text"));

    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("text", "点我挂号");
        return data;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Null or empty content, such as before parsing, falls back to the same fixed prompt that
     * packData sends.
     */
    public String getContent() {
        return TextUtils.isEmpty(content) ? "点我挂号" : content;
    }
}
