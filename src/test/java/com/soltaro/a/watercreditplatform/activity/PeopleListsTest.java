/*
 * Robolectric tests of the list and search screens for people, projects, red and black lists,
 * awards, punishments and misconduct, each fed by the local server of ServerRule. Rows are read
 * through the Screens helpers: count gives the adapter's size, row gives a row's text as a
 * bar-separated string, and next checks the class of the started intent and returns it. Answers
 * arrive asynchronously, so each check first waits for the expected row count. settle and
 * runPendingPosts drain the main looper, so late answers and posted re-enables don't leak into
 * later assertions or tests.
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
import android.content.Intent;
import android.database.DataSetObserver;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.soltaro.a.watercreditplatform.R;
import com.soltaro.a.watercreditplatform.ServerRule;
import com.soltaro.a.watercreditplatform.bean.NewsBean;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * Jobs 13, 14, 15, 17, 18, 20 and 21: people, projects, red and black lists, awards,
 * punishments and misconduct, against the in-process server.
 */
@RunWith(RobolectricTestRunner.class)
public class PeopleListsTest {

    @Rule
    public ServerRule server = new ServerRule();

    /**
     * ButterKnife's debounced clicks are enabled again by a post to the main looper: run it before
     * the looper is reset for the next test.
     */
    @After
    public void runPendingPosts() {
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Builds the row view for position i from the adapter and fires an item click with it, so the
     * row need not be laid out on screen.
     */
    private static void click(ListView list, int i) {
        list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
    }

    /** Gives the local server time to answer the requests still under way, then delivers them. */
    private static void settle() {
        // Half a second for the local server to reply, then the looper delivers whatever callbacks
        // were posted meanwhile.
        try {
            Thread.sleep(500);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        shadowOf(getMainLooper()).idle();
    }

    /** A pull-up on the refresh layout, then the load-more delay. */
    private static void pullUp(View refresh) {
        // A drag at x 100 from y 400 up to y 100 counts as a pull-up. Then 1500 ms of looper time
        // pass so the delayed load-more request goes out.
        long t = SystemClock.uptimeMillis();
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 400, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 100, 0));
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1500));
    }

    // ---- job 13: a person by name and by ID number ----

    private ListView searchPerson(String name, String identity) {
        ManSearchActivity form = Robolectric.buildActivity(ManSearchActivity.class).setup().get();
        ((EditText) form.findViewById(R.id.et_manAllSearch_name)).setText(name);
        ((EditText) form.findViewById(R.id.et_manAllSearch_identity)).setText(identity);
        form.findViewById(R.id.btn_manAllSearch).performClick();
        Intent intent = next(form, ManAllSearchDetailActivity.class);
        ManAllSearchDetailActivity result = Robolectric.buildActivity(ManAllSearchDetailActivity.class, intent).setup().get();
        return result.findViewById(R.id.list_manAll_search);
    }

    @Test
    public void personByNameAndByIdNumber() {
        ListView byName = searchPerson("张伟", "");
        waitFor(() -> count(byName) == 2);
        String first = row(byName, 0);
        // The ID number is masked, keeping its first three and last seven characters around eight
        // stars.
        assertTrue(first, first.contains("张伟|330********1011111|高级工程师|浙江省水利水电工程局有限公司|建造师|2026-06-30"));
        assertTrue(row(byName, 1).contains("造价工程师"));

        // An exact ID number with an empty name finds one person.
        ListView byId = searchPerson("", "330102197203041235");
        waitFor(() -> count(byId) == 1);
        assertTrue(row(byId, 0).contains("李明|330********3041235"));
    }

    /** Going away and back asks again and lists each person once. */
    @Test
    public void personResultsListedOnceOnReturn() {
        Intent intent = new Intent().putExtra("name", "张伟").putExtra("identity", "");
        ActivityController<ManAllSearchDetailActivity> result = Robolectric.buildActivity(ManAllSearchDetailActivity.class, intent).setup();
        ListView list = result.get().findViewById(R.id.list_manAll_search);
        waitFor(() -> count(list) == 2);
        // A one-element array so the anonymous observer can set the flag.
        boolean[] answered = {false};
        list.getAdapter().registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                answered[0] = true;
            }
        });
        // Pause and resume send the request again. Still two rows after the answer, so a page-1
        // answer replaces the rows rather than appending them.
        result.pause().resume();
        waitFor(() -> answered[0]);
        assertEquals(2, count(list));
    }

    @Test
    public void personSearchRefusesBothFieldsEmpty() {
        ManSearchActivity form = Robolectric.buildActivity(ManSearchActivity.class).setup().get();
        form.findViewById(R.id.btn_manAllSearch).performClick();
        assertEquals("姓名和身份证号不能同时为空", ShadowToast.getTextOfLatestToast());
        // Refused before any screen is started.
        assertNull(shadowOf(form).getNextStartedActivity());
    }

    /** Part of an ID number matches all 13 people: 10 on page 1, the other 3 after a pull-up. */
    @Test
    @Config(qualifiers = "w480dp-h6000dp")
    public void personResultsLoadTheNextPage() {
        Intent intent = new Intent().putExtra("name", "").putExtra("identity", "3");
        ManAllSearchDetailActivity result = Robolectric.buildActivity(ManAllSearchDetailActivity.class, intent)
                .setup().get();
        ListView list = result.findViewById(R.id.list_manAll_search);
        // 10 is the page size, so the first answer holds page 1 only.
        waitFor(() -> count(list) == 10);
        pullUp(result.findViewById(R.id.myrefresh_manAllSearchDetail));
        waitFor(() -> count(list) == 13);
        // Index 12 is the last of the three page-2 rows, so its running number is 13.
        assertTrue(row(list, 12).startsWith("13|许峰|"));
    }

    // ---- job 14: a category of the practitioner library, filtered by name ----

    @Test
    public void categoryListFilteredByName() {
        ManClassSearchOfBasicActivity menu = Robolectric.buildActivity(ManClassSearchOfBasicActivity.class).setup().get();
        menu.findViewById(R.id.rl_manclasssearch_supervisor).performClick();
        Intent intent = next(menu, ManSortDetailActivity.class);
        // The supervisor entry passes category 6 as a string extra.
        assertEquals("6", intent.getStringExtra("jindex"));

        ManSortDetailActivity sort = Robolectric.buildActivity(ManSortDetailActivity.class, intent).setup().get();
        ListView list = sort.findViewById(R.id.list_mansort_search);
        waitFor(() -> count(list) == 4);
        assertTrue(row(list, 2).contains("何斌"));

        ((EditText) sort.findViewById(R.id.et_search_content)).setText("吴");
        sort.findViewById(R.id.btn_search).performClick();
        // Searching by name narrows the category to a single row.
        waitFor(() -> count(list) == 1);
        assertTrue(row(list, 0).contains("吴军|321********2022218|高级工程师|江苏省水利建设工程有限公司|水利水电工程"));
    }

    // ---- job 15: projects by name ----

    @Test
    public void projectsByName() {
        ProjectSearchActivity a = Robolectric.buildActivity(ProjectSearchActivity.class).setup().get();
        ListView list = a.findViewById(R.id.list_project_search);
        // Before any search the screen lists all nine projects.
        waitFor(() -> count(list) == 9);

        ((EditText) a.findViewById(R.id.et_search_content)).setText("千岛湖");
        a.findViewById(R.id.btn_search).performClick();
        waitFor(() -> count(list) == 2);
        // Rows start with a running number and end with a trailing bar.
        assertEquals("1|千岛湖配水工程监理|类别：监理|状态：完工|", row(list, 0));
        assertTrue(row(list, 1).contains("杭州市第二水源千岛湖配水工程"));
    }

    @Test
    public void projectSearchRefusesEmptyName() {
        ProjectSearchActivity a = Robolectric.buildActivity(ProjectSearchActivity.class).setup().get();
        ListView list = a.findViewById(R.id.list_project_search);
        waitFor(() -> count(list) == 9);
        a.findViewById(R.id.btn_search).performClick();
        assertEquals("工程名称不能为空", ShadowToast.getTextOfLatestToast());
        // the screen empties its list before it checks the name
        shadowOf(getMainLooper()).idle();
        // After the empty-name refusal, the list is left empty.
        assertEquals(0, count(list));
    }

    // ---- job 18: a person's project record ----

    @Test
    public void personProjectRecordAndNewSearch() {
        AchieveSearchActivity a = Robolectric.buildActivity(AchieveSearchActivity.class).setup().get();
        ListView list = a.findViewById(R.id.list_achieve);
        EditText name = a.findViewById(R.id.et_search_content);
        name.setText("张伟");
        a.findViewById(R.id.btn_search).performClick();
        waitFor(() -> count(list) == 2);
        String second = row(list, 1);
        assertTrue(second, second.contains("扩大杭嘉湖南排工程|类别：施工|状态：在建|姓名：张伟|身份证号：330********3035555"));

        // a second search shows only its own rows, also in a reused row: 吴军's ID is not on file
        View used = list.getAdapter().getView(1, null, list);
        // Blanking the ID in store row 5 makes the next answer carry an empty ID, to check that a
        // reused row does not keep the earlier ID text.
        server.server.store().table("projects").get(5).put("IDENTITYID", "");
        name.setText("吴军");
        a.findViewById(R.id.btn_search).performClick();
        waitFor(() -> count(list) == 1);
        assertTrue(row(list, 0).contains("南水北调东线泵站改造工程"));
        // Passing the earlier row view as convertView takes the adapter's reuse path.
        TextView id = list.getAdapter().getView(0, used, list).findViewById(R.id.tv_manAchieveSearch_Idnum);
        assertEquals("", id.getText().toString());
    }

    @Test
    public void personProjectRecordRefusesEmptyName() {
        AchieveSearchActivity a = Robolectric.buildActivity(AchieveSearchActivity.class).setup().get();
        a.findViewById(R.id.btn_search).performClick();
        assertEquals("人员名称不能为空", ShadowToast.getTextOfLatestToast());
        // An empty-name search leaves the list empty and sends no results.
        assertEquals(0, count(a.findViewById(R.id.list_achieve)));
    }

    // ---- job 17: red list, black list and a black-list detail ----

    @Test
    public void redList() {
        RedListActivity a = Robolectric.buildActivity(RedListActivity.class).setup().get();
        assertEquals("红名单", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
        ListView list = a.findViewById(R.id.list_redlist);
        // Page 1 of the red list holds four units.
        waitFor(() -> count(list) == 4);
        assertEquals("1|单位：浙江省水利水电工程局有限公司|申请类别：施工|评价等级：AAA|有效期至：2025-12-31|", row(list, 0));
        assertTrue(row(list, 3).contains("浙江省水利河口研究院检测中心"));
    }

    @Test
    public void blackListAndDetail() {
        BlackListActivity a = Robolectric.buildActivity(BlackListActivity.class).setup().get();
        ListView list = a.findViewById(R.id.list_news_blacklist);
        waitFor(() -> count(list) == 4);
        assertEquals("2|单位：某某水利工程监理有限公司|文件依据：水建管〔2022〕27号|有效期至：2025-06-15|", row(list, 1));

        // Position 1 is the second black-list row, the one whose detail is checked below.
        click(list, 1);
        Intent intent = next(a, BlackListDetailActivity.class);
        BlackListDetailActivity d = Robolectric.buildActivity(BlackListDetailActivity.class, intent).setup().get();
        TextView company = d.findViewById(R.id.tv_blackdetail_company);
        waitFor(() -> company.getText().toString().contains("某某水利工程监理有限公司"));
        assertEquals("文件依据：水建管〔2022〕27号",
                ((TextView) d.findViewById(R.id.tv_blackdetail_gist)).getText().toString());
        assertEquals("公告时间：2022-06-15", ((TextView) d.findViewById(R.id.tv_blackdetail_date)).getText().toString());
    }

    // ---- job 20: awards and punishments, then an article ----

    @Test
    public void awardsOpenTheirArticle() {
        AwardActivity a = Robolectric.buildActivity(AwardActivity.class).setup().get();
        ListView list = a.findViewById(R.id.list_news_award);
        waitFor(() -> count(list) == 3);
        // the first load and the resume both ask for page 1: once both answers are in, the rows
        // are not doubled
        settle();
        assertEquals(3, count(list));
        assertTrue(row(list, 0).contains("2022年度水利安全生产标准化一级单位名单"));
        assertTrue(row(list, 0).contains("表彰奖励"));

        click(list, 2);
        Intent intent = next(a, CreditDetailInfoActivity.class);
        // The clicked row's bean travels as the serializable extra rowsBean; position 2 carries ID
        // 6.
        NewsBean.DataBean bean = (NewsBean.DataBean) intent.getSerializableExtra("rowsBean");
        assertEquals(6, bean.getID());
        CreditDetailInfoActivity article = Robolectric.buildActivity(CreditDetailInfoActivity.class, intent).setup().get();
        WebView web = article.findViewById(R.id.webView_creditDetailInfo);
        String url = shadowOf(web).getLastLoadedUrl();
        // The article loads the server's AppView URL for that ID. Only the prefix up to KEY= is
        // checked.
        assertTrue(url, url.startsWith(server.server.url() + "/APIIXH/APP/AppView?ID=6&KEY="));
    }

    @Test
    public void punishments() {
        PunishActivity a = Robolectric.buildActivity(PunishActivity.class).setup().get();
        assertEquals("行政处罚", ((TextView) a.findViewById(R.id.tv_title_center)).getText().toString());
        ListView list = a.findViewById(R.id.list_news_punish);
        waitFor(() -> count(list) == 3);
        assertTrue(row(list, 1).contains("关于对某某水利工程监理有限公司的行政处罚决定"));
        assertTrue(row(list, 1).contains("行政处罚"));
        click(list, 1);
        // Position 1 of the punishments list carries ID 11 in its extra.
        assertEquals(11, ((NewsBean.DataBean) next(a, CreditDetailInfoActivity.class)
                .getSerializableExtra("rowsBean")).getID());
    }

    // ---- job 21: misconduct list, search and detail ----

    @Test
    public void misconductSearchAndDetail() {
        MisconductSearchActivity a = Robolectric.buildActivity(MisconductSearchActivity.class).setup().get();
        ListView list = a.findViewById(R.id.list_misconduct);
        waitFor(() -> count(list) == 5);

        EditText text = a.findViewById(R.id.et_search_content);
        text.setText("监理");
        // The search runs from the keyboard's search action rather than a button.
        text.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> count(list) == 1);
        assertEquals("1|某某水利工程监理有限公司|", row(list, 0));

        click(list, 0);
        Intent intent = next(a, MisconductDetailActivity.class);
        // The misconduct row passes its ID as the int extra BADID.
        assertEquals(2, intent.getIntExtra("BADID", 0));
        MisconductDetailActivity d = Robolectric.buildActivity(MisconductDetailActivity.class, intent).setup().get();
        TextView reason = d.findViewById(R.id.tv_misconductDetail_reason);
        waitFor(() -> reason.getText().toString().equals("处罚原因：监理失职"));
        assertEquals("单位名称：某某水利工程监理有限公司",
                ((TextView) d.findViewById(R.id.tv_misconductDetail_company)).getText().toString());
    }

    @Test
    public void misconductSearchWithoutHitSaysNoRecord() {
        MisconductSearchActivity a = Robolectric.buildActivity(MisconductSearchActivity.class).setup().get();
        ListView list = a.findViewById(R.id.list_misconduct);
        waitFor(() -> count(list) == 5);
        EditText text = a.findViewById(R.id.et_search_content);
        text.setText("不存在的单位");
        text.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A search with no hit shows this toast and leaves the list empty.
        waitFor(() -> "没有记录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, count(list));
    }
}
