/*
 * Opens the order history from the Me page against the test backend. The first test seeds a
 * logged-in user id and three paid records, then waits for the RecyclerView to show two rows and
 * reads their texts. The second test leaves the user logged out and checks that the order screen
 * hands over to login.
 */
package com.soltaro.a.watercreditplatform.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soltaro.a.watercreditplatform.MainActivity;
import com.soltaro.a.watercreditplatform.R;
import com.soltaro.a.watercreditplatform.ServerRule;
import com.soltaro.a.watercreditplatform.uitl.SharedPreferencesHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Date;

/** Job 28: the standards bought, from the Me page's 我的订单. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class OrderFormTest {

    /**
     * Each test gets an empty backend store, so only the records seeded here exist.
     */
    @Rule
    public ServerRule server = new ServerRule();

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void historyListsTheBoughtStandards() {
        // The user id the order screen reads; without it the logged-out path is taken.
        SharedPreferencesHelper.setPrefInt(context, "USERID", 1);
        // The first two records use user id 1, the same as the preference set above, and the third
        // uses 2; the list is expected to hold exactly two rows.
        server.server.store().markBookPaid(1, 1);
        server.server.store().markBookPaid(1, 8);
        server.server.store().markBookPaid(2, 3);

        OrderFormActivity orders = fromMePage();
        assertEquals("我的订单", ((TextView) orders.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView list = orders.findViewById(R.id.recycler_view_list);
        // Children are only the rows laid out on screen, which is why the class asks for a
        // 2000dp-tall screen, enough for both rows.
        ServerRule.waitFor(() -> list.getChildCount() == 2);
        View first = list.getChildAt(0);
        assertEquals("水利水电工程施工质量检验与评定规程", text(first, R.id.tv_pageTest_title));
        assertEquals("行业标准", text(first, R.id.tvCouseName));
        assertEquals("30", text(first, R.id.ivisbuynum));
        // Only the leading letter of the order number is fixed, so only the prefix is checked.
        assertTrue(text(first, R.id.tvddhName).startsWith("T"));
        // The date is compared by prefix with today's, so the check passes whatever time follows
        // it.
        assertTrue(text(first, R.id.tv_news_time).startsWith(new SimpleDateFormat("yyyy-MM-dd").format(new Date())));
        // The second row's title shows the rows keep the order in which their records were seeded.
        assertEquals("水利水电工程施工安全防护设施技术规范", text(list.getChildAt(1), R.id.tv_pageTest_title));
    }

    @Test
    public void loggedOutOpensLoginInstead() {
        // No USERID is set here, so the screen finds no login.
        OrderFormActivity orders = fromMePage();
        // The screen closes itself at once and its next started activity is the login screen.
        assertTrue(orders.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(orders).getNextStartedActivity().getComponent().getClassName());
    }

    private OrderFormActivity fromMePage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_main_me).performClick();
        main.findViewById(R.id.tv_main_me_order).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(OrderFormActivity.class.getName(), intent.getComponent().getClassName());
        // Built from the intent the Me page started, so it gets whatever extras that page adds.
        return Robolectric.buildActivity(OrderFormActivity.class, intent).setup().get();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
