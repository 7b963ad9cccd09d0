/*
 * Drives the unit-search screens through Robolectric against the server set up by the ServerRule
 * field, checking what each screen lists and which screen and extras each tap starts. Each test
 * builds a starting activity, uses waitFor to hold until the screen's network data has filled a
 * list or text, then takes the started intent with next(...) and builds the following screen from
 * it. Screens are therefore chained by intents the test passes along by hand, not by a real back
 * stack. The helpers build row views straight from the adapter, and simulate a pull-up gesture
 * followed by advancing the paused main looper.
 */
package com.soltaro.a.watercreditplatform.activity;

import static com.soltaro.a.watercreditplatform.Screens.count;
import static com.soltaro.a.watercreditplatform.Screens.next;
import static com.soltaro.a.watercreditplatform.Screens.row;
import static android.os.Looper.getMainLooper;
import static com.soltaro.a.watercreditplatform.ServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.soltaro.a.watercreditplatform.R;
import com.soltaro.a.watercreditplatform.ServerRule;
import com.soltaro.a.watercreditplatform.activity.unitsearch.CreditPromiseActivity;
import com.soltaro.a.watercreditplatform.activity.unitsearch.UnitAchieveActivity;
import com.soltaro.a.watercreditplatform.activity.unitsearch.UnitAchieveDetailActivity;
import com.soltaro.a.watercreditplatform.activity.unitsearch.UnitBasicActivity;
import com.soltaro.a.watercreditplatform.activity.unitsearch.UnitEvaluateActivity;
import com.soltaro.a.watercreditplatform.activity.unitsearch.UnitGoodActivity;
import com.soltaro.a.watercreditplatform.activity.unitsearch.UnitIntelligenceActivity;
import com.soltaro.a.watercreditplatform.activity.unitsearch.UnitManActivity;
import com.soltaro.a.watercreditplatform.activity.unitsearch.UnitSearchActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * Jobs 12, 16 and 19: find a unit and open its profile, evaluation results, credit promises,
 * against the in-process server.
 */
@RunWith(RobolectricTestRunner.class)
public class UnitCreditTest {

    @Rule
    public ServerRule server = new ServerRule();

    /** Clicks the button of row i that opens one profile tab. */
    private static void clickInRow(ListView list, int i, int buttonId) {
        // Passing a null convertView makes the adapter inflate and bind a fresh row for item i
        // rather than the one on screen, so the click only reaches a handler if the adapter
        // attaches the button's listener inside getView.
        list.getAdapter().getView(i, null, list).findViewById(buttonId).performClick();
    }

    private static String text(Activity a, int id) {
        // A missing view gives a NullPointerException and a view that is not a TextView gives a
        // ClassCastException, so callers must wait for the view to exist first.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** A pull-up on the refresh layout, then the load-more delay. */
    private static void pullUp(View refresh) {
        // Both events reuse t as their downTime so the layout treats them as one gesture; the UP
        // event is stamped 100 ms after the DOWN.
        long t = SystemClock.uptimeMillis();
        // Down at y=400 and up at y=100 is a 300-pixel upward drag, sent with no MOVE events in
        // between.
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 400, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 100, 0));
        // Advances the main looper clock by 1.5 s so the delayed load-more post runs; a longer
        // delay in the screen would leave the list unchanged here.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1500));
    }

    // ---- job 12: a unit by name, then its profile ----

    private CompanySearchDetailActivity searchByName(String name) {
        // setup() takes the form through create, start and resume, so its click listeners are
        // bound before the button is clicked.
        SearchCompanyActivity form = Robolectric.buildActivity(SearchCompanyActivity.class).setup().get();
        ((EditText) form.findViewById(R.id.et_searchCompany_name)).setText(name);
        form.findViewById(R.id.btn_searchCompany_search).performClick();
        Intent intent = next(form, CompanySearchDetailActivity.class);
        // The typed name must arrive unchanged as the "company" extra; the result screen is then
        // built from this same intent.
        assertEquals(name, intent.getStringExtra("company"));
        return Robolectric.buildActivity(CompanySearchDetailActivity.class, intent).setup().get();
    }

    @Test
    public void unitByNameOpensBasicInfoQualificationsAndProjects() {
        CompanySearchDetailActivity result = searchByName("浙江");
        ListView list = result.findViewById(R.id.list_companyDetail);
        // The fixture answers the partial name with three rows, and the count only reaches three
        // once the asynchronous response is shown.
        waitFor(() -> count(list) == 3);
        // The row text is passed as the failure message, so a mismatch prints the actual row.
        assertTrue(row(list, 0), row(list, 0).startsWith("浙江省水利水电工程局有限公司|所属区域：杭州市西湖区文三路100号|"
                + "法人：王建国|公开日期：2023-06-01|单位类型：施工|"));
        assertTrue(row(list, 1).startsWith("浙江广川工程咨询有限公司|"));

        clickInRow(list, 0, R.id.rb_companySearch_item04_01);
        Intent basicIntent = next(result, UnitBasicActivity.class);
        // getIntExtra's default of 0 would show up here if the extra were missing; row 0 must
        // carry unit id 1.
        assertEquals(1, basicIntent.getIntExtra("unitId", 0));
        UnitBasicActivity basic = Robolectric.buildActivity(UnitBasicActivity.class, basicIntent).setup().get();
        waitFor(() -> !text(basic, R.id.tv_unitBasic_company).isEmpty());
        assertEquals("浙江省水利水电工程局有限公司", text(basic, R.id.tv_unitBasic_company));
        assertEquals("50000万元", text(basic, R.id.tv_unitBasic_money));
        assertEquals("91330000142916567X", text(basic, R.id.tv_unitBasic_code));
        assertEquals("浙江省市场监督管理局", text(basic, R.id.tv_unitBasic_register));

        // The qualifications tab is opened from row 1, not row 0, so each tab is checked against a
        // different unit.
        clickInRow(list, 1, R.id.rb_companySearch_item04_02);
        UnitIntelligenceActivity aptm = Robolectric.buildActivity(UnitIntelligenceActivity.class,
                next(result, UnitIntelligenceActivity.class)).setup().get();
        ListView aptmList = aptm.findViewById(R.id.list_unitintelligence);
        waitFor(() -> count(aptmList) == 1);
        assertTrue(row(aptmList, 0), row(aptmList, 0).contains("水利部|资质专业：|水利工程施工监理|资质等级：|甲级|"));

        // The result activity is never finished, so its list can still be clicked after the
        // earlier tabs were started.
        clickInRow(list, 0, R.id.rb_companySearch_item04_04);
        UnitAchieveActivity projects = Robolectric.buildActivity(UnitAchieveActivity.class,
                next(result, UnitAchieveActivity.class)).setup().get();
        ListView projectList = projects.findViewById(R.id.list_unitAchieve);
        waitFor(() -> count(projectList) == 2);
        // Rows end in a trailing "|", so the expected text for the second project ends with the
        // separator.
        assertEquals("2|浦阳江治理二期工程|", row(projectList, 1));

        // performItemClick with position 0 and id 0 goes to the list's OnItemClickListener, which
        // must start the detail screen for that project.
        projectList.performItemClick(projectList.getAdapter().getView(0, null, projectList), 0, 0);
        Intent detailIntent = next(projects, UnitAchieveDetailActivity.class);
        UnitAchieveDetailActivity detail = Robolectric.buildActivity(UnitAchieveDetailActivity.class, detailIntent)
                .setup().get();
        waitFor(() -> !text(detail, R.id.tv_achieveDetail_project).isEmpty());
        assertEquals("项目名称：钱塘江海塘安澜工程（杭州段）", text(detail, R.id.tv_achieveDetail_project));
        assertEquals("技术负责人：李明", text(detail, R.id.tv_achieveDetail_tecMan));
        // The amount is shown as stored, with one decimal and no unit suffix.
        assertEquals("合同金额：12500.5", text(detail, R.id.tv_achieveDetail_money));
    }

    @Test
    public void unitNameSearchRefusesEmptyName() {
        SearchCompanyActivity form = Robolectric.buildActivity(SearchCompanyActivity.class).setup().get();
        ((EditText) form.findViewById(R.id.et_searchCompany_name)).setText("  ");
        form.findViewById(R.id.btn_searchCompany_search).performClick();
        assertEquals("单位名称不能为空", ShadowToast.getTextOfLatestToast());
        // Beyond the toast, no activity may be queued; getNextStartedActivity returns null when
        // nothing was started.
        assertNull(shadowOf(form).getNextStartedActivity());
    }

    @Test
    public void unitNameWithoutMatchSaysNoRecord() {
        CompanySearchDetailActivity result = searchByName("不存在的单位");
        // The toast comes from the asynchronous response, so the test waits for it rather than
        // asserting at once.
        waitFor(() -> "没有记录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, count(result.findViewById(R.id.list_companyDetail)));
    }

    // ---- job 12: units of a type, then people, evaluations and good records ----

    @Test
    public void unitsOfTypeOpenEvaluationsAndGoodRecords() {
        SearchCompanyActivity form = Robolectric.buildActivity(SearchCompanyActivity.class).setup().get();
        // The first type tile skips the name form and starts the unit list with flag "1", passed
        // as a string extra.
        form.findViewById(R.id.tv_searchCompany_type1).performClick();
        Intent intent = next(form, UnitSearchActivity.class);
        assertEquals("1", intent.getStringExtra("flag"));
        UnitSearchActivity units = Robolectric.buildActivity(UnitSearchActivity.class, intent).setup().get();
        ListView list = units.findViewById(R.id.list_unit_search);
        waitFor(() -> count(list) == 3);
        assertTrue(row(list, 0).startsWith("1|浙江省水利水电工程局有限公司|"));
        assertTrue(row(list, 2).startsWith("3|江苏省水利建设工程有限公司|"));

        // Row index 2 shows leading number 3 but carries unitId 4, so the leading number is a
        // display counter and the id comes from the row data.
        clickInRow(list, 2, R.id.rb_unitSearch_item05_01);
        Intent evaluateIntent = next(units, UnitEvaluateActivity.class);
        assertEquals(4, evaluateIntent.getIntExtra("unitId", 0));
        // Evaluation rows hold category, result and expiry with no leading counter.
        UnitEvaluateActivity evaluate = Robolectric.buildActivity(UnitEvaluateActivity.class, evaluateIntent).setup().get();
        ListView evaluations = evaluate.findViewById(R.id.list_unitEvaluate);
        waitFor(() -> count(evaluations) == 2);
        assertEquals("类别：施工|结果：AA|有效期至：2025-12-31|", row(evaluations, 0));

        // The good-records tab is opened from row 0 of the same list, after the evaluation screen
        // was started from row 2.
        clickInRow(list, 0, R.id.rb_unitSearch_item05_02);
        UnitGoodActivity good = Robolectric.buildActivity(UnitGoodActivity.class, next(units, UnitGoodActivity.class))
                .setup().get();
        ListView goods = good.findViewById(R.id.list_unitgood);
        waitFor(() -> count(goods) == 2);
        assertEquals("2|全国水利建设市场信用AAA级|获奖日期：2021-12-10|颁发机构：中国水利工程协会|", row(goods, 1));
    }

    @Test
    public void unitWithoutGoodRecordsSaysNoRecord() {
        // Built directly with unitId 3 as an int extra, skipping the search, because that unit has
        // no good records in the fixture.
        UnitGoodActivity good = Robolectric.buildActivity(UnitGoodActivity.class,
                new Intent().putExtra("unitId", 3)).setup().get();
        waitFor(() -> "没有记录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, count(good.findViewById(R.id.list_unitgood)));
    }

    /** The people tabs: leaders, technical staff, persons and staff counts, ID numbers masked. */
    @Test
    public void peopleTabsMaskIdNumbers() {
        SearchCompanyActivity form = Robolectric.buildActivity(SearchCompanyActivity.class).setup().get();
        // The second type tile yields a two-row list.
        form.findViewById(R.id.tv_searchCompany_type2).performClick();
        UnitSearchActivity units = Robolectric.buildActivity(UnitSearchActivity.class,
                next(form, UnitSearchActivity.class)).setup().get();
        ListView list = units.findViewById(R.id.list_unit_search);
        waitFor(() -> count(list) == 2);
        clickInRow(list, 0, R.id.rb_unitSearch_item04_03);
        Intent manIntent = next(units, UnitManActivity.class);
        // Row 0 of this list carries unitId 2.
        assertEquals(2, manIntent.getIntExtra("unitId", 0));

        UnitManActivity man = Robolectric.buildActivity(UnitManActivity.class, manIntent).setup().get();
        // Lets the ViewPager attach its first page before lookups; the waits below also check
        // findViewById for null because a page's views may not exist yet.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        waitFor(() -> man.findViewById(R.id.tv_admin_name) != null && !text(man, R.id.tv_admin_name).isEmpty());
        assertEquals("赵立新", text(man, R.id.tv_admin_name));
        // The expected masked IDs keep the first three and last seven characters around eight
        // asterisks, 3+8+7 = 18 characters in all.
        assertEquals("330********7152213", text(man, R.id.tv_admin_idnum));
        assertEquals("330********6082214", text(man, R.id.tv_admin_responseIdnum));

        ViewPager pager = man.findViewById(R.id.unit_man_viewpager);
        // Each page is searched through the activity because the pager's page views live inside
        // its hierarchy once attached.
        pager.setCurrentItem(1);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        waitFor(() -> man.findViewById(R.id.list_unitTech) != null && count(man.findViewById(R.id.list_unitTech)) == 3);
        assertTrue(row(man.findViewById(R.id.list_unitTech), 0),
                row(man.findViewById(R.id.list_unitTech), 0).equals("1|孙海|高级工程师|身份证号：330********6082214|从事本行业起始年限：22|"));

        pager.setCurrentItem(2);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        waitFor(() -> man.findViewById(R.id.list_definite) != null && count(man.findViewById(R.id.list_definite)) == 3);
        // The third row of the persons page is checked, with fields in the order name, ID, title,
        // post and validity.
        assertEquals("3|刘洋|身份证号：330********5054444|助理工程师|监理员|有效期：2025-07-31|",
                row(man.findViewById(R.id.list_definite), 2));

        pager.setCurrentItem(3);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        waitFor(() -> man.findViewById(R.id.tv_unitOnJob_sum) != null && !text(man, R.id.tv_unitOnJob_sum).isEmpty());
        // The staff-count page shows a total and a year as bare numbers.
        assertEquals("210", text(man, R.id.tv_unitOnJob_sum));
        assertEquals("2023", text(man, R.id.tv_unitOnJob_year));
    }

    // ---- job 16: evaluation results by unit ----

    @Test
    @Config(qualifiers = "w480dp-h6000dp")
    public void evaluationResultsPageAndSearchByUnit() {
        // The test runs under a 480dp by 6000dp screen qualifier; the first page must hold exactly
        // ten rows.
        EvaluateSearchActivity a = Robolectric.buildActivity(EvaluateSearchActivity.class).setup().get();
        ListView list = a.findViewById(R.id.list_evaluate_search);
        waitFor(() -> count(list) == 10);
        assertEquals("1|浙江省水利水电工程局有限公司|类别：施工|结果：AAA|评价年度：2022|有效期：2025-12-31|", row(list, 0));

        pullUp(a.findViewById(R.id.myrefresh_evaluate));
        // One pull-up loads the next page, appending two rows for twelve in total rather than
        // replacing the list.
        waitFor(() -> count(list) == 12);
        assertTrue(row(list, 11).startsWith("12|浙江省水利河口研究院检测中心|"));

        ((EditText) a.findViewById(R.id.et_search_content)).setText("江苏");
        a.findViewById(R.id.btn_search).performClick();
        // A search replaces the paged list with the two matching rows.
        waitFor(() -> count(list) == 2);
        assertTrue(row(list, 1).contains("结果：A|评价年度：2019|"));

        ((EditText) a.findViewById(R.id.et_search_content)).setText("不存在的单位");
        a.findViewById(R.id.btn_search).performClick();
        // A search without match must empty the list, not leave the previous results.
        waitFor(() -> count(list) == 0);
    }

    // ---- job 19: credit-promise letters ----

    @Test
    public void creditPromisesSearchAndOpenLetter() {
        CreditPromiseActivity a = Robolectric.buildActivity(CreditPromiseActivity.class).setup().get();
        ListView list = a.findViewById(R.id.list_credit_promise);
        // Without search text the screen lists all four letters.
        waitFor(() -> count(list) == 4);
        assertTrue(row(list, 1), row(list, 1).startsWith("浙江广川工程咨询有限公司|法定代表人：赵立新|"));

        ((EditText) a.findViewById(R.id.et_search_content)).setText("江苏");
        a.findViewById(R.id.btn_search).performClick();
        waitFor(() -> count(list) == 1);
        assertTrue(row(list, 0).startsWith("江苏省水利建设工程有限公司|法定代表人：陈国平|"));
        // Each row ends with its date and a trailing separator.
        assertTrue(row(list, 0).endsWith("|2023-04-11|"));

        // Clicking a letter row shows a dialog instead of starting an activity.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Dialog letter = ShadowDialog.getLatestDialog();
        assertTrue(letter.isShowing());
        ImageView image = (ImageView) ((ViewGroup) letter.findViewById(android.R.id.content)).getChildAt(0);
        // The dialog's first content child is expected to be an ImageView whose drawable arrives
        // asynchronously, so the test waits for it.
        waitFor(() -> image.getDrawable() != null);

        ((EditText) a.findViewById(R.id.et_search_content)).setText("不存在的单位");
        // Searching still works while the letter dialog is open, and no match empties the list.
        a.findViewById(R.id.btn_search).performClick();
        waitFor(() -> count(list) == 0);
    }
}
