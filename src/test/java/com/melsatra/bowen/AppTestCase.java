package com.melsatra.bowen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.android.volley.NetworkDispatcher;
import com.melsatra.bowen.backend.ClinicBackend;
import com.melsatra.bowen.base.MyApplication;
import com.melsatra.bowen.im.Preferences;
import com.melsatra.bowen.utils.FileUtil;

import java.nio.file.Path;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Runs each test against a fresh backend stand-in on the port that BaseApi's root names, loaded
 * with the sample data.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    private ClinicBackend backend;

    @Before
    public void startBackend() throws Exception {
        backend = new ClinicBackend(Path.of("stubs/backend/sample/clinic.json"))
                .start(Integer.getInteger("backend.port"));
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** Saves the sample doctor's login as LoginActivity does, and starts the app again on it. */
    protected static void loggedIn() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        FileUtil.saveString(app, "token", "tok-wang");
        FileUtil.saveString(app, "username", "王医生");
        FileUtil.saveString(app, "avactor", "doctor1.png");
        FileUtil.saveInt(app, "userId", 1);
        FileUtil.saveInt(app, "doctorId", 11);
        Preferences.saveUserAccount("doctor1");
        Preferences.saveUserToken("im-tok-1");
        app.onCreate();
    }

    /** Runs the main looper until the condition holds, as the answers of the backend arrive. */
    protected static void waitFor(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The network threads of the request queues that are running now. */
    protected static long networkThreads() {
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof NetworkDispatcher).count();
    }

    protected static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the view and starts the activity that the click asked for. */
    protected static <T extends Activity> T open(Activity from, int id, Class<T> type) {
        click(from, id);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The item view of a position, bound as the list binds it. */
    protected static View row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }
}
