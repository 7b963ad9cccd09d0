/*
 * Robolectric tests open MainActivity, which starts on its home tab, and check the news pages
 * inside HomeFragment against the rows that ServerRule's test server returns. Every test calls
 * openHome first. That call sets the shared main and home fields, which page() and the intent
 * checks on main depend on. The rows() and text() helpers read the list's laid-out RecyclerView
 * children and skip the banner header. The 2000dp-high window in the qualifiers leaves room for
 * ten or twelve rows to exist as children at once.
 */
package com.soltaro.a.watercreditplatform.fragment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.soltaro.a.watercreditplatform.MainActivity;
import com.soltaro.a.watercreditplatform.R;
import com.soltaro.a.watercreditplatform.ServerRule;
import com.soltaro.a.watercreditplatform.activity.CreditDetailInfoActivity;
import com.soltaro.a.watercreditplatform.activity.ShowWebImageActivity;
import com.soltaro.a.watercreditplatform.uitl.NetworkUtils;
import com.soltaro.a.watercreditplatform.view.MyBanner;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** Job 10: credit news and notices on the home tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class HomeNewsTest {

    /**
     * JUnit builds this rule anew for each test, and the tests read its url() and the tables of
     * its store().
     */
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Null until openHome builds the activity; the detail tests read the intents that main's row
     * clicks started.
     */
    private MainActivity main;
    /**
     * Set by openHome to the last HomeFragment it finds, and page() searches this fragment's child
     * fragments.
     */
    private HomeFragment home;

    @Test
    public void noticeOpensItsArticleToShareAndItsImages() throws Exception {
        CreditDetailFragment notices = openHome(CreditDetailFragment.class);
        // Ten rows is a full first page, and the paging test below adds two more for twelve in
        // all.
        ServerRule.waitFor(() -> rows(notices).size() == 10);
        // Child 0 is the banner header, which rows() leaves out because it has no tv_news_title.
        assertTrue(recycler(notices).getChildAt(0) instanceof MyBanner);
        View first = rows(notices).get(0);
        assertEquals("关于开展2023年度信用评价申报工作的通知", text(first, R.id.tv_news_title));
        assertEquals("通知公告", text(first, R.id.tv_news_state));
        assertEquals("中国水利工程协会", text(first, R.id.tv_news_source));
        assertEquals("2023-04-01", text(first, R.id.tv_news_time));

        first.performClick();
        // The intent that the row click started is replayed into a real activity, so the detail
        // screen gets the row's extras.
        CreditDetailInfoActivity detail = Robolectric.buildActivity(CreditDetailInfoActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals("资讯详情", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
        WebView webView = detail.findViewById(R.id.webView_creditDetailInfo);
        String url = shadowOf(webView).getLastLoadedUrl();
        // The expected address is the test server, then the AppViewTZGG path with the first
        // notice's ID 15, then the key that getKeyPaw derives from the same action name.
        assertEquals(server.server.url() + "/APIIXH/APP/AppViewTZGG?ID=15&KEY="
                + NetworkUtils.getKeyPaw("AppViewTZGG"), url);
        // Robolectric's WebView loads nothing, so the page body is fetched over HTTP from the test
        // server instead.
        assertTrue(fetch(url).contains("申报时间为4月1日至5月31日。"));

        detail.findViewById(R.id.iv_rightIcon).performClick();
        // The share starts a chooser whose EXTRA_INTENT holds the ACTION_SEND intent, so the SEND
        // intent is read out of that extra.
        Intent share = shadowOf(detail).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(url));

        String image = server.server.url() + "/Upload/NEWS/15.png";
        // The page start is reported before openImage is called, the same order as in the next
        // test, where a page and an image on another host start nothing.
        pageStarted(webView, url);
        jsInterface(webView).openImage(image);
        Intent show = shadowOf(detail).getNextStartedActivity();
        assertEquals(ShowWebImageActivity.class.getName(), show.getComponent().getClassName());
        assertEquals(image, show.getStringExtra("image"));
        ShowWebImageActivity viewer = Robolectric.buildActivity(ShowWebImageActivity.class, show).setup().get();
        ImageView photo = viewer.findViewById(R.id.pv_show_web_image);
        // The viewer fetches the image from the test server, and the wait ends once a drawable is
        // set.
        ServerRule.waitFor(() -> photo.getDrawable() != null);
    }

    @Test
    public void imagesOfAnotherSiteAreNotOpened() {
        CreditDetailFragment notices = openHome(CreditDetailFragment.class);
        ServerRule.waitFor(() -> rows(notices).size() == 10);
        rows(notices).get(1).performClick();
        CreditDetailInfoActivity detail = Robolectric.buildActivity(CreditDetailInfoActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        WebView webView = detail.findViewById(R.id.webView_creditDetailInfo);
        // This host is not the test server's, so the page and its image share a host that differs
        // from the article's.
        pageStarted(webView, "http://elsewhere.example/page.html");
        jsInterface(webView).openImage("http://elsewhere.example/a.png");
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void noticesPageOnUntilNoneAreLeft() {
        CreditDetailFragment notices = openHome(CreditDetailFragment.class);
        ServerRule.waitFor(() -> rows(notices).size() == 10);
        // The first SmartRefreshLayout found depth-first in the page's view.
        SmartRefreshLayout refresh = find(notices.getView(), SmartRefreshLayout.class);

        // autoLoadMore returns true when the layout starts a load. settle() then runs its
        // animation on the looper clock before the test waits for rows.
        assertTrue(refresh.autoLoadMore());
        settle();
        // 12 is the ten rows of page one plus the two left on page two, so row index 11 is the
        // last row.
        ServerRule.waitFor(() -> rows(notices).size() == 12);
        settle();
        assertEquals("关于公布第二批信用承诺书的公告", text(rows(notices).get(11), R.id.tv_news_title));

        assertTrue(refresh.autoLoadMore());
        settle();
        // The second load finds an empty page, which the app reports with this toast while the row
        // count stays at 12.
        ServerRule.waitFor(() -> "没有更多数据".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(12, rows(notices).size());
        settle();
        // After the empty page, the layout refuses to start a further load.
        assertFalse(refresh.autoLoadMore());

        // Pulling down starts again from the first page, under the one banner.
        assertTrue(refresh.autoRefresh());
        settle();
        ServerRule.waitFor(() -> rows(notices).size() == 10);
        // 11 adapter items are ten rows plus one banner, so the refresh replaced the rows instead
        // of appending them and added no second banner.
        assertEquals(11, recycler(notices).getAdapter().getItemCount());
    }

    @Test
    public void eachTabListsItsOwnType() {
        openHome(CreditDetailFragment.class);
        String[] tabs = {"信用动态", "政策法规", "信用知识"};
        Class<?>[] pages = {CreditDetail1Fragment.class, CreditDetail2Fragment.class, CreditDetail3Fragment.class};
        String[] firstTitles = {"水利部部署2023年水利建设市场信用体系建设工作", "水利建设市场主体信用信息管理办法",
                "什么是水利建设市场主体信用评价"};
        // The expected row count for each tab, by index.
        int[] counts = {3, 3, 2};
        for (int i = 0; i < tabs.length; i++) {
            findText(home.getView(), tabs[i]).performClick();
            Fragment page = page(pages[i]);
            // Copied into a local variable because the lambda below needs an effectively final
            // value.
            int count = counts[i];
            ServerRule.waitFor(() -> rows(page).size() == count);
            assertEquals(firstTitles[i], text(rows(page).get(0), R.id.tv_news_title));
            for (View row : rows(page)) {
                // The 政策法规 tab at index 1 labels its rows 法律法规, while the other two tabs use their
                // own tab name as the label.
                assertEquals(i == 1 ? "法律法规" : tabs[i], text(row, R.id.tv_news_state));
            }
        }
        // An article that is not a notice opens through AppView.
        rows(page(CreditDetail3Fragment.class)).get(0).performClick();
        CreditDetailInfoActivity detail = Robolectric.buildActivity(CreditDetailInfoActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        WebView webView = detail.findViewById(R.id.webView_creditDetailInfo);
        // ID 13 is the first 信用知识 article, and the key comes from getKeyPaw("AppView").
        assertEquals(server.server.url() + "/APIIXH/APP/AppView?ID=13&KEY=" + NetworkUtils.getKeyPaw("AppView"),
                shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void aTypeWithoutArticlesShowsTheEmptyView() {
        // Every news row with TYPE 7 is removed from the store before the app loads anything, and
        // afterwards the 信用知识 tab receives no rows.
        server.server.store().table("news").removeIf(n -> ((Number) n.get("TYPE")).intValue() == 7);
        openHome(CreditDetailFragment.class);
        findText(home.getView(), "信用知识").performClick();
        Fragment knowledge = page(CreditDetail3Fragment.class);
        // findText here also returns hidden views, so the wait checks isShown itself.
        ServerRule.waitFor(() -> findText(knowledge.getView(), "暂无数据").isShown());
        assertEquals(0, rows(knowledge).size());
    }

    @Test
    public void aFailedLoadOffersARetry() {
        // The property is set before openHome so that the first load already fails. It is set back
        // before the retry click.
        System.setProperty("server.url", "http://127.0.0.1:1");
        CreditDetailFragment notices = openHome(CreditDetailFragment.class);
        View error = findText(notices.getView(), "加载失败，点击重试");
        ServerRule.waitFor(error::isShown);

        System.setProperty("server.url", server.server.url());
        error.performClick();
        ServerRule.waitFor(() -> rows(notices).size() == 10);
        // After a successful retry, the error view is hidden again.
        assertFalse(error.isShown());
    }

    // ---- helpers ----

    /** Lets the refresh layout's animations end. */
    private static void settle() {
        // Moves the main looper's clock forward two seconds and runs every task that falls due in
        // that time.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** Starts the app's tab host, which opens on the home tab, and returns one of its pages. */
    @SuppressWarnings("unchecked")
    private <T extends Fragment> T openHome(Class<T> pageClass) {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The home tab is checked without any click, so the activity opens on it.
        assertTrue(((RadioButton) main.findViewById(R.id.rb_main_home)).isChecked());
        // Idling runs the pending fragment transactions, so HomeFragment is attached before the
        // search. If none is found, home stays null and the next line throws.
        shadowOf(getMainLooper()).idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                home = (HomeFragment) f;
            }
        }
        assertEquals("首页", ((TextView) home.getView().findViewById(R.id.tv_title_text)).getText().toString());
        // The cast holds because page() returns only an instance of pageClass.
        return (T) page(pageClass);
    }

    private Fragment page(Class<?> pageClass) {
        // Idling first lets a tab click commit its child fragment before the search.
        shadowOf(getMainLooper()).idle();
        for (Fragment f : home.getChildFragmentManager().getFragments()) {
            if (pageClass.isInstance(f)) {
                return f;
            }
        }
        throw new AssertionError("no page " + pageClass.getSimpleName());
    }

    private static RecyclerView recycler(Fragment page) {
        return find(page.getView(), RecyclerView.class);
    }

    /** The news rows the list shows, in order (the banner header is not a row). */
    private static List<View> rows(Fragment page) {
        List<View> rows = new ArrayList<>();
        RecyclerView list = recycler(page);
        // When the page has no RecyclerView yet, the list is empty instead of an exception, so
        // waitFor can keep polling.
        if (list == null) {
            return rows;
        }
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(R.id.tv_news_title) != null) {
                rows.add(list.getChildAt(i));
            }
        }
        return rows;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Robolectric's WebView loads nothing: the test reports the page start the client would get. */
    private static void pageStarted(WebView webView, String url) {
        // The favicon argument is passed as null.
        shadowOf(webView).getWebViewClient().onPageStarted(webView, url, null);
    }

    private static CreditDetailInfoActivity.JavascriptInterface jsInterface(WebView webView) {
        // Looked up under the name the activity registered, spelled as it stands.
        return (CreditDetailInfoActivity.JavascriptInterface) shadowOf(webView).getJavascriptInterface("imagelistner");
    }

    private static String fetch(String url) throws Exception {
        // try-with-resources closes the stream even when reading fails, and the body is decoded as
        // UTF-8.
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /**
     * A depth-first, pre-order search that can return root itself and returns null when nothing
     * matches.
     */
    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View findText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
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
