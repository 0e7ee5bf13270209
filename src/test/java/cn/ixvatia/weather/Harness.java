package cn.ixvatia.weather;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ixvatia.library.manager.RxBus;
import com.ixvatia.library.manager.UserManager;
import com.ixvatia.library.manager.WeChatManager;
import com.ixvatia.library.module.login.LoginRequest;
import com.ixvatia.library.module.login.WeChatUserInfo;
import com.ixvatia.library.module.login.YSAccountInfo;
import com.ixvatia.library.net.BaseDataManager;
import com.ixvatia.stub.server.StubServer;

import butterknife.internal.DebouncingOnClickListener;
import io.reactivex.subjects.PublishSubject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the tests: the server stand-in, waiting on the main looper, a logged-in user. */
public final class Harness {

    private Harness() {
    }

    /** Starts the server stand-in on the port the app's settings name (once per JVM). */
    public static void server() {
        StubServer.start(18765);
    }

    /**
     * Before each test: the server, and what Robolectric's fresh Application per test does not renew
     * but a new process would: a new bus (screens a test left open hear no later test's events),
     * ButterKnife's click debounce switched on again (a test that ends right after a tap leaves it
     * off) and no WeChatManager bound to an earlier test's Application.
     */
    public static void setUp() {
        server();
        try {
            set(RxBus.getInstance(), RxBus.class.getDeclaredField("bus"), PublishSubject.create().toSerialized());
            set(null, DebouncingOnClickListener.class.getDeclaredField("enabled"), true);
            set(null, WeChatManager.class.getDeclaredField("instance"), null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static void set(Object owner, Field field, Object value) throws IllegalAccessException {
        field.setAccessible(true);
        field.set(owner, value);
    }

    /** The text of a TextView under root. */
    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Runs the main looper until the condition holds; the server answers on other threads. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("condition not met in 10 s");
    }

    /** Waits for a toast and returns its text; ToastUtil shows it in a view of its own (tv_hint). */
    public static String toast() {
        waitFor(() -> ShadowToast.getLatestToast() != null);
        View view = ShadowToast.getLatestToast().getView();
        TextView hint = view != null ? view.findViewById(R.id.tv_hint) : null;
        return hint != null ? hint.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /** Logs a new WeChat user in at the server, as LoginPresenter does, and keeps the account. */
    public static YSAccountInfo login() {
        server();
        WeChatUserInfo wx = new Gson().fromJson("{openid:'test-" + UUID.randomUUID() + "',nickname:'测试用户'}", WeChatUserInfo.class);
        YSAccountInfo account = BaseDataManager.getInstance().login(new LoginRequest(wx.getOpenid(), wx)).blockingFirst();
        UserManager.saveUser(account);
        return account;
    }

    /** The next activity the app started; fails when there is none. */
    public static Intent nextStarted() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null) fail("no activity started");
        return intent;
    }

    /** Creates, starts and resumes the activity the intent names, as Android would. */
    public static <T extends Activity> T launch(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }
}
