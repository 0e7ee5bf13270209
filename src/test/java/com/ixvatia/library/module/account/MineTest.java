/*
 * Drives the app's main screen to its fifth tab and checks what the tab shows and where its rows
 * lead, for a logged-out user, a user who logs in through WeChat, and a user whose gold and common
 * data were seeded from the server. mine() builds a fresh main activity on each call, and tapRow
 * clicks a row by its label and names the activity that row opened. Storing new common data and
 * calling mine() again shows that the tab reads that data when it is built.
 */
package com.ixvatia.library.module.account;

import android.Manifest;
import android.content.Intent;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.ixvatia.weather.Harness;
import cn.ixvatia.weather.R;
import cn.ixvatia.weather.module.main.MainActivity;
import cn.ixvatia.weather.wxapi.WXEntryActivity;

import com.google.gson.Gson;
import com.ixvatia.library.manager.UserManager;
import com.ixvatia.library.model.CommonDataBean;
import com.ixvatia.library.module.feedback.FeedbackActivity;
import com.ixvatia.library.module.login.LoginActivity;
import com.ixvatia.library.module.share.InviteListActivity;
import com.ixvatia.library.net.BaseDataManager;
import com.ixvatia.library.utils.StringUtil;



import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static cn.ixvatia.weather.Harness.text;

/** Mine tab, WeChat login (and the invite list's rule: it needs login). */
@RunWith(RobolectricTestRunner.class)
public class MineTest {

    @Before
    public void setUp() {
        Harness.setUp();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /** Opens the main screen and taps its fifth tab, as a person does; returns the tab's view. */
    private View mine() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.nav_five).performClick();
        // Idling lets the work posted by the tab click finish before the fragment lookup. The
        // empty-bodied loop that follows pops every queued started intent, so later nextStarted()
        // calls see only activities opened by the test's own taps.
        shadowOf(Looper.getMainLooper()).idle();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        // The tab's fragment is tagged with the decimal string of the nav_five id. If no fragment
        // with that tag was added, the lookup is null and getView() throws.
        return main.getSupportFragmentManager().findFragmentByTag(String.valueOf(R.id.nav_five)).getView();
    }

    /** Taps the list row showing the name and returns the activity it started. */
    private static String tapRow(View mine, String name) {
        // Only rows attached to the list right now are searched, so a row outside the laid-out
        // area is not found and ends in the AssertionError below.
        RecyclerView list = mine.findViewById(R.id.recycler_view);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (name.equals(text(row, R.id.tv_name))) {
                row.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                // The first row whose name matches exactly is tapped, and the return is the class
                // name of the intent that tap started.
                return Harness.nextStarted().getComponent().getClassName();
            }
        }
        throw new AssertionError("no row " + name);
    }

    @Test
    public void weChatLoginFromMineShowsTheNickname() {
        View mine = mine();
        assertEquals("\u7acb\u5373\u767b\u5f55", text(mine, R.id.tv_login));
        assertEquals(LoginActivity.class.getName(), tapRow(mine, "我的邀请"));

        mine.findViewById(R.id.layout_login).performClick();
        LoginActivity login = Harness.launch(Harness.nextStarted());
        login.findViewById(R.id.layout_weChat).performClick();
        Intent weChat = Harness.nextStarted();
        assertEquals(WXEntryActivity.class.getName(), weChat.getComponent().getClassName());
        Harness.launch(weChat);

        // The wait needs both the stored user and the finishing login screen, because the nickname
        // is read next from that stored user.
        Harness.waitFor(() -> UserManager.isLogin() && login.isFinishing());
        String nickname = UserManager.getUser().getWxInfo().getNickname();
        assertTrue(nickname.startsWith("微信用户"));
        // The same tab view is checked here, so its label must change to the nickname without the
        // tab being rebuilt.
        Harness.waitFor(() -> nickname.equals(text(mine, R.id.tv_login)));

        // signing in again, as WeChat's same account, gives the same user back
        String userId = UserManager.getUserId();
        // Logging out lets the login row open the login screen again, and the second login must
        // give back the saved user id and nickname.
        UserManager.logout();
        mine.findViewById(R.id.layout_login).performClick();
        LoginActivity again = Harness.launch(Harness.nextStarted());
        again.findViewById(R.id.layout_weChat).performClick();
        Harness.launch(Harness.nextStarted());
        Harness.waitFor(() -> UserManager.isLogin() && again.isFinishing());
        assertEquals(userId, UserManager.getUserId());
        assertEquals(nickname, UserManager.getUser().getWxInfo().getNickname());
    }

    @Test
    public void mineShowsGoldAppsBannerAndRoutesItsList() {
        Harness.login();
        BaseDataManager data = BaseDataManager.getInstance();
        // Each blockingFirst waits for the server reply. The refreshed user is saved and the
        // common data stored before mine() builds the tab, which reads both.
        data.earnGoldCoin(3).blockingFirst();
        UserManager.saveUser(data.queryUserInfo().blockingFirst());
        StringUtil.setCommonData(RuntimeEnvironment.getApplication(), data.commonData().blockingFirst());

        View mine = mine();
        assertEquals("测试用户", text(mine, R.id.tv_login));
        assertEquals("20", text(mine, R.id.tv_withdrawGoldcoin));
        assertEquals("20", text(mine, R.id.tv_totalGoldcoin));
        assertEquals("0.00", text(mine, R.id.tv_money));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.adv_container).getVisibility());
        assertEquals(View.VISIBLE, mine.findViewById(R.id.layout_strategy).getVisibility());
        RecyclerView apps = mine.findViewById(R.id.recycler_view_app);
        // The app list fills after the tab is shown, so the count of three is awaited before its
        // visibility is checked.
        Harness.waitFor(() -> apps.getAdapter().getItemCount() == 3);
        assertEquals(View.VISIBLE, apps.getVisibility());

        assertEquals(6, ((RecyclerView) mine.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        assertEquals(InviteListActivity.class.getName(), tapRow(mine, "我的邀请"));
        assertEquals(FeedbackActivity.class.getName(), tapRow(mine, "意见反馈"));
        Fragment tab = FragmentManager.findFragment(mine);
        tab.getParentFragmentManager().beginTransaction().detach(tab).commitNow();
        // Detaching and re-attaching rebuilds the tab's view. The menu must still hold six rows,
        // where rows appended again on rebuild would give twelve.
        tab.getParentFragmentManager().beginTransaction().attach(tab).commitNow();
        assertEquals(6, ((RecyclerView) tab.requireView().findViewById(R.id.recycler_view)).getAdapter().getItemCount());

        // Gson accepts these unquoted keys and single quotes, and fields the JSON leaves out keep
        // their defaults. The main screen built next hides the banner, strategy and app list with
        // this data.
        StringUtil.setCommonData(RuntimeEnvironment.getApplication(),
                new Gson().fromJson("{openEarn:true,advStatus:'rts'}", CommonDataBean.class));
        View plain = mine();
        assertEquals(View.GONE, plain.findViewById(R.id.adv_container).getVisibility());
        assertEquals(View.GONE, plain.findViewById(R.id.layout_strategy).getVisibility());
        assertEquals(View.GONE, plain.findViewById(R.id.recycler_view_app).getVisibility());
    }
}
