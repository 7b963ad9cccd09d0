/*
 * Robolectric checks of the launch sequence. The splash screen finishes after a second and hands
 * over to either the guide or the advert, chosen by the isUsed flag in the gars preferences. The
 * first test starts from empty preferences, so it reaches the guide and also checks that the
 * splash set the flag. The second test writes the flag before launching. Each later screen is
 * built from the intent the screen before it started, so the chain is followed as the app runs it.
 */
package com.soltaro.a.watercreditplatform;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;


import androidx.viewpager.widget.ViewPager;

import com.soltaro.a.watercreditplatform.activity.AdvertActivity;
import com.soltaro.a.watercreditplatform.activity.GuideActivity;
import com.soltaro.a.watercreditplatform.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** Job 1: splash, then the guide on the first run or the advert later, then the tab host. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Builds the splash screen, moves the main looper's clock on by one second so its delayed
     * hand-over runs, and returns the intent that hand-over started.
     */
    private Intent afterSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void firstRunShowsGuideThenMain() {
        Intent next = afterSplash();
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
        Context context = RuntimeEnvironment.getApplication();
        // After the first run the flag is already true, so the next launch takes the advert path.
        assertTrue(context.getSharedPreferences("gars", Context.MODE_PRIVATE).getBoolean("isUsed", false));

        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, next).setup().get();
        View start = guide.findViewById(R.id.guide_btn);
        View skip = guide.findViewById(R.id.tv_guide_jump);
        ViewPager pager = guide.findViewById(R.id.guide_viewpager);
        // The guide has three pages. The start button shows only on the last page, index 2, where
        // the skip label is hidden; going back to index 1 hides the start button again.
        assertEquals(3, pager.getAdapter().getCount());
        pager.setCurrentItem(2);
        assertEquals(View.VISIBLE, start.getVisibility());
        assertEquals(View.GONE, skip.getVisibility());
        pager.setCurrentItem(1);
        assertEquals(View.GONE, start.getVisibility());

        skip.performClick();
        assertTrue(guide.isFinishing());
        Intent main = shadowOf(guide).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        Robolectric.buildActivity(MainActivity.class, main).setup();
    }

    @Test
    public void laterRunShowsAdvertThenMain() {
        Context context = RuntimeEnvironment.getApplication();
        // commit rather than apply, so the flag is on disk before the splash screen reads it.
        context.getSharedPreferences("gars", Context.MODE_PRIVATE).edit().putBoolean("isUsed", true).commit();
        Intent next = afterSplash();
        assertEquals(AdvertActivity.class.getName(), next.getComponent().getClassName());

        AdvertActivity advert = Robolectric.buildActivity(AdvertActivity.class, next).setup().get();
        TextView countdown = advert.findViewById(R.id.textview_splash_id);
        // The countdown label starts at 3. After three seconds of looper time the advert finishes
        // and opens the main screen on its own.
        assertEquals("跳过 3", countdown.getText().toString());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(advert.isFinishing());
        assertEquals(MainActivity.class.getName(),
                shadowOf(advert).getNextStartedActivity().getComponent().getClassName());

        // left with the back key before the count ends: nothing opens afterwards
        ActivityController<AdvertActivity> left = Robolectric.buildActivity(AdvertActivity.class, next).setup();
        // The lifecycle is run down to destroy, then the clock is moved past the whole count, so a
        // timer still pending would fire and start an activity.
        left.pause().stop().destroy();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(shadowOf(left.get()).getNextStartedActivity());
    }
}
