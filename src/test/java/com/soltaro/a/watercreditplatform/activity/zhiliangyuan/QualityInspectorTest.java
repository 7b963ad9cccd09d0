/*
 * Exercises the quality-inspector service screens: the unit pre-application form, personal
 * information and its amendment, first registration, the continuation and change checks, the
 * practice-report guide and the tiles still in development. Before each test the shared
 * preferences are given user 1 as logged in with a phone number. Tests then seed server tables,
 * add a link row through linkInspector, or set RID in preferences directly, which the screens read
 * to fetch inspector data. Screens are driven by tap, pick and pickDate, which click and then run
 * the main looper, and open, which follows the next started intent into a built activity. Results
 * are checked on screen, in toasts and in the server's in-memory tables.
 */
package com.soltaro.a.watercreditplatform.activity.zhiliangyuan;

import static com.soltaro.a.watercreditplatform.ServerRule.waitFor;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.soltaro.a.watercreditplatform.R;
import com.soltaro.a.watercreditplatform.ServerRule;
import com.soltaro.a.watercreditplatform.activity.AddLinkActivity;
import com.soltaro.a.watercreditplatform.activity.zhiliangyuan.zhiliangyuaninstitute.InstiInfoCheckExpireActivity;
import com.soltaro.a.watercreditplatform.activity.zhiliangyuan.zhiliangyuaninstitute.InstituteManageActivity;
import com.soltaro.a.watercreditplatform.uitl.SharedPreferencesHelper;
import com.soltaro.a.watercreditplatform.view.BottomAnimDialog;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Jobs 29-34: the quality-inspector (质量检测员) portal of the services tab, against the
 * in-process server. Inspector 101 (陈静) is not yet registered, 102 (周强) is.
 */
@RunWith(RobolectricTestRunner.class)
public class QualityInspectorTest {

    /**
     * The tests also reach the server's store through server.server.store() to seed and read
     * tables.
     */
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * The application context, set before each test and used for every preference read and write.
     */
    private Context app;

    @Before
    public void loggedIn() {
        // The keys set here are what the screens read for the current user; the phone stored under
        // LOGINUSERPHONE ends up in the first-registration row's PHONE column.
        app = RuntimeEnvironment.getApplication();
        SharedPreferencesHelper.setPrefInt(app, "LOGINCODE", 1);
        SharedPreferencesHelper.setPrefInt(app, "USERID", 1);
        SharedPreferencesHelper.setPrefString(app, "LOGINUSERPHONE", "13800000000");
    }

    /** The server-side link of user 1 to inspector account rid, as AddLinkActivity saves it. */
    private void linkInspector(int rid) {
        // Numbers go in as Long, the same boxed type the first-registration test expects back from
        // the store for ID.
        Map<String, Object> link = new HashMap<>();
        link.put("ID", 1L);
        link.put("USID", 1L);
        link.put("JINDEX", 4L);
        link.put("USNAME", "zjy001");
        link.put("USPWD", "e10adc3949ba59abbe56e057f20f883e");
        // RID is the inspector id the declare screen later copies into the "RID" preference, which
        // the personal-management test waits for.
        link.put("RID", (long) rid);
        link.put("YZMM", "");
        link.put("RTIME", "2025-01-01 10:00:00");
        // Added straight to the "links" table, so the app reads it back like a link saved by its
        // own screen.
        server.server.store().table("links").add(link);
    }

    private static <T extends Activity> T open(Activity from, Class<T> expected) {
        // getNextStartedActivity removes the intent from the queue; if nothing was started it
        // returns null and the next line throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** Clicks the view, then runs what the click posted (dialog buttons, ButterKnife's debounce reset). */
    private static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        // Runs the posts the click queued; without it, a dialog shown by a post would not exist
        // yet.
        shadowOf(getMainLooper()).idle();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void type(Activity a, int id, String value) {
        ((EditText) a.findViewById(id)).setText(value);
    }

    /** Taps row i of the open bottom picker (BottomAnimDialog) or item list (AlertDialog). */
    private static void pick(int i) {
        // Uses whichever dialog was shown last, so it must be called right after the tap that
        // opened the picker; any other dialog type throws ClassCastException.
        Dialog d = ShadowDialog.getLatestDialog();
        ListView list = d instanceof BottomAnimDialog ? d.findViewById(R.id.ll_bottomAnimDialog)
                : ((androidx.appcompat.app.AlertDialog) d).getListView();
        // A null view is passed, so the item handler must work from the position alone; position
        // and id are both i.
        list.performItemClick(null, i, i);
    }

    private static void pickDate(int year, int month, int day) {
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Month is zero-based as in Calendar, so pickDate(2028, 11, 31) shows as 2028-12-31.
        d.updateDate(year, month, day);
        // Pressing the positive button delivers the date to the listener; the idle then runs what
        // it posted.
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * The unit form is reached from the declare screen's unit-apply tile, checking the intent on
     * the way.
     */
    private ZhiliangyuanUnitActivity openUnitForm() {
        ZhiliangyuanDeclareActivity declare = Robolectric.buildActivity(ZhiliangyuanDeclareActivity.class).setup().get();
        tap(declare, R.id.ll_zhiliangyuan_unitApply);
        return open(declare, ZhiliangyuanUnitActivity.class);
    }

    /**
     * Fills all five text fields; tests overwrite single fields afterwards to hit one check at a
     * time.
     */
    private static void fillUnitForm(Activity a, String code, String phone) {
        type(a, R.id.et_unitDesire_name, "杭州水利检测有限公司");
        type(a, R.id.et_zhiliangyuanApply_creditCode, code);
        type(a, R.id.et_zhiliangyuanApply_contact, "王工");
        type(a, R.id.et_zhiliangyuanApply_cellphone, phone);
        type(a, R.id.et_zhiliangyuanApply_address, "杭州市西湖区");
    }

    // job 29
    @Test
    public void unitPreApplicationIsStored() {
        ZhiliangyuanUnitActivity a = openUnitForm();
        assertEquals("单位预申请", text(a, R.id.textView));
        fillUnitForm(a, "91330100MA27XYZ12K", "13912345678");
        type(a, R.id.et_unitDesire_name, "杭州水利工程检测有限公司");
        tap(a, R.id.ll_zhiliangyuanApply_unitBelong);
        // Row 10 of the region picker is shown as 浙江 but stored as PRVID "15", so the saved value
        // is an id, not the row index.
        pick(10);
        tap(a, R.id.ll_zhiliangyuan_ApplicationLevel);
        // Row 1 of the level picker is 乙级, saved as GRADE in the same text.
        pick(1);
        assertEquals("浙江", text(a, R.id.tv_zhiliangyuanApply_unitBelong));
        assertEquals("乙级", text(a, R.id.tv_zhiliangyuan_ApplicationLevel));

        tap(a, R.id.btn_zhiliangyuanUnit_sub);
        // The activity finishes only after the server answers the submission, so the test waits
        // for that.
        waitFor(a::isFinishing);
        assertEquals("提交成功", toast());
        List<Map<String, Object>> rows = server.server.store().table("chkApplies");
        // Exactly one row proves a single submission was stored.
        assertEquals(1, rows.size());
        Map<String, Object> row = rows.get(0);
        assertEquals("杭州水利工程检测有限公司", row.get("UNNM"));
        assertEquals("91330100MA27XYZ12K", row.get("UNSTID"));
        assertEquals("15", row.get("PRVID"));
        assertEquals("13912345678", row.get("PHONE"));
        assertEquals("乙级", row.get("GRADE"));
    }

    @Test
    public void unitFormRefusesShortCodeShortPhoneAndNoGrade() {
        ZhiliangyuanUnitActivity a = openUnitForm();
        // The code has 17 characters, one short of 18, so the first check fails.
        fillUnitForm(a, "91330100MA27XYZ12", "13912345678");
        tap(a, R.id.btn_zhiliangyuanUnit_sub);
        assertEquals("统一信用代码需18位", toast());

        type(a, R.id.et_zhiliangyuanApply_creditCode, "91330100MA27XYZ12K");
        // Now the code passes and the phone has 10 digits, so the phone check fails next; the
        // checks run in this order.
        type(a, R.id.et_zhiliangyuanApply_cellphone, "1391234567");
        tap(a, R.id.btn_zhiliangyuanUnit_sub);
        assertEquals("手机号必须为11位", toast());

        type(a, R.id.et_zhiliangyuanApply_cellphone, "13912345678");
        tap(a, R.id.btn_zhiliangyuanUnit_sub);
        assertEquals("申请等级必须选择", toast());
        // None of the three refusals finishes the screen or writes a row.
        assertFalse(a.isFinishing());
        assertTrue(server.server.store().table("chkApplies").isEmpty());
    }

    @Test
    public void unitAlreadyAppliedIsRefused() {
        // A row with only name and code is enough for the form's duplicate check.
        Map<String, Object> earlier = new HashMap<>();
        earlier.put("UNNM", "宁波水利检测有限公司");
        earlier.put("UNSTID", "91330200MA2AB3CD4E");
        server.server.store().table("chkApplies").add(earlier);

        ZhiliangyuanUnitActivity a = openUnitForm();
        fillUnitForm(a, "91330100MA27XYZ12K", "13912345678");
        // the name typed after the code is the one checked
        type(a, R.id.et_unitDesire_name, "宁波水利检测有限公司");
        // The duplicate check runs while typing and answers asynchronously, so the hint is awaited
        // before submitting.
        waitFor(() -> text(a, R.id.tv_zhiliangyuanApply_hint).equals("单位已经申请"));
        tap(a, R.id.btn_zhiliangyuanUnit_sub);
        assertEquals("单位已经申请,请更换单位", toast());
        // The refusal keeps the table at the one seeded row.
        assertEquals(1, server.server.store().table("chkApplies").size());
    }

    // job 30
    @Test
    public void personalManagementShowsAndSavesTheStoredRecord() {
        linkInspector(101);
        ZhiliangyuanDeclareActivity declare = Robolectric.buildActivity(ZhiliangyuanDeclareActivity.class).setup().get();
        // The declare screen fetches the link and writes its RID of 101 into preferences, which
        // the info screen then uses.
        waitFor(() -> SharedPreferencesHelper.getPrefInt(app, "RID", 0) == 101);
        tap(declare, R.id.ll_zhiliangyuan_personInfo);
        ZhiliangyuanInfoActivity info = open(declare, ZhiliangyuanInfoActivity.class);
        waitFor(() -> text(info, R.id.tv_zhiliangyuanInfo_state).equals("未登记，可以申请首次登记"));

        tap(info, R.id.ll_zhiliangyuan_infoAmend);
        ZhiliangyuanAmendActivity amend = open(info, ZhiliangyuanAmendActivity.class);
        waitFor(() -> text(amend, R.id.tv_zhiliangyuanbasic_name).equals("陈静"));
        assertEquals("330106198504120022", text(amend, R.id.tv_zhiliangyuanbasic_idNumber));
        assertEquals("浙江省水利河口研究院检测中心", text(amend, R.id.tv_zhiliangyuanbasic_ZYUnit));
        assertEquals("13800000001", text(amend, R.id.et_zhiliangyuanBasic_phone));

        type(amend, R.id.et_zhiliangyuanBasic_phone, "1381234");
        tap(amend, R.id.btn_basicInfo_sub);
        assertEquals("手机号必须为11位", toast());
        // The refused phone must leave the most recent dialog hidden, so no save dialog is left
        // open.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        type(amend, R.id.et_zhiliangyuanBasic_phone, "13812345678");
        tap(amend, R.id.ll_zhiliangyuanbasic_education);
        // Row 1 of the education picker is 硕士研究生.
        pick(1);
        assertEquals("硕士研究生", text(amend, R.id.tv_zhiliangyuanbasic_education));
        tap(amend, R.id.btn_basicInfo_sub);
        waitFor(amend::isFinishing);
        assertEquals("保存成功", toast());
        Map<String, Object> stored = server.server.store().table("engineers").get(0);
        assertEquals("13812345678", stored.get("PHONE"));
        // ADDRESS keeps its stored value, so the save writes back fields the form did not change.
        assertEquals("杭州市上城区凤起东路50号", stored.get("ADDRESS"));
    }

    @Test
    public void personalManagementNeedsALinkedAccount() {
        ZhiliangyuanDeclareActivity declare = Robolectric.buildActivity(ZhiliangyuanDeclareActivity.class).setup().get();
        tap(declare, R.id.ll_zhiliangyuan_personInfo);
        // With no link added and no RID stored, the tile only toasts and sends the user to the
        // link screen.
        assertEquals("未关联账户，请先关联", toast());
        open(declare, AddLinkActivity.class);
    }

    // job 31
    @Test
    public void firstRegistrationIsSubmittedAndReadBack() {
        // Setting RID directly skips the declare screen and its link lookup.
        SharedPreferencesHelper.setPrefInt(app, "RID", 101);
        ZhiliangyuanInfoActivity info = Robolectric.buildActivity(ZhiliangyuanInfoActivity.class).setup().get();
        tap(info, R.id.ll_zhiliangyuaninfo_fistSub);
        ZhiliangyuanFirstSubActivity a = open(info, ZhiliangyuanFirstSubActivity.class);
        // The name and the range section load separately, so both are awaited.
        waitFor(() -> text(a, R.id.tv_zhiliangyuanFirst_name).equals("陈静")
                && a.findViewById(R.id.ll_zhiliangyuanFirst_fistSubRange).getVisibility() == View.VISIBLE);
        assertEquals("ZJY-2019-0101", text(a, R.id.tv_zhiliangyuanFirst_ZSNumber));

        tap(a, R.id.ll_zhiliangyuanFirst_unit);
        // The unit picker refuses to open until a province is chosen.
        assertEquals("请先选择省份", toast());

        tap(a, R.id.ll_zhiliangyuanFirst_nation);
        pick(0);
        tap(a, R.id.ll_zhiliangyuanFirst_prince);
        // Province row 10, the same position chosen in the region picker of the pre-application
        // test.
        pick(10);
        Dialog provinces = ShadowDialog.getLatestDialog();
        // Units load after the province is picked; the tap is repeated until it shows a dialog
        // other than the province picker, so pick(1) then acts on the unit list.
        waitFor(() -> {
            tap(a, R.id.ll_zhiliangyuanFirst_unit);
            return ShadowDialog.getLatestDialog() != provinces;
        });
        pick(1);
        assertEquals("浙江广川工程咨询有限公司", text(a, R.id.tv_zhiliangyuanFirst_unit));
        tap(a, R.id.ll_zhiliangyuanFirst_signDate);
        pickDate(2025, 0, 1);
        tap(a, R.id.ll_zhiliangyuanFirst_endDate);
        // Zero-based month 11 with day 31 is shown as 2028-12-31.
        pickDate(2028, 11, 31);
        assertEquals("2028-12-31", text(a, R.id.tv_zhiliangyuanFirst_endDate));

        tap(a, R.id.btn_zhiliangyuanFirst_sub);
        waitFor(a::isFinishing);
        assertEquals("信息提交成功", toast());
        Map<String, Object> row = server.server.store().table("iregs").get(0);
        // The stored ID is the RID of 101, as a Long.
        assertEquals(101L, row.get("ID"));
        assertEquals("浙江广川工程咨询有限公司", row.get("UNIT"));
        // The sign date 2025, month 0, day 1 is stored without zero padding as "2025-1-1".
        assertEquals("2025-1-1", row.get("SDATE"));
        // PHONE comes from the login preference set before the test, not from a form field.
        assertEquals("13800000000", row.get("PHONE"));

        // A second screen built with no extras reads the stored application and shows it as
        // already submitted.
        ZhiliangyuanFirstSubActivity again = Robolectric.buildActivity(ZhiliangyuanFirstSubActivity.class).setup().get();
        waitFor(() -> text(again, R.id.btn_zhiliangyuanFirst_sub).equals("已提交"));
        assertEquals("首次登记申请已提交（浙江广川工程咨询有限公司），等待审核", text(again, R.id.btn_fistSub_general));
        // The submit button is made unclickable, not just relabelled.
        assertFalse(again.findViewById(R.id.btn_zhiliangyuanFirst_sub).isClickable());
    }

    // job 32
    @Test
    public void continuationIsRefusedBeforeRegistration() {
        SharedPreferencesHelper.setPrefInt(app, "RID", 101);
        ZhiliangyuanInfoActivity info = Robolectric.buildActivity(ZhiliangyuanInfoActivity.class).setup().get();
        tap(info, R.id.ll_zhiliangyuaninfo_ContinueSub);
        ZhiliangyuanContinueSubActivity a = open(info, ZhiliangyuanContinueSubActivity.class);
        // the check and the name are two separate answers
        waitFor(() -> text(a, R.id.tv_continueSub_hint).equals("尚未登记，不能申请延续登记")
                && text(a, R.id.tv_zhiliangyuanContinue_name).equals("陈静"));
        // Because inspector 101 is not registered, the continuation range stays hidden and the
        // button cannot be clicked.
        assertEquals(View.GONE, a.findViewById(R.id.ll_zhiliangyuanContinue_Range).getVisibility());
        assertFalse(a.findViewById(R.id.btn_continueSub).isClickable());
    }

    @Test
    public void changeIsOfferedToARegisteredInspector() {
        SharedPreferencesHelper.setPrefInt(app, "RID", 102);
        ZhiliangyuanInfoActivity info = Robolectric.buildActivity(ZhiliangyuanInfoActivity.class).setup().get();
        // Inspector 102 is registered, so the info screen reports first registration as not
        // needed.
        waitFor(() -> text(info, R.id.tv_zhiliangyuanInfo_state).equals("已完成登记，无需首次登记"));
        tap(info, R.id.ll_zhiliangyuaninfo_ChangeSub);
        ZhiliangyuanChangeSubActivity a = open(info, ZhiliangyuanChangeSubActivity.class);
        // the check and the name are two separate answers
        waitFor(() -> a.findViewById(R.id.ll_zhiliangyuanChange_Range).getVisibility() == View.VISIBLE
                && text(a, R.id.tv_zhiliangyuanChange_name).equals("周强"));
        // For a registered inspector the hint is hidden and the change form is offered.
        assertEquals(View.GONE, a.findViewById(R.id.tv_changeSub_hint).getVisibility());
        assertTrue(a.findViewById(R.id.btn_changeSub).isClickable());
    }

    @Test
    public void practiceReportGuideListsItsSections() {
        // No RID is set; the guide is built without server data.
        ZhiliangyuanInfoActivity info = Robolectric.buildActivity(ZhiliangyuanInfoActivity.class).setup().get();
        tap(info, R.id.ll_zhiliangyuaninfo_sub);
        ZhiliangyuanOperSubActivity a = open(info, ZhiliangyuanOperSubActivity.class);
        android.widget.ExpandableListView list = a.findViewById(R.id.expandableListView);
        assertEquals(4, list.getExpandableListAdapter().getGroupCount());
        // The second group holds six sections.
        assertEquals(6, list.getExpandableListAdapter().getChildrenCount(1));
    }

    // jobs 33 and 34
    @Test
    public void practiceUnitAndAssociationTilesAreInDevelopment() {
        ZhiliangyuanDeclareActivity declare = Robolectric.buildActivity(ZhiliangyuanDeclareActivity.class).setup().get();
        tap(declare, R.id.ll_zhiliangyuan_practiceUnit);
        // Both tiles answer only with a toast and start nothing.
        assertEquals("开发中...", toast());
        tap(declare, R.id.ll_zhiliangyuan_institute);
        assertEquals("开发中...", toast());
        assertNull(shadowOf(declare).getNextStartedActivity());
    }

    @Test
    public void associationMenuOpensTheExpiryQuery() {
        InstituteManageActivity manage = Robolectric.buildActivity(InstituteManageActivity.class).setup().get();
        tap(manage, R.id.ll_zhiliangyuanInstitueInfo_CHECKEXPIRE);
        InstiInfoCheckExpireActivity a = open(manage, InstiInfoCheckExpireActivity.class);
        tap(a, R.id.ll_checkCert_state);
        // Row 1 of the state picker is 正常执业.
        pick(1);
        assertEquals("正常执业", text(a, R.id.tv_checkCert_state));
        tap(a, R.id.ll_checkCert_expire);
        pickDate(2026, 5, 30);
        // Zero-based month 5 shows as 6 and the day is not padded, giving 2026-6-30.
        assertEquals("2026-6-30", text(a, R.id.tv_checkCert_expire));
    }
}
