/*
 * Caps unread message counts for display.
 */
package com.melsatra.bowen.im;

public class ReminderSettings {
    /**
     * 未读消息最大显示数字
     */
    public static final int MAX_UNREAD_SHOW_NUMBER = 99;

    /**
     * 返回显示的消息数字
     */
    public static int unreadMessageShowRule(int unreadCount) {
        // Counts above 99 show as 99, so 150 gives 99; smaller and negative counts pass through
        // unchanged.
        return Math.min(MAX_UNREAD_SHOW_NUMBER, unreadCount);
    }
}
