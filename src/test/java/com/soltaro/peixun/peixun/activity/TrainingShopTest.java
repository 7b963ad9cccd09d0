/*
 * Drives the training shop screens under Robolectric against a local test server held by
 * ServerRule, then checks both the widgets and the server's store tables. Each test logs in seeded
 * user 1 through shared preferences and opens a screen with Robolectric.buildActivity. It reads
 * rows from that screen's RecyclerView by laid-out child position, which is why the class runs on
 * a 2000dp-tall screen. Server replies arrive asynchronously, so assertions on loaded data go
 * through ServerRule.waitFor, and the main looper is idled before views are read so that posted
 * updates have run. Server state is seeded only through the store's markChapterPaid and
 * markCasePaid calls and through order's HTTP post.
 */
package com.soltaro.peixun.peixun.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soltaro.a.watercreditplatform.ServerRule;
import com.soltaro.peixun.peixun.R;
import com.soltaro.peixun.peixun.utils.SharedPreferencesHelper;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Jobs 56-58 of the training module: the purchased banks, buying chapter questions and the case,
 * the cart and payment. Nothing gets bought by paying here: only the test's own store call marks
 * a bank bought.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class TrainingShopTest {

    /**
     * JUnit 4 creates a new test-class instance for each test method, so each test gets its own
     * ServerRule; tests reach the server's store and URL through its server field.
     */
    @Rule
    public ServerRule server = new ServerRule();

    /** The seeded user 13800000000. */
    private static final int USER = 1;

    /**
     * Runs before every test; the last tests show that a USERID of -1 sends 我的题库 to the login
     * screen, so these keys are what the screens read as the login.
     */
    @Before
    public void loggedIn() {
        // A bare Activity serves only as the Context the preference helper needs; no screen of the
        // app is started here.
        Activity any = Robolectric.buildActivity(Activity.class).get();
        SharedPreferencesHelper.setPrefInt(any, "LOGINCODE", 1);
        SharedPreferencesHelper.setPrefString(any, "LOGINUSERPHONE", "13800000000");
        // USERID must match USER so that cart lines, payments and paid marks written at the server
        // are the ones the screens load.
        SharedPreferencesHelper.setPrefInt(any, "USERID", USER);
    }

    @Test
    public void boughtBanksShowWithWhatIsLeft() {
        // Chapter 4201 of course 42 gets 10 questions bought and the case bank is marked paid, so
        // below row 0 stays unbought, row 1 reads 10 and row 3 reads 已全部购买.
        server.server.store().markChapterPaid(USER, 4201, 10);
        server.server.store().markCasePaid(USER);
        AlreadyBuyActivity banks = banks();
        assertEquals("习题未购买", text(row(banks, 0), R.id.tvelecName));
        assertEquals("10", text(row(banks, 1), R.id.tvelecbugNum));
        assertEquals("已全部购买", text(row(banks, 3), R.id.tvelecbugNum));

        // a bought bank opens its chapters, an unbought one is refused
        tapChild(banks, row(banks, 1).findViewById(R.id.tvexState));
        // getNextStartedActivity consumes the recorded intent, so the assertNull after the refused
        // tap proves no second start happened rather than seeing this one again.
        Intent chapters = shadowOf(banks).getNextStartedActivity();
        assertEquals(ChapterActivity.class.getName(), chapters.getComponent().getClassName());
        // The chapter screen receives the bought row's course id, 42, as its "id" extra.
        assertEquals(42, chapters.getIntExtra("id", -1));
        tapChild(banks, row(banks, 0).findViewById(R.id.tvexState));
        assertEquals("习题未购买，请选购买习题", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(banks).getNextStartedActivity());

        // the buy screen shows what is bought and what is left of each chapter
        ExerBuyActivity buy = buy(banks, 1);
        // Row 0 is chapter 4201 with 10 bought and 6 left; chapter 4202 has nothing bought and
        // shows all 16 left.
        assertEquals("10", text(row(buy, 0), R.id.ivisbuynum));
        assertEquals("6", text(row(buy, 0), R.id.tv_knum));
        assertEquals("16", text(row(buy, 1), R.id.tv_knum));
    }

    @Test
    public void buyingChapterQuestionsNeedsThirtyAndFillsTheCart() {
        // Row 1 of 我的题库 is course 42, whose buy screen lists two chapters.
        ExerBuyActivity buy = buy(banks(), 1);
        assertEquals("水利工程造价管理", ((TextView) buy.findViewById(R.id.tvcourseName)).getText().toString());
        assertEquals("《第一章》", text(row(buy, 0), R.id.tvchap));
        // With no amount typed yet, adding to the cart is refused with a toast.
        buy.findViewById(R.id.tvaddShopp).performClick();
        assertEquals("请选择习题", ShadowToast.getTextOfLatestToast());

        // The total counts questions, 5 here, and checkout needs at least 30, so it is refused.
        amount(row(buy, 0), 5);
        assertEquals("5.0", text(buy.getWindow().getDecorView(), R.id.tvTotalCount));
        buy.findViewById(R.id.tvCalculation).performClick();
        assertEquals("至少选择30道习题", ShadowToast.getTextOfLatestToast());

        // Adding to the cart is accepted below 30; the toast follows the server reply, hence the
        // wait, and the store then holds one line for chapter 4201 with NUM 5.
        buy.findViewById(R.id.tvaddShopp).performClick();
        ServerRule.waitFor(() -> "加入购物车成功".equals(ShadowToast.getTextOfLatestToast()));
        List<Map<String, Object>> cart = server.server.store().table("cart");
        assertEquals(1, cart.size());
        assertEquals(4201L, cart.get(0).get("ZJID"));
        assertEquals(5L, cart.get(0).get("NUM"));

        // the list is loaded again; all of both chapters is enough to check out at once
        ServerRule.waitFor(() -> row(buy, 1) != null && "0".equals(text(row(buy, 0), R.id.ivbuyMon)));
        // 16 + 16 = 32 clears the 30-question minimum, so checkout starts PayActivity with money
        // 32.
        amount(row(buy, 0), 16);
        amount(row(buy, 1), 16);
        assertEquals("32.0", text(buy.getWindow().getDecorView(), R.id.tvTotalCount));
        buy.findViewById(R.id.tvCalculation).performClick();
        Intent pay = waitForStart(buy);
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(32, pay.getIntExtra("money", 0));
        // cart was fetched before checkout and now has two lines, so it shows rows added later;
        // the first line's NUM went from 5 to 16 in place, and the pay screen's objdata is the
        // second line's JYLSH.
        assertEquals(2, cart.size());
        assertEquals(cart.get(1).get("JYLSH"), pay.getStringExtra("objdata"));
        assertEquals(16L, cart.get(0).get("NUM"));
    }

    @Test
    public void cartTotalsTheChosenLinesAndPayingBuysNothing() throws Exception {
        // Seeds two cart lines through the order API, 16 questions of chapter 4201 and 10 of
        // chapter 4202, before the home screen loads the cart.
        order("[{\"KCID\":42,\"ZJID\":4201,\"NUM\":16},{\"KCID\":42,\"ZJID\":4202,\"NUM\":10}]");
        TopHomeActivity home = Robolectric.buildActivity(TopHomeActivity.class).setup().get();
        home.findViewById(R.id.radio2).performClick();
        // showing the tab reloads the cart on a 500 ms java.util.Timer: let it run first
        Thread.sleep(700);
        View cartPage = cartPage(home);
        // The cart loads with nothing selected, so the wait needs both the 购物车(2) title and a 0.0
        // total, plus the second row bound before rows are read.
        ServerRule.waitFor(() -> "购物车(2)".equals(text(cartPage, R.id.tv_title)) && cartRow(home, 1) != null
                && "0.0".equals(text(cartPage, R.id.tvTotalCount)));
        assertEquals("第一章 造价管理制度", text(cartRow(home, 0), R.id.tv_pageTest_title));
        assertEquals("水利工程造价管理", text(cartRow(home, 0), R.id.tvCouseName));
        assertEquals("10", text(cartRow(home, 1), R.id.ivisbuynum));

        // all lines: 26 questions, too few to pay for
        cartPage.findViewById(R.id.llselects).performClick();
        // Selecting all gives 16 + 10 = 26.0 over 2 lines, still below 30.
        ServerRule.waitFor(() -> "26.0".equals(text(cartPage, R.id.tvTotalCount)));
        assertEquals("结算(2)", text(cartPage, R.id.tvCalculation));
        // a line taken out after 全选 leaves the total, and comes back
        cartRow(home, 0).findViewById(R.id.llselectState).performClick();
        ServerRule.waitFor(() -> "10.0".equals(text(cartPage, R.id.tvTotalCount)));
        cartRow(home, 0).findViewById(R.id.llselectState).performClick();
        ServerRule.waitFor(() -> "26.0".equals(text(cartPage, R.id.tvTotalCount)));
        cartPage.findViewById(R.id.tvCalculation).performClick();
        assertEquals("至少选择30道习题", ShadowToast.getTextOfLatestToast());

        // more of the second chapter: the server keeps the new amount
        // the rows recompute on java.util.Timer threads after they are bound: let them settle
        Thread.sleep(300);
        amount(cartRow(home, 1), 16);
        ServerRule.waitFor(() -> "32.0".equals(text(cartPage, R.id.tvTotalCount)));
        assertEquals(16L, server.server.store().table("cart").get(1).get("NUM"));
        cartPage.findViewById(R.id.tvCalculation).performClick();
        // The cart checkout passes money 32 and objdata "1,2", the same string the payment order
        // stores below.
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(32, intent.getIntExtra("money", 0));
        assertEquals("1,2", intent.getStringExtra("objdata"));

        // The pay screen is built from the very intent the cart started, so it sees the same money
        // and objdata extras.
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, intent).setup().get();
        assertEquals("￥32.0", ((TextView) pay.findViewById(R.id.tv_payPage_money)).getText().toString());
        pay.findViewById(R.id.btn_payPage).performClick();
        assertEquals("请勾选支付方式", ShadowToast.getTextOfLatestToast());
        pay.findViewById(R.id.checkbox_payPage_weChat).performClick();
        pay.findViewById(R.id.btn_payPage).performClick();
        // The WeChat choice creates an UNPAID payment order at the server carrying the cart's
        // objdata and money.
        List<Map<String, Object>> orders = server.server.store().table("payorders");
        ServerRule.waitFor(() -> orders.size() == 1);
        assertEquals("UNPAID", orders.get(0).get("STATE"));
        assertEquals("1,2", orders.get(0).get("OBJDATA"));
        assertEquals(32L, orders.get(0).get("MONEY"));

        // Alipay reports the payment failed
        pay.findViewById(R.id.checkbox_payPage_aliPay).performClick();
        pay.findViewById(R.id.btn_payPage).performClick();
        ServerRule.waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // Alipay creates a second order, whose PAYST reads "1" once the failure toast has shown.
        assertEquals("1", orders.get(1).get("PAYST"));

        // WeChat reports nothing here: the lines stay in the cart and the bank stays unbought
        shadowOf(getMainLooper()).idle();
        // Once the looper has drained, the cart still holds both lines with STATUS 0, and course
        // 42 at row 1 of 我的题库 still reads 习题未购买.
        assertEquals(2, server.server.store().table("cart").size());
        assertEquals(0L, server.server.store().table("cart").get(0).get("STATUS"));
        AlreadyBuyActivity banks = banks();
        assertEquals("习题未购买", text(row(banks, 1), R.id.tvelecName));
    }

    @Test
    @Config(qualifiers = "w360dp-h400dp")
    public void aDeselectedCourseIsNotOrdered() throws Exception {
        // 我的 → 课程购买 opens the shop with no extras; on this short screen the lines below
        // the fold count as well
        ShoppingActivity shop = Robolectric.buildActivity(ShoppingActivity.class).setup().get();
        View page = shop.getWindow().getDecorView();
        // With no extras the shop lists several courses; the wait needs row 3 bound and the
        // starting total of 18.0.
        ServerRule.waitFor(() -> row(shop, 3) != null && "18.0".equals(text(page, R.id.tvTotalCount)));
        // the rows recompute the total on java.util.Timer threads after they are bound: let them settle
        Thread.sleep(300);
        // Row 1 set to 30 and row 0 deselected give 37.0; the pay intent then carries exdan42 = 30
        // and no exdan41, so a deselected course sends no extra.
        amount(row(shop, 1), 30);
        row(shop, 0).findViewById(R.id.llselectState).performClick();
        ServerRule.waitFor(() -> "37.0".equals(text(page, R.id.tvTotalCount)));
        // an amount emptied while retyping keeps the last amount
        ((EditText) row(shop, 1).findViewById(R.id.avdan).findViewById(R.id.etAmount)).setText("");
        shop.findViewById(R.id.tvCalculation).performClick();
        Intent pay = shadowOf(shop).getNextStartedActivity();
        assertEquals(37, pay.getIntExtra("money", 0));
        assertEquals(30, pay.getIntExtra("exdan42", 0));
        assertFalse(pay.hasExtra("exdan41"));
    }

    @Test
    public void theCaseIsOrderedWholeForFifty() {
        // Row 3 is the case bank, course 44 per the cart line below, and it is unbought because
        // this test marks nothing paid.
        AlreadyBuyActivity banks = banks();
        assertEquals("未购买", text(row(banks, 3), R.id.tvelecbugNum));
        tapChild(banks, row(banks, 3).findViewById(R.id.llgobuy));
        Intent intent = shadowOf(banks).getNextStartedActivity();
        assertEquals(ExerBuyCaseActivity.class.getName(), intent.getComponent().getClassName());
        // The case screen is built from the intent 去购买 produced; row 0 shows chapter one with 2
        // cases, and the whole case costs 50.0 with no amount to choose.
        ExerBuyCaseActivity cases = Robolectric.buildActivity(ExerBuyCaseActivity.class, intent).setup().get();
        ServerRule.waitFor(() -> row(cases, 1) != null);
        assertEquals("《第一章》", text(row(cases, 0), R.id.tvchap));
        assertEquals("2个案例", text(row(cases, 0), R.id.ivbuyMon));
        assertEquals("50.0", text(cases.getWindow().getDecorView(), R.id.tvTotalCount));

        // Checkout writes one cart line for course 44 and starts PayActivity, so the start is
        // awaited; objdata is that line's JYLSH and money is 50.
        cases.findViewById(R.id.tvCalculation).performClick();
        Intent pay = waitForStart(cases);
        assertEquals(50, pay.getIntExtra("money", 0));
        Map<String, Object> line = server.server.store().table("cart").get(0);
        assertEquals(44L, line.get("KCID"));
        assertEquals(line.get("JYLSH"), pay.getStringExtra("objdata"));
    }

    @Test
    public void aCartLineIsDeletedAfterTheConfirm() throws Exception {
        order("[{\"KCID\":42,\"ZJID\":4201,\"NUM\":3},{\"KCID\":42,\"ZJID\":4202,\"NUM\":4}]");
        TopHomeActivity home = Robolectric.buildActivity(TopHomeActivity.class).setup().get();
        home.findViewById(R.id.radio2).performClick();
        View cartPage = cartPage(home);
        ServerRule.waitFor(() -> "购物车(2)".equals(text(cartPage, R.id.tv_title)) && cartRow(home, 1) != null);

        // A long press opens the confirm dialog, and the delete is run from its positive button.
        cartRow(home, 0).performLongClick();
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("确定要删除?", shadowOf(confirm).getTitle().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After the confirm, the server drops the line for chapter 4201, the title falls to
        // 购物车(1), and the line left is chapter 4202.
        ServerRule.waitFor(() -> "购物车(1)".equals(text(cartPage, R.id.tv_title)));
        assertEquals(1, server.server.store().table("cart").size());
        assertEquals(4202L, server.server.store().table("cart").get(0).get("ZJID"));
    }

    @Test
    public void buyScreenWithoutACourseOrALoginCloses() {
        // the buy icon of 我的题库 names no course
        AlreadyBuyActivity banks = banks();
        // ivbuy starts ExerBuyActivity without a course, so that screen closes itself with a toast
        // naming kcid=-1.
        banks.findViewById(R.id.ivbuy).performClick();
        Intent noCourse = shadowOf(banks).getNextStartedActivity();
        ExerBuyActivity buy = Robolectric.buildActivity(ExerBuyActivity.class, noCourse).setup().get();
        assertTrue(buy.isFinishing());
        assertEquals("数据异常,请尝试重新点击（kcid=-1）", ShadowToast.getTextOfLatestToast());

        // logged out, 我的题库 goes to the login
        SharedPreferencesHelper.setPrefInt(banks, "USERID", -1);
        AlreadyBuyActivity loggedOut = Robolectric.buildActivity(AlreadyBuyActivity.class).setup().get();
        ServerRule.waitFor(loggedOut::isFinishing);
        assertEquals(LoginActivity.class.getName(),
                shadowOf(loggedOut).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void paymentWithoutAnAmountCloses() {
        // The intent has objdata but no money extra, and PayActivity finishes at once with 数据异常.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayActivity.class).putExtra("objdata", "DD1");
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, intent).setup().get();
        assertTrue(pay.isFinishing());
        assertEquals("数据异常", ShadowToast.getTextOfLatestToast());
    }

    /** 我的题库 with its four course rows loaded. */
    private AlreadyBuyActivity banks() {
        AlreadyBuyActivity banks = Robolectric.buildActivity(AlreadyBuyActivity.class).setup().get();
        // Four course rows are expected, and waiting for row 3 means all of them are bound.
        ServerRule.waitFor(() -> row(banks, 3) != null);
        return banks;
    }

    /** 去购买 of a course row of 我的题库: the buy screen it opens, with its chapters loaded. */
    private static ExerBuyActivity buy(AlreadyBuyActivity banks, int position) {
        // 去购买 is reached through tapChild so the list's child-click handling runs; the started
        // intent is then replayed into a real ExerBuyActivity, and its two chapter rows are
        // awaited.
        tapChild(banks, row(banks, position).findViewById(R.id.llgobuy));
        Intent intent = shadowOf(banks).getNextStartedActivity();
        assertEquals(ExerBuyActivity.class.getName(), intent.getComponent().getClassName());
        ExerBuyActivity buy = Robolectric.buildActivity(ExerBuyActivity.class, intent).setup().get();
        ServerRule.waitFor(() -> row(buy, 1) != null);
        return buy;
    }

    /** Orders chapters for the user at the server, as 加入购物车 does. */
    private void order(String objson) throws Exception {
        // USID and objson form the post body; the call is synchronous and its response is closed
        // at once, so the lines exist before the test goes on.
        FormBody form = new FormBody.Builder().add("USID", "" + USER).add("objson", objson).build();
        new OkHttpClient().newCall(new Request.Builder().url(server.server.url() + "/API/ORDER_KT2").post(form).build())
                .execute().close();
    }

    /** Types an amount into a row's AmountView, as the keyboard would. */
    private static void amount(View row, int amount) {
        ((EditText) row.findViewById(R.id.avdan).findViewById(R.id.etAmount)).setText("" + amount);
        // Idling runs whatever the text change posted to the main looper before the caller reads
        // views.
        shadowOf(getMainLooper()).idle();
    }

    private static Intent waitForStart(Activity activity) {
        Intent[] started = new Intent[1];
        // The one-element array lets the lambda keep the intent, since a captured local must be
        // effectively final; getNextStartedActivity consumes the intent, so it has to be kept on
        // the poll that finds it.
        ServerRule.waitFor(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

    private static View row(Activity activity, int position) {
        shadowOf(getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.recycler_view_list);
        // getChildAt counts laid-out children rather than adapter positions and returns null past
        // the last one, so a row below the fold reads as null.
        return list.getChildAt(position);
    }

    private static View cartRow(TopHomeActivity home, int position) {
        // Same lookup as row: findViewById returns the first recycler_view_list in the home
        // window's hierarchy.
        return row(home, position);
    }

    /** The 购物车 tab's page (each tab has its own title bar). */
    private static View cartPage(TopHomeActivity home) {
        shadowOf(getMainLooper()).idle();
        // The tag has the android:switcher:<pager id>:<position> form that FragmentPagerAdapter
        // gives its fragments, so position 2 is the third tab; idling first lets pending fragment
        // work attach the view.
        return home.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.main_viewPager + ":2").getView();
    }

    /** A tap on a row's child view, as the list's child-click listener sees it. */
    private static void tapChild(Activity activity, View child) {
        RecyclerView list = activity.findViewById(R.id.recycler_view_list);
        Rect rect = new Rect();
        child.getDrawingRect(rect);
        // The child's bounds are moved into the list's coordinates so that the centre point falls
        // on the child.
        list.offsetDescendantRectToMyCoords(child, rect);
        long t = SystemClock.uptimeMillis();
        // DOWN and UP 50 ms apart go through the RecyclerView's own touch dispatch, which a
        // performClick on the child would skip; idling afterwards runs the resulting click work.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, rect.centerX(), rect.centerY(), 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, rect.centerX(), rect.centerY(), 0));
        shadowOf(getMainLooper()).idle();
    }

    private static String text(View root, int id) {
        TextView view = root.findViewById(id);
        // A missing view gives null instead of throwing, so equals checks inside waitFor simply
        // read false.
        return view == null ? null : view.getText().toString();
    }
}
