/*
 * Opens the education tab of MainActivity and checks which screen each tile starts, and that the
 * live screens point at streams the ServerRule server actually serves. openTab must run first: it
 * clicks the bottom tab, runs the main looper and keeps the EducationFragment in the tab field.
 * Taps go through the fragment's views, but the started intents are read from main, then followed
 * into built activities by open. assertServed makes a real HTTP request to each stream URL to
 * check its status and content type.
 */
package com.soltaro.a.watercreditplatform.fragment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import cn.jzvd.JzvdStd;

import com.soltaro.a.watercreditplatform.MainActivity;
import com.soltaro.a.watercreditplatform.R;
import com.soltaro.a.watercreditplatform.ServerRule;
import com.soltaro.a.watercreditplatform.activity.ContinueTeachActivity;
import com.soltaro.a.watercreditplatform.activity.education.EducationVideoMoreActivity;
import com.soltaro.a.watercreditplatform.activity.education.live.Live1Activity;
import com.soltaro.a.watercreditplatform.activity.education.live.Live2Activity;
import com.soltaro.a.watercreditplatform.activity.education.live.Live3Activity;
import com.soltaro.a.watercreditplatform.activity.education.live.LiveH5Activity;
import com.soltaro.a.watercreditplatform.activity.education.live.LiveVideoMoreActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.HttpURLConnection;
import java.net.URL;

/** Job 48: the education tab and the video and live screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class EducationTest {

    /**
     * Its url() is the base every expected stream address is built from.
     */
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Both fields are set by openTab and read by tap.
     */
    private MainActivity main;
    private EducationFragment tab;

    @Test
    public void tabOpensItsVideoAndLiveScreens() {
        openTab();
        assertEquals("教育", ((TextView) tab.getView().findViewById(R.id.tv_title_text)).getText().toString());

        // Only the intent is checked; the continuing-education screen is never built.
        assertEquals(ContinueTeachActivity.class.getName(), tap(R.id.fl_edu_continue).getComponent().getClassName());

        Activity videos = open(EducationVideoMoreActivity.class, tap(R.id.ll_education_more));
        assertEquals("视频推荐", title(videos));
        click(videos.findViewById(R.id.lv_top_left));
        // The top-left back view must finish the screen.
        assertTrue(videos.isFinishing());

        Activity live = open(LiveVideoMoreActivity.class, tap(R.id.ll_live_more));
        assertEquals("正在直播", title(live));
    }

    @Test
    public void liveTilesPlayTheirStreamsFromTheServer() throws Exception {
        openTab();
        // The three arrays are matched by index; tile 02 is the H5 one and is checked separately.
        // For i = 1, tile 03 must open Live2Activity playing live2.mp4.
        int[] tiles = {R.id.fmlayout_live_01, R.id.fmlayout_live_03, R.id.fmlayout_live_04};
        Class<?>[] screens = {Live1Activity.class, Live2Activity.class, Live3Activity.class};
        String[] titles = {"直播一", "直播二", "直播三"};
        for (int i = 0; i < tiles.length; i++) {
            Activity screen = open(screens[i], tap(tiles[i]));
            assertEquals(titles[i], title(screen));
            JzvdStd player = screen.findViewById(R.id.jz_live_player);
            String url = player.jzDataSource.getCurrentUrl().toString();
            assertEquals(server.server.url() + "/Upload/Live/live" + (i + 1) + ".mp4", url);
            // Opening the screen starts the player, which is still preparing when checked.
            assertEquals(JzvdStd.STATE_PREPARING, player.state);
            assertServed(url);
            click(screen.findViewById(R.id.lv_top_left));
            assertTrue(screen.isFinishing());
        }

        Activity h5 = open(LiveH5Activity.class, tap(R.id.fmlayout_live_02));
        assertEquals("H5直播", title(h5));
        WebView page = h5.findViewById(R.id.wv_live_h5);
        // The page is loaded as an HTML string, so the stream address is checked inside the video
        // tag's src.
        String html = shadowOf(page).getLastLoadDataWithBaseURL().data;
        String stream = server.server.url() + "/Upload/Live/live_h5.mp4";
        assertTrue(html, html.contains("<video src=\"" + stream + "\""));
        assertServed(stream);
    }

    private void openTab() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_main_education).performClick();
        shadowOf(getMainLooper()).idle();
        // The loop keeps the last EducationFragment found; if none is attached, tab stays null and
        // the visibility check throws.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof EducationFragment) {
                tab = (EducationFragment) f;
            }
        }
        assertTrue(tab.isVisible());
    }

    /** Clicks a view of the tab and returns the screen it started. */
    private Intent tap(int id) {
        click(tab.getView().findViewById(id));
        // The fragment starts screens through its host, so the intent is read from main.
        return shadowOf(main).getNextStartedActivity();
    }

    /** A click, then what it posted (ButterKnife takes further clicks only after its post has run). */
    private static void click(View v) {
        v.performClick();
        shadowOf(getMainLooper()).idle();
    }

    @SuppressWarnings("unchecked")
    private static Activity open(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // The cast is unchecked because callers pass Class<?> from an array.
        return Robolectric.buildActivity((Class<Activity>) screen, intent).setup().get();
    }

    private static String title(Activity a) {
        return ((TextView) a.findViewById(R.id.tv_toptitle)).getText().toString();
    }

    private static void assertServed(String url) throws Exception {
        // The connection goes to the in-process server; getResponseCode sends the request and
        // waits for the answer.
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, c.getResponseCode());
        assertEquals("video/mp4", c.getContentType());
        // Closes the connection so each stream check leaves no socket open.
        c.disconnect();
    }
}
