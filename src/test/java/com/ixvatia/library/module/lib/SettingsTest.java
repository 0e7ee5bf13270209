/*
 * Taps through the settings and about screens, with a main screen behind them where a test needs
 * one. Helpers open settings through the router and confirm the YSDialog a button raises. The
 * tests check the update, cache, day switch, logout and about rows, account cancellation at the
 * server, and a profile change posted on RxBus reaching both the local account and the server.
 */
package com.ixvatia.library.module.lib;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.*;
import cn.ixvatia.weather.Harness;
import cn.ixvatia.weather.R;
import cn.ixvatia.weather.module.main.MainActivity;
import com.ixvatia.library.exception.AppException;
import com.ixvatia.library.manager.*;
import com.ixvatia.library.model.ModifyParamsBean;
import com.ixvatia.library.module.login.YSAccountInfo;
import com.ixvatia.library.module.setting.*;
import com.ixvatia.library.module.webview.*;
import com.ixvatia.library.net.BaseDataManager;
import com.ixvatia.library.ui.YSDialog;
import com.ixvatia.library.utils.SharedPreferencesUtils;
import io.reactivex.disposables.Disposable;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import java.io.File;
import java.nio.file.Files;
import java.util.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static cn.ixvatia.weather.Harness.text;

/** Settings, About, profile sync; the update check and the profile sync go through the main screen's presenter. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /** ButterKnife's click debounce is static: a test that ended right after a tap leaves it off. */
    @Before
    public void setUp() {
        Harness.setUp();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static SettingActivity settings(Activity from) {
        CommonRouter.toSettingActivity(from);
        return Harness.launch(Harness.nextStarted());
    }

    /**
     * The idle lets the dialog fragment attach before it is found by its empty tag. If no dialog
     * was shown, the lookup is null and requireView throws.
     */
    private static void confirm(SettingActivity settings, int button) {
        settings.findViewById(button).performClick();
        idle();
        ((YSDialog) settings.getSupportFragmentManager().findFragmentByTag("")).requireView().findViewById(R.id.tv_ok).performClick();
    }

    @Test
    public void settingsUpdateCacheDaySwitchLogoutAndAbout() throws Exception {
        YSAccountInfo account = Harness.login();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        SettingActivity settings = settings(main.get());
        assertEquals(View.VISIBLE, settings.findViewById(R.id.layout_account).getVisibility());

        // Clearing earlier toasts means the wait below ends only on a toast raised by this tap.
        ShadowToast.reset();
        settings.findViewById(R.id.layout_update).performClick();
        Harness.waitFor(() -> ShadowToast.getLatestToast() != null); // ToastUtil shows its text in a custom view
        assertEquals("当前版本为最新版本，不需要更新", text(ShadowToast.getLatestToast().getView(), R.id.tv_hint));

        File junk = new File(settings.getCacheDir(), "junk.bin");
        Files.write(junk.toPath(), new byte[4096]);
        // A 4096-byte file in the cache dir makes the clear visible: after the dialog's positive
        // button, the file must be gone and the size must read 0.00k.
        settings.findViewById(R.id.layout_cache).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(junk.exists());
        assertEquals("0.00k", text(settings.getWindow().getDecorView(), R.id.tv_cache));

        ((Switch) settings.findViewById(R.id.st_day)).setChecked(true);
        // The choice is saved under the key day and is still checked on the settings screen opened
        // after logout.
        assertTrue(SharedPreferencesUtils.getBoolean(settings, "day"));

        List<YSAccountInfo> posted = new ArrayList<>();
        // Subscribing before logout catches the account posted during it, and disposing right
        // after keeps later posts out of the list.
        Disposable d = RxBus.getInstance().toObservable(YSAccountInfo.class).subscribe(posted::add);
        confirm(settings, R.id.tv_logout);
        d.dispose();
        assertEquals(account.getUserId(), posted.get(0).getUserId());
        assertFalse(UserManager.isLogin());
        assertTrue(settings.isFinishing());

        SettingActivity again = settings(main.get());
        // The account section hides once the user is logged out.
        assertEquals(View.GONE, again.findViewById(R.id.layout_account).getVisibility());
        assertTrue(((Switch) again.findViewById(R.id.st_day)).isChecked());
        again.findViewById(R.id.layout_about).performClick();
        idle();
        AboutActivity about = Harness.launch(Harness.nextStarted());
        assertEquals("版本号 ：V1.0.0", text(about.getWindow().getDecorView(), R.id.tv_version));
        int[] rows = {R.id.layout_protocol, R.id.layout_privacy};
        for (int i = 0; i < 2; i++) {
            about.findViewById(rows[i]).performClick();
            idle();
            Intent page = Harness.nextStarted();
            assertEquals(YSWebviewActivity.class.getName(), page.getComponent().getClassName());
            // The protocol row's URL ends in ?num=1 and the privacy row's in ?num=2, from i + 1.
            assertTrue(((WebViewBean) page.getParcelableExtra("webViewBean")).getUrl().endsWith("?num=" + (i + 1)));
        }
        main.destroy();
    }

    @Test
    public void cancelAccountRemovesTheUserAtTheServer() {
        YSAccountInfo account = Harness.login();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        confirm(settings, R.id.tv_exit);
        Harness.waitFor(settings::isFinishing);
        assertFalse(UserManager.isLogin());
        // Restoring the old account locally shows that the removal happened at the server, because
        // a query with it is refused with the login prompt.
        UserManager.saveUser(account);
        assertEquals("请先登录", AppException.getExceptionMessage(LibraryTest.error(BaseDataManager.getInstance().queryUserInfo())));

        SettingActivity stale = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // A second cancel with the removed account shows the login prompt as a toast, closes its
        // dialog and leaves the screen open.
        confirm(stale, R.id.tv_exit);
        assertEquals("请先登录", Harness.toast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(stale.isFinishing());
    }

    @Test
    public void postedProfileChangeReachesServerAndLocalAccount() {
        Harness.login();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        // The change is posted on the bus. After idling, the local user already holds 2000, while
        // the server copy is polled until it matches.
        RxBus.getInstance().post(new ModifyParamsBean(4, Collections.singletonMap("targetVolume", 2000), 2000));
        idle();
        assertEquals(2000, UserManager.getUserInfo().getTargetVolume());
        Harness.waitFor(() -> BaseDataManager.getInstance().queryUserInfo().blockingFirst().getUserInfo().getTargetVolume() == 2000);
        main.destroy();
    }
}
