/*
 * Robolectric tests of MainActivity's 服务 tab. servicesTab builds the activity and switches to the
 * tab, tap clicks and then runs the main looper, and started reads which activity the click
 * launched. logIn writes two preference ints, and the tests that use it call it before
 * servicesTab. Without it the three gated tiles show a toast and open LoginActivity. Office tiles
 * open their forms without login, while the declaration tiles open nothing, even after login.
 */
package com.soltaro.a.watercreditplatform.fragment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.soltaro.a.watercreditplatform.ClicksRule;
import com.soltaro.a.watercreditplatform.MainActivity;
import com.soltaro.a.watercreditplatform.R;
import com.soltaro.a.watercreditplatform.activity.LoginActivity;
import com.soltaro.a.watercreditplatform.activity.ZaojiaDeclareActivity;
import com.soltaro.a.watercreditplatform.activity.office.ExpenseActivity;
import com.soltaro.a.watercreditplatform.activity.office.GoodsUsedActivity;
import com.soltaro.a.watercreditplatform.activity.office.LogActivity;
import com.soltaro.a.watercreditplatform.activity.office.OnBusinessActivity;
import com.soltaro.a.watercreditplatform.activity.office.VacationActivity;
import com.soltaro.a.watercreditplatform.activity.zhiliangyuan.ZhiliangyuanDeclareActivity;
import com.soltaro.a.watercreditplatform.creditPlatform.CreditPlatformActivity;
import com.soltaro.a.watercreditplatform.uitl.SharedPreferencesHelper;
import com.soltaro.a.watercreditplatform.view.BottomAnimDialog;
import com.soltaro.peixun.peixun.activity.TopHomeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The services tab (服务) of MainActivity: its tiles, the login gate of three of them, the
 * disabled declaration tiles (job 35) and the office tiles (jobs 43-47).
 */
@RunWith(RobolectricTestRunner.class)
public class ManageTabTest {

    @Rule
    public ClicksRule clicks = new ClicksRule();

    private MainActivity main;

    /** MainActivity with its 服务 tab chosen; returns the tab's view. */
    private View servicesTab() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // tap idles the looper, so the tab switch is committed before the fragment search below.
        tap(main.findViewById(R.id.rb_main_manage));
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ManageFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no services tab");
    }

    private static void tap(View v) {
        v.performClick();
        // Running the main looper lets posted work, such as toasts and fragment commits, finish
        // before the test reads it.
        shadowOf(getMainLooper()).idle();
    }

    private static String started(Activity a) {
        Intent intent = shadowOf(a).getNextStartedActivity();
        // Robolectric removes each started intent from the queue as it is read, so each call sees
        // the next start, or null when there is none.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private static void logIn() {
        // Both keys are set to 1 in the application's preferences.
        SharedPreferencesHelper.setPrefInt(RuntimeEnvironment.getApplication(), "LOGINCODE", 1);
        SharedPreferencesHelper.setPrefInt(RuntimeEnvironment.getApplication(), "USERID", 1);
    }

    @Test
    public void gatedTilesAskForLogin() {
        View tab = servicesTab();
        assertEquals("服务", ((TextView) tab.findViewById(R.id.tv_title)).getText().toString());
        // Because started() consumes each intent, every tile's check sees only the start that its
        // own tap caused.
        for (int tile : new int[]{R.id.ll_business_zhiliangyuan, R.id.ivxypt, R.id.llzjtj}) {
            tap(tab.findViewById(tile));
            assertEquals("未登录，请先登录", ShadowToast.getTextOfLatestToast());
            assertEquals(LoginActivity.class.getName(), started(main));
        }
    }

    @Test
    public void gatedTilesOpenOnceLoggedIn() {
        logIn();
        View tab = servicesTab();
        tap(tab.findViewById(R.id.ll_business_zhiliangyuan));
        assertEquals(ZhiliangyuanDeclareActivity.class.getName(), started(main));
        tap(tab.findViewById(R.id.ivxypt));
        assertEquals(CreditPlatformActivity.class.getName(), started(main));
        tap(tab.findViewById(R.id.llzjtj));
        assertEquals(TopHomeActivity.class.getName(), started(main));
    }

    // job 35
    @Test
    public void declarationTilesStayDisabled() {
        logIn();
        View tab = servicesTab();
        for (int tile : new int[]{R.id.ll_business_jianli, R.id.ll_business_zaojia, R.id.ll_business_zizhi, R.id.ll_manage_sign}) {
            tap(tab.findViewById(tile));
            assertEquals("尚未开通权限", ShadowToast.getTextOfLatestToast());
            // Besides the toast, no activity may start for these tiles.
            assertNull(started(main));
        }
    }

    @Test
    public void costEngineerFormPicksAProvince() {
        ZaojiaDeclareActivity a = Robolectric.buildActivity(ZaojiaDeclareActivity.class).setup().get();
        tap(a.findViewById(R.id.ll_zaojia_unitBelong));
        BottomAnimDialog d = (BottomAnimDialog) ShadowDialog.getLatestDialog();
        android.widget.ListView list = d.findViewById(R.id.ll_bottomAnimDialog);
        // The item click is made with a null view at position 9 (the tenth entry), which the form
        // must then show as 江苏.
        list.performItemClick(null, 9, 9);
        assertEquals("江苏", ((TextView) a.findViewById(R.id.tv_zaojia_unitBelong)).getText().toString());
    }

    // jobs 43-47: the office tiles need no login
    @Test
    public void officeTilesOpenTheirForms() {
        // No logIn call here, so these tiles open while logged out.
        View tab = servicesTab();
        int[] tiles = {R.id.ll_manage_leave, R.id.ll_manage_cost, R.id.ll_manage_goodsUsed, R.id.ll_manage_log, R.id.ll_manage_onBusiness};
        Class<?>[] forms = {VacationActivity.class, ExpenseActivity.class, GoodsUsedActivity.class, LogActivity.class, OnBusinessActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            tap(tab.findViewById(tiles[i]));
            assertEquals(forms[i].getName(), started(main));
        }
    }
}
