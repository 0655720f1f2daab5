/*
 * Packs one die throw as a number from 1 to 6 and reads it back into the Craps enum, whose ordinal
 * is one less than the points.
 */
package com.melsatra.bowen.im.extension;

import com.alibaba.fastjson.JSONObject;

/**
 * The dice message: the points thrown, packed as {"value": 1..6}.
 */
public class CrapsAttachment extends CustomAttachment {
    private Craps value;

    public CrapsAttachment() {
        super(CustomAttachmentType.Craps);
    }

    @Override
    protected void parseData(JSONObject data) {
        // The stored points are one-based: 3 gives index 2, THREE. A value outside 1 to 6, or 0
        // from a missing key, indexes outside the enum and throws.
        value = Craps.values()[data.getIntValue("value") - 1];
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("value", value.ordinal() + 1);
        return data;
    }

    public Craps getValue() {
        return value;
    }

    public enum Craps {
        ONE, TWO, THREE, FOUR, FIVE, SIX;

        /** The points, as shown before "点！". */
        public String getDesc() {
            return String.valueOf(ordinal() + 1);
        }
    }
}
