/*
 * Checks how MainActivity starts: after a saved login it shows the saved name on the Mine tab, and
 * with none it starts LoginActivity and finishes.
 */
package com.melsatra.bowen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.melsatra.bowen.ui.login.LoginActivity;
import com.melsatra.bowen.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class StartTest extends AppTestCase {
    @Test
    public void loggedInShowsTheMineTabWithTheSavedName() {
        loggedIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("王医生", text(main, R.id.tv_mine_name));
    }

    @Test
    public void loggedOutOpensTheLoginScreen() {
        // No loggedIn call here, so no login is saved before the activity starts.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(main.isFinishing());
    }
}
