/*
 * Drives the app's login through Robolectric against the test backend that the rule starts for
 * each test. The helpers open the Me tab, follow the entry to the intent it started, build the
 * login screen from that intent, fill it and tap the button. Each test then runs the main looper
 * until the server's answer shows up as a toast, as the screen finishing, or as saved preferences.
 */
package com.soltaro.a.watercreditplatform.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.TextView;

import com.soltaro.a.watercreditplatform.MainActivity;
import com.soltaro.a.watercreditplatform.R;
import com.soltaro.a.watercreditplatform.ServerRule;
import com.soltaro.a.watercreditplatform.app.MyApplication;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Job 2: log in with phone and password, from the Me entry of the main screen. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * A fresh backend, a fresh server.url setting and clicks switched back on for every test.
     */
    @Rule
    public ServerRule server = new ServerRule();

    /** Main screen, Me tab, the account entry: the screen it opens. */
    static Intent meEntry(ActivityController<MainActivity> main, int entryId) {
        MainActivity activity = main.get();
        activity.findViewById(R.id.rb_main_me).performClick();
        activity.findViewById(entryId).performClick();
        // Shadow reads the intent the click asked for without opening the screen, so the caller
        // decides whether and how to build it.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Types into the login form and taps 登录. */
    static LoginActivity login(Intent intent, String phone, String pwd) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        // Runs the main looper until the form exists before typing into it.
        ServerRule.waitFor(() -> login.findViewById(R.id.edt_login_username) != null);
        ((EditText) login.findViewById(R.id.edt_login_username)).setText(phone);
        ((EditText) login.findViewById(R.id.edt_login_pwd)).setText(pwd);
        // Only sends the request; the answer comes later, so callers wait for its effect.
        login.findViewById(R.id.btn_login_general).performClick();
        return login;
    }

    static SharedPreferences prefs() {
        // The preferences file the login state is checked in.
        return RuntimeEnvironment.getApplication().getSharedPreferences("SLXYHYRC", Context.MODE_PRIVATE);
    }

    @Test
    public void rightPasswordLogsInAndIsRemembered() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        Intent intent = meEntry(main, R.id.tv_main_me_account);
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());

        LoginActivity login = login(intent, "13800000000", "123456");
        // Finishing is how the screen signals a successful login; waitFor runs the looper until it
        // happens.
        ServerRule.waitFor(login::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, prefs().getInt("LOGINCODE", 0));
        // The backend's account for this phone number has user id 1.
        assertEquals(1, prefs().getInt("USERID", -1));
        assertEquals("13800000000", prefs().getString("LOGINUSERPHONE", null));
        assertEquals(1, MyApplication.LOGINCODE);

        // back on the Me page the entry names the user and opens the profile
        main.pause().resume();
        TextView account = main.get().findViewById(R.id.tv_main_me_account);
        assertEquals("13800000000", account.getText().toString());
        account.performClick();
        assertEquals(LoginedInfoActivity.class.getName(),
                shadowOf(main.get()).getNextStartedActivity().getComponent().getClassName());

        // the typed phone is filled in on the next login screen
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ServerRule.waitFor(() -> again.findViewById(R.id.edt_login_username) != null);
        assertEquals("13800000000",
                ((EditText) again.findViewById(R.id.edt_login_username)).getText().toString());
    }

    @Test
    public void wrongPasswordIsRefused() {
        // An empty Intent is enough; the screen does not need the Me page to open.
        LoginActivity login = login(new Intent(), "13800000000", "654321");
        // The refusal comes from the server, so the test waits until the failure toast appears.
        ServerRule.waitFor(() -> login.getString(R.string.login_state_failure).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        // The default 0 is returned when nothing was written, so both 0 results mean no login was
        // recorded.
        assertEquals(0, prefs().getInt("LOGINCODE", 0));
        assertEquals(0, MyApplication.LOGINCODE);
    }

    @Test
    public void emptyFieldIsRefused() {
        LoginActivity login = login(new Intent(), "13800000000", "");
        // Read without waiting: the empty-field check happens before any request is sent.
        assertEquals("用户名或者密码不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        // contains is stricter than reading 0: the key must not have been written at all.
        assertFalse(prefs().contains("LOGINCODE"));

        // the eye on an empty password only tells that it is empty
        login.findViewById(R.id.iv_display_password).performClick();
        assertEquals(login.getString(R.string.login_pwd_no_null), ShadowToast.getTextOfLatestToast());
    }
}
