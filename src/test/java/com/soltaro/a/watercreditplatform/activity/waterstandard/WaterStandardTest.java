/*
 * Robolectric tests that drive the water standards screens against a local test server held by
 * ServerRule: the home grids, the category screens and their filters, the search, a standard's
 * contents list, the reader's free preview, the sale sheet and the download. Every screen is
 * started through start(), which records its controller in started so that closeScreens can
 * destroy it after the test. Navigation is followed by taking the Intent a screen asked for from
 * its shadow and starting that screen with it in startNext. Server answers arrive asynchronously,
 * so each check polls with ServerRule.waitFor or waitWithClock. Tests seed data by editing the
 * server's store directly and then read its tables to check orders and logs.
 */
package com.soltaro.a.watercreditplatform.activity.waterstandard;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.artifex.mupdfdemo.MuPDFActivity;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.soltaro.a.watercreditplatform.R;
import com.soltaro.a.watercreditplatform.ServerRule;
import com.soltaro.a.watercreditplatform.activity.BookDel.BookDelOfInterNetActivity;
import com.soltaro.a.watercreditplatform.uitl.NetworkUtils;
import com.soltaro.a.watercreditplatform.uitl.SharedPreferencesHelper;
import com.soltaro.a.watercreditplatform.view.PopupButton;
import com.tencent.smtt.sdk.WebView;

import org.junit.After;
import org.junit.Before;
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

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

/** Jobs 23-27: the water standards home, categories, search, reading, buying and downloading. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class WaterStandardTest {

    /**
     * The server's store is read and changed directly by the tests through tables such as
     * standards, orders, purchases and logs, and through markBookPaid.
     */
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Used for the shared preferences that hold the login and for the external files directory
     * that downloads go to.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Every controller built by start() or by hand is added here so that closeScreens can tear it
     * down.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    private final TimeZone zone = TimeZone.getDefault();

    /**
     * Publish dates are shown and checked as text, so every test depends on this zone being set
     * first.
     */
    @Before
    public void chinaTime() {
        // the server's dates are Beijing time, as the app's users see them
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
    }

    @After
    public void closeScreens() {
        // Restored first, so the next test starts with the zone it had before.
        TimeZone.setDefault(zone);
        // the screens stay on the (static) EventBus until destroyed
        for (ActivityController<?> controller : started) {
            // The screens were resumed by setup() or by resume(), so they are paused and stopped
            // before being destroyed.
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void homeShowsNewestBooksAndOpensTheirContents() {
        // home() returns only once the newest-books grid holds six entries.
        WaterStandardActivity home = home();
        // The home list's item at position 2 holds the newest-books grid.
        ViewGroup newest = grid(home, 2);
        assertEquals(Arrays.asList("小型水库安全运行规范", "水利工程施工企业安全生产标准化实施细则",
                        "水利水电工程单元工程施工质量验收评定标准 土石方工程", "水利水电工程质量检测作业指导书",
                        "水利工程建设项目信用评价规范", "灌溉与排水工程设计标准"),
                texts(newest, R.id.tvbookName));

        // a standard whose file was never uploaded
        newest.getChildAt(2).performClick();
        // The third book has no file, so the click shows a toast and asks for no screen.
        assertEquals("暂无文件", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());

        // The first book opens its contents screen, and every extra that the contents screen reads
        // is checked here.
        newest.getChildAt(0).performClick();
        Intent contents = shadowOf(home).getNextStartedActivity();
        assertEquals(NormListActivity.class.getName(), contents.getComponent().getClassName());
        assertEquals("7", contents.getStringExtra("bookId"));
        assertEquals("1", contents.getStringExtra("bookType"));
        assertTrue(contents.getBooleanExtra("openCharge", false));
        assertEquals(12f, contents.getFloatExtra("Bookprice", 0), 0);
        assertEquals("http://203.0.113.10/Upload/PDF/TCWEA7-2021.pdf", contents.getStringExtra("path"));
        // The contents screen is started from the very Intent the home built, so it gets those
        // extras.
        NormListActivity list = start(NormListActivity.class, contents);
        // The chapter titles are read once the list has loaded every row.
        assertEquals(Arrays.asList("1 总则", "2 巡视检查", "3 维修养护"), rowTexts(list, R.id.RecyclerView_normList, R.id.text_infoOpen_A));
    }

    @Test
    public void eachCategoryListsItsStandards() {
        // Each call clicks one category tile, checks the new screen's title and returns its row
        // names; the list id differs per screen because each screen uses its own layout.
        WaterStandardActivity home = home();
        assertEquals(Arrays.asList("防洪标准", "灌溉与排水工程设计标准"),
                category(home, R.id.ll_waterstandard_countryNorm, "国家标准", CountryNormActivity.class, R.id.RecyclerView_countryNorm));
        assertEquals(Arrays.asList("水利水电工程施工质量检验与评定规程", "水利工程施工监理规范", "水利工程质量检测技术规程",
                        "水利水电工程施工安全防护设施技术规范", "水利水电工程施工通用安全技术规程"),
                category(home, R.id.ll_waterstandardinfo_industryNorm, "行业标准", CountryNormActivity.class, R.id.RecyclerView_countryNorm));
        assertEquals(Arrays.asList("水利工程建设项目信用评价规范", "水利水电工程单元工程施工质量验收评定标准 土石方工程", "小型水库安全运行规范"),
                category(home, R.id.ll_waterstandardinfo_groupNorm, "团体标准", GroupNormActivity.class, R.id.RecyclerView_groupNorm));
        assertEquals(Arrays.asList("水利工程施工企业安全生产标准化实施细则", "水利水电工程质量检测作业指导书"),
                category(home, R.id.ll_waterstandardinfo_enterpriseNorm, "企业标准", CompanyNormActivity.class, R.id.RecyclerView_countryNorm));
        assertEquals(Arrays.asList("水利水电工程施工安全防护设施技术规范", "水利水电工程施工通用安全技术规程"),
                category(home, R.id.ll_waterstandardinfo_securityNorm, "安全标准", WaterSecurityActivity.class, R.id.RecyclerView_groupNorm));
    }

    @Test
    public void categoryFiltersNarrowTheList() {
        // a standard of 1996: a date before 2001 has 12 digits of milliseconds
        server.server.store().table("standards").get(0).put("BZCREATETIME", "1996-08-20");
        // The store is changed before home() so that the lists load the changed row.
        WaterStandardActivity home = home();
        category(home, R.id.ll_waterstandardinfo_industryNorm, "行业标准", CountryNormActivity.class, R.id.RecyclerView_countryNorm);
        // category() returns only names, so the screen it started is taken from lastStarted.
        CountryNormActivity industry = (CountryNormActivity) lastStarted;
        // The changed standard is the first row of the industry list, and its publish date is
        // shown as stored.
        View first = ((RecyclerView) industry.findViewById(R.id.RecyclerView_countryNorm)).getChildAt(0);
        assertEquals("1996-08-20", ((TextView) first.findViewById(R.id.tv_countryNorm_publish)).getText().toString());
        // The profession filter leaves only the two rows of that profession.
        choose(industry, R.id.popButton_profession, "安全生产");
        assertEquals(Arrays.asList("水利水电工程施工安全防护设施技术规范", "水利水电工程施工通用安全技术规程"),
                rowTexts(industry, R.id.RecyclerView_countryNorm, R.id.tv_countryNorm_name));
        // Filters combine: the year is applied on top of the profession, so one row is left.
        choose(industry, R.id.popButton_time, "2015");
        assertEquals(Arrays.asList("水利水电工程施工安全防护设施技术规范"),
                rowTexts(industry, R.id.RecyclerView_countryNorm, R.id.tv_countryNorm_name));
        View row = ((RecyclerView) industry.findViewById(R.id.RecyclerView_countryNorm)).getChildAt(0);
        assertEquals("SL 714-2015", ((TextView) row.findViewById(R.id.tv_countryNorm_certifyNumber)).getText().toString());
        assertEquals("安全生产", ((TextView) row.findViewById(R.id.tv_countryNorm_class)).getText().toString());
        assertEquals("2015-05-04", ((TextView) row.findViewById(R.id.tv_countryNorm_publish)).getText().toString());

        // A year with no match shows the empty state rather than rows; stateText reads its
        // message.
        choose(industry, R.id.popButton_time, "2021");
        assertEquals("暂无数据", stateText(industry.findViewById(R.id.slstatelayout)));
    }

    @Test
    public void searchByNameListsTheMatches() {
        WaterStandardActivity home = home();
        ((EditText) home.findViewById(R.id.et_search_content)).setText("水利工程");
        // The button makes the home ask for the result screen, which startNext then starts.
        home.findViewById(R.id.btn_search).performClick();
        WaterSearchResultActivity result = startNext(home, WaterSearchResultActivity.class);
        assertEquals("标准查询结果", ((TextView) result.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(Arrays.asList("水利工程施工监理规范", "水利工程质量检测技术规程", "水利工程建设项目信用评价规范",
                        "水利工程施工企业安全生产标准化实施细则"),
                rowTexts(result, R.id.RecyclerView_waterSearchResult, R.id.tv_countryNorm_name));

        ((RecyclerView) result.findViewById(R.id.RecyclerView_waterSearchResult)).getChildAt(1).performClick();
        // Each result row carries its own book id, so the second row opens book 4.
        assertEquals("4", shadowOf(result).getNextStartedActivity().getStringExtra("bookId"));
    }

    @Test
    public void emptySearchIsRefusedAndNoMatchSaysSo() {
        WaterStandardActivity home = home();
        EditText name = home.findViewById(R.id.et_search_content);
        // The keyboard's search action runs the same check as the button; empty input gives a
        // toast and opens no screen.
        name.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("标准名称不能为空", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());

        name.setText("没有这个标准");
        name.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        WaterSearchResultActivity result = startNext(home, WaterSearchResultActivity.class);
        // A search with no match opens the result screen anyway, which shows the empty state and
        // then a toast.
        ServerRule.waitFor(() -> "暂无数据".equals(stateText(result.findViewById(R.id.ll_stateful))));
        assertEquals("没有记录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unboughtStandardReadsOnlyItsPreview() throws Exception {
        // Not logged in, so the userId extra is -1.
        NormListActivity list = contents(1);
        // Book 1 has five chapters.
        assertEquals(5, rowTexts(list, R.id.RecyclerView_normList, R.id.text_infoOpen_A).size());

        // not logged in: chapter 1 (pages 1-2) lies within the 2 free pages of 24
        row(list, R.id.RecyclerView_normList, 0).performClick();
        assertEquals("标准未购买，只能查看前2页", ShadowToast.getTextOfLatestToast());
        // The toast about the free preview comes before the reader is started.
        BookDelOfInterNetActivity reader = startNext(list, BookDelOfInterNetActivity.class);
        assertEquals("标准阅读", ((TextView) reader.findViewById(R.id.tvTitle)).getText().toString());
        // The page counter shows the current page over the pages that may be read: the two free
        // pages, not the 24 of the book.
        assertEquals("1/2", ((TextView) reader.findViewById(R.id.tvpage)).getText().toString());
        RecyclerView pages = reader.findViewById(R.id.rcview);
        assertEquals(2, pages.getAdapter().getItemCount());
        String url = pageUrl(pages, 0);
        // The expected address is built with the same NetworkUtils.getKeyPaw call, so any change
        // in how the key is built breaks this check.
        assertEquals(server.server.url() + "/Home/ShowPdfPage?KEY=" + NetworkUtils.getKeyPaw("ShowPdfPage", "1", 1, 1, "1"), url);
        // The page address is really fetched over HTTP from the test server, which answers with
        // page 1 of 24.
        assertTrue(fetch(url).contains("第 1 页 / 共 24 页"));
        // The first page offers nothing for sale.
        assertNull(buySheet());

        // the last free page offers the standard for sale
        pages.scrollToPosition(1);
        // Idle after the scroll so the layout settles, call updateData directly, then idle again
        // so the work it posts runs on the main looper.
        shadowOf(getMainLooper()).idle();
        reader.updateData();
        shadowOf(getMainLooper()).idle();
        // Now on the last free page, so the counter reads 2 of 2.
        assertEquals("2/2", ((TextView) reader.findViewById(R.id.tvpage)).getText().toString());
        // The price in the sheet matches the Bookprice extra of 30, shown with two decimals.
        assertSheetFor(buySheet(), "水利水电工程施工质量检验与评定规程", "￥30.00");

        // a chapter past the free pages is refused: the sale sheet instead of the reader
        closeSheet();
        // The third chapter starts past the free pages.
        row(list, R.id.RecyclerView_normList, 2).performClick();
        assertNull(shadowOf(list).getNextStartedActivity());
        assertSheetFor(buySheet(), "水利水电工程施工质量检验与评定规程", "￥30.00");
    }

    @Test
    public void buyingOpensTheSheetAndTheBookStaysUnbought() {
        // not logged in: the server refuses the order and says why
        NormListActivity list = contents(1);
        // Opening a chapter past the free pages brings up the sale sheet.
        row(list, R.id.RecyclerView_normList, 2).performClick();
        buySheet().getContentView().findViewById(R.id.tv_buyPop_wechat).performClick();
        // The order request is asynchronous, so the refusal is awaited.
        ServerRule.waitFor(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        closeSheet();

        // login only writes the preference, and contents copies it into the userId extra, so the
        // earlier list keeps -1 and a new list is opened.
        login();
        NormListActivity mine = contents(1);
        row(mine, R.id.RecyclerView_normList, 2).performClick();
        // With a user the sheet appears only after an asynchronous step, so it is awaited.
        ServerRule.waitFor(() -> buySheet() != null);
        buySheet().getContentView().findViewById(R.id.tv_buyPop_wechat).performClick();
        List<Map<String, Object>> orders = server.server.store().table("orders");
        // Polls until exactly one order row exists.
        ServerRule.waitFor(() -> orders.size() == 1);
        assertEquals("UNPAID", orders.get(0).get("STATE"));
        // PAYTYPE goes through String.valueOf, so the check holds whether the store keeps a number
        // or a string.
        assertEquals("1", String.valueOf(orders.get(0).get("PAYTYPE")));

        // WeChat reports nothing here: the sheet stays, and the chapter is still refused
        assertTrue(buySheet().isShowing());
        closeSheet();
        // Clicking the chapter again shows the sheet again, because the order stays unpaid.
        row(mine, R.id.RecyclerView_normList, 2).performClick();
        ServerRule.waitFor(() -> buySheet() != null);
        assertNull(shadowOf(mine).getNextStartedActivity());
        // No purchase row is written for an unpaid order.
        assertTrue(server.server.store().table("purchases").isEmpty());
    }

    @Test
    public void boughtStandardReadsPastThePreviewAndDownloads() throws Exception {
        login();
        // The purchase is written to the store directly, without any order.
        server.server.store().markBookPaid(1, 1);
        NormListActivity list = contents(1);
        // The second chapter starts on page 3, and a bought book opens with all 24 pages.
        row(list, R.id.RecyclerView_normList, 1).performClick();
        // peek leaves the Intent in place, so startNext can still take it.
        ServerRule.waitFor(() -> shadowOf(list).peekNextStartedActivity() != null);
        BookDelOfInterNetActivity reader = startNext(list, BookDelOfInterNetActivity.class);
        assertEquals("3/24", ((TextView) reader.findViewById(R.id.tvpage)).getText().toString());
        assertEquals(24, ((RecyclerView) reader.findViewById(R.id.rcview)).getAdapter().getItemCount());

        // the FileDownloader service runs in the app's process; the test starts it
        Robolectric.buildService(FileDownloadService.SharedMainProcessService.class).create().startCommand(0, 1);
        reader.findViewById(R.id.iv_rightIcon).performClick();
        // The reader's menu entries are found by their tags.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewWithTag("下载本地查看").performClick();
        // The file goes into hidden folders under the external files directory and takes its name
        // from the path extra.
        File file = new File(context.getExternalFilesDir(null), ".DwnloadFile/.PDF/SL176-2007.pdf");
        // The success toast is posted with a delay, so the main looper's clock must move on while
        // waiting.
        waitWithClock(() -> "标准下载成功".equals(ShadowToast.getTextOfLatestToast()));
        // ASCII is enough to check the PDF header and the page text inside it.
        String pdf = new String(Files.readAllBytes(file.toPath()), StandardCharsets.US_ASCII);
        assertTrue(pdf.startsWith("%PDF"));
        // The last page's text is present, so the whole book was downloaded, not only the preview.
        assertTrue(pdf.contains("SL 176-2007 - page 24"));
        Map<String, Object> log = server.server.store().table("logs").get(0);
        assertEquals("DownloadLOG", log.get("KIND"));
        // Book id and user id are both 1 and are stored as strings.
        assertEquals(Arrays.asList("1", "1"), Arrays.asList(log.get("ID"), log.get("UserID")));

        // the home screen lists the local copy and opens it in the PDF viewer
        WaterStandardActivity home = home();
        // The item at position 3 holds the grid of local copies.
        ViewGroup local = grid(home, 3);
        ServerRule.waitFor(() -> local.getChildCount() == 1);
        assertEquals(Arrays.asList("SL176-2007"), texts(local, R.id.tvbookName));
        local.getChildAt(0).performClick();
        Intent viewer = shadowOf(home).getNextStartedActivity();
        assertEquals(MuPDFActivity.class.getName(), viewer.getComponent().getClassName());
        // The viewer gets the downloaded file's path as the Intent data.
        assertEquals(file.getAbsolutePath(), viewer.getData().getPath());

        // once bought and downloaded, the reader's menu no longer offers the download
        reader.findViewById(R.id.iv_rightIcon).performClick();
        View menu = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(menu.findViewWithTag("垂直方向查看") != null);
        assertNull(menu.findViewWithTag("下载本地查看"));
    }

    @Test
    public void readerReturningAfterPurchaseUnlocksTheWholeBook() {
        login();
        // Book 5 takes the other name, price 15 and the other file in contents().
        NormListActivity list = contents(5);
        // 10 pages: 1 free page; chapter 2 starts on page 2
        row(list, R.id.RecyclerView_normList, 1).performClick();
        ServerRule.waitFor(() -> buySheet() != null);
        closeSheet();
        row(list, R.id.RecyclerView_normList, 0).performClick();
        ServerRule.waitFor(() -> shadowOf(list).peekNextStartedActivity() != null);
        assertEquals("标准未购买，只能查看前1页", ShadowToast.getTextOfLatestToast());
        // The reader is built here rather than through start(), so the test keeps its typed
        // controller for restart; it is still added to started for teardown.
        ActivityController<BookDelOfInterNetActivity> controller =
                Robolectric.buildActivity(BookDelOfInterNetActivity.class, shadowOf(list).getNextStartedActivity()).setup();
        started.add(controller);
        BookDelOfInterNetActivity reader = controller.get();
        RecyclerView pages = reader.findViewById(R.id.rcview);
        // Only the one free page is loaded.
        assertEquals(1, pages.getAdapter().getItemCount());

        // the reader's own sale sheet: the order is made, the wait closes, nothing is paid
        reader.updateData();
        shadowOf(getMainLooper()).idle();
        buySheet().getContentView().findViewById(R.id.tv_buyPop_wechat).performClick();
        // The loading dialog shows while the order request is running, and it closes when the
        // answer arrives.
        assertTrue(reader.loadBaseDialog.isShowing());
        ServerRule.waitFor(() -> !reader.loadBaseDialog.isShowing());
        assertEquals(1, server.server.store().table("orders").size());
        assertTrue(buySheet().isShowing());

        // paid elsewhere (the test's own call), then back to the reader: it checks again
        server.server.store().markBookPaid(1, 5);
        // Restarting and resuming the reader makes it check the purchase again; it then loads all
        // ten pages and hides the sheet.
        controller.pause().stop().restart().resume();
        ServerRule.waitFor(() -> pages.getAdapter().getItemCount() == 10);
        assertEquals("1/10", ((TextView) reader.findViewById(R.id.tvpage)).getText().toString());
        assertNull(buySheet());
    }

    // ---- helpers ----

    private Activity lastStarted;

    /**
     * setup() drives the screen through create, start and resume before it is returned; the
     * controller is kept for teardown, and the screen is kept in lastStarted for tests that need
     * it.
     */
    private <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        lastStarted = controller.get();
        return controller.get();
    }

    /** Starts the screen the given one asked for, and hands it the message that went with it. */
    private <T extends Activity> T startNext(Activity from, Class<T> type) {
        // getNextStartedActivity takes the Intent off the queue, so every screen can be started
        // only once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Checks the target class before starting it.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = start(type, intent);
        // Lets work that was posted with up to 400 ms of delay run on the main looper before the
        // test reads the screen.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(400));
        return activity;
    }

    private WaterStandardActivity home() {
        WaterStandardActivity home = start(WaterStandardActivity.class, new Intent(context, WaterStandardActivity.class));
        // grid() is null until the home list has laid out position 2, hence the null check.
        ServerRule.waitFor(() -> grid(home, 2) != null && grid(home, 2).getChildCount() == 6);
        return home;
    }

    private void login() {
        // Only the preference is written, so only screens created afterwards see the user.
        SharedPreferencesHelper.setPrefInt(context, "USERID", 1);
    }

    /** The contents screen of a standard, with the extras the lists put. */
    private NormListActivity contents(int bookId) {
        // These extras are the ones the lists put when a book is clicked.
        Bundle extras = new Bundle();
        // Only two books are known here: book 1, and any other id.
        extras.putString("bookName", bookId == 1 ? "水利水电工程施工质量检验与评定规程" : "水利工程建设项目信用评价规范");
        extras.putString("bookId", "" + bookId);
        extras.putString("bookType", "1");
        extras.putString("LoPath", context.getExternalFilesDir(null).toString());
        extras.putBoolean("openCharge", true);
        // Reads -1 when no login has been written.
        extras.putString("userId", "" + SharedPreferencesHelper.getPrefInt(context, "USERID", -1));
        extras.putFloat("Bookprice", bookId == 1 ? 30f : 15f);
        extras.putString("path", "http://203.0.113.10/Upload/PDF/" + (bookId == 1 ? "SL176-2007.pdf" : "TCWEA1-2018.pdf"));
        NormListActivity list = start(NormListActivity.class, new Intent(context, NormListActivity.class).putExtras(extras));
        // Returns once the first chapter row exists.
        ServerRule.waitFor(() -> ((RecyclerView) list.findViewById(R.id.RecyclerView_normList)).getChildCount() > 0);
        return list;
    }

    /**
     * Every category tile sits in the home list's item at position 1.
     */
    private List<String> category(WaterStandardActivity home, int tile, String title, Class<? extends Activity> type, int listId) {
        RecyclerView rv = home.findViewById(R.id.recyclerView_waterStandard);
        // findViewByPosition is null for an item that is not laid out, so this relies on the tall
        // screen the config sets.
        rv.getLayoutManager().findViewByPosition(1).findViewById(tile).performClick();
        Activity screen = startNext(home, type);
        // The security screen's title sits in its toolbar under a different id.
        TextView titleView = screen.findViewById(type == WaterSecurityActivity.class ? R.id.tv_title_in_toolbar : R.id.tv_title);
        assertEquals(title, titleView.getText().toString());
        return rowTexts(screen, listId, R.id.tv_countryNorm_name);
    }

    private void choose(Activity screen, int buttonId, String choice) {
        PopupButton button = screen.findViewById(buttonId);
        button.performClick();
        // The popup the button has just opened is the application's latest popup window.
        ListView choices = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lv);
        // The position is looked up in the same string array the button's list shows, so choices
        // are given as their text.
        int position = Arrays.asList(screen.getResources().getStringArray(
                buttonId == R.id.popButton_time ? R.array.normTime : R.array.normProfession)).indexOf(choice);
        // The row view comes from the adapter, so the click goes to the real position.
        choices.performItemClick(choices.getAdapter().getView(position, null, choices), position, position);
        assertEquals(choice, button.getText().toString());
        // Waits until either the content or the empty state shows.
        ServerRule.waitFor(() -> stateText(screen.findViewById(R.id.slstatelayout)) == null
                || "暂无数据".equals(stateText(screen.findViewById(R.id.slstatelayout))));
    }

    private static ViewGroup grid(WaterStandardActivity home, int header) {
        RecyclerView rv = home.findViewById(R.id.recyclerView_waterStandard);
        View view = rv.getLayoutManager().findViewByPosition(header);
        // Null when the item at that position is not laid out yet.
        return view == null ? null : view.findViewById(R.id.glbooklist);
    }

    private static View row(Activity screen, int listId, int index) {
        // getChildAt counts laid-out child views, not adapter positions, so index and position
        // agree only while every row fits on the tall screen.
        return ((RecyclerView) screen.findViewById(listId)).getChildAt(index);
    }

    /** The texts of the rows of a list, once it has loaded. */
    private static List<String> rowTexts(Activity screen, int listId, int textId) {
        RecyclerView rv = screen.findViewById(listId);
        // Waits until every adapter item has a child view, so texts() sees all the rows.
        ServerRule.waitFor(() -> rv.getAdapter().getItemCount() > 0 && rv.getChildCount() == rv.getAdapter().getItemCount());
        return texts(rv, textId);
    }

    private static List<String> texts(ViewGroup parent, int textId) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < parent.getChildCount(); i++) {
            // Each child must hold a TextView under textId.
            texts.add(((TextView) parent.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return texts;
    }

    /** The message of the state view (loading, empty, error), or null while the content shows. */
    private static String stateText(ViewGroup stateful) {
        // The state view is recognised by its shape: a visible ViewGroup that is not the list,
        // with three children, the second of them a TextView.
        for (int i = 0; i < stateful.getChildCount(); i++) {
            View child = stateful.getChildAt(i);
            if (child.getVisibility() == View.VISIBLE && child instanceof ViewGroup && !(child instanceof RecyclerView)
                    && ((ViewGroup) child).getChildCount() == 3 && ((ViewGroup) child).getChildAt(1) instanceof TextView) {
                return ((TextView) ((ViewGroup) child).getChildAt(1)).getText().toString();
            }
        }
        return null;
    }

    /** Like ServerRule.waitFor, with the clock moving on, for answers posted with a delay. */
    private static void waitWithClock(java.util.function.BooleanSupplier condition) {
        // The deadline is 20 s of real time.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            // Fails with a message once the deadline passes.
            assertTrue("timed out waiting for the app", System.currentTimeMillis() < end);
            // Each round moves the main looper on by 50 ms and then sleeps 20 ms of real time, so
            // that background threads get to work too.
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt turns into a test failure.
                throw new AssertionError(e);
            }
        }
    }

    private static String pageUrl(RecyclerView pages, int position) {
        // Idle first so the page's item is bound.
        shadowOf(getMainLooper()).idle();
        // Each page is a WebView inside its list item.
        WebView page = pages.getLayoutManager().findViewByPosition(position).findViewById(R.id.prWebview);
        return page.getUrl();
    }

    /** The open sale sheet, or null. */
    private static PopupWindow buySheet() {
        PopupWindow latest = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Only a showing popup that has a name field counts as the sale sheet, so a filter popup
        // gives null.
        return latest != null && latest.isShowing() && latest.getContentView().findViewById(R.id.tv_buyPop_name) != null ? latest : null;
    }

    private static void closeSheet() {
        // Cancel closes the sheet, and the next line checks that it is gone.
        buySheet().getContentView().findViewById(R.id.tv_buyPop_cancel).performClick();
        assertNull(buySheet());
    }

    private static void assertSheetFor(PopupWindow sheet, String name, String price) {
        // A missing sheet fails here before its fields are read.
        assertTrue(sheet != null);
        assertEquals(name, ((TextView) sheet.getContentView().findViewById(R.id.tv_buyPop_name)).getText().toString());
        assertEquals(price, ((TextView) sheet.getContentView().findViewById(R.id.tv_buyPop_price)).getText().toString());
    }

    private static String fetch(String url) throws Exception {
        // The stream is closed by try-with-resources, and the whole body is read as UTF-8.
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
