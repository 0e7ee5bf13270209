/*
 * Checks the main screen's start-up popups, the discover list, and the web, story, APK and advert
 * screens under Robolectric. Screens are built through activity controllers with setup; the
 * controllers are kept in opened and taken down after each test. When the app starts a screen,
 * started turns the recorded intent into a live activity of the named class. A plain host activity
 * plays the screen that calls CommonRouter. WebView behaviour is steered through ShadowWebView:
 * its history, canGoBack, and the page client's callbacks.
 */
package com.ixvatia.library.module.web;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.*;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.ixvatia.weather.Harness;
import cn.ixvatia.weather.module.main.MainActivity;

import com.google.gson.Gson;
import com.ixvatia.library.R;
import com.ixvatia.library.event.AdvEvent;
import com.ixvatia.library.manager.*;
import com.ixvatia.library.model.*;
import com.ixvatia.library.module.AdvActivity;
import com.ixvatia.library.module.earn.*;
import com.ixvatia.library.module.main.AdvSplashActivity;
import com.ixvatia.library.module.story.*;
import com.ixvatia.library.module.webview.*;
import com.ixvatia.library.net.BaseDataManager;
import com.ixvatia.library.ui.AppUpdateDialog;
import com.ixvatia.library.utils.*;

import io.reactivex.disposables.Disposable;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static android.view.View.MeasureSpec.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static cn.ixvatia.weather.Harness.text;

/**
 * Update check, notice popup, splash advert over the main screen, discover lists,
 * web page screen, story screen, APK page, advert screens.
 */
@RunWith(RobolectricTestRunner.class)
public class WebJobsTest {
    /**
     * Every controller opened by a test; tearDown destroys them so their screens do not run on
     * into the next test.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();
    private Activity host;

    @Before
    public void setUp() {
        Harness.setUp();
        // setup runs create, start and resume, so the host is a resumed screen whose finishing can
        // be checked after a forced update.
        host = Robolectric.buildActivity(Activity.class).setup().get(); // a screen calling CommonRouter
    }

    @After
    public void tearDown() {
        // Each controller is paused, stopped and destroyed, in that order, the way Android takes a
        // screen down.
        for (ActivityController<?> c : opened) c.pause().stop().destroy();
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup brings the activity to resumed, so its onCreate and first loads have run before it
        // is returned.
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        return c.get();
    }

    private MainActivity main() {
        // With a null intent, Robolectric gives MainActivity a default launch intent.
        return open(MainActivity.class, null);
    }

    /** Starts the activity the app asked for (the next started intent). */
    @SuppressWarnings("unchecked")
    private <T extends Activity> T started() {
        // Robolectric only records the app's start. This takes the next recorded intent, which
        // must be explicit because getComponent is read to find the class.
        Intent intent = Harness.nextStarted();
        try {
            return open((Class<T>) Class.forName(intent.getComponent().getClassName()), intent);
        } catch (ClassNotFoundException e) {
            // A class name in the intent that cannot be found fails the test here.
            throw new AssertionError(e);
        }
    }

    private static PopupWindow popup() {
        // Robolectric's application shadow keeps the last PopupWindow shown, which may be an old
        // one that is already dismissed.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static PopupWindow shownPopup(PopupWindow old) {
        // Waits for a popup that differs from old and is showing, so a popup left over from
        // earlier does not pass.
        Harness.waitFor(() -> popup() != null && popup() != old && popup().isShowing());
        return popup();
    }

    /** The text of the next toast (ToastUtil shows its text in a custom view). */
    private static String toastAfter(Toast old) {
        // The toast must differ from old, so a test captures the latest toast before acting and
        // passes it in.
        Harness.waitFor(() -> ShadowToast.getLatestToast() != null && ShadowToast.getLatestToast() != old);
        return text(ShadowToast.getLatestToast().getView(), R.id.tv_hint);
    }

    private static <T> T json(String json, Class<T> type) {
        return new Gson().fromJson(json, type);
    }

    private static void aDayLater(MainActivity main) {
        // Stores a "time" 24 hours (86,400,000 ms) before the value DateUtils.getTimeByHourMin(1,
        // 1) gives, so the next setNotice treats the last showing as a previous day's.
        SharedPreferencesUtils.putLong(main, "time", DateUtils.getTimeByHourMin(1, 1) - 86_400_000L);
    }

    private static ShadowWebView web(Activity activity) {
        return shadowOf((WebView) activity.findViewById(R.id.webview));
    }

    private static Toolbar toolbar(Activity activity) {
        return activity.findViewById(R.id.toolbar);
    }

    private static void layout(View list) {
        // RecyclerView binds holders only during layout, so after each scroll the list is measured
        // and laid out at 320 × 470 before a holder is looked up.
        list.measure(makeMeasureSpec(320, EXACTLY), makeMeasureSpec(470, EXACTLY));
        list.layout(0, 0, 320, 470);
    }

    /** Taps the toolbar's back arrow. */
    private static void tapBack(Activity activity) {
        // The toolbar's navigation arrow is an ImageButton; every ImageButton among the toolbar's
        // touchables is clicked.
        for (View v : toolbar(activity).getTouchables()) if (v instanceof ImageButton) v.performClick();
    }

    @Test
    public void updateCheckAtStartOptionalAndForced() {
        MainActivity main = main();
        // With the app's version current, no update dialog comes, and the notice popup is the
        // first thing shown.
        PopupWindow notice = shownPopup(null); // current version: no dialog, straight on to the notice
        assertFalse(ShadowDialog.getLatestDialog() instanceof AppUpdateDialog);
        notice.dismiss();

        // A zero count and a zero time let the notice show again after the update dialogs below.
        SharedPreferencesUtils.putInt(main, "num", 0); // notice not seen yet
        SharedPreferencesUtils.putLong(main, "time", 0);
        String url = "https://a.example/weather.apk";
        // status 0 gives an update the user may refuse.
        main.showUpdate(json("{code:'1.1.0',description:'新版本',downUrl:'" + url + "',status:0}", VersionInfoBean.class), false);
        AppUpdateDialog optional = (AppUpdateDialog) ShadowDialog.getLatestDialog();
        assertEquals("新版本", text(optional.findViewById(R.id.dialog_root), R.id.tv_content));
        optional.findViewById(R.id.tv_confirm).performClick();
        // Confirming hands the APK URL to an outside viewer with ACTION_VIEW; cancel is then
        // tapped on the same dialog.
        Intent down = Harness.nextStarted();
        assertEquals(Intent.ACTION_VIEW, down.getAction());
        assertEquals(url, down.getDataString());
        optional.findViewById(R.id.tv_cancel).performClick();
        assertFalse(optional.isShowing());
        shownPopup(notice).dismiss(); // refused optional update goes on to the notice

        // status 1 makes the update forced: the cancel text is hidden, and only the close icon
        // refuses.
        main.showUpdate(json("{code:'1.1.0',description:'必须更新',downUrl:'" + url + "',status:1}", VersionInfoBean.class), false);
        AppUpdateDialog forced = (AppUpdateDialog) ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, forced.findViewById(R.id.tv_cancel).getVisibility());
        Toast before = ShadowToast.getLatestToast();
        forced.findViewById(R.id.iv_cancel).performClick();
        // Refusing a forced update shows this toast and finishes both the main screen and the
        // calling host.
        assertEquals("本次拒绝更新，强制退出APP", toastAfter(before));
        assertTrue(main.isFinishing());
        assertTrue(host.isFinishing());
    }

    @Test
    public void noticeAtMostNumTimesOnceADay() {
        MainActivity main = main();
        // The server's text notice has num 1; its close button dismisses it.
        PopupWindow first = shownPopup(null); // the server's text notice, num 1
        assertEquals("公告", text(first.getContentView(), R.id.tv_title));
        assertEquals("寒潮来袭，请注意防寒保暖。", text(first.getContentView(), R.id.tv_content));
        first.getContentView().findViewById(R.id.tv_cancel_adv).performClick();
        assertFalse(first.isShowing());

        String page = "https://a.example/n9";
        // An image notice of type 2 whose image opens a web page, allowed twice (num 2).
        BannerBean image = json("{type:2,num:2,img:'https://a.example/n.png',cmd:'webView',param:{url:'" + page + "'}}", BannerBean.class);
        main.setNotice(image);
        // Still the same day as the first notice, so no new popup appears and the latest popup is
        // still the dismissed one.
        assertSame("once a day", first, popup());
        aDayLater(main);
        main.setNotice(image);
        PopupWindow second = shownPopup(first);
        assertEquals(View.VISIBLE, second.getContentView().findViewById(R.id.iv_image).getVisibility());
        // Clears the earlier recorded starts, so nextStarted returns the intent from the image
        // tap.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        second.getContentView().findViewById(R.id.iv_image).performClick();
        // The image tap opens the page in YSWebviewActivity and dismisses the popup.
        Intent web = Harness.nextStarted();
        assertEquals(YSWebviewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(page, web.<WebViewBean>getParcelableExtra("webViewBean").getUrl());
        assertFalse(second.isShowing());
        aDayLater(main);
        main.setNotice(image);
        // The stored notice count has reached num, 2, so even a day later no popup follows.
        assertSame("num 2 reached", second, popup());
    }

    @Test
    public void splashAdvertShownWithOpenEarnAndClearedBySkipOrClose() {
        // With no common data saved, no splash advert is set up and the container is gone.
        MainActivity plain = main(); // no common data: no advert
        assertEquals(View.GONE, plain.findViewById(R.id.adv_container).getVisibility());

        // Saves the server's common data, which turns on the splash advert for main screens opened
        // after this point.
        StringUtil.setCommonData(plain, BaseDataManager.getInstance().commonData().blockingFirst()); // openEarn, advSplash "tt"
        MainActivity main = main();
        FrameLayout adv = main.findViewById(R.id.adv_container);
        TextView skip = main.findViewById(R.id.skip_view);
        Harness.waitFor(() -> adv.getChildCount() > 0 && skip.getVisibility() == View.VISIBLE);
        // The skip label counts down from 5.
        assertEquals("跳过 5", skip.getText().toString());
        skip.performClick();
        // The close after skip is posted, so the looper is idled before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, adv.getVisibility());

        FrameLayout adv2 = main().findViewById(R.id.adv_container);
        Harness.waitFor(() -> adv2.getChildCount() > 0);
        // Six seconds runs past the 5-second countdown, which hides the advert without a tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6)); // countdown ends: closed
        assertEquals(View.GONE, adv2.getVisibility());
    }

    @Test
    public void discoverTabPagesWithAdRowAndOpensItems() {
        MainActivity main = main();
        // nav_four opens the discover tab; idling lets its fragments attach before the pager's
        // first page is read.
        main.findViewById(R.id.nav_four).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = main.findViewById(R.id.viewPager);
        RecyclerView list = ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).requireView().findViewById(R.id.recyclerView);
        Harness.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 11);
        RecyclerView.Adapter<?> adapter = list.getAdapter();
        list.scrollToPosition(3);
        layout(list);
        // Page 1's 10 items plus its ad row make 11 items, and the ad row is item type 1 at
        // position 3.
        assertEquals(1, adapter.getItemViewType(3)); // page 1 (10 items) gets the ad row at 3
        FrameLayout ad = (FrameLayout) list.findViewHolderForAdapterPosition(3).itemView;
        // The ad row fills its FrameLayout once the advert loads after the row is bound.
        Harness.waitFor(() -> ad.getChildCount() > 0);

        // Scrolling to the end makes the list ask for page 2; layout is repeated on each poll so
        // that the appended rows get bound.
        list.scrollToPosition(adapter.getItemCount() - 1);
        Harness.waitFor(() -> {
            layout(list);
            // 11 + 2 items + 1 ad row = 14, with page 2's ad row at 12.
            return adapter.getItemCount() == 14; // page 2 (2 items) appended with its ad row
        });
        assertEquals(1, adapter.getItemViewType(12));

        list.scrollToPosition(0);
        layout(list);
        // Tapping the first item opens its detail page in YSWebviewActivity, with the item's title
        // as the page description.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent page = Harness.nextStarted();
        assertEquals(YSWebviewActivity.class.getName(), page.getComponent().getClassName());
        WebViewBean bean = page.getParcelableExtra("webViewBean");
        assertEquals("https://www.appsite.example/toDiscoveDetail?num=101", bean.getUrl());
        assertEquals("寒潮来袭 多地气温创新低", bean.getDescription());
    }

    @Test
    public void webPageScreenLoadsSharesAndGoesBack() {
        String url = "https://a.example/p1";
        CommonRouter.toYSWebviewActivity(host, new WebViewBean("寒潮来袭", url, "https://a.example/p1.png"));
        YSWebviewActivity page = started();
        // The page loads the bean's URL as soon as the screen is set up.
        assertEquals(url, web(page).getLastLoadedUrl());
        shadowOf(Looper.getMainLooper()).idle();
        // Menu item 1 shares the page: the chooser wraps a text intent holding the title, a
        // newline and the URL.
        toolbar(page).getMenu().performIdentifierAction(1, 0);
        Intent chooser = Harness.nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("寒潮来袭\n" + url, chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));

        // While the page has history, the back arrow calls goBack and the screen stays open.
        web(page).setCanGoBack(true);
        tapBack(page); // the back arrow steps back in the page first
        assertEquals(1, web(page).getGoBackInvocations());
        web(page).setCanGoBack(false);
        // With no history, back finishes the screen.
        page.onBackPressed();
        assertTrue(page.isFinishing());

        CommonRouter.toYSWebviewActivity(host, new WebViewBean(url, false, false));
        YSWebviewActivity plain = started();
        shadowOf(Looper.getMainLooper()).idle();
        // This bean leaves the share menu off, so the toolbar has no items.
        assertEquals(0, toolbar(plain).getMenu().size());
    }

    @Test
    public void storyScreenRotatesAdsAndGoesHome() {
        CommonRouter.toStoryActivity(host);
        StoryActivity story = started();
        // The first URL the story screen loads is its home page, used below to tell home apart
        // from other pages.
        String home = web(story).getLastLoadedUrl();
        FrameLayout adv = story.findViewById(R.id.adv_container);
        Harness.waitFor(() -> adv.getChildCount() > 0);
        View banner = adv.getChildAt(0);
        // After 42 seconds, another advert view replaces the banner in the same container.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(42)); // banner -> insert
        Harness.waitFor(() -> adv.getChildCount() > 0 && adv.getChildAt(0) != banner);

        WebView webView = story.findViewById(R.id.webview);
        // Two history entries plus a finished page away from home act as a link followed; the
        // screen then shows its cancel button.
        shadowOf(webView).pushEntryToHistory(home); // a link followed inside the page
        shadowOf(webView).pushEntryToHistory("https://wap.zhangwen.cn/book/1");
        shadowOf(webView).getWebViewClient().onPageFinished(webView, "https://wap.zhangwen.cn/book/1");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, story.findViewById(R.id.toolbar_cancel).getVisibility());
        tapBack(story);
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        // Menu item 1 goes home: it loads the home URL and clears the history.
        toolbar(story).getMenu().performIdentifierAction(1, 0); // "回主页"
        assertEquals(home, shadowOf(webView).getLastLoadedUrl());
        assertTrue(shadowOf(webView).wasClearHistoryCalled());
        // Home is recorded after the clear; a later page keeps normal history, so back calls
        // goBack a second time.
        shadowOf(webView).getWebViewClient().doUpdateVisitedHistory(webView, home, false); // home recorded: history cleared
        shadowOf(webView).pushEntryToHistory(home);
        shadowOf(webView).pushEntryToHistory("https://wap.zhangwen.cn/book/2"); // a later link keeps its history
        shadowOf(webView).getWebViewClient().doUpdateVisitedHistory(webView, "https://wap.zhangwen.cn/book/2", false);
        tapBack(story);
        assertEquals(2, shadowOf(webView).getGoBackInvocations());

        // With no history left, the back arrow finishes the screen.
        shadowOf(webView).setCanGoBack(false);
        tapBack(story);
        assertTrue(story.isFinishing());
    }

    @Test
    public void apkPageSendsApkLinksOutOfTheApp() {
        String url = "https://a.example/water";
        CommonRouter.toApkDownActivity(host, url);
        ApkDownActivity page = started();
        WebView webView = page.findViewById(R.id.webview);
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
        // A URL ending in ".apk" stays in the page, while the one below, with a query after
        // ".apk", is handed out, as these two assertions fix.
        assertFalse(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "https://a.example/water.apk"));
        String apk = "https://a.example/water.apk?v=2";
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, apk));
        // The matched link goes to an outside viewer with ACTION_VIEW, and the page screen
        // finishes.
        Intent out = Harness.nextStarted();
        assertEquals(Intent.ACTION_VIEW, out.getAction());
        assertEquals(apk, out.getDataString());
        assertTrue(page.isFinishing());
    }

    @Test
    public void advertScreens() {
        CommonRouter.toAd(host);
        AdvActivity adv = started();
        // The banner advert loads on the main thread, so idling the looper puts its view into aa.
        shadowOf(Looper.getMainLooper()).idle(); // the Mimo banner loads: shown in aa
        assertEquals(1, ((FrameLayout) adv.findViewById(R.id.aa)).getChildCount());

        CommonRouter.toAdvSplashActivity(adv);
        AdvSplashActivity splash = started();
        // AdvEvent 0 leaves the splash screen up; AdvEvent 1 for the same channel finishes it.
        RxBus.getInstance().post(new AdvEvent(0, "tt"));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(splash.isFinishing());
        RxBus.getInstance().post(new AdvEvent(1, "tt"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());

        List<EarnGoldCoinBean> posted = new ArrayList<>();
        // Subscribed before the videos start, so each bean posted back on RxBus is caught; it is
        // disposed in finally so it does not outlive the test.
        Disposable d = RxBus.getInstance().toObservable(EarnGoldCoinBean.class).subscribe(posted::add);
        try {
            for (String channel : new String[]{"tt", "tx"}) {
                // Both runs use the same bean values; only the advert channel differs.
                EarnGoldCoinBean bean = new EarnGoldCoinBean(2, true, "", "");
                bean.setAdvChannel(channel);
                CommonRouter.toEarnVideoActivity(adv, bean);
                RewardVideoActivity video = started();
                // Each video reaches its reward and closes; the screen then finishes and posts the
                // bean.
                Harness.waitFor(video::isFinishing); // reward, close: the bean goes out again
            }
        } finally {
            d.dispose();
        }
        // There is one post per channel, in order, so the second post is the "tx" one.
        assertEquals(2, posted.size());
        assertEquals("tx", posted.get(1).getAdvChannel());
    }
}
