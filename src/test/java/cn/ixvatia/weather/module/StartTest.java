/*
 * Covers the start flow from SplashActivity: the policy popup on first start, its two links,
 * accepting and declining, the skip button, and the guide screen opened through CommonRouter.
 * Robolectric records started intents without starting them, so each check of where the app went
 * reads Harness.nextStarted, which also takes that intent off the queue. Timed steps such as the
 * splash countdown move only when a test advances the main looper, which lets a test check the
 * state before or after the countdown ends.
 */
package cn.ixvatia.weather.module;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.ixvatia.weather.Harness;
import cn.ixvatia.weather.R;
import cn.ixvatia.weather.module.guide.GuideActivity;
import cn.ixvatia.weather.module.main.MainActivity;
import cn.ixvatia.weather.module.main.SplashActivity;

import com.ixvatia.library.manager.CommonConfig;
import com.ixvatia.library.manager.CommonRouter;
import com.ixvatia.library.manager.UserManager;
import com.ixvatia.library.module.webview.YSWebviewActivity;
import com.ixvatia.library.net.BaseDataManager;
import com.ixvatia.library.utils.MmkvUtil;
import com.ixvatia.library.utils.StringUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Start and first-run policy, the guide the library's router opens. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() {
        Harness.setUp();
    }

    /** A new splash with its policy popup up (on first use). */
    private static SplashActivity splash() {
        // setup creates, starts and resumes the activity; idling then runs posted work such as
        // showing the popup.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return splash;
    }

    private static void policy(int button) {
        // The Application's most recent popup, expected to be the policy popup that splash() left
        // showing.
        PopupWindow policy = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(policy.isShowing());
        policy.getContentView().findViewById(button).performClick();
    }

    @Test
    public void acceptedPolicyLeadsToTheMainScreenOnEveryStart() {
        // Granted in advance so no permission prompt gets in the way of the accepted flow.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION);
        Harness.login();
        // Earns coins on the server so its withdraw gold value differs from the one saved at
        // login; the assert below proves the two differ before the splash runs.
        BaseDataManager.getInstance().earnGoldCoin(3).blockingFirst();
        String gold = BaseDataManager.getInstance().queryUserInfo().blockingFirst().getUserInfo().getWithdrawGoldValue();
        assertNotEquals(gold, UserManager.getUserInfo().getWithdrawGoldValue());

        SplashActivity splash = splash();
        TextView text = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_content);
        // Exactly two links; clicking each must start the web view activity, and nextStarted
        // consumes each intent, so each check sees only the intent its own click started.
        ClickableSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        for (ClickableSpan link : links) {
            link.onClick(text);
            assertEquals(YSWebviewActivity.class.getName(), Harness.nextStarted().getComponent().getClassName());
        }
        // After accepting, the test waits until the stored user info matches the server value read
        // above, and then checks the common data.
        policy(R.id.tv_ok);
        Harness.waitFor(() -> gold.equals(UserManager.getUserInfo().getWithdrawGoldValue()));
        assertEquals("tt", StringUtil.getCommonData(splash).getAdvSplash());
        // Two seconds of looper time let the countdown run out; the splash then finishes and
        // starts MainActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(splash.isFinishing());
        assertEquals(MainActivity.class.getName(), Harness.nextStarted().getComponent().getClassName());

        // A second start in the same test: the acceptance is remembered, so no popup is showing.
        SplashActivity again = splash();
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(again.isFinishing());
        assertEquals(MainActivity.class.getName(), Harness.nextStarted().getComponent().getClassName());
    }

    @Test
    public void declinedPolicyToastsAndFinishesEveryActivity() {
        // A plain activity opened beforehand shows that declining finishes every activity, not
        // only the splash.
        Activity open = Robolectric.buildActivity(Activity.class).setup().get();
        SplashActivity splash = splash();
        policy(R.id.tv_cancel);
        assertEquals("不同意《隐私政策》和《用户协议》，不能使用该APP", Harness.toast());
        assertTrue(splash.isFinishing());
        assertTrue(open.isFinishing());
    }

    @Test
    public void skipGoesOnWithoutWaitingForCountdownOrPermissions() {
        SplashActivity splash = splash();
        policy(R.id.tv_ok);
        // the countdown is still running and the permissions asked for are unanswered
        assertEquals("等待 1s", ((TextView) splash.findViewById(R.id.skip_view)).getText().toString());
        assertFalse(splash.isFinishing());
        // The skip button finishes the splash and starts MainActivity at once.
        splash.findViewById(R.id.skip_view).performClick();
        assertTrue(splash.isFinishing());
        assertEquals(MainActivity.class.getName(), Harness.nextStarted().getComponent().getClassName());
    }

    @Test
    public void guideMarksFirstUseAndOpensTheMainScreen() {
        // The router starts the guide from a throwaway activity; the recorded intent is then
        // launched explicitly.
        CommonRouter.toGuideActivity(Robolectric.buildActivity(Activity.class).setup().get(), true, null);
        GuideActivity guide = Harness.launch(Harness.nextStarted());
        // The flag reads false until the start button is pressed; the click sets it true, finishes
        // the guide and starts MainActivity.
        assertFalse(MmkvUtil.getBoolean(CommonConfig.ISFIRSTUSE));
        guide.findViewById(R.id.btn_guide_start).performClick();
        assertTrue(MmkvUtil.getBoolean(CommonConfig.ISFIRSTUSE));
        assertTrue(guide.isFinishing());
        assertEquals(MainActivity.class.getName(), Harness.nextStarted().getComponent().getClassName());
    }
}
