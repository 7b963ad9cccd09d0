/*
 * Robolectric tests drive the main activity's credit-information tab and the search page against
 * the local HTTP server that ServerRule provides. Expected figures are never written as constants:
 * get() asks the same endpoints the app uses, and the test compares those replies with the labels
 * the tab shows. openTab must run first in every tab test, because it builds MainActivity in a
 * fixed order and stores the tab fragment in info, which view() and text() read. await and settle
 * alternate between advancing the paused main looper and sleeping in real time, so that posted
 * messages run and network replies from other threads arrive. Map checks read the fragment's
 * private map model through reflection and tap cells that are computed from its province list.
 */
package com.soltaro.a.watercreditplatform.fragment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.aiceking.chinamap.model.ChinaMapModel;
import com.aiceking.chinamap.view.ChinaMapView;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.soltaro.a.watercreditplatform.MainActivity;
import com.soltaro.a.watercreditplatform.R;
import com.soltaro.a.watercreditplatform.ServerRule;
import com.soltaro.a.watercreditplatform.activity.DataAnalysisActivity;
import com.soltaro.a.watercreditplatform.activity.SearchPageActivity;
import com.soltaro.a.watercreditplatform.activity.chinamapview.ColorChangeUtil;
import com.soltaro.a.watercreditplatform.uitl.DateUtil;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Jobs 11 and 22: the credit-information tab with its statistics and map, and the search page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp")
public class CreditInfoTest {

    /**
     * JUnit creates a new test object for each test method, so each test gets its own ServerRule;
     * get() builds every URL from server.server.url().
     */
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Set by openTab; the tile and scan tests read started intents from this activity's shadow.
     */
    private MainActivity main;
    /**
     * Found by openTab among the host's fragments; if none is an InfoOpenAFragment it stays null
     * and every view() call throws.
     */
    private InfoOpenAFragment info;

    @Test
    public void dashboardShowsTheServersFigures() throws Exception {
        // The tab sends its own requests when it resumes; the lines below fetch the same data
        // separately only to know which numbers to expect.
        openTab();
        JSONObject totals = get("/APIIXH/APP/GetSTATIS?").getJSONObject("data");
        // Waiting for the prefix shows that the tab has applied the reply, so the exact
        // comparisons below do not race the network.
        await(() -> text(R.id.tv_infocount_all).startsWith("共收录"));
        assertEquals("共收录" + totals.getInt("TNUM") + "条信用记录", text(R.id.tv_infocount_all));
        assertEquals("从业单位：" + totals.getInt("NUM1") + "家", text(R.id.tv_infocount_unit));
        assertEquals("从业人员：" + totals.getInt("NUM2") + "人", text(R.id.tv_infocount_unitman));
        assertEquals("工程业绩：" + totals.getInt("NUM3") + "条", text(R.id.tv_infocount_proachieve));
        assertEquals("良好行为：" + totals.getInt("NUM4") + "条", text(R.id.tv_infocount_good));
        assertEquals("不良行为：" + totals.getInt("NUM5") + "条", text(R.id.tv_infocount_bad));
        assertEquals(View.VISIBLE, view(R.id.consume_pie_chart).getVisibility());

        // The bars are labelled with the provinces of the server's list, in its order.
        JSONArray provinces = get("/APIIXH/APP/GetSTATIS_PNAME?").getJSONArray("data");
        XAxis axis = ((BarChart) view(R.id.hbc_chart)).getXAxis();
        // The formatter is non-null only once the provinces reply has been applied to the chart.
        await(() -> axis.getValueFormatter() != null);
        // Requiring more than one province makes the loop check the order, not just a single
        // label.
        assertTrue(provinces.length() > 1);
        for (int i = 0; i < provinces.length(); i++) {
            // The label is asked for at i + 0.3, for example 1.3 for the second bar, so a position
            // inside a bar must still give that bar's province name.
            assertEquals(provinces.getJSONObject(i).getString("PNAME"),
                    axis.getValueFormatter().getFormattedValue(i + 0.3f, axis));
        }

        // First the first organisation of the first year button's year, then a tapped province.
        String year = "" + (DateUtil.getYear() - 1);
        // Before any tap, the grade block shows the first organisation in the spinner for that
        // year.
        waitForGrades("水利部", year);
        // A tap on a province replaces the organisation and keeps the year.
        tapProvince("浙江");
        waitForGrades("浙江", year);

        // The map colours every province with its region's entry of the colour key.
        ChinaMapModel map = map();
        // The key and its region labels are comma-separated lists whose entries match by index, so
        // both lists must split into the same number of parts.
        String[] colors = ColorChangeUtil.colorStrings[0].split(",");
        String[] regions = ColorChangeUtil.textStrings[0].split(",");
        assertEquals(colors.length, regions.length);
        assertEquals(Color.parseColor(colors[0]), map.getColor("北京"));
        assertEquals(Color.parseColor(colors[0]), map.getColor("内蒙古"));
        assertEquals(Color.parseColor(colors[2]), map.getColor("浙江"));
        assertEquals(Color.parseColor(colors[4]), map.getColor("广东"));
        assertEquals(Color.parseColor(colors[6]), map.getColor("新疆"));
        assertEquals(Color.parseColor(colors[7]), map.getColor("香港"));
        // The province name is passed as the failure message; indexOf returns -1 when a province's
        // colour is not in the key.
        for (String province : map.getProvinceNames()) {
            assertTrue(province, indexOf(colors, map.getColor(province)) >= 0);
        }
    }

    @Test
    public void yearButtonsAndOrganisationsChangeTheFigures() throws Exception {
        openTab();
        // Waiting for the first organisation's name ensures that the first reply has been shown
        // before the year button changes it.
        await(() -> "水利部".equals(text(R.id.tv_chinaMap_province)));

        // A year button asks again for the last name answered, in that year.
        String year = "" + (DateUtil.getYear() - 2);
        assertEquals(year, text(R.id.rb_info_item04_02));
        // The click asks again for the last name that had an answer, now with the new year.
        view(R.id.rb_info_item04_02).performClick();
        waitForGrades("水利部", year);

        // Another organisation, in the chosen year.
        Spinner orgs = (Spinner) view(R.id.spniner_mapView_choice_otherOrg);
        assertEquals("长江委", orgs.getAdapter().getItem(1));
        // setSelection fires the spinner's listener, which asks for that organisation in the year
        // chosen above.
        orgs.setSelection(1);
        waitForGrades("长江委", year);

        // An organisation without records leaves the figures shown.
        String aaa = text(R.id.tv_chinaMap_AAA);
        assertEquals("淮河委", orgs.getAdapter().getItem(3));
        // The server answers code 0 for this organisation, which is the case where the tab must
        // keep its old figures.
        assertEquals(0, get("/APIIXH/APP/STATIS_JUDGEByPNAME?PNAME=" + URLEncoder.encode("淮河委", "UTF-8")
                + "&TYEAR=" + year).getInt("code"));
        orgs.setSelection(3);
        // With no change to wait for, settle gives the reply a fixed time to arrive before the
        // labels are checked as unchanged.
        settle();
        assertEquals("长江委", text(R.id.tv_chinaMap_province));
        assertEquals(aaa, text(R.id.tv_chinaMap_AAA));
    }

    @Test
    public void tilesOpenTheirScreens() {
        openTab();
        // tiles and screens are parallel arrays: the click on tiles[i] must start the activity
        // named by screens[i].
        int[] tiles = {R.id.ll_item01_company, R.id.ll_item02_person, R.id.ll_item03_project,
                R.id.ll_item04_evaluate, R.id.ll_item05_redList, R.id.ll_item06_blackList,
                R.id.ll_item08_achieve, R.id.ll_item09_award, R.id.ll_item10_punish,
                R.id.ll_item12_manClassSea, R.id.ll_item05_credit_promise, R.id.ll_item06_dataAnalysis,
                R.id.ll_infoOpenA_search, R.id.ll_infoOpenA_message, R.id.tv_infocount_bad};
        String[] screens = {"SearchCompanyActivity", "ManSearchActivity", "ProjectSearchActivity",
                "EvaluateSearchActivity", "RedListActivity", "BlackListActivity", "AchieveSearchActivity",
                "AwardActivity", "PunishActivity", "ManClassSearchOfBasicActivity",
                "unitsearch.CreditPromiseActivity", "DataAnalysisActivity", "SearchPageActivity",
                "MessagePageActivity", "MisconductSearchActivity"};
        Intent analysis = null;
        for (int i = 0; i < tiles.length; i++) {
            view(tiles[i]).performClick();
            // getNextStartedActivity removes one recorded intent, so each click is checked against
            // its own intent only.
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals("com.soltaro.a.watercreditplatform.activity." + screens[i],
                    started.getComponent().getClassName());
            if (tiles[i] == R.id.ll_item06_dataAnalysis) {
                // The data-analysis intent is kept so that screen can be built from exactly what
                // the tile sent.
                analysis = started;
            }
        }
        DataAnalysisActivity dataAnalysis = Robolectric.buildActivity(DataAnalysisActivity.class, analysis).setup().get();
        assertEquals("数据分析", ((TextView) dataAnalysis.findViewById(R.id.tv_title)).getText().toString());

        // The scan icon opens the scanner once the camera may be used.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        view(R.id.iv_scanTwo).performClick();
        assertEquals("com.google.zxing.activity.CaptureActivity",
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void searchesAreKeptInTheHistory() {
        openTab();
        // The search tile's intent is reused below to build the search page three times, which
        // shows that the history outlives each activity.
        view(R.id.ll_infoOpenA_search).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();

        SearchPageActivity search = Robolectric.buildActivity(SearchPageActivity.class, open).setup().get();
        assertEquals(0, history(search).size());
        assertEquals("com.soltaro.a.watercreditplatform.activity.CompanySearchDetailActivity",
                search(search, "水利工程").getComponent().getClassName());
        // Leading and trailing spaces are trimmed before the search, so the extra and the stored
        // entry hold the bare text.
        Intent second = search(search, " 建设集团 ");
        assertEquals("建设集团", second.getStringExtra("company"));
        // The first text is repeated so that the history can be shown to hold it only once.
        search(search, "水利工程");

        // An empty search is refused and stores nothing.
        ((TextView) search.findViewById(R.id.et_searchPage_content)).setText("  ");
        search.findViewById(R.id.tv_searchPage_search).performClick();
        assertEquals("请输入单位名称", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(search).getNextStartedActivity());

        // A second visit lists the history, the latest first, each text once.
        SearchPageActivity again = Robolectric.buildActivity(SearchPageActivity.class, open).setup().get();
        List<String> shown = history(again);
        // The searches were A, B, A and the list shows B then A, so a repeated text is not moved
        // to the top again.
        assertEquals(2, shown.size());
        assertEquals("建设集团", shown.get(0));
        assertEquals("水利工程", shown.get(1));

        // A tap on an entry searches for it.
        RecyclerView rows = again.findViewById(R.id.rv_searchPage_record);
        // Child 1 is the second row, here the first text searched; its click starts a search with
        // that text.
        rows.getChildAt(1).findViewById(R.id.tv_search_record).performClick();
        assertEquals("水利工程", shadowOf(again).getNextStartedActivity().getStringExtra("company"));

        again.findViewById(R.id.tv_searchPage_clear).performClick();
        assertEquals(0, history(again).size());
        // A fresh page built after the clear also finds nothing, so the clear reached the stored
        // history and not only the list on screen.
        assertEquals(0, history(Robolectric.buildActivity(SearchPageActivity.class, open).setup().get()).size());
    }

    /** Types the text, searches and returns what was started. */
    private Intent search(SearchPageActivity search, String content) {
        ((TextView) search.findViewById(R.id.et_searchPage_content)).setText(content);
        search.findViewById(R.id.tv_searchPage_search).performClick();
        // Returns null if nothing was started, and the next line then throws; the extra must equal
        // the trimmed input.
        Intent started = shadowOf(search).getNextStartedActivity();
        assertEquals(content.trim(), started.getStringExtra("company"));
        return started;
    }

    private List<String> history(SearchPageActivity search) {
        RecyclerView list = search.findViewById(R.id.rv_searchPage_record);
        // A fixed 720 by 2000 measure and layout makes the RecyclerView create its child rows
        // without a real window.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 2000);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_search_record)).getText().toString());
        }
        // Every adapter item must have a laid-out row, so a history too long for the 2000-pixel
        // height fails here rather than being cut short.
        assertEquals(list.getAdapter().getItemCount(), texts.size());
        return texts;
    }

    /** The older credit page (InfoOpenFragment) starts, and its map block takes the year from its spinner. */
    @Test
    public void olderPageTakesTheYearFromItsSpinner() throws Exception {
        // The older fragment is hosted in a plain AppCompatActivity, without the main tab host.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new InfoOpenFragment()).commitNow();
        // The spinner view appears only after the fragment's view is built, which can happen after
        // the commit.
        await(() -> host.findViewById(R.id.spniner_mapView_choice_year) != null);
        Spinner years = host.findViewById(R.id.spniner_mapView_choice_year);
        assertEquals("" + (DateUtil.getYear() - 1), years.getSelectedItem());
        // Index 1 of the year spinner is two years back, which is the year asked for below.
        years.setSelection(1);
        String aaa = "" + grades("长江委", "" + (DateUtil.getYear() - 2)).getInt("AAA");
        ((Spinner) host.findViewById(R.id.spniner_mapView_choice_otherOrg)).setSelection(1);
        // Both the name and the AAA count must match, so this waits for the reply of that
        // organisation and year and not for an earlier one.
        await(() -> "长江委".equals(((TextView) host.findViewById(R.id.tv_chinaMap_province)).getText().toString())
                && aaa.equals(((TextView) host.findViewById(R.id.tv_chinaMap_AAA)).getText().toString()));
    }

    /** Starts the tab host and shows the credit-information tab. */
    private void openTab() {
        // The tab builds its blocks in a message posted 2 ms after its view is made, which on a
        // device runs long before any reply. The test's clock only moves when told, so the tab is
        // chosen before the host resumes (the tab asks for its figures on resume), and the clock
        // is moved past those 2 ms first.
        ActivityController<MainActivity> host = Robolectric.buildActivity(MainActivity.class).create().start();
        // The controller has only created and started the activity here; resume comes after the
        // tab is chosen.
        main = host.get();
        main.findViewById(R.id.rb_main_info).performClick();
        // 10 ms of looper time passes the tab's 2 ms setup message.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(10));
        host.resume().visible();
        // If more than one fragment matched, the last one found would be kept.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof InfoOpenAFragment) {
                info = (InfoOpenAFragment) fragment;
            }
        }
        // tapProvince turns cell positions into pixels, so the map must have a real width first.
        await(() -> view(R.id.view).getWidth() > 0);
    }

    private View view(int id) {
        return info.getView().findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    /**
     * Like ServerRule.waitFor, but lets the main looper's clock run on a little each round, so
     * that layout passes and the tab's delayed setup happen.
     */
    private static void await(BooleanSupplier condition) {
        // The 10-second limit is measured on the wall clock, because server replies take real
        // time.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the app");
            }
            // Looper time moves 20 ms each round, which runs delayed messages; the real sleep then
            // lets server threads reply.
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
            SystemClock.sleep(20);
        }
    }

    /** Gives a reply the time to arrive and be shown. */
    private void settle() {
        // Ten rounds give about 200 ms of both looper time and real time.
        for (int i = 0; i < 10; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
            SystemClock.sleep(20);
        }
    }

    /** Taps the province's cell of the map (the stand-in draws the provinces as a 5-column grid). */
    private void tapProvince(String name) throws Exception {
        // The map is drawn as a grid of 5 columns in name-list order. Example: with 34 names there
        // are (34 + 4) / 5 = 7 rows, and index 12 falls in column 2 of row 2, tapped at x = 2.5 ×
        // width / 5 and y = 2.5 × height / 7.
        ChinaMapView mapView = (ChinaMapView) view(R.id.view);
        List<String> names = map().getProvinceNames();
        // A name that is not in the list gives index -1 and a tap at coordinates that fall outside
        // the grid.
        int index = names.indexOf(name);
        int rows = (names.size() + 4) / 5;
        float x = (index % 5 + 0.5f) * mapView.getWidth() / 5f;
        float y = (index / 5 + 0.5f) * mapView.getHeight() / rows;
        // A down event at time 0 and an up event at 10 ms at the same point form a tap.
        mapView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        mapView.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
    }

    private ChinaMapModel map() throws Exception {
        // The fragment keeps its map model in the private field myMap, so reflection is the only
        // way to read its colours.
        Field field = InfoOpenAFragment.class.getDeclaredField("myMap");
        field.setAccessible(true);
        return (ChinaMapModel) field.get(info);
    }

    /**
     * Each key entry is parsed with Color.parseColor on every call and compared with the packed
     * colour int.
     */
    private static int indexOf(String[] colors, int color) {
        for (int i = 0; i < colors.length; i++) {
            if (Color.parseColor(colors[i]) == color) {
                return i;
            }
        }
        return -1;
    }

    /** Waits until the grade counts shown are the server's for this province or organisation and year. */
    private void waitForGrades(String name, String year) throws Exception {
        // expected and ids are parallel; the last label shows BBB and CCC added together, so BBB 3
        // and CCC 2 must show as 5.
        JSONObject g = grades(name, year);
        String[] expected = {name, "" + g.getInt("AAA"), "" + g.getInt("AA"), "" + g.getInt("A"),
                "" + (g.getInt("BBB") + g.getInt("CCC"))};
        int[] ids = {R.id.tv_chinaMap_province, R.id.tv_chinaMap_AAA, R.id.tv_chinaMap_AA, R.id.tv_chinaMap_A,
                R.id.tv_chinaMap_other};
        await(() -> {
            for (int i = 0; i < ids.length; i++) {
                if (!expected[i].equals(text(ids[i]))) {
                    return false;
                }
            }
            return true;
        });
    }

    private JSONObject grades(String name, String year) throws Exception {
        JSONObject reply = get("/APIIXH/APP/STATIS_JUDGEByPNAME?PNAME=" + URLEncoder.encode(name, "UTF-8")
                + "&TYEAR=" + year);
        // Code 1 is asserted so that expectations are never built from a reply without data.
        assertEquals(1, reply.getInt("code"));
        return reply.getJSONObject("data");
    }

    private JSONObject get(String path) throws Exception {
        // The whole body is read as UTF-8 JSON, and try-with-resources closes the stream even when
        // parsing fails.
        try (InputStream in = new URL(server.server.url() + path).openStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }
}
