/*
 * Drives the training module's news and me screens end to end under Robolectric, against the
 * server that ServerRule gives each test. Each test builds TopHomeActivity on one tab through
 * home(), clicks a view, and builds the next screen from the intent that the click started, so
 * extras pass along as the app sends them. The field home keeps the latest home controller, so
 * me() can find the 我的 fragment and tests can pause and resume it to make it re-read the login
 * state. Data reaches the app through the server's store, through shared preferences written by
 * loggedIn(), or through the answer-sheet DAO. Asynchronous results are awaited with
 * ServerRule.waitFor or by idling the main looper. The tall 2000dp qualifier lets the
 * RecyclerViews lay out several rows at once, so getChildAt finds the rows the tests check.
 */
package com.soltaro.peixun.peixun.fragment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.zxing.activity.CaptureActivity;
import com.soltaro.a.watercreditplatform.MainActivity;
import com.soltaro.a.watercreditplatform.ServerRule;
import com.soltaro.a.watercreditplatform.app.MyApplication;
import com.soltaro.peixun.peixun.R;
import com.soltaro.peixun.peixun.activity.AboutAPPActivity;
import com.soltaro.peixun.peixun.activity.GuideActivity;
import com.soltaro.peixun.peixun.activity.LoginActivity;
import com.soltaro.peixun.peixun.activity.MessageActivity;
import com.soltaro.peixun.peixun.activity.MyGradeActivity;
import com.soltaro.peixun.peixun.activity.NewsDetailActivity;
import com.soltaro.peixun.peixun.activity.OrderFormActivity;
import com.soltaro.peixun.peixun.activity.PageMoniExamListActivity;
import com.soltaro.peixun.peixun.activity.PayPageActivity;
import com.soltaro.peixun.peixun.activity.QrCodeResultActivity;
import com.soltaro.peixun.peixun.activity.ShoppingActivity;
import com.soltaro.peixun.peixun.activity.SplashActivity;
import com.soltaro.peixun.peixun.activity.TopHomeActivity;
import com.soltaro.peixun.peixun.activity.me.SettingActivity;
import com.soltaro.peixun.peixun.bean.DBAnswerSheetBean;
import com.soltaro.peixun.peixun.utils.SharedPreferencesHelper;
import com.soltaro.peixun.peixun.utils.db_greenDao.DBAnswerSheetDao;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Jobs 59 and 60 of the training module: its news (资讯 tab) with an article, and its me centre
 * (我的 tab): login and logout, settings, about and the update check, the QR scan, grades, and
 * the course shop with its payment page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class TrainingNewsMeTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own rule;
     * server.server.url() prefixes the article url, and store() exposes the objects and tables
     * that tests change or read.
     */
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Set by every call to home(); me() reads its fragment manager, and pause().resume() on it
     * makes the me page show the current login state.
     */
    private ActivityController<TopHomeActivity> home;

    @Test
    public void newsPagesAndOpensTheArticle() throws Exception {
        TopHomeActivity activity = home(0);
        RecyclerView notices = activity.findViewById(R.id.recyclerView_home_cild1);
        // Waits for a laid-out first row as well as the count, because the adapter can report 10
        // items before the RecyclerView has bound a row view.
        ServerRule.waitFor(() -> notices.getAdapter().getItemCount() == 10 && notices.getChildAt(0) != null);
        View first = notices.getChildAt(0);
        assertEquals("2023年水利工程造价人员继续教育培训通知", text(first, R.id.tv_news_title));
        assertEquals("[培训信息]", text(first, R.id.tv_news_type));
        assertEquals("中国水利工程协会", text(first, R.id.tvfrom));

        // the next page is added once, after the first
        pullUp(activity.findViewById(R.id.myRefresh_home_child1));
        // The 10 rows of the first page plus the 2 that the next page brings make 12; waiting for
        // exactly 12 also fails if the pull-up loads more than one page.
        ServerRule.waitFor(() -> notices.getAdapter().getItemCount() == 12);

        // the laws tab loads the same news through the signed request
        ((ViewPager) activity.findViewById(R.id.vp_home_news)).setCurrentItem(1);
        RecyclerView laws = activity.findViewById(R.id.recyclerView_home_cild2);
        // Row 2 is the one checked below, so it must be laid out, not only counted.
        ServerRule.waitFor(() -> laws.getAdapter().getItemCount() == 10 && laws.getChildAt(2) != null);
        assertEquals("水利工程营业税改征增值税计价依据调整办法", text(laws.getChildAt(2), R.id.tv_news_title));
        assertEquals("[相关文件]", text(laws.getChildAt(2), R.id.tv_news_type));

        // The first notice's id is 1, and the detail screen must receive it as the ID extra.
        notices.getChildAt(0).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(1, intent.getIntExtra("ID", -1));
        // The detail is built from the started intent, so it reads the same ID extra that the list
        // sent.
        NewsDetailActivity detail = Robolectric.buildActivity(NewsDetailActivity.class, intent).setup().get();
        String url = shadowOf((WebView) detail.findViewById(R.id.webView_creditDetailInfo)).getLastLoadedUrl();
        // Only the prefix is fixed; the token that follows is not checked.
        assertTrue(url, url.startsWith(server.server.url() + "/API/AppView?id=1&token="));
        // Robolectric's WebView records the url but renders nothing, so the page is fetched from
        // the server directly to check its content.
        try (Response page = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            String html = page.body().string();
            assertTrue(html, html.contains("2023年水利工程造价人员继续教育培训通知"));
            assertTrue(html, html.contains("培训采用线上方式"));
        }
    }

    @Test
    public void loginAndLogoutHoldForBothModules() {
        // MainActivity is built first so it exists to show the account after login and to receive
        // the close broadcast on logout.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        TopHomeActivity activity = home(3);
        assertEquals("未登录，点击登录", text(me(), R.id.mefragment_username));

        // the training module's login is the app's login
        me().findViewById(R.id.mefragment_username).performClick();
        Intent toLogin = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());
        Activity login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
        ((EditText) login.findViewById(R.id.edt_login_username)).setText("13800000000");
        ((EditText) login.findViewById(R.id.edt_login_pwd)).setText("123456");
        login.findViewById(R.id.btn_login_general).performClick();
        // The login screen finishes only after its request completes, so isFinishing marks the end
        // of the login.
        ServerRule.waitFor(login::isFinishing);
        // The pause and resume make the me page re-read the stored login and show the phone
        // number.
        home.pause().resume();
        assertEquals("13800000000", text(me(), R.id.mefragment_username));
        // The main module's screen must show the same account, proving that both modules share one
        // login.
        main.pause().resume();
        assertEquals("13800000000", text(main.get().getWindow().getDecorView(), com.soltaro.a.watercreditplatform.R.id.tv_main_me_account));

        SettingActivity settings = settings(activity);
        settings.findViewById(R.id.rl_setting_cleanCache).performClick();
        assertEquals("清理完成", ShadowToast.getTextOfLatestToast());
        assertEquals("0KB", text(settings.getWindow().getDecorView(), R.id.tv_setting_acountCache));

        settings.findViewById(R.id.ll_setting_logout).performClick();
        // Confirms the logout dialog; the work this triggers is posted, hence the idle that
        // follows.
        button(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        // The default of -1 comes back when USERID is missing, whereas LOGINCODE must be stored as
        // 0, since its default here is also -1.
        assertEquals(-1, SharedPreferencesHelper.getPrefInt(settings, "USERID", -1));
        assertEquals(0, SharedPreferencesHelper.getPrefInt(settings, "LOGINCODE", -1));
        assertEquals(0, MyApplication.LOGINCODE);
        assertEquals(LoginActivity.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertTrue(settings.isFinishing());
        // the close broadcast closes the main screen
        assertTrue(main.get().isFinishing());
        home.pause().resume();
        assertEquals("未登录，点击登录", text(me(), R.id.mefragment_username));
    }

    @Test
    public void aboutChecksTheServersVersion() {
        TopHomeActivity activity = home(3);
        me().findViewById(R.id.ll_me_about).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(AboutAPPActivity.class.getName(), intent.getComponent().getClassName());
        AboutAPPActivity about = Robolectric.buildActivity(AboutAPPActivity.class, intent).setup().get();

        about.findViewById(R.id.tvupdate).performClick();
        // The store's version is not newer yet, so the check ends in the toast instead of a
        // dialog.
        ServerRule.waitFor(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));

        // a newer version at the server: the dialog offers it to the browser
        Map<String, Object> version = server.server.store().object("appVer");
        // Writing into the store's own map raises the served version to 2, so the next check
        // offers an update.
        version.put("Ver", 2L);
        Intent browse = new Intent(Intent.ACTION_VIEW, Uri.parse((String) version.get("src")));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Gives the package manager an activity that resolves the view intent for the src url, so
        // a browser exists for it.
        shadowOf(about.getPackageManager()).addResolveInfoForIntent(browse, browser);
        about.findViewById(R.id.tvupdate).performClick();
        ServerRule.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        button(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        // The started intent is a chooser, and the wrapped view intent is in its EXTRA_INTENT,
        // which carries the url.
        Intent chooser = shadowOf(about).getNextStartedActivity();
        Intent target = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(version.get("src"), target.getDataString());
    }

    @Test
    public void scannedExamCodeOpensTheExamList() {
        TopHomeActivity activity = home(3);
        // With the camera granted, the scan icon opens the scanner instead of asking for the
        // permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Intent scan = scan(activity);
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
        // "abc" is not an accepted code, so only the toast follows and no screen is started.
        shadowOf(activity).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra(CaptureActivity.RESULT_KEY, "abc"));
        assertEquals("扫码失败，请检查是否为正确二维码", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        scan = scan(activity);
        // "1" is accepted and opens the result screen.
        shadowOf(activity).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra(CaptureActivity.RESULT_KEY, "1"));
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(QrCodeResultActivity.class.getName(), result.getComponent().getClassName());
        QrCodeResultActivity accepted = Robolectric.buildActivity(QrCodeResultActivity.class, result).setup().get();
        accepted.findViewById(R.id.btn_qrCodeResult_forward).performClick();
        assertEquals(PageMoniExamListActivity.class.getName(),
                shadowOf(accepted).getNextStartedActivity().getComponent().getClassName());
        // Forwarding stores the scanned 1 under qrcodeResult; the default of 0 shows that the
        // value was written.
        assertEquals(1, SharedPreferencesHelper.getPrefInt(accepted, "qrcodeResult", 0));
    }

    @Test
    public void gradesListTheUsersAnsweredQuestions() {
        loggedIn();
        // Two answers of user "1", one right and one wrong, and one answer of user "2"; only the
        // logged-in user 1's two answers should be listed.
        DBAnswerSheetDao.insertLove(answer("1001", "1", 1));
        DBAnswerSheetDao.insertLove(answer("1002", "1", 2));
        DBAnswerSheetDao.insertLove(answer("1003", "2", 1));
        TopHomeActivity activity = home(3);
        me().findViewById(R.id.ll_me_grade).performClick();
        MyGradeActivity grades = Robolectric.buildActivity(MyGradeActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        RecyclerView list = grades.findViewById(R.id.recycler_view_myGrade);
        // Lets the grade list load its rows before they are counted.
        shadowOf(getMainLooper()).idle();
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("题1001", text(list.getChildAt(0), R.id.tv_myGrade_question));
        assertEquals("正确", text(list.getChildAt(0), R.id.tv_myGrade_state));
        assertEquals("错误", text(list.getChildAt(1), R.id.tv_myGrade_state));
        // The empty picture is hidden once the list has rows.
        assertEquals(View.GONE, grades.findViewById(R.id.iv_my_grade_noPic).getVisibility());
    }

    @Test
    public void courseShopNeedsThirtyAndPaysForTheAmounts() throws Exception {
        loggedIn();
        TopHomeActivity activity = home(3);
        me().findViewById(R.id.ll_me_shopping).performClick();
        ShoppingActivity shop = Robolectric.buildActivity(ShoppingActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        RecyclerView courses = shop.findViewById(R.id.recycler_view_list);
        View page = shop.getWindow().getDecorView();
        // each course starts at 5 of what is left, or all of it when fewer than 10 are left
        ServerRule.waitFor(() -> courses.getChildAt(3) != null && "18.0".equals(text(page, R.id.tvTotalCount)));
        // Row 1 starts at 5 of its questions.
        assertEquals("5", text(courses.getChildAt(1), R.id.etAmount));
        shop.findViewById(R.id.tvCalculation).performClick();
        // A total of 18 is under 30, so the click only shows the toast.
        assertEquals("至少选择30道习题", ShadowToast.getTextOfLatestToast());

        ((EditText) courses.getChildAt(1).findViewById(R.id.etAmount)).setText("17");
        ServerRule.waitFor(() -> "30.0".equals(text(page, R.id.tvTotalCount)));
        // the rows recompute the total on java.util.Timer threads 100 ms after they are bound: let them finish
        Thread.sleep(300);
        // The total is checked again after the timers have run, since a late recompute could
        // change it after the first wait.
        ServerRule.waitFor(() -> "30.0".equals(text(page, R.id.tvTotalCount)));
        shop.findViewById(R.id.tvCalculation).performClick();
        Intent intent = shadowOf(shop).getNextStartedActivity();
        assertEquals(PayPageActivity.class.getName(), intent.getComponent().getClassName());
        // The money extra is 30, the same number as the total count.
        assertEquals(30, intent.getIntExtra("money", 0));

        PayPageActivity pay = Robolectric.buildActivity(PayPageActivity.class, intent).setup().get();
        pay.findViewById(R.id.checkbox_payPage_weChat).performClick();
        pay.findViewById(R.id.btn_payPage).performClick();
        // The list is read before the pay request and then polled, so it must be the store's own
        // table, which the server fills.
        List<Map<String, Object>> orders = server.server.store().table("payorders");
        ServerRule.waitFor(() -> orders.size() == 1);
        String what = (String) orders.get(0).get("OBJDATA");
        // OBJDATA records 17 as the amount of the row that was raised.
        assertTrue(what, what.contains("\"exdan42\":17"));
        assertEquals("UNPAID", orders.get(0).get("STATE"));
    }

    @Test
    public void ordersAndMessagesAreEmptyWithoutAPayment() {
        // No login and no payment have happened, so both lists must be empty.
        TopHomeActivity activity = home(3);
        me().findViewById(R.id.ll_me_order).performClick();
        Activity orders = Robolectric.buildActivity(OrderFormActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        assertEquals("暂无订单", text(orders.getWindow().getDecorView(), R.id.tv_training_list_empty));
        me().findViewById(R.id.iv_mefragment_message).performClick();
        Activity messages = Robolectric.buildActivity(MessageActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        assertEquals("暂无消息", text(messages.getWindow().getDecorView(), R.id.tv_training_list_empty));
    }

    @Test
    public void moduleSplashShowsTheGuideOnceThenTheHome() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        playSplash(splash);
        Intent intent = shadowOf(splash).getNextStartedActivity();
        assertEquals(GuideActivity.class.getName(), intent.getComponent().getClassName());
        // The splash finishes itself once it starts the guide.
        assertTrue(splash.isFinishing());

        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, intent).setup().get();
        View enter = guide.findViewById(R.id.btn_training_guide_enter);
        // The enter button stays hidden until the last guide page, index 2.
        assertEquals(View.GONE, enter.getVisibility());
        ((ViewPager) guide.findViewById(R.id.vp_training_guide)).setCurrentItem(2);
        assertEquals(View.VISIBLE, enter.getVisibility());
        enter.performClick();
        assertEquals(TopHomeActivity.class.getName(),
                shadowOf(guide).getNextStartedActivity().getComponent().getClassName());

        // from the second start on, the splash goes to the home
        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        playSplash(again);
        assertEquals(TopHomeActivity.class.getName(),
                shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    /** Draws the splash image over the length of its fade-in, which ends the splash. */
    private static void playSplash(Activity splash) {
        // The decor view is drawn into a 10 by 10 bitmap only to run the view's draw pass, which
        // is where the splash image's fade-in starts.
        View root = splash.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888));
        root.draw(canvas);
        // 1100 ms of main-looper time carries the fade-in to its end; the second draw and the
        // final idle then let its end start the next screen.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1100));
        root.draw(canvas);
        shadowOf(getMainLooper()).idle();
    }

    /** The training module's home on this tab (0 资讯 ... 3 我的). */
    private TopHomeActivity home(int tab) {
        // Replaces the stored controller, so me() and later pause/resume calls act on this home.
        home = Robolectric.buildActivity(TopHomeActivity.class).setup();
        // Tab 0 is radio0 and tab 3 is radio3; any index outside 0–3 throws
        // ArrayIndexOutOfBoundsException.
        int[] tabs = {R.id.radio0, R.id.radio1, R.id.radio2, R.id.radio3};
        home.get().findViewById(tabs[tab]).performClick();
        // The click's work is posted, so idling lets the page for that tab be shown.
        shadowOf(getMainLooper()).idle();
        return home.get();
    }

    /** The 我的 page. */
    private View me() {
        shadowOf(getMainLooper()).idle();
        Fragment page = home.get().getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.main_viewPager + ":3");
        return page.getView();
    }

    /** The scan icon: the scanner it starts for a result. */
    private Intent scan(TopHomeActivity activity) {
        me().findViewById(R.id.iv_qrCode).performClick();
        // Robolectric records an activity started for a result among the plain started activities
        // too, so it is popped here. Otherwise the check that a rejected code starts nothing would
        // see the scanner.
        shadowOf(activity).getNextStartedActivity();
        return shadowOf(activity).getNextStartedActivityForResult().intent;
    }

    private SettingActivity settings(TopHomeActivity activity) {
        me().findViewById(R.id.ll_me_setting).performClick();
        return Robolectric.buildActivity(SettingActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
    }

    private static void loggedIn() {
        // Built without setup, only as a Context for the preferences helper.
        Activity any = Robolectric.buildActivity(Activity.class).get();
        // A LOGINCODE of 1, a phone number and a USERID of 1 make the app treat user 1 as logged
        // in.
        SharedPreferencesHelper.setPrefInt(any, "LOGINCODE", 1);
        SharedPreferencesHelper.setPrefString(any, "LOGINUSERPHONE", "13800000000");
        SharedPreferencesHelper.setPrefInt(any, "USERID", 1);
    }

    /** A chapter-practice answer (exerType 2) of this user; state 1 right, 2 wrong. */
    private static DBAnswerSheetBean answer(String id, String userId, int state) {
        DBAnswerSheetBean bean = new DBAnswerSheetBean();
        bean.setId(id);
        bean.setQuestion("题" + id);
        bean.setUserId(userId);
        // Every answer built here is of exerType 2, whatever its user or state.
        bean.setExerType(2);
        bean.setStateId(state);
        return bean;
    }

    private static View button(int which) {
        // Works only when the latest dialog is an androidx AlertDialog; any other dialog type
        // fails the cast.
        return ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which);
    }

    /** A pull-up at the end of a refresh layout: load more. */
    private static void pullUp(View refresh) {
        long t = SystemClock.uptimeMillis();
        // The touch goes down at y 1000, moves 40 px up and then to y 400, and is released there:
        // a 600 px upward drag that asks the refresh layout to load more.
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 1000, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100, 960, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, 100, 400, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 100, 400, 0));
        // Runs the load the pull-up posted.
        shadowOf(getMainLooper()).idle();
    }

    private static String text(View root, int id) {
        TextView view = root.findViewById(id);
        // Gives null when the view is not under root, so a missing view fails an assertEquals
        // instead of throwing.
        return view == null ? null : view.getText().toString();
    }
}
