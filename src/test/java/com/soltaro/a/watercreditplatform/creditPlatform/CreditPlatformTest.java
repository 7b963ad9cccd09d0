/*
 * Drives the credit-platform screens end to end under Robolectric against the ServerRule's test
 * server. Each test logs in through shared preferences and usually seeds a linked-account row with
 * openHub before opening the hub. It then clicks an entry and builds the next screen by hand from
 * the Intent that the click started. Server-side state lives in tables of server.server.store():
 * tests seed them before a screen loads and read them after a submit. Replies arrive off the main
 * thread, so every check of loaded content first waits with ServerRule.waitFor on a visible
 * change, and pop-ups are read through latestWindow, texts and find.
 */
package com.soltaro.a.watercreditplatform.creditPlatform;

import static com.soltaro.a.watercreditplatform.Screens.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.soltaro.a.watercreditplatform.R;
import com.soltaro.a.watercreditplatform.ServerRule;
import com.soltaro.a.watercreditplatform.activity.webview.WebviewActivity;
import com.soltaro.a.watercreditplatform.creditPlatform.evaluationApply.applicationEvaluation_2.AppEvaluationActivity;
import com.soltaro.a.watercreditplatform.creditPlatform.evaluationApply.applicationEvaluation_2.EvaluationDelActivity;
import com.soltaro.a.watercreditplatform.creditPlatform.evaluationApply.checkList_3.CheckDel_1_Activity;
import com.soltaro.a.watercreditplatform.creditPlatform.evaluationApply.checkList_3.CheckListActivity;
import com.soltaro.a.watercreditplatform.creditPlatform.evaluationApply.checkList_3.del.Quality_1_Activity;
import com.soltaro.a.watercreditplatform.creditPlatform.evaluationApply.checkList_3.del.Quality_1_Activity_jl;
import com.soltaro.a.watercreditplatform.creditPlatform.evaluationApply.checkList_3.del.Quality_2_Activity;
import com.soltaro.a.watercreditplatform.creditPlatform.evaluationApply.checkList_3.del.Quality_3_Activity;
import com.soltaro.a.watercreditplatform.creditPlatform.evaluationApply.checkList_3.del.Quality_4_Activity;
import com.soltaro.a.watercreditplatform.creditPlatform.evaluationApply.checkList_3.del.Quality_5_Activity;
import com.soltaro.a.watercreditplatform.creditPlatform.evaluationApply.confirmSubmission_4.ConSubmissionActivity;
import com.soltaro.a.watercreditplatform.creditPlatform.evaluationApply.dowPrinting_5.DowPrintActivity;
import com.soltaro.a.watercreditplatform.creditPlatform.evaluationApply.materialDownload_1.MaterialDowActivity;
import com.soltaro.a.watercreditplatform.creditPlatform.evaluationApply.uploadEvaluate_6.UpEvaluateActivity;
import com.soltaro.a.watercreditplatform.creditPlatform.flowChart.FlowChartActivity;
import com.soltaro.a.watercreditplatform.creditPlatform.newNotice.NewNoticeActivity;
import com.soltaro.a.watercreditplatform.creditPlatform.reminder.ReminderActivity;
import com.soltaro.a.watercreditplatform.uitl.SharedPreferencesHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Jobs 36-42: the credit-platform hub and the evaluation-application workflow. */
@RunWith(RobolectricTestRunner.class)
public class CreditPlatformTest {

    private static final String BUILDER = "91330000142916567X";   // 施工, one evaluation under review
    private static final String SUPERVISOR = "913300007044774551"; // 监理, no application yet
    private static final String BOTH = "913300001429113228";       // 施工 and 监理 open, no sheets

    /**
     * JUnit 4 builds a new test object for every test method, so each test gets its own rule
     * instance; rows that a test adds to the store before a screen loads are what that screen
     * shows.
     */
    @Rule
    public ServerRule server = new ServerRule();

    // ---- job 36: hub and reminders ----

    @Test
    public void hubShowsLinkedUnitAndReminderShowsItsStatus() {
        // openHub returns only once the unit line names the code, so the text checks below need no
        // further wait.
        CreditPlatformActivity hub = openHub(BUILDER);
        assertTrue(text(hub, R.id.tv_credit_unit).contains("浙江省水利水电工程局有限公司"));
        assertTrue(text(hub, R.id.tv_credit_unit).contains(BUILDER));

        hub.findViewById(R.id.tv_credit_reminder).performClick();
        Intent intent = next(hub, ReminderActivity.class);
        assertEquals(BUILDER, intent.getStringExtra("usName"));
        ReminderActivity reminder = Robolectric.buildActivity(ReminderActivity.class, intent).setup().get();
        // The hint, problem and sync row counts are fixed by the screen, and the sync list's first
        // row carries the unit name followed by its code in brackets.
        assertEquals(4, ((LinearLayout) reminder.findViewById(R.id.llImportantHints)).getChildCount());
        assertEquals(5, ((LinearLayout) reminder.findViewById(R.id.llProblems)).getChildCount());
        LinearLayout sync = reminder.findViewById(R.id.llSynchronization);
        assertEquals(7, sync.getChildCount());
        assertEquals("浙江省水利水电工程局有限公司 （统一社会信用代码：" + BUILDER + "）",
                text(sync.getChildAt(0), R.id.tvRemTitle));

        LinearLayout state = reminder.findViewById(R.id.llEvaState);
        // The evaluation-state rows come from a server reply, so the test waits for the first row
        // before reading its type, date and status.
        ServerRule.waitFor(() -> state.getChildCount() > 0);
        assertEquals("施工", text(state.getChildAt(0), R.id.tvEvType));
        assertEquals("2023-04-12", text(state.getChildAt(0), R.id.tvevaDate));
        assertEquals("专家评审中", text(state.getChildAt(0), R.id.tvEvastate));

        // The fourth sync row's button is expected to trigger a sync whose success toast names the
        // staff information.
        sync.getChildAt(3).findViewById(R.id.btRemdow).performClick();
        ServerRule.waitFor(() -> "同步成功：人员信息".equals(ShadowToast.getTextOfLatestToast()));

        // 信用评价标准 → 施工 opens the standard BZ5 in the web view, at the configured server
        ((LinearLayout) reminder.findViewById(R.id.llbzjwzDow)).getChildAt(0).findViewById(R.id.btRemdow).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        // Item 0 of the dialog's list is the 施工 choice, which the test expects to carry the
        // loadKey BZ5 to the web view.
        Intent web = next(reminder, WebviewActivity.class);
        assertEquals("BZ5", web.getStringExtra("loadKey"));
        WebviewActivity page = Robolectric.buildActivity(WebviewActivity.class, web).setup().get();
        assertEquals("评价标准", text(page, R.id.tv_title));
        ViewGroup x5 = page.findViewById(R.id.prWebview);
        // The web view is taken as the first child of prWebview, and its last loaded URL is the
        // server base URL plus the ShowPdfs path with the key as KEY.
        assertEquals(server.server.url() + "/Home/ShowPdfs?KEY=BZ5",
                shadowOf((android.webkit.WebView) x5.getChildAt(0)).getLastLoadedUrl());
    }

    @Test
    public void hubWithoutLinkedAccountKeepsUnitScreensClosed() {
        // Only the login preferences are set and no link row is added, so the hub finds no linked
        // account.
        login();
        CreditPlatformActivity hub = Robolectric.buildActivity(CreditPlatformActivity.class).setup().get();
        ServerRule.waitFor(() -> text(hub, R.id.tv_credit_unit).startsWith("未关联信用评价账户"));
        hub.findViewById(R.id.tv_credit_apply).performClick();
        assertEquals("未关联信用评价账户，请先关联", ShadowToast.getTextOfLatestToast());
        // Refusal means both the toast and no started activity; a null next-started intent shows
        // the click did nothing else.
        assertNull(shadowOf(hub).getNextStartedActivity());
    }

    @Test
    public void unitWithoutApplicationHasNoStatus() {
        // The SUPERVISOR unit has a link but no application, so the state list holds a single
        // plain TextView instead of status rows.
        Intent reminderIntent = unitIntent(openHub(SUPERVISOR), R.id.tv_credit_reminder, ReminderActivity.class);
        ReminderActivity reminder = Robolectric.buildActivity(ReminderActivity.class, reminderIntent).setup().get();
        LinearLayout state = reminder.findViewById(R.id.llEvaState);
        ServerRule.waitFor(() -> state.getChildCount() > 0);
        assertEquals("暂无数据", ((TextView) state.getChildAt(0)).getText().toString());
    }

    // ---- job 37: flowchart, notices, material lists ----

    @Test
    public void flowChartNoticesAndMaterialListsOpen() {
        // The flow chart, notices and material lists are opened after login alone, without a
        // linked account.
        login();
        CreditPlatformActivity hub = Robolectric.buildActivity(CreditPlatformActivity.class).setup().get();
        hub.findViewById(R.id.tv_credit_flowChart).performClick();
        FlowChartActivity flow = Robolectric.buildActivity(FlowChartActivity.class, next(hub, FlowChartActivity.class)).setup().get();
        LinearLayout steps = flow.findViewById(R.id.lllist);
        // Eight step rows are expected, and the last one, at index 7, is step 8.
        assertEquals(8, steps.getChildCount());
        assertEquals("8、完成信用评价申请", text(steps.getChildAt(7), R.id.tvConTitle));

        // The condition is already true, so this call is made only for the pass through
        // ServerRule.waitFor before the next click, not to wait for anything.
        ServerRule.waitFor(() -> true);
        hub.findViewById(R.id.tv_credit_notice).performClick();
        NewNoticeActivity notice = Robolectric.buildActivity(NewNoticeActivity.class, next(hub, NewNoticeActivity.class)).setup().get();
        assertEquals("最新通知", text(notice, R.id.tvTitle));

        ServerRule.waitFor(() -> true);
        hub.findViewById(R.id.tv_credit_material).performClick();
        MaterialDowActivity material = Robolectric.buildActivity(MaterialDowActivity.class, next(hub, MaterialDowActivity.class)).setup().get();
        LinearLayout lists = material.findViewById(R.id.llbzjwzDow1);
        // Of the four lists, the one at index 2 is 质量检测; its button opens the web view with key
        // FJ7 and the title 材料清单.
        assertEquals(4, lists.getChildCount());
        assertEquals("质量检测", text(lists.getChildAt(2), R.id.tvRemTitle));
        lists.getChildAt(2).findViewById(R.id.btRemdow).performClick();
        Intent web = next(material, WebviewActivity.class);
        assertEquals("FJ7", web.getStringExtra("loadKey"));
        assertEquals("材料清单", web.getStringExtra("title"));
    }

    // ---- job 38: apply for an evaluation ----

    @Test
    public void applicationWithChosenCategoriesIsSubmittedAndReadBack() {
        // The BOTH unit has 施工 and 监理 open, which decides which category boxes the application
        // screen enables.
        CreditPlatformActivity hub = openHub(BOTH);
        EvaluationDelActivity apply = openApplication(hub);
        CheckBox builder = apply.findViewById(R.id.cbsg);
        CheckBox supervisor = apply.findViewById(R.id.cbjl);
        // The wait ends when cbzljc turns disabled, which the test takes as the sign that the
        // unit's open categories have been applied to the boxes; cbsg and cbjl then stay enabled
        // and cbzbdl does not.
        ServerRule.waitFor(() -> !apply.findViewById(R.id.cbzljc).isEnabled());
        assertTrue(builder.isEnabled());
        assertTrue(supervisor.isEnabled());
        assertFalse(((CheckBox) apply.findViewById(R.id.cbzbdl)).isEnabled());

        // Each tick is followed by a waitFor pass so that any reaction to the click has run before
        // the next one.
        builder.performClick();
        ServerRule.waitFor(() -> true);
        supervisor.performClick();
        ServerRule.waitFor(() -> true);
        apply.findViewById(R.id.btsumbit).performClick();
        // A successful submit finishes the screen, so isFinishing is the signal that the reply has
        // arrived.
        ServerRule.waitFor(apply::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        Map<String, Object> stored = server.server.store().table("applies").get(0);
        // With the 施工 and 监理 boxes ticked, the stored category string is expected to be "1100".
        assertEquals("1100", stored.get("SYJB"));
        assertEquals("1", stored.get("TASKID"));

        // After the submit, the check list reads the new application back as two rows, 施工 first
        // and 监理 second.
        CheckListActivity check = Robolectric.buildActivity(CheckListActivity.class,
                unitIntent(hub, R.id.tv_credit_checkList, CheckListActivity.class)).setup().get();
        LinearLayout rows = check.findViewById(R.id.llbzjwzDow);
        ServerRule.waitFor(() -> rows.getChildCount() == 2);
        assertEquals("施工", text(rows.getChildAt(0), R.id.tvRemTitle));
        assertEquals("监理", text(rows.getChildAt(1), R.id.tvRemTitle));
    }

    @Test
    public void applicationWithoutCategoryIsRefused() {
        // No box is ticked before submitting, so the screen must refuse locally: it shows a toast,
        // stays open and writes no row to applies.
        EvaluationDelActivity apply = openApplication(openHub(BOTH));
        ServerRule.waitFor(() -> !apply.findViewById(R.id.cbzljc).isEnabled());
        apply.findViewById(R.id.btsumbit).performClick();
        assertEquals("请选择评价类型", ShadowToast.getTextOfLatestToast());
        assertFalse(apply.isFinishing());
        assertTrue(server.server.store().table("applies").isEmpty());
    }

    @Test
    public void unitUnknownToTheRegulatorCannotApply() {
        // The code is absent from the server's data, so the application screen shows the 无法与监管平台对接
        // dialog and disables the submit button and the boxes.
        EvaluationDelActivity apply = openApplication(openHub("91000000000000000X"));
        ServerRule.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("无法与监管平台对接", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertFalse(apply.findViewById(R.id.btsumbit).isEnabled());
        assertFalse(apply.findViewById(R.id.cbsg).isEnabled());
    }

    // ---- job 39: check the declared information ----

    @Test
    public void checkListLeadsToTheUnitsBasicSheet() {
        // BUILDER has exactly one evaluation, so the check list shows one row, and its button is
        // expected to pass jType 5 to the category screen.
        CheckListActivity check = Robolectric.buildActivity(CheckListActivity.class,
                unitIntent(openHub(BUILDER), R.id.tv_credit_checkList, CheckListActivity.class)).setup().get();
        LinearLayout rows = check.findViewById(R.id.llbzjwzDow);
        ServerRule.waitFor(() -> rows.getChildCount() == 1);
        rows.getChildAt(0).findViewById(R.id.btRemdow).performClick();
        Intent intent = next(check, CheckDel_1_Activity.class);
        assertEquals(5, intent.getIntExtra("jType", 0));

        CheckDel_1_Activity categories = Robolectric.buildActivity(CheckDel_1_Activity.class, intent).setup().get();
        LinearLayout list = categories.findViewById(R.id.lllist);
        // The five category rows at indices 0 to 4 lead to Quality_1 through Quality_5; the other
        // tests reach them by index through row.
        assertEquals(5, list.getChildCount());
        list.getChildAt(0).findViewById(R.id.llEAitem).performClick();
        Quality_1_Activity sheet = Robolectric.buildActivity(Quality_1_Activity.class, next(categories, Quality_1_Activity.class)).setup().get();
        // The sheet fills its fields from a reply, so the test waits for the name field to be
        // non-empty before checking the others.
        ServerRule.waitFor(() -> text(sheet, R.id.tvCHNM).length() > 0);
        assertEquals(BUILDER, text(sheet, R.id.tvUNSTID));
        assertEquals("李明", text(sheet, R.id.tvTECH_NAME));
        assertEquals("150", text(sheet, R.id.tvPNUM3));
        TableLayout aptitudes = sheet.findViewById(R.id.tlView);
        // The aptitude table is expected to hold three rows, with the aptitude read from the first
        // cell of the row at index 2.
        assertEquals(3, aptitudes.getChildCount());
        assertEquals("河湖整治工程专业承包", ((TextView) ((ViewGroup) aptitudes.getChildAt(2)).getChildAt(0)).getText().toString());

        ((ViewGroup) ((ViewGroup) aptitudes.getChildAt(2)).getChildAt(1)).getChildAt(0).performClick();
        List<String> popup = texts(latestWindow());
        assertTrue(popup.contains("2025-06-30"));
        assertTrue(popup.contains("未上传"));
    }

    @Test
    public void checkListListsMoreThanFiveEvaluations() {
        // Five copies of the first jgNow row are appended, one for each loop year, so with the
        // original row the check list must show six rows, all of them 施工.
        List<Map<String, Object>> evaluations = server.server.store().table("jgNow");
        for (int year = 2018; year < 2023; year++) {
            Map<String, Object> earlier = new LinkedHashMap<>(evaluations.get(0));
            earlier.put("ATIME", year + "-04-12");
            evaluations.add(earlier);
        }
        CheckListActivity check = Robolectric.buildActivity(CheckListActivity.class,
                unitIntent(openHub(BUILDER), R.id.tv_credit_checkList, CheckListActivity.class)).setup().get();
        LinearLayout rows = check.findViewById(R.id.llbzjwzDow);
        ServerRule.waitFor(() -> rows.getChildCount() == 6);
        assertEquals("施工", text(rows.getChildAt(5), R.id.tvRemTitle));
    }

    @Test
    public void fourOtherSheetsShowTheStoredValues() {
        // The check-list intent is reused with jType set to 5 directly, which skips the list
        // screen and opens the category screen for the 施工 sheets.
        Intent intent = unitIntent(openHub(BUILDER), R.id.tv_credit_checkList, CheckListActivity.class);
        intent.putExtra("jType", 5);
        CheckDel_1_Activity categories = Robolectric.buildActivity(CheckDel_1_Activity.class, intent).setup().get();
        LinearLayout list = categories.findViewById(R.id.lllist);

        Quality_2_Activity finance = Robolectric.buildActivity(Quality_2_Activity.class, row(categories, list, 1, Quality_2_Activity.class)).setup().get();
        LinearLayout assets = finance.findViewById(R.id.llstASSET);
        // Two asset rows are expected, and the first audit row must show its download button,
        // which is taken to mean a file is attached.
        ServerRule.waitFor(() -> assets.getChildCount() == 2);
        assertEquals("105000", text(assets.getChildAt(0), R.id.tvTOTALASSETS_END));
        LinearLayout audits = finance.findViewById(R.id.lllstREP);
        assertEquals(View.VISIBLE, audits.getChildAt(0).findViewById(R.id.btFILEXdow3).getVisibility());

        Quality_3_Activity management = Robolectric.buildActivity(Quality_3_Activity.class, row(categories, list, 2, Quality_3_Activity.class)).setup().get();
        ServerRule.waitFor(() -> text(management, R.id.tvWEB).length() > 0);
        // The management sheet shows uploaded and missing proof as different texts, one field of
        // each here.
        assertEquals("证明材料已上传", text(management, R.id.tvzdFile));
        assertEquals("证明材料未上传", text(management, R.id.tvFILE_ISO14001));
        assertEquals("社会公益捐赠", text(management, R.id.tvlstGX));
        assertEquals(2, ((TableLayout) management.findViewById(R.id.tbjsbz)).getChildCount());

        Quality_4_Activity credit = Robolectric.buildActivity(Quality_4_Activity.class, row(categories, list, 3, Quality_4_Activity.class)).setup().get();
        LinearLayout judges = credit.findViewById(R.id.llSwJr);
        // The credit sheet lists one judgement row, and its tbzmyh table holds two rows.
        ServerRule.waitFor(() -> judges.getChildCount() == 1);
        assertEquals("水利建设市场主体信用评价（4-2-1）", text(judges.getChildAt(0), R.id.tvQu4Title));
        assertEquals(2, ((TableLayout) credit.findViewById(R.id.tbzmyh)).getChildCount());

        Quality_5_Activity projects = Robolectric.buildActivity(Quality_5_Activity.class, row(categories, list, 4, Quality_5_Activity.class)).setup().get();
        TableLayout table = projects.findViewById(R.id.tbsgyjhz);
        // The project table is expected to hold four rows, with the project name in the first cell
        // of the row at index 3.
        ServerRule.waitFor(() -> table.getChildCount() == 4);
        assertEquals("浦阳江治理二期工程", ((TextView) ((ViewGroup) table.getChildAt(3)).getChildAt(0)).getText().toString());
    }

    @Test
    public void sheetsAreTheUnitsOwn() {
        // For SUPERVISOR, jType 6 leads the first category row to Quality_1_Activity_jl instead of
        // Quality_1_Activity, and both sheets show that unit's own values.
        Intent intent = unitIntent(openHub(SUPERVISOR), R.id.tv_credit_checkList, CheckListActivity.class);
        intent.putExtra("jType", 6);
        CheckDel_1_Activity categories = Robolectric.buildActivity(CheckDel_1_Activity.class, intent).setup().get();
        LinearLayout list = categories.findViewById(R.id.lllist);
        Quality_1_Activity_jl sheet = Robolectric.buildActivity(Quality_1_Activity_jl.class, row(categories, list, 0, Quality_1_Activity_jl.class)).setup().get();
        ServerRule.waitFor(() -> text(sheet, R.id.tvPXBL).length() > 0);
        assertEquals("浙江广川工程咨询有限公司", text(sheet, R.id.tvCHNM));
        assertEquals("孙海", text(sheet, R.id.tvTECH_NAME));
        assertEquals("95%", text(sheet, R.id.tvPXBL));

        Quality_5_Activity projects = Robolectric.buildActivity(Quality_5_Activity.class, row(categories, list, 4, Quality_5_Activity.class)).setup().get();
        TableLayout table = projects.findViewById(R.id.tbsgyjhz);
        // Two table rows are expected here, against four for BUILDER, which shows the project list
        // is filtered by unit.
        ServerRule.waitFor(() -> table.getChildCount() == 2);
        assertEquals("千岛湖配水工程监理", ((TextView) ((ViewGroup) table.getChildAt(1)).getChildAt(0)).getText().toString());
    }

    @Test
    public void unitWithoutSheetsOrProjectsOfTheType() {
        // BOTH has no sheets, so with jType 6 the finance sheet's request fails: the error toast
        // appears and sfView shows 加载失败.
        Intent intent = unitIntent(openHub(BOTH), R.id.tv_credit_checkList, CheckListActivity.class);
        intent.putExtra("jType", 6);
        Quality_2_Activity finance = Robolectric.buildActivity(Quality_2_Activity.class, intent).setup().get();
        ServerRule.waitFor(() -> "服务器异常 请重试".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(texts(finance.findViewById(R.id.sfView)).contains("加载失败"));

        // the unit's projects are all 施工 ones
        Quality_5_Activity projects = Robolectric.buildActivity(Quality_5_Activity.class, intent).setup().get();
        TableLayout table = projects.findViewById(R.id.tbsgyjhz);
        // With no projects of the requested type, the table keeps a single row whose first cell
        // reads 暂无数据.
        ServerRule.waitFor(() -> table.getChildCount() == 1);
        assertEquals("暂无数据", ((TextView) ((ViewGroup) table.getChildAt(0)).getChildAt(0)).getText().toString());
    }

    // ---- jobs 40-42: confirm, print, upload ----

    @Test
    public void confirmationOffersSubmitOnlyForUnconfirmedApplications() {
        CreditPlatformActivity hub = openHub(BUILDER);
        // The application is added after the hub is open but before the confirmation screen loads,
        // so the screen shows the existing evaluation and this application as two rows.
        applied(BUILDER, "0100");
        ConSubmissionActivity confirm = Robolectric.buildActivity(ConSubmissionActivity.class,
                unitIntent(hub, R.id.tv_credit_confirm, ConSubmissionActivity.class)).setup().get();
        LinearLayout rows = confirm.findViewById(R.id.llsqpj);
        ServerRule.waitFor(() -> rows.getChildCount() == 2);

        rows.getChildAt(0).findViewById(R.id.btRemdow).performClick();
        List<String> first = texts(latestWindow());
        assertTrue(first.contains("92.5"));
        assertTrue(first.contains("专家评审中"));
        // The reviewed evaluation's pop-up shows its score and status but no 提交 button, while the
        // unconfirmed application's pop-up has one.
        assertFalse(first.contains("提交"));

        rows.getChildAt(1).findViewById(R.id.btRemdow).performClick();
        View second = latestWindow();
        assertTrue(texts(second).contains("已申请尚未确认提交"));
        find(second, "提交").performClick();
        // The test expects the 提交 button's click to show a toast with the same text.
        assertEquals("提交", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void printScreenOffersTheFormDownload() {
        DowPrintActivity print = Robolectric.buildActivity(DowPrintActivity.class,
                unitIntent(openHub(BUILDER), R.id.tv_credit_print, DowPrintActivity.class)).setup().get();
        LinearLayout rows = print.findViewById(R.id.llytjsq);
        // The print screen lists BUILDER's single 施工 evaluation, and its pop-up's 下载 button shows
        // a toast with that text.
        ServerRule.waitFor(() -> rows.getChildCount() == 1);
        assertEquals("施工", text(rows.getChildAt(0), R.id.tvRemTitle));
        rows.getChildAt(0).findViewById(R.id.btRemdow).performClick();
        find(latestWindow(), "下载").performClick();
        assertEquals("下载", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void uploadScreenOpensTheFilePicker() {
        CreditPlatformActivity hub = openHub(BUILDER);
        // The category string "0001" is expected to make the upload screen's second row 招标代理.
        applied(BUILDER, "0001");
        UpEvaluateActivity upload = Robolectric.buildActivity(UpEvaluateActivity.class,
                unitIntent(hub, R.id.tv_credit_upload, UpEvaluateActivity.class)).setup().get();
        LinearLayout rows = upload.findViewById(R.id.llytjsq);
        ServerRule.waitFor(() -> rows.getChildCount() == 2);
        assertEquals("招标代理", text(rows.getChildAt(1), R.id.tvRemTitle));
        rows.getChildAt(1).findViewById(R.id.btRemdow).performClick();
        find(latestWindow(), "上传申请表").performClick();
        // The upload button starts a system content picker for any type, which is checked through
        // the action and the MIME type of the started intent.
        Intent picker = shadowOf(upload).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        assertEquals("*/*", picker.getType());
    }

    // ---- helpers ----

    private void login() {
        // These two preference ints are what the tests set to count as logged in as user 1;
        // openHub relies on the same USERID.
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferencesHelper.setPrefInt(context, "LOGINCODE", 1);
        SharedPreferencesHelper.setPrefInt(context, "USERID", 1);
    }

    /** The logged-in user 1 with a linked 信用评价 account for the unit; the hub once it shows it. */
    private CreditPlatformActivity openHub(String unstid) {
        login();
        Map<String, Object> link = new LinkedHashMap<>();
        // USID 1 ties the link to user 1, and USNAME holds the unit code that the hub is expected
        // to show.
        link.put("ID", 900L);
        link.put("USID", 1L);
        link.put("JINDEX", 1L);
        link.put("USNAME", unstid);
        link.put("USPWD", "e10adc3949ba59abbe56e057f20f883e");
        link.put("RID", 201L);
        link.put("YZMM", "");
        link.put("RTIME", "2024-01-01 10:00:00");
        server.server.store().table("links").add(link);
        // The link row must be in the store before the hub is built, because the hub reads the
        // linked account while it loads.
        CreditPlatformActivity hub = Robolectric.buildActivity(CreditPlatformActivity.class).setup().get();
        ServerRule.waitFor(() -> text(hub, R.id.tv_credit_unit).contains(unstid));
        return hub;
    }

    /** Test setup: an application the unit made earlier. */
    private void applied(String unstid, String categories) {
        // The row takes TASKID "1", as a submitted application does in the test above, and stores
        // the category string under SYJB.
        Map<String, Object> apply = new LinkedHashMap<>();
        apply.put("UNSTID", unstid);
        apply.put("TASKID", "1");
        apply.put("SYJB", categories);
        apply.put("ATIME", "2024-03-01");
        server.server.store().table("applies").add(apply);
    }

    private EvaluationDelActivity openApplication(CreditPlatformActivity hub) {
        AppEvaluationActivity choose = Robolectric.buildActivity(AppEvaluationActivity.class,
                unitIntent(hub, R.id.tv_credit_apply, AppEvaluationActivity.class)).setup().get();
        ((LinearLayout) choose.findViewById(R.id.llbzjwzDow)).getChildAt(0).findViewById(R.id.btRemdow).performClick();
        // The first row of the choice screen leads to the application form with the title 首次申请.
        Intent intent = next(choose, EvaluationDelActivity.class);
        assertEquals("首次申请", intent.getStringExtra("title"));
        return Robolectric.buildActivity(EvaluationDelActivity.class, intent).setup().get();
    }

    /**
     * The waitFor pass lets pending work on the main thread run before the click, and next is
     * expected to return the intent the hub started for that screen.
     */
    private Intent unitIntent(CreditPlatformActivity hub, int entry, Class<?> screen) {
        ServerRule.waitFor(() -> true);
        hub.findViewById(entry).performClick();
        return next(hub, screen);
    }

    /**
     * Same pattern as unitIntent, but clicks the llEAitem of a category row and reads the intent
     * from the category screen.
     */
    private Intent row(Activity categories, LinearLayout list, int index, Class<?> screen) {
        ServerRule.waitFor(() -> true);
        list.getChildAt(index).findViewById(R.id.llEAitem).performClick();
        return next(categories, screen);
    }

    private static String text(Activity activity, int id) {
        // A missing view or one that is not a TextView throws here and fails the test, instead of
        // comparing against a null text.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The window added last: the detail pop-up. */
    private static View latestWindow() {
        // The view roots are taken in the order they were added, so the last name is expected to
        // be the pop-up that the preceding click opened.
        String[] names = WindowManagerGlobal.getInstance().getViewRootNames();
        return WindowManagerGlobal.getInstance().getRootView(names[names.length - 1]);
    }

    /**
     * Walks the tree depth first with each parent before its children, so buttons, which are
     * TextViews, are collected as well as labels.
     */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /**
     * Returns the first exact text match in depth-first order, or null if none, in which case the
     * caller's performClick fails the test with a NullPointerException.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
