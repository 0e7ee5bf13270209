/*
 * Calls the data manager's server methods with no screen and checks the parsed replies, a failed
 * lookup's envelope and how errors map to messages. A second test checks the login gate, RxBus
 * delivery and the click-interval guard.
 */
package com.ixvatia.library.module.lib;

import cn.ixvatia.weather.Harness;
import cn.ixvatia.weather.R;
import com.google.gson.*;
import com.ixvatia.library.exception.AppException;
import com.ixvatia.library.manager.*;
import com.ixvatia.library.module.find.FindBean;
import com.ixvatia.library.module.login.LoginActivity;
import com.ixvatia.library.module.setting.AboutActivity;
import com.ixvatia.library.net.*;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.*;
import java.util.concurrent.TimeUnit;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Server calls with no screen; library rules: response envelope and errors, login check, RxBus, click guard. */
@RunWith(RobolectricTestRunner.class)
public class LibraryTest {

    @Before
    public void setUp() {
        Harness.setUp();
    }

    private final BaseDataManager api = BaseDataManager.getInstance();
    private final AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();

    /**
     * Waits up to 10 seconds through RxJava's test observer and returns the first error. A call
     * that succeeds leaves the error list empty, so get(0) throws.
     */
    static Throwable error(Observable<?> call) {
        return call.test().awaitDone(10, TimeUnit.SECONDS).errors().get(0);
    }

    @Test
    public void callsWithoutScreenComeBackParsedAndErrorsCarryAMessage() throws Exception {
        assertEquals("签到领金币", api.getBanner(1).blockingFirst().get(0).getTitle());
        assertEquals(2, api.queryRedBgs().blockingFirst().getBgs().size());
        List<FindBean> second = api.secondDiscoveInfos(2).blockingFirst();
        assertEquals("降雪量等级划分", second.get(0).getTitle());
        assertEquals(1, second.size());
        assertEquals("ok", api.updatePush("weather", "alias-1", "cid-1").blockingFirst());
        assertEquals("ok", api.pushContent("weather", 1, "alias-1", "寒潮").blockingFirst());
        assertEquals("用户协议", api.getUserAgreement("protocol").blockingFirst().getData().getTitle());
        // An unknown key does not raise an error. The envelope comes back with isSuccess false and
        // the server's message.
        ResponseData<FindBean> none = api.getUserAgreement("nothing").blockingFirst();
        assertFalse(none.isSuccess());
        assertEquals("没有该内容", none.getMessage());

        String wechat = activity.getString(R.string.wechat_url);
        JsonObject token = JsonParser.parseReader(new InputStreamReader(new URL(wechat + "oauth2/access_token?code=c1").openStream())).getAsJsonObject();
        // The token is fetched straight over HTTP with code c1. Its refresh token, passed to
        // weChatRefreshToken, must come back with the same openid.
        String openid = api.weChatRefreshToken(activity, wechat + "oauth2/refresh_token", token.get("refresh_token").getAsString()).blockingFirst().getOpenid();
        assertEquals(token.get("openid").getAsString(), openid);

        assertEquals("请先登录", AppException.getExceptionMessage(error(api.queryUserInfo())));
        // Nothing answers on port 1 of loopback here, so the connection fails and its error maps
        // to the network message.
        assertEquals("网络连接失败，请检查网络", AppException.getExceptionMessage(error(api.weChatUserinfo("http://127.0.0.1:1/userinfo", "t", "o"))));
    }

    @Test
    public void loginCheckRxBusAndClickGuard() throws InterruptedException {
        List<Object> got = new ArrayList<>();
        // While logged out, checkLogin opens the login screen and does not run the callback, so
        // got holds a single logged, from the call made after login.
        UserManager.checkLogin(activity, () -> got.add("logged"));
        assertEquals(LoginActivity.class.getName(), Harness.nextStarted().getComponent().getClassName());
        Harness.login();
        UserManager.checkLogin(activity, () -> got.add("logged"));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // The bus does not replay. The string posted before subscribing is lost, the 7 is filtered
        // out by type, and nothing arrives after dispose.
        RxBus.getInstance().post("before");
        Disposable strings = RxBus.getInstance().toObservable(String.class).subscribe(got::add);
        RxBus.getInstance().post("one");
        RxBus.getInstance().post(7);
        strings.dispose();
        RxBus.getInstance().post("after");
        assertEquals(List.of("logged", "one"), got);

        // check() returns true for a second call made inside MIN_CLICK_DELAY_TIME and false once
        // that much time has passed.
        assertFalse(activity.check());
        assertTrue(activity.check());
        Thread.sleep(CommonConfig.MIN_CLICK_DELAY_TIME);
        assertFalse(activity.check());
    }
}
