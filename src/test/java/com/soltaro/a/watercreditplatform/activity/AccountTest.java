/*
 * Drives the Me page's account screens end to end under Robolectric against a local test server
 * held by ServerRule, and checks both what the screens show (toasts, texts, started intents) and
 * what the server's store holds afterwards. Tests build the activities they need and move between
 * screens by taking the intent the previous screen started and launching it through start.
 * LoginTest's login, meEntry and prefs helpers supply the login flow, the Me entries and the saved
 * session. Replies from the server arrive asynchronously, so every step that depends on one is
 * followed by ServerRule.waitFor on a toast, a finishing flag or a store change, while purely
 * local validation is checked at once.
 */
package com.soltaro.a.watercreditplatform.activity;

import static com.soltaro.a.watercreditplatform.activity.LoginTest.login;
import static com.soltaro.a.watercreditplatform.activity.LoginTest.meEntry;
import static com.soltaro.a.watercreditplatform.activity.LoginTest.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.zxing.activity.CaptureActivity;
import com.soltaro.a.watercreditplatform.ChangePasswordActivity;
import com.soltaro.a.watercreditplatform.MainActivity;
import com.soltaro.a.watercreditplatform.R;
import com.soltaro.a.watercreditplatform.ServerRule;
import com.soltaro.a.watercreditplatform.app.MyApplication;
import com.soltaro.a.watercreditplatform.bean.UserInfoBean;
import com.soltaro.a.watercreditplatform.uitl.Md5Utils;
import com.soltaro.a.watercreditplatform.uitl.code.Code;
import com.soltaro.a.watercreditplatform.uitl.database.DBUtil;
import com.soltaro.peixun.peixun.activity.FindPasswordActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

/**
 * Jobs 3 to 9 of the Me page: register, forgot and change password, profile, linked accounts, QR
 * login, settings/about/help, and the "my" pages.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * JUnit applies this rule around each test; the tests read its server's store to see users and
     * links as the server saved them, and its url to restore server.url.
     */
    @Rule
    public ServerRule server = new ServerRule();

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Taps a view once the main looper is idle: ButterKnife's bindings ignore a tap that comes
     * before the previous tap's re-enable has run on the main looper.
     */
    private static void click(Activity activity, int id) {
        shadowOf(getMainLooper()).idle();
        activity.findViewById(id).performClick();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Polls until the latest toast text equals the given text; this is needed for toasts that
     * follow a server reply, while toasts from local checks are read directly after the click.
     */
    private static void waitForToast(String text) {
        ServerRule.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Logged in as the seeded user, the way the login screen leaves it. */
    private static ActivityController<MainActivity> mainLoggedIn() {
        // Logs in with the seeded phone and password through the login screen and waits until that
        // screen finishes, so MainActivity is built only after the login has completed.
        LoginActivity login = login(new Intent(), "13800000000", "123456");
        ServerRule.waitFor(login::isFinishing);
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        // Fails if the started intent names a class other than the expected one, then builds and
        // sets up that activity from the intent so its extras reach it.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Presses the positive button of the latest AppCompat dialog and idles the main looper so work
     * posted by the button has run before the next assertion.
     */
    private static void confirmLatestDialog() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Returns the stored user row for a phone; registerChecksPhoneAndPassword relies on it giving
     * null when that phone has no row.
     */
    private Map<String, Object> user(String phone) {
        return server.server.store().user(phone);
    }

    /**
     * Same route as the start of registerThenLogIn: the logged-out Me account entry opens the
     * login screen, and once its register button exists, tapping it opens the register screen.
     */
    private RegisterActivity openRegister() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        LoginActivity login = start(LoginActivity.class, meEntry(main, R.id.tv_main_me_account));
        ServerRule.waitFor(() -> login.findViewById(R.id.btn_login_register) != null);
        click(login, R.id.btn_login_register);
        return start(RegisterActivity.class, shadowOf(login).getNextStartedActivity());
    }

    /**
     * Fills every register field, with a fixed name, and submits, so each call varies only phone,
     * password and confirmation to hit one validation rule at a time.
     */
    private static void fillRegister(RegisterActivity register, String phone, String pwd, String okPwd) {
        type(register, R.id.et_register_phone, phone);
        type(register, R.id.et_register_name, "王工");
        type(register, R.id.et_register_pwd, pwd);
        type(register, R.id.et_register_okpwd, okPwd);
        click(register, R.id.btn_register_sub);
    }

    // ---- job 3: register, forgot password ----

    @Test
    public void registerThenLogIn() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        LoginActivity login = start(LoginActivity.class, meEntry(main, R.id.tv_main_me_account));
        ServerRule.waitFor(() -> login.findViewById(R.id.btn_login_register) != null);
        click(login, R.id.btn_login_register);
        RegisterActivity register = start(RegisterActivity.class, shadowOf(login).getNextStartedActivity());

        fillRegister(register, "13700000001", "abc123", "abc123");
        ServerRule.waitFor(register::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        // The server row keeps the name as typed and the password as its MD5 hash, not as plain
        // text.
        Map<String, Object> stored = user("13700000001");
        assertEquals("王工", stored.get("NAME"));
        assertEquals(Md5Utils.getMD5("abc123"), stored.get("PWD"));
        // the new account is logged in and the login screen below is closed by the broadcast
        ServerRule.waitFor(login::isFinishing);
        // Registering also logs in: the new row's ID is saved as USERID in prefs and the phone in
        // MyApplication.LOGINUSERPHONE.
        assertEquals(((Number) stored.get("ID")).intValue(), prefs().getInt("USERID", -1));
        assertEquals("13700000001", MyApplication.LOGINUSERPHONE);

        // Clearing prefs drops the session, so the next login shows the new password matches the
        // stored hash and yields the same USERID.
        prefs().edit().clear().commit();
        LoginActivity again = login(new Intent(), "13700000001", "abc123");
        ServerRule.waitFor(again::isFinishing);
        assertEquals(((Number) stored.get("ID")).intValue(), prefs().getInt("USERID", -1));
    }

    @Test
    public void registerChecksPhoneAndPassword() {
        RegisterActivity register = openRegister();
        // These four submits fail local checks, so the toast is read at once: a seven-digit phone,
        // a three-character password, mismatched passwords and an empty phone each give their own
        // message.
        fillRegister(register, "1370000", "abc123", "abc123");
        assertEquals("请输入11位手机号", ShadowToast.getTextOfLatestToast());
        fillRegister(register, "13700000001", "abc", "abc");
        assertEquals("密码为6到16位", ShadowToast.getTextOfLatestToast());
        fillRegister(register, "13700000001", "abc123", "abc124");
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        fillRegister(register, "", "abc123", "abc123");
        assertEquals("请输入完整信息", ShadowToast.getTextOfLatestToast());
        // a phone that has an account already
        fillRegister(register, "13800000000", "abc123", "abc123");
        waitForToast("该手机号已注册");
        // The refused duplicate leaves the form open, no row exists for the phone tried earlier,
        // and the users table still holds exactly two rows.
        assertFalse(register.isFinishing());
        assertNull(user("13700000001"));
        assertEquals(2, server.server.store().table("users").size());
    }

    @Test
    public void forgotPasswordThenLogInWithTheNewOne() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ServerRule.waitFor(() -> login.findViewById(R.id.login_forget_password) != null);
        click(login, R.id.login_forget_password);
        FindPasswordActivity find = start(FindPasswordActivity.class, shadowOf(login).getNextStartedActivity());
        assertEquals("忘记密码", text(find, R.id.tv_title));

        // First submit uses a registered phone with differing passwords, refused locally before
        // any request.
        type(find, R.id.et_findPwd_phone, "13900000000");
        type(find, R.id.et_findPwd_pwd, "newpass1");
        type(find, R.id.et_findPwd_okpwd, "newpass2");
        click(find, R.id.btn_findPwd_sub);
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());

        // Only the phone and the confirmation change; the password field keeps newpass1, so the
        // passwords now match and the server refuses the unregistered phone.
        type(find, R.id.et_findPwd_phone, "13911112222");
        type(find, R.id.et_findPwd_okpwd, "newpass1");
        click(find, R.id.btn_findPwd_sub);
        waitForToast("该手机号未注册");

        // The registered phone with the kept matching passwords succeeds and closes the screen.
        type(find, R.id.et_findPwd_phone, "13900000000");
        click(find, R.id.btn_findPwd_sub);
        ServerRule.waitFor(find::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());

        LoginActivity again = login(new Intent(), "13900000000", "newpass1");
        ServerRule.waitFor(again::isFinishing);
        // Logging in with the new password saves USERID 2, the seeded ID of that phone.
        assertEquals(2, prefs().getInt("USERID", -1));
    }

    // ---- job 4: change password ----

    @Test
    public void changePasswordRefusesTheWrongOldOne() {
        ActivityController<MainActivity> main = mainLoggedIn();
        SettingActivity setting = start(SettingActivity.class, meEntry(main, R.id.tv_main_me_setting));
        click(setting, R.id.tv_setting_changepassword);
        ChangePasswordActivity change = start(ChangePasswordActivity.class, shadowOf(setting).getNextStartedActivity());

        // With the confirmation still empty the submit gives the incomplete-info toast; a
        // differing confirmation then gives the mismatch toast, both before any request.
        type(change, R.id.et_changepsd_oldpsd, "123456");
        type(change, R.id.et_changepsd_newpsd, "111111");
        click(change, R.id.btn_changepsd_finish);
        assertEquals("请输入完整信息", ShadowToast.getTextOfLatestToast());
        type(change, R.id.et_changepsd_okpsd, "111112");
        click(change, R.id.btn_changepsd_finish);
        assertEquals("新密码与确认密码不符", ShadowToast.getTextOfLatestToast());

        type(change, R.id.et_changepsd_oldpsd, "000000");
        type(change, R.id.et_changepsd_okpsd, "111111");
        // with the server out of reach the dialog closes and says so
        System.setProperty("server.url", "http://127.0.0.1:1");
        click(change, R.id.btn_changepsd_finish);
        waitForToast("修改密码失败");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Restoring server.url lets the wrong old password reach the server, which refuses it and
        // leaves the stored hash as MD5 of 123456.
        System.setProperty("server.url", server.server.url());
        click(change, R.id.btn_changepsd_finish);
        waitForToast("输入的密码与原密码不符合！");
        assertEquals(Md5Utils.getMD5("123456"), user("13800000000").get("PWD"));

        // With the right old password the stored hash becomes MD5 of 111111.
        type(change, R.id.et_changepsd_oldpsd, "123456");
        click(change, R.id.btn_changepsd_finish);
        waitForToast("修改成功");
        assertEquals(Md5Utils.getMD5("111111"), user("13800000000").get("PWD"));
    }

    // ---- job 5: profile ----

    @Test
    public void profileIsShownEditedAndKept() {
        ActivityController<MainActivity> main = mainLoggedIn();
        Intent intent = meEntry(main, R.id.tv_main_me_account);
        ActivityController<LoginedInfoActivity> controller = Robolectric.buildActivity(LoginedInfoActivity.class, intent).setup();
        LoginedInfoActivity info = controller.get();
        // The nickname shows the phone masked as its first three and last three digits around
        // three asterisks, so 13800000000 becomes 138***000.
        assertEquals("138***000", text(info, R.id.tv_loginedInfo_nickName));
        assertEquals("13800000000", text(info, R.id.tv_loginedInfo_phone));

        click(info, R.id.ll_loginedInfo_name);
        AlertDialog nameDialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The name dialog's EditText is reached by walking its decor view with firstEditText
        // rather than by id.
        firstEditText(nameDialog.getWindow().getDecorView()).setText("张三");
        nameDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("张三", text(info, R.id.tv_loginedInfo_name));

        click(info, R.id.ll_loginedInfo_gender);
        ListView genders = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Row 1 of the gender list is chosen, and the form shows it right away.
        genders.performItemClick(genders.getChildAt(1), 1, 1);
        assertEquals("女", text(info, R.id.tv_loginedInfo_gender));

        click(info, R.id.iv_titleBar_left);
        assertTrue(info.isFinishing());

        // A fresh activity built from the same intent shows the edited name and gender, so the
        // edits outlast the first activity.
        LoginedInfoActivity reopened = Robolectric.buildActivity(LoginedInfoActivity.class, intent).setup().get();
        assertEquals("张三", text(reopened, R.id.tv_loginedInfo_name));
        assertEquals("女", text(reopened, R.id.tv_loginedInfo_gender));
        assertEquals("13800000000", text(reopened, R.id.tv_loginedInfo_phone));
    }

    @Test
    public void avatarFromTheAlbumGoesToTheCropScreen() {
        Application app = RuntimeEnvironment.getApplication();
        LoginedInfoActivity info = Robolectric.buildActivity(LoginedInfoActivity.class).setup().get();
        // Without permissions the header tap only toasts; after camera and storage are granted it
        // opens a choice list whose row 1 starts an ACTION_PICK.
        click(info, R.id.tv_loginedInfo_header);
        assertEquals("请到设置去开启应用读取和拍照权限", ShadowToast.getTextOfLatestToast());

        shadowOf(app).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(info, R.id.tv_loginedInfo_header);
        ListView choices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        choices.performItemClick(choices.getChildAt(1), 1, 1);
        Intent pick = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        Uri picked = Uri.parse("content://media/external/images/media/7");
        // Feeding the pick result back makes the activity start the crop screen on the picked Uri,
        // with output to tupian_out.jpg in the app's external files directory as a plain file Uri.
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        Intent crop = shadowOf(info).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        assertEquals(picked, crop.getData());
        assertEquals(Uri.fromFile(new File(info.getExternalFilesDir(null), "tupian_out.jpg")), crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
    }

    /**
     * Depth-first search that returns the first EditText in child order, or null when the tree
     * holds none.
     */
    private static EditText firstEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = firstEditText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    // ---- job 6: linked accounts ----

    private AddLinkActivity openAddLinkForm(ActivityController<AccountLinkActivity> list) {
        // Opens the add form from the list, selects spinner position 3 and taps the link button
        // once with empty fields, then returns the form once its account-manage section is visible
        // with the login hint.
        click(list.get(), R.id.ll_accountLink_add);
        AddLinkActivity add = start(AddLinkActivity.class, shadowOf(list.get()).getNextStartedActivity());
        ServerRule.waitFor(() -> true);
        ((Spinner) add.findViewById(R.id.link_spinner)).setSelection(3);
        ServerRule.waitFor(() -> true);
        // first tap with empty fields asks whether the account is linked already
        click(add, R.id.btn_link_general);
        ServerRule.waitFor(() -> add.findViewById(R.id.ll_link_AccountManage).getVisibility() == View.VISIBLE);
        assertEquals("登录关联账户", text(add, R.id.tv_link_hint));
        return add;
    }

    @Test
    public void linkAnAccountAndSeeItListed() {
        ActivityController<MainActivity> main = mainLoggedIn();
        Intent intent = meEntry(main, R.id.tv_main_me_link);
        ActivityController<AccountLinkActivity> list = Robolectric.buildActivity(AccountLinkActivity.class, intent).setup();
        ListView listView = list.get().findViewById(R.id.listView_link_Account);
        // A freshly logged-in user starts with no linked accounts.
        assertEquals(0, listView.getAdapter().getCount());

        AddLinkActivity add = openAddLinkForm(list);
        type(add, R.id.edt_link_username, "zjy001");
        type(add, R.id.edt_lind_pwd, "123456");
        // redraw until the captcha has a capital, then type it as drawn
        while (Code.getInstance().getCode().equals(Code.getInstance().getCode().toLowerCase())) {
            click(add, R.id.ivcode);
        }
        type(add, R.id.edt_lind_code, Code.getInstance().getCode());
        click(add, R.id.btn_link_general);
        ServerRule.waitFor(add::isFinishing);
        assertEquals("账户关联成功", ShadowToast.getTextOfLatestToast());
        // The server writes one link row; spinner position 3 is stored as JINDEX 4.
        ServerRule.waitFor(() -> server.server.store().table("links").size() == 1);
        Map<String, Object> link = server.server.store().table("links").get(0);
        assertEquals("zjy001", link.get("USNAME"));
        assertEquals(4L, ((Number) link.get("JINDEX")).longValue());
        assertEquals(101L, ((Number) link.get("RID")).longValue());

        // Pausing and resuming the list brings the new link into the adapter; its row shows the
        // type label, the user name and the password as six asterisks.
        list.pause().resume();
        assertEquals(1, listView.getAdapter().getCount());
        View row = listView.getAdapter().getView(0, null, listView);
        assertEquals("质量检测员", ((TextView) row.findViewById(R.id.tv_linkItem_type)).getText().toString());
        assertEquals("用户名：zjy001", ((TextView) row.findViewById(R.id.tv_linkItem_username)).getText().toString());
        assertEquals("密码：******", ((TextView) row.findViewById(R.id.tv_linkItem_pwd)).getText().toString());
    }

    @Test
    public void linkRefusesAWrongCaptchaAndAWrongPassword() {
        ActivityController<MainActivity> main = mainLoggedIn();
        ActivityController<AccountLinkActivity> list =
                Robolectric.buildActivity(AccountLinkActivity.class, meEntry(main, R.id.tv_main_me_link)).setup();
        AddLinkActivity add = openAddLinkForm(list);
        type(add, R.id.edt_link_username, "zjy001");
        type(add, R.id.edt_lind_pwd, "123456");
        // Submitting without a captcha is refused locally.
        click(add, R.id.btn_link_general);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());

        // The current captcha is kept so later steps can type it in lower case; lower case passes
        // the check below, while appending x fails it.
        String code = Code.getInstance().getCode();
        type(add, R.id.edt_lind_code, code.toLowerCase() + "x");
        click(add, R.id.btn_link_general);
        assertEquals("验证码输入有误", ShadowToast.getTextOfLatestToast());

        // With the correct captcha but a wrong password the server refuses, the form stays open
        // and no link row is written.
        type(add, R.id.edt_lind_pwd, "654321");
        type(add, R.id.edt_lind_code, code.toLowerCase());
        click(add, R.id.btn_link_general);
        waitForToast("用户名或者密码错误");
        assertFalse(add.isFinishing());
        assertTrue(server.server.store().table("links").isEmpty());
        // a new captcha is drawn after the wrong password
        assertFalse(code.equals(Code.getInstance().getCode()));
    }

    @Test
    public void linkEntryAsksForALoginFirst() {
        // While logged out, the Me link entry leads to the login screen with a toast instead of
        // the link list.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        Intent next = meEntry(main, R.id.tv_main_me_link);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("未登录，请先登录", ShadowToast.getTextOfLatestToast());
    }

    // ---- job 7: QR login ----

    private static Intent scan(String typed) {
        // Builds the capture screen, types the given text into its first EditText, presses the
        // third child of its first content child and returns the result intent the capture screen
        // set.
        ActivityController<CaptureActivity> capture = Robolectric.buildActivity(CaptureActivity.class).setup();
        ViewGroup root = capture.get().findViewById(android.R.id.content);
        firstEditText(root).setText(typed);
        ViewGroup form = (ViewGroup) root.getChildAt(0);
        form.getChildAt(2).performClick();
        return shadowOf(capture.get()).getResultIntent();
    }

    @Test
    public void qrLoginIsConfirmedForALinkedAccount() {
        // The scan result's extras are passed on to the QR login screen, which shows the platform
        // title for the scanned value 4.
        Intent result = scan("4");
        QrcodeLoginActivity qr = Robolectric.buildActivity(QrcodeLoginActivity.class,
                new Intent().putExtras(result.getExtras())).setup().get();
        assertEquals("即将在电脑上登录水利工程质量检测员信息报送系统", text(qr, R.id.tv_qrcodeLogin_platform));

        // no linked account yet: it sends the user to link one
        click(qr, R.id.btn_qrcode_login);
        assertEquals("请账户关联相应平台才能扫描登录", ShadowToast.getTextOfLatestToast());
        assertEquals(AddLinkActivity.class.getName(),
                shadowOf(qr).getNextStartedActivity().getComponent().getClassName());

        // A local linked account saved through DBUtil, with JINDE set to the same 4 that was
        // scanned, lets the second confirm succeed.
        UserInfoBean linked = new UserInfoBean();
        linked.setUSID("1");
        linked.setJINDE("4");
        linked.setUSNAME("zjy001");
        linked.setUSPWD("123456");
        new DBUtil(qr).insert(linked);
        click(qr, R.id.btn_qrcode_login);
        assertEquals("确认登录成功", ShadowToast.getTextOfLatestToast());

        QrcodeLoginActivity unknown = Robolectric.buildActivity(QrcodeLoginActivity.class,
                new Intent().putExtras(scan("9").getExtras())).setup().get();
        assertEquals("未知二维码，无法登录", text(unknown, R.id.tv_qrcodeLogin_platform));
    }

    // ---- job 8: settings, about, help ----

    @Test
    public void logOutFromSettingsAndTheMeEntryShowsLoggedOut() {
        ActivityController<MainActivity> main = mainLoggedIn();
        assertEquals("13800000000", text(main.get(), R.id.tv_main_me_account));
        SettingActivity setting = start(SettingActivity.class, meEntry(main, R.id.tv_main_me_setting));
        assertEquals("设置", text(setting, R.id.tv_title));

        // Confirming logout finishes settings, opens login, sets LOGINCODE to 0 in prefs and in
        // MyApplication, and stores USERID as -1 (the read's default is 0, so -1 must be stored).
        click(setting, R.id.tv_setting_logout);
        confirmLatestDialog();
        assertTrue(setting.isFinishing());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, prefs().getInt("LOGINCODE", -1));
        assertEquals(-1, prefs().getInt("USERID", 0));
        assertEquals(0, MyApplication.LOGINCODE);

        // Pausing and resuming main refreshes the Me entry to the logged-out label, and tapping it
        // now opens login.
        main.pause().resume();
        assertEquals("登录", text(main.get(), R.id.tv_main_me_account));
        click(main.get(), R.id.tv_main_me_account);
        assertEquals(LoginActivity.class.getName(),
                shadowOf(main.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void settingsClearTheCacheCheckTheVersionAndExit() throws Exception {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        Application app = RuntimeEnvironment.getApplication();
        // A 4096-byte file in the cache directory shows as 4.00KB (4096 / 1024); after cleaning
        // the file is gone and the size reads 0KB.
        File cached = new File(app.getCacheDir(), "page.html");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[4096]);
        }
        SettingActivity setting = start(SettingActivity.class, meEntry(main, R.id.tv_main_me_setting));
        assertEquals("4.00KB", text(setting, R.id.tv_setting_acountCache));
        click(setting, R.id.rl_setting_cleanCache);
        assertFalse(cached.exists());
        assertEquals("0KB", text(setting, R.id.tv_setting_acountCache));
        assertEquals("清理完成", ShadowToast.getTextOfLatestToast());

        // The version check answers through the server, so its toast is awaited.
        click(setting, R.id.tv_setting_update);
        waitForToast("已是最新版本");

        click(setting, R.id.tv_setting_aboutSoft);
        AboutSoftActivity about = start(AboutSoftActivity.class, shadowOf(setting).getNextStartedActivity());
        assertEquals("版本号：1.0", text(about, R.id.tv_aboutSoft_code));

        // changing the password needs a login
        click(setting, R.id.tv_setting_changepassword);
        assertEquals("未登录，请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(setting).getNextStartedActivity().getComponent().getClassName());

        // Confirming exit finishes both settings and main.
        click(setting, R.id.tv_setting_exitsoft);
        confirmLatestDialog();
        ServerRule.waitFor(() -> main.get().isFinishing());
        assertTrue(setting.isFinishing());
    }

    @Test
    public void helpCallsSupport() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        HelpActivity help = start(HelpActivity.class, meEntry(main, R.id.tv_main_me_help));
        assertEquals("联系客服", text(help, R.id.tv_title));
        click(help, R.id.tv_help_call);
        // Without CALL_PHONE the tap starts an intent other than ACTION_CALL; after granting it,
        // the tap dials the tel: number directly.
        assertFalse(Intent.ACTION_CALL.equals(shadowOf(help).getNextStartedActivity().getAction()));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(help, R.id.tv_help_call);
        Intent call = shadowOf(help).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:010-12345678", call.getDataString());
    }

    // ---- job 9: the "my" pages and the message centre ----

    @Test
    public void myPagesAndMessagesShowTheirTitles() {
        // Each Me entry opens its page with the expected title; the service and message pages
        // finish from their back buttons, which use different ids.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals("我的回答", text(start(MyAnswerActivity.class, meEntry(main, R.id.tv_main_me_answer)), R.id.tv_title));
        assertEquals("我的收藏", text(start(MyCollectActivity.class, meEntry(main, R.id.tv_main_me_collect)), R.id.tv_title));
        assertEquals("我的通知", text(start(MyNotifyActivity.class, meEntry(main, R.id.tv_main_me_notify)), R.id.tv_title));
        MyServiceActivity service = start(MyServiceActivity.class, meEntry(main, R.id.tv_main_me_service));
        assertEquals("我的客服", text(service, R.id.tv_title));
        click(service, R.id.leftIV);
        assertTrue(service.isFinishing());

        MessagePageActivity messages = Robolectric.buildActivity(MessagePageActivity.class).setup().get();
        assertEquals("消息", text(messages, R.id.tv_title));
        click(messages, R.id.iv_left);
        assertTrue(messages.isFinishing());
    }
}
