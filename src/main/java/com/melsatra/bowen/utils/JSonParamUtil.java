/*
 * Turns a list answer's JSON text into a MsgEntry whose commEntry holds the answer's flags and
 * message. The same object's mList holds the parsed rows.
 */
package com.melsatra.bowen.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melsatra.bowen.bean.CommEntry;
import com.melsatra.bowen.bean.MsgEntry;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

public class JSonParamUtil {
    /**
     * Parses a list answer: pageInfo.list into mList, and success, executed and message into
     * commEntry.
     */
    public static MsgEntry paramMsgList(String json) throws JSONException {
        // Text that is not a JSON object throws JSONException here; past this point missing keys
        // only leave defaults.
        JSONObject jsonObject = new JSONObject(json);
        MsgEntry entry = new MsgEntry();
        entry.commEntry = new CommEntry();
        // Missing flags read as false and a missing message as "".
        entry.commEntry.success = jsonObject.optBoolean("success");
        entry.commEntry.executed = jsonObject.optBoolean("executed");
        entry.commEntry.message = jsonObject.optString("message");
        JSONObject pageInfo = jsonObject.optJSONObject("pageInfo");
        // With no pageInfo or no list, mList is left as MsgEntry's default instead of an empty
        // list.
        JSONArray list = pageInfo == null ? null : pageInfo.optJSONArray("list");
        if (list != null) {
            // The elements are parsed as MsgEntry objects too, by matching JSON keys to field
            // names through Gson.
            entry.mList = new Gson().fromJson(list.toString(), new TypeToken<List<MsgEntry>>() {
            }.getType());
        }
        return entry;
    }
}
