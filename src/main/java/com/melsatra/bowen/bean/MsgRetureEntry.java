/*
 * Holds one reply as read from the server: id and messagePush have only getters, while isDefault
 * also has a setter so the default mark can be moved on the client.
 */
package com.melsatra.bowen.bean;

/**
 * One quick-reply message; isDefault 1 marks the default one.
 */
public class MsgRetureEntry {
    private int id;
    private String messagePush;
    private int isDefault;

    public int getId() {
        return id;
    }

    public String getMessagePush() {
        return messagePush;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }
}
