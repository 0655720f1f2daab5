/*
 * Evaluation message attachment that serializes a fixed prompt under "text" and restores content
 * from that key; getContent substitutes the prompt whenever content is empty.
 */
package com.melsatra.bowen.im.extension;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;

/**
 * Desc 评价消息实体
 */

public class PingjiaCustomAttachment extends CustomAttachment implements Serializable {
    public String content;

    public PingjiaCustomAttachment() {
        super(CustomAttachmentType.pingjia);
    }

    @Override
    protected void parseData(JSONObject data) {
        Log.i("d", "d=====" + data.toString());
        // A missing "text" key yields null here, which getContent later replaces with the default
        // prompt.
        content = data.getString("text");
       setContent(content);
        Log.i("d1","d1=====" + content);

    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("text", "请您对我的本次服务进行评价");
        return data;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent() {
        Log.i("dd","dd=====" + content);
       return TextUtils.isEmpty(content) ? "请您对我的本次服务进行评价" : content;
    }
}
