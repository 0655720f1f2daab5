/*
 * Drives LoginActivity against the backend: a matching phone and password, a wrong password, an
 * empty field, and logout from the Mine tab. The login helper types into both fields and clicks
 * the button; tests that expect a request then wait for its answer through waitFor, while the
 * empty-field check reads the toast at once.
 */
package com.melsatra.bowen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.melsatra.bowen.base.MyApplication;
import com.melsatra.bowen.ui.login.LoginActivity;
import com.melsatra.bowen.ui.main.MainActivity;
import com.melsatra.bowen.utils.FileUtil;
import com.netease.nim.uikit.api.NimUIKit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends AppTestCase {
    private LoginActivity login(String phone, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        click(login, R.id.btn_login);
        return login;
    }

    @Test
    public void aGoodLoginSavesTheProfileAndOpensTheMineTab() {
        LoginActivity login = login("13800000001", "123456");
        // The activity finishes only after the backend's answer is handled, so this waits out the
        // request.
        waitFor(login::isFinishing);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        // The app started again reads what the login saved, and logs into the chat with it.
        MyApplication.TOKEN = null;
        RuntimeEnvironment.getApplication().onCreate();
        assertEquals("tok-wang", MyApplication.TOKEN);
        // The same ids that AppTestCase.loggedIn saves as userId and doctorId, so both ways of
        // logging in leave the app in one state.
        assertEquals(1, MyApplication.consultId);
        assertEquals(11, MyApplication.doctorId);
        assertEquals("doctor1", NimUIKit.getAccount());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertEquals("王医生", text(main, R.id.tv_mine_name));
    }

    @Test
    public void aWrongPasswordShowsTheServersMessage() {
        LoginActivity login = login("13800000001", "wrong");
        waitForToast("手机号或密码错误");
        assertNull(shadowOf(login).getNextStartedActivity());
        // Nothing is stored on a refusal: the saved token still reads as an empty string.
        assertEquals("", FileUtil.getString(login, "token"));
    }

    @Test
    public void anEmptyFieldSendsNothing() {
        LoginActivity login = login("13800000001", "");
        // The backend would refuse with this same text, so the dialog check below is what proves
        // the app stopped before sending.
        assertEquals("请输入手机号和密码", ShadowToast.getTextOfLatestToast());
        // A request would first show the loading dialog.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void logoutFromTheMineTabClearsTheLoginAndOpensTheLoginScreen() {
        loggedIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        LoginActivity login = open(main, R.id.reg_ok, LoginActivity.class);
        // open has already checked that LoginActivity was started; the Mine tab must also finish
        // itself.
        assertTrue(main.isFinishing());
        assertNull(MyApplication.TOKEN);
        assertEquals("", FileUtil.getString(login, "token"));
        assertEquals(0, FileUtil.getInt(login, "userId"));
    }
}
