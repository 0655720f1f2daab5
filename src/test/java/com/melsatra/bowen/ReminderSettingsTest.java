/*
 * Checks that unreadMessageShowRule returns an unread count unchanged up to 99 and gives 99 for a
 * larger one, at 5, 99 and 150.
 */
package com.melsatra.bowen;

import static org.junit.Assert.assertEquals;

import com.melsatra.bowen.im.ReminderSettings;

import org.junit.Test;

public class ReminderSettingsTest {
    @Test
    public void showsAnUnreadCountUpToNinetyNineAndCapsALargerOne() {
        assertEquals(5, ReminderSettings.unreadMessageShowRule(5));
        assertEquals(99, ReminderSettings.unreadMessageShowRule(99));
        assertEquals(99, ReminderSettings.unreadMessageShowRule(150));
    }
}
