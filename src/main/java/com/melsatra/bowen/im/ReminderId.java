/*
 * Integer ids for unread-count reminders, with -1 marking an invalid id.
 */
package com.melsatra.bowen.im;

/**
 * 未读消息id
 */
public class ReminderId {

    public static final int INVALID = -1;

    public static final int SESSION = 0;

    public static final int CONTACT = 1;
}
