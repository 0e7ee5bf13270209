/*
 * Checks gold payouts against the server: a gold event on RxBus opens the reward result screen,
 * and a reward video doubles the payout. It also checks that the video channel rotates when common
 * data names none, that the task centre signs in and claims tasks, and that the income ranking
 * lists today's earners. Screens that get started are read through next(). The main screen is kept
 * in a field so any test that started one has it destroyed afterwards.
 */
package com.ixvatia.library.module.money;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import cn.ixvatia.weather.Harness;
import cn.ixvatia.weather.module.main.MainActivity;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixvatia.library.R;
import com.ixvatia.library.manager.AdvVideoManager;
import com.ixvatia.library.manager.CommonRouter;
import com.ixvatia.library.manager.RxBus;
import com.ixvatia.library.manager.UserManager;
import com.ixvatia.library.model.CommonDataBean;
import com.ixvatia.library.module.earn.AccountWalletEvent;
import com.ixvatia.library.module.earn.DayIncomeAdapter;
import com.ixvatia.library.module.earn.EarnActivity;
import com.ixvatia.library.module.earn.EarnGoldCoinBean;
import com.ixvatia.library.module.earn.IncomeRankingActivity;
import com.ixvatia.library.module.earn.RewardResultActivity;
import com.ixvatia.library.module.earn.VideoEvent;
import com.ixvatia.library.module.login.LoginRequest;
import com.ixvatia.library.module.login.WeChatUserInfo;
import com.ixvatia.library.net.BaseDataManager;
import com.ixvatia.library.utils.StringUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static com.ixvatia.library.module.money.WithdrawTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Gold posted on RxBus, paid, shown and doubled through a reward video; task centre; income ranking. */
@RunWith(RobolectricTestRunner.class)
public class EarnTest {

    @Before
    public void setUp() {
        Harness.setUp();
    }

    /**
     * The # is replaced by the coin count, so a payout of 50 reads 恭喜您获得50枚金币.
     */
    private static final String HINT = "恭喜您获得#枚金币";
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<MainActivity> main;

    @After
    public void closeMain() {
        if (main != null) main.destroy();
    }

    /** Keeps the server's common data as the splash does and starts the main screen, which claims the gold. */
    private CommonDataBean startMain() {
        CommonDataBean data = BaseDataManager.getInstance().commonData().blockingFirst();
        StringUtil.setCommonData(app, data);
        // The common data is stored before the activity is built, so the main screen reads it
        // during setup. The same bean is returned for routing.
        main = Robolectric.buildActivity(MainActivity.class).setup();
        return data;
    }

    /** The next activity of this type the app starts (others are passed over). */
    private Intent next(Class<?> type) {
        // A one-slot array lets the lambda hand back its intent. Each pass pops queued intents and
        // drops those without a component or of another class, and the assignment inside the
        // comparison stores a non-null intent and so always yields true.
        Intent[] found = new Intent[1];
        until(() -> {
            for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) return (found[0] = i) != null;
            }
            return false;
        });
        return found[0];
    }

    @Test
    public void goldOnTheBusIsPaidShownAndDoubledThroughAVideo() {
        Harness.login();
        startMain();
        List<AccountWalletEvent> wallet = new ArrayList<>();
        // take(2) keeps the first two wallet events, and the second of them is the doubled payout
        // of 88.
        RxBus.getInstance().toObservable(AccountWalletEvent.class).take(2).subscribe(wallet::add);
        RxBus.getInstance().post(new EarnGoldCoinBean(1, false, HINT, HINT));
        RewardResultActivity result = Harness.launch(next(RewardResultActivity.class));
        assertEquals("恭喜您获得50枚金币", text(result, R.id.tv_hint));
        assertEquals("再获得88金币", text(result, R.id.tv_togold));
        // Five seconds of main-looper time pass, so any work the result screen delayed has run
        // before the double button is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        result.findViewById(R.id.tv_togold).performClick();
        RewardResultActivity doubled = Harness.launch(next(RewardResultActivity.class));
        assertEquals("恭喜您获得88枚金币", text(doubled, R.id.tv_hint));
        assertEquals("完成", text(doubled, R.id.tv_togold));
        // 138 is the 50 paid first plus the 88 from the video, and the server total must match it.
        assertEquals("138", text(doubled, R.id.tv_allgold));
        assertEquals(138, serverCoins());
        assertEquals(88, wallet.get(1).getGoldCoin());

        RewardResultActivity bare = Harness.launch(new Intent(app, RewardResultActivity.class));
        bare.findViewById(R.id.tv_togold).performClick();
        assertTrue(bare.isFinishing());
    }

    @Test
    public void rewardVideosRotateTheirChannelWhenTheServerNamesNone() {
        Harness.login();
        // The server's common data becomes a JSON tree without advChannel. From the second round
        // on, that copy is stored, so the channel rotates tx, xm, tt and back to tx.
        JsonObject none = new Gson().toJsonTree(startMain()).getAsJsonObject();
        none.remove("advChannel");
        String[] nextChannel = {"tx", "xm", "tt", "tx"};
        for (int i = 0; i < 4; i++) {
            if (i == 1) StringUtil.setCommonData(app, new Gson().fromJson(none, CommonDataBean.class));
            RxBus.getInstance().post(new VideoEvent(new EarnGoldCoinBean(1, true, HINT, HINT)));
            next(RewardResultActivity.class);
            assertEquals(nextChannel[i], StringUtil.getAdvVideoChannel(app));
        }
        // Four videos at 88 each give 352 on the server.
        assertEquals(4 * 88, serverCoins());
        List<EarnGoldCoinBean> posted = new ArrayList<>();
        RxBus.getInstance().toObservable(EarnGoldCoinBean.class).take(1).subscribe(posted::add);
        AdvVideoManager.INSTANCE.loadAdv(main.get(), new EarnGoldCoinBean(1, true, HINT, HINT), null);
        AdvVideoManager.INSTANCE.videoClose(); // closed before it has played
        // Closing a loaded video before it plays posts no gold event, so nothing is paid.
        assertEquals(0, posted.size());
    }

    @Test
    public void taskCentreSignsInAndClaimsTasksThroughTheMainScreen() {
        Harness.login();
        CommonDataBean data = startMain();
        CommonRouter.toEarnActivity(main.get(), data);
        Intent intent = next(EarnActivity.class);
        EarnActivity earn = Harness.launch(intent);
        until(() -> texts(earn).contains("阅读资讯|阅读一篇资讯文章|+30|"));
        assertEquals("已连续签到0天", text(earn, R.id.tv_sign_days));
        earn.findViewById(R.id.tv_sign).performClick();
        assertEquals("签到成功，获得20枚金币", text(Harness.launch(next(RewardResultActivity.class)), R.id.tv_hint));
        until(() -> "今日已签到".equals(text(earn, R.id.tv_sign)));
        assertEquals("已连续签到1天", text(earn, R.id.tv_sign_days));
        row(earn.findViewById(R.id.recyclerView), 0).performClick();
        assertEquals("恭喜您获得30枚金币", text(Harness.launch(next(RewardResultActivity.class)), R.id.tv_hint));
        // Signing in pays 20 and the first task row pays 30, so the server total is 50.
        assertEquals(50, serverCoins());

        EarnActivity again = Harness.launch(intent);
        until(() -> texts(again).contains("阅读资讯|阅读一篇资讯文章|已完成|") && texts(again).contains("今日已签到"));
        // Reopened, the first task shows as done, and tapping it again only toasts that it is
        // finished.
        assertEquals("今天已经完成该任务", toast(() -> row(again.findViewById(R.id.recyclerView), 0).performClick()));
    }

    @Test
    public void withEarningClosedTheServerDoesTheTask() {
        Harness.login();
        // Without common data, the task is done at the server on tap, and its payout shows as a
        // toast instead of on the result screen.
        EarnActivity earn = Harness.launch(EarnActivity.newIntent(app, null));
        until(() -> texts(earn).contains("+30|"));
        assertEquals("恭喜您获得30枚金币", toast(() -> row(earn.findViewById(R.id.recyclerView), 0).performClick()));
        until(() -> texts(earn).contains("阅读资讯|阅读一篇资讯文章|已完成|"));
        assertEquals(30, serverCoins());
    }

    @Test
    public void rankingShowsTodaysEarnersAndEndsWithTheEndRow() {
        Harness.login();
        // The nanoTime suffix makes the nickname unique, so this user's row can be told apart from
        // rows left by earlier runs.
        String name = "排行" + System.nanoTime();
        WeChatUserInfo wx = new Gson().fromJson("{openid:'" + UserManager.getOpenId() + "',nickname:'" + name + "'}", WeChatUserInfo.class);
        // Logging in again with the same openid and the new WeChat info sets that nickname on the
        // server.
        BaseDataManager.getInstance().login(new LoginRequest(wx.getOpenid(), wx)).blockingFirst();
        earn(3);
        IncomeRankingActivity ranking = Harness.launch(IncomeRankingActivity.newIntent(app));
        RecyclerView today = sortList(ranking, "f0");
        until(() -> today.getAdapter().getItemCount() > 1);
        DayIncomeAdapter rows = (DayIncomeAdapter) today.getAdapter();
        // A linear search finds the user's row. A missing name runs past the end, and getItem then
        // fails.
        int mine = 0;
        while (!name.equals(rows.getItem(mine).getUserName())) mine++;
        assertEquals("今日此时得金币：264", text(row(today, mine), R.id.tv_goldValue));
        assertEquals("--end--", text(row(today, rows.getItemCount() - 1), R.id.tv_name));

        ((TabLayout) ranking.findViewById(R.id.tab_layout)).getTabAt(1).select();
        RecyclerView yesterday = sortList(ranking, "f1");
        until(() -> yesterday.getAdapter().getItemCount() == 1); // nobody earned yesterday at the stand-in
        assertEquals("--end--", text(row(yesterday, 0), R.id.tv_name));
    }

    /**
     * Waits until the tagged fragment is added, then returns its list. requireView throws if that
     * fragment has no view yet.
     */
    private static RecyclerView sortList(IncomeRankingActivity ranking, String page) {
        until(() -> ranking.getSupportFragmentManager().findFragmentByTag(page) != null);
        return ranking.getSupportFragmentManager().findFragmentByTag(page).requireView().findViewById(R.id.recyclerView);
    }
}
