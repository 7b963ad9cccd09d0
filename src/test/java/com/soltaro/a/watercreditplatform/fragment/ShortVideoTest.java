/*
 * Robolectric tests of MainActivity's 短视频 tab against ServerRule's test server: the feed, its
 * paging and retry, the ShortVideoDeByL player with its like, and recording or picking a video and
 * publishing it through LocalVideoActivity. main() keeps a single ActivityController per test, so
 * preferences and pause/resume act on the same activity as the tab. ids() reads the adapter's
 * data, row() reads laid-out holders, and stored() reads the server's "videos" table directly. The
 * statics ShortVideoFragment.uuId and dzs carry a like from the player back to the tab, so setUp
 * resets both, and it also sets the default time zone, which tearDown restores.
 */
package com.soltaro.a.watercreditplatform.fragment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.JzvdStd;

import com.leinardi.android.speeddial.FabWithLabelView;
import com.leinardi.android.speeddial.SpeedDialView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.soltaro.a.watercreditplatform.MainActivity;
import com.soltaro.a.watercreditplatform.R;
import com.soltaro.a.watercreditplatform.ServerRule;
import com.soltaro.a.watercreditplatform.activity.ShortVideoDeByL;
import com.soltaro.a.watercreditplatform.activity.shortvideo.LocalVideoActivity;
import com.soltaro.a.watercreditplatform.bean.ShortVideoShowBean;
import com.soltaro.a.watercreditplatform.view.iconcountview.IconCountView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;

/** Jobs 49 and 50: the short-video tab, its player screen with the like, and publishing a video. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class ShortVideoTest {

    /**
     * JUnit builds this rule for each test, and stored() and the retry tests use its store and
     * url.
     */
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Built at most once per test by main(), then reused by openTab and the lifecycle replay.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;
    private ShortVideoFragment tab;

    /**
     * Captured when the test object is built, before setUp changes the zone, so tearDown can put
     * the original back.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @Before
    public void setUp() {
        // the server's times are China time, as on the phones the app is for
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        // Static fields outlive a single test, so both are set back to -1, the value the tests
        // expect when no like is pending.
        ShortVideoFragment.uuId = -1;
        ShortVideoFragment.dzs = -1;
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
    }

    @Test
    public void feedListsTheServersVideosAndALikeIsStoredAndCounted() {
        openTab();
        // The ids come from the adapter's data, so the count includes cards that are not laid out.
        ServerRule.waitFor(() -> ids().size() == 9);
        assertEquals("短视频", text(tab.getView(), R.id.tv_title));
        // newest first; only approved videos (ISTG 1) get a card: 8 is still under review
        assertEquals(List.of(12, 11, 10, 9, 7, 6, 5, 4, 3), ids());
        // Row 0 is video 12, row 1 is 11 and row 4 is 7, in the order shown just above.
        assertEquals("信用评价申报演示", text(row(0), R.id.tv_shortVideoShow_unitName));
        assertEquals("防汛物资清点", text(row(1), R.id.tv_shortVideoShow_unitName));
        assertEquals("渠道衬砌施工", text(row(4), R.id.tv_shortVideoShow_unitName));

        ShortVideoDeByL detail = openVideo(0);
        assertEquals("信用评价申报演示", text(detail, R.id.tvname));
        assertEquals("手机端信用评价申报的操作演示。", text(detail, R.id.tvcontent));
        // The server's time is formatted in the Asia/Shanghai zone that setUp chose.
        assertEquals("2023-09-01 10:00:00", text(detail, R.id.tvtime));
        JzvdStd player = detail.findViewById(R.id.jzVideoPlayer_shortVideoShow);
        assertEquals(server.server.url() + "/Upload/Video/12.mp4", player.jzDataSource.getCurrentUrl().toString());
        // Opening the screen starts preparing the player at once.
        assertEquals(JzvdStd.STATE_PREPARING, player.state);
        IconCountView like = detail.findViewById(R.id.icv_shortVideoShow_like);
        assertEquals(15, like.getCount());

        like.performClick();
        // uuId becomes 12 only once the server has answered the like, and dzs carries the new
        // count of 15 + 1 = 16.
        ServerRule.waitFor(() -> ShortVideoFragment.uuId == 12);
        assertEquals(16, ShortVideoFragment.dzs);
        assertEquals(16, like.getCount());
        // The store keeps numbers as Long, so the comparison is with 16L.
        assertEquals(16L, stored(12).get("DZS"));

        // back on the tab, the list takes the new count
        controller.pause().resume();
        assertEquals(16, tab.shortVideoShowAdapter.getData().get(0).getDZS());
        assertEquals(-1, ShortVideoFragment.uuId);

        // A second like on the same screen takes the count back from 16 to 15.
        like.performClick();
        ServerRule.waitFor(() -> ShortVideoFragment.uuId == 12);
        assertEquals(15, ShortVideoFragment.dzs);
        assertEquals(15L, stored(12).get("DZS"));

        // a like from a card goes to that card's video, whatever another card did before
        row(0).findViewById(R.id.icv_shortVideoShow_like).performClick();
        // Video 12 goes from 15 to 16. Card 1's video 11 then goes from 1 to 2 and back to 1,
        // while 12 stays at 16.
        ServerRule.waitFor(() -> stored(12).get("DZS").equals(16L));
        IconCountView card = row(1).findViewById(R.id.icv_shortVideoShow_like);
        assertEquals(1, card.getCount());
        card.performClick();
        ServerRule.waitFor(() -> stored(11).get("DZS").equals(2L));
        card.performClick();
        ServerRule.waitFor(() -> stored(11).get("DZS").equals(1L));
        assertEquals(16L, stored(12).get("DZS"));
    }

    @Test
    public void feedPagesOnAndARefreshStartsOver() {
        openTab();
        ServerRule.waitFor(() -> ids().size() == 9);
        SmartRefreshLayout refresh = tab.getView().findViewById(R.id.refreshLayout);

        assertTrue(refresh.autoLoadMore());
        // settle() waits for the new rows and for the layout to come to rest. The two added ids, 2
        // and 1, are the oldest videos.
        settle(refresh, () -> ids().size() == 11);
        assertEquals(List.of(2, 1), ids().subList(9, 11));

        assertTrue(refresh.autoRefresh());
        // The refresh replaces the list with page one again: nine cards, headed by video 12.
        settle(refresh, () -> ids().size() == 9);
        assertEquals(12, (int) ids().get(0));
    }

    @Test
    public void aFailedFeedOffersARetry() {
        // Set before the tab opens, so the first feed load already fails.
        System.setProperty("server.url", "http://127.0.0.1:1");
        openTab();
        // This findText matches only shown views, so the wait ends when the error text becomes
        // visible.
        ServerRule.waitFor(() -> findText(tab.getView(), "加载失败") != null);
        assertTrue(ids().isEmpty());

        System.setProperty("server.url", server.server.url());
        // The url is restored first, so the retry's load reaches the test server.
        findText(tab.getView(), "重试").performClick();
        ServerRule.waitFor(() -> ids().size() == 9);
        // After the retry succeeds, the list's refresh layout is visible again.
        assertEquals(View.VISIBLE, tab.getView().findViewById(R.id.refreshLayout).getVisibility());
    }

    @Test
    public void aFailedLikeSaysSoAndHandsNothingBack() {
        openTab();
        ServerRule.waitFor(() -> ids().size() == 9);
        ShortVideoDeByL detail = openVideo(1);

        // The address is broken only after the player screen has opened, so only the like request
        // fails.
        System.setProperty("server.url", "http://127.0.0.1:1");
        detail.findViewById(R.id.icv_shortVideoShow_like).performClick();
        ServerRule.waitFor(() -> "失败".equals(ShadowToast.getTextOfLatestToast()));
        // On failure, uuId stays at -1 and video 11 keeps its stored count of 1.
        assertEquals(-1, ShortVideoFragment.uuId);
        assertEquals(1L, stored(11).get("DZS"));
    }

    @Test
    public void aPickedVideoIsPublishedForReview() throws Exception {
        // The activity is built first so that the phone number written to its preferences is there
        // when publishing reads it. It ends up stored as UNITNAME.
        main();
        main.getSharedPreferences("SLXYHYRC", Context.MODE_PRIVATE).edit()
                .putString("LOGINUSERPHONE", "13800000000").commit();
        openTab();
        ServerRule.waitFor(() -> ids().size() == 9);

        dialAction(R.id.action_video_local);
        // Robolectric records the pick intent, and receiveResult below sends the result for that
        // same intent back to main.
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        assertEquals("video/*", pick.intent.getType());
        // A 5000-byte file written into the cache directory by clip().
        File clip = clip(main, 5000);
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(clip)));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LocalVideoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(clip.getPath(), next.getStringExtra("filepath"));

        LocalVideoActivity publish = Robolectric.buildActivity(LocalVideoActivity.class, next).setup().get();
        assertEquals("视频发布", text(publish, R.id.toolbar_title));
        JzvdStd preview = publish.findViewById(R.id.jcvidio_localVideo);
        assertEquals(clip.getPath(), preview.jzDataSource.getCurrentUrl().toString());
        ((EditText) publish.findViewById(R.id.et_shortVideo_title)).setText("闸门启闭演示");
        ((EditText) publish.findViewById(R.id.et_shortVideo_edit)).setText("弧形闸门的启闭操作。");
        publish.findViewById(R.id.tv_rightIcon).performClick();
        // The screen finishes after the upload succeeds, and the test waits for that.
        ServerRule.waitFor(publish::isFinishing);
        assertEquals("审核后视频即可展示", ShadowToast.getTextOfLatestToast());

        // The new video is stored with ID 13, one past 12, the highest id in the feed.
        Map<String, Object> video = stored(13);
        assertEquals("闸门启闭演示", video.get("NAME"));
        assertEquals("弧形闸门的启闭操作。", video.get("VCONTENT"));
        assertEquals("13800000000", video.get("UNITNAME"));
        // ISTG 0 means not yet approved, so the feed gives this video no card.
        assertEquals(0L, video.get("ISTG"));
        // The file fetched from the stored VURL must match the uploaded clip byte for byte.
        assertArrayEquals(Files.readAllBytes(clip.toPath()), fetch(server.server.url() + video.get("VURL")));

        // once refreshed it takes a place on the first page but gets no card until approved
        SmartRefreshLayout refresh = tab.getView().findViewById(R.id.refreshLayout);
        assertTrue(refresh.autoRefresh());
        // Page one now holds ids 13 down to 4, which is ten entries. Ids 13 and 8 are not
        // approved, which leaves eight cards.
        settle(refresh, () -> ids().size() == 8);
        assertEquals("信用评价申报演示", text(row(0), R.id.tv_shortVideoShow_unitName));
    }

    @Test
    public void recordingAsksForAShortLowQualityVideoAndACancelOpensNothing() {
        openTab();
        dialAction(R.id.action_take_video);
        ShadowActivity.IntentForResult take = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, take.intent.getAction());
        // EXTRA_DURATION_LIMIT is in seconds, so recording is capped at 120 seconds.
        // EXTRA_VIDEO_QUALITY 0 asks for low quality.
        assertEquals(120, take.intent.getIntExtra(MediaStore.EXTRA_DURATION_LIMIT, 0));
        assertEquals(0, take.intent.getIntExtra(MediaStore.EXTRA_VIDEO_QUALITY, -1));

        // Clearing the queue makes the null check below see only what the cancelled result starts.
        shadowOf(main).clearNextStartedActivities();
        // A cancelled result arrives with no data intent.
        shadowOf(main).receiveResult(take.intent, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void anEmptyTitleAndTextArePublishedToo() throws Exception {
        // An 800-byte clip, with the title and text fields left untouched.
        LocalVideoActivity publish = publishScreen();
        publish.findViewById(R.id.tv_rightIcon).performClick();
        ServerRule.waitFor(publish::isFinishing);
        // The empty fields are stored as empty strings, and the upload still goes through.
        assertEquals("", stored(13).get("NAME"));
        assertEquals("", stored(13).get("VCONTENT"));
    }

    @Test
    public void aFailedUploadSaysSoAndStaysOpen() throws Exception {
        LocalVideoActivity publish = publishScreen();
        ((EditText) publish.findViewById(R.id.et_shortVideo_title)).setText("闸门启闭演示");
        // The address is broken after the screen is built, so only the upload fails.
        System.setProperty("server.url", "http://127.0.0.1:1");
        publish.findViewById(R.id.tv_rightIcon).performClick();
        ServerRule.waitFor(() -> "失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(publish.isFinishing());
        // After the failure, the progress dialog is closed again and no video 13 is stored.
        assertFalse(publish.progressDialog.isShowing());
        assertNull(stored(13));
    }

    // ---- helpers ----

    private void main() {
        // Later calls reuse the same activity, so preferences set on main and the tab share one
        // instance.
        if (controller == null) {
            controller = Robolectric.buildActivity(MainActivity.class).setup();
            main = controller.get();
        }
    }

    private void openTab() {
        main();
        // Idling commits the tab switch. If no ShortVideoFragment is found, tab stays null and the
        // check below throws.
        main.findViewById(R.id.rb_main_video).performClick();
        shadowOf(getMainLooper()).idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ShortVideoFragment) {
                tab = (ShortVideoFragment) f;
            }
        }
        assertTrue(tab.isVisible());
    }

    /** The publish screen as the tab opens it for a picked file. */
    private LocalVideoActivity publishScreen() throws Exception {
        // The intent carries the same filepath extra that the pick flow passes to
        // LocalVideoActivity.
        Context context = org.robolectric.RuntimeEnvironment.getApplication();
        Intent intent = new Intent(context, LocalVideoActivity.class)
                .putExtra("filepath", clip(context, 800).getPath());
        return Robolectric.buildActivity(LocalVideoActivity.class, intent).setup().get();
    }

    private ShortVideoDeByL openVideo(int position) {
        // Clicking the thumbnail must start ShortVideoDeByL, and that intent is then replayed into
        // a built activity.
        row(position).findViewById(R.id.ivtitleimg).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ShortVideoDeByL.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(ShortVideoDeByL.class, intent).setup().get();
    }

    private void dialAction(int actionId) {
        SpeedDialView dial = tab.getView().findViewById(R.id.speedDial_shortVideo);
        dial.open();
        List<FabWithLabelView> actions = new ArrayList<>();
        // Gathers every FabWithLabelView under the opened dial. Each one is matched by its action
        // item's id, and its inner fab gets the click.
        collect(dial, FabWithLabelView.class, actions);
        for (FabWithLabelView action : actions) {
            if (action.getSpeedDialActionItem().getId() == actionId) {
                action.getFab().performClick();
                // Idling runs the click's posted work before the test reads the started intents.
                shadowOf(getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no action " + actionId);
    }

    private List<Integer> ids() {
        List<Integer> ids = new ArrayList<>();
        for (ShortVideoShowBean.DataBean d : tab.shortVideoShowAdapter.getData()) {
            ids.add(d.getID());
        }
        return ids;
    }

    private View row(int position) {
        RecyclerView list = tab.getView().findViewById(R.id.recyclerView_shortVideo);
        shadowOf(getMainLooper()).idle();
        // Idling first lets the list lay out. A position that is not laid out has no holder, and
        // the call throws.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private Map<String, Object> stored(int id) {
        for (Map<String, Object> v : server.server.store().table("videos")) {
            // IDs are read as Number and compared with intValue, so Long and Integer values both
            // match. The method returns null when no row has the id.
            if (((Number) v.get("ID")).intValue() == id) {
                return v;
            }
        }
        return null;
    }

    private static File clip(Context context, int size) throws Exception {
        byte[] bytes = new byte[size];
        for (int i = 0; i < size; i++) {
            // A fixed pattern, wrapped to a byte: i = 0 gives 7, i = 1 gives 38, i = 9 gives 286
            // mod 256 = 30. Each call rewrites the same clip.mp4.
            bytes[i] = (byte) (i * 31 + 7);
        }
        File file = new File(context.getCacheDir(), "clip.mp4");
        Files.write(file.toPath(), bytes);
        return file;
    }

    /**
     * Runs the refresh layout's animations on the main looper's clock until the condition holds and
     * the layout is back at rest (its header or footer shows "done" for a while before it closes;
     * only then does it take the next gesture).
     */
    private static void settle(SmartRefreshLayout refresh, BooleanSupplier condition) {
        ServerRule.waitFor(() -> {
            // Each poll moves the looper clock forward 100 ms. Both the condition and the None
            // state must hold in the same poll.
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean() && refresh.getState() == RefreshState.None;
        });
    }

    private static byte[] fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            // Raw bytes, left undecoded, for the byte-for-byte comparison with the clip.
            return in.readAllBytes();
        }
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static <T extends View> void collect(View root, Class<T> type, List<T> out) {
        // A matching view is added without descending into its children.
        if (type.isInstance(root)) {
            out.add(type.cast(root));
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                collect(((ViewGroup) root).getChildAt(i), type, out);
            }
        }
    }

    private static View findText(View root, String text) {
        // Only shown TextViews count, so texts that are laid out but hidden, such as the error
        // view, are skipped until they appear.
        if (root instanceof TextView && root.isShown() && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
