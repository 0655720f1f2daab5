/*
 * Runs the app's start in Robolectric and prints what each screen shows, depth-first, as text.
 * launch follows screens that pass control on and close, to the one that stays. The optional login
 * fills the fields, clicks the button, and then runs the main looper until the screen closes, a
 * toast appears, or ten seconds pass. A closed login screen means success, so the screen it
 * started is launched and printed in its place.
 */
package com.melsatra.bowen;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The app's start under Robolectric (run by start.sh): MyApplication, then the launcher activity
 * and the screen it leads to, printed. With start.phone and start.password set, it signs in on the
 * login screen and prints the screen that follows, or the toast that refused it.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // With no token saved, MainActivity starts LoginActivity and finishes, so launch returns
        // the login screen.
        Activity screen = launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // An empty phone, the default, skips the login, and so does a first screen with no login
        // button; then only that screen is printed.
        String phone = System.getProperty("start.phone", "");
        if (!phone.isEmpty() && screen.findViewById(R.id.btn_login) != null) {
            print(screen);
            ((EditText) screen.findViewById(R.id.et_phone)).setText(phone);
            ((EditText) screen.findViewById(R.id.et_password)).setText(System.getProperty("start.password"));
            screen.findViewById(R.id.btn_login).performClick();
            // Volley answers arrive on the main looper, so the loop idles the looper between
            // waits. The blank-field toast or a failure toast ends it as early as a successful
            // login does.
            long deadline = System.currentTimeMillis() + 10_000;
            while (!screen.isFinishing() && ShadowToast.getTextOfLatestToast() == null
                    && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }
            // Login finishes the screen only on success, and then starts MainActivity; otherwise
            // the same screen is printed again with its toast.
            screen = screen.isFinishing() ? launch(shadowOf(screen).getNextStartedActivity()) : screen;
        }
        print(screen);
    }

    /** Starts the activity of the intent, and follows it while it hands on to another and finishes. */
    private static Activity launch(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Follows the chain recursively, so a screen that starts another and finishes is never
        // returned.
        return activity.isFinishing() && next != null ? launch(next) : activity;
    }

    private static void print(Activity screen) {
        System.out.println("== " + screen.getClass().getSimpleName());
        print(screen.getWindow().getDecorView());
        // The latest toast is printed under every screen shown after it, so after a failed login
        // it names the refusal.
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("(toast) " + ShadowToast.getTextOfLatestToast());
        }
        System.out.println();
    }

    private static void print(View view) {
        // Hidden or gone views are skipped along with all their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        } else if (view instanceof EditText) {
            System.out.println("[" + ((EditText) view).getHint() + ": " + ((EditText) view).getText() + "]");
        } else if (view instanceof TextView && !TextUtils.isEmpty(((TextView) view).getText())) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ImageView) {
            System.out.println("(image)");
        }
    }
}
