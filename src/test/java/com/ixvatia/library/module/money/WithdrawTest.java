/*
 * Drives the wallet and withdraw screens under Robolectric, checking coin balances through
 * BaseDataManager calls and through the texts on screen. Each test first builds server state with
 * blocking calls (login, claims, an apply). It then launches a screen with the values its caller
 * would pass and polls it with until, which advances the main looper in 20 ms steps so that posted
 * and delayed work runs. The package-visible helpers find shown dialog fragments, list rows,
 * toasts and texts by walking views.
 */
package com.ixvatia.library.module.money;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import cn.ixvatia.weather.Harness;
import com.ixvatia.library.R;

import com.ixvatia.library.manager.RxBus;
import com.ixvatia.library.manager.UserManager;
import com.ixvatia.library.module.earn.AccountWalletEvent;
import com.ixvatia.library.module.earn.RewardResultActivity;
import com.ixvatia.library.module.login.UserInfo;
import com.ixvatia.library.module.wallet.WalletActivity;
import com.ixvatia.library.module.wallet.withdraw.WithDrawFragmentDialog;
import com.ixvatia.library.module.wallet.withdraw.WithdrawLimitBean;
import com.google.gson.Gson;
import com.ixvatia.library.module.wallet.withdraw.WithdrawActivity;
import com.ixvatia.library.net.BaseDataManager;
import com.ixvatia.library.ui.YSDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Wallet and withdraw records, withdraw with its rules (new-user entry, too few coins, once a day). */
@RunWith(RobolectricTestRunner.class)
public class WithdrawTest {

    @Before
    public void setUp() {
        Harness.setUp();
    }

    @Test
    public void walletShowsTheServersCoinsGoldRecordsAndWithdrawals() {
        Harness.login();
        // 35 doubled claims at 88 coins give 3080. The apply below takes 3000, which leaves the 80
        // the wallet shows as withdrawable while the total stays 3080.
        earn(35);
        // blockingFirst makes the apply finish at the server before the wallet opens, so the
        // records read below include it.
        BaseDataManager.getInstance().withdrawApply("天气", 30, 3000, UserManager.getOpenId(), "a@b.cn", "张三").blockingFirst();
        UserInfo info = BaseDataManager.getInstance().queryUserInfo().blockingFirst().getUserInfo();
        // The wallet gets the coin strings read back from the server rather than numbers computed
        // here.
        WalletActivity wallet = Harness.launch(WalletActivity.newIntent(RuntimeEnvironment.getApplication(), info.getWithdrawGoldValue(), info.getTotalGoldValue()));
        // The "-3000" record arrives after the screen opens, so this waits for it before reading
        // the balances.
        until(() -> texts(wallet).contains("-3000"));
        assertEquals("80", text(wallet, R.id.tv_withdraw_goldcoin));
        assertEquals("3080", text(wallet, R.id.tv_total_goldcoin));
        // "+88" is one of the doubled claims in the gold record list.
        assertTrue(texts(wallet).contains("+88"));

        ((Toolbar) wallet.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(1, 0);
        Activity records = Harness.launch(Harness.nextStarted());
        // The 3000-coin apply is listed as 0.30 yuan and is still under review.
        until(() -> texts(records).contains("提现0.30元"));
        assertTrue(texts(records).contains("审核中"));
    }

    @Test
    public void withdrawalPaysOutOnceADayAndEndsTheNewUserEntry() {
        Harness.login();
        // 20 + 88 = 108 coins, which is enough for the 100-coin amount the screen shows selected.
        BaseDataManager.getInstance().earnGoldCoin(3).blockingFirst(); // the day's sign-in, 20
        BaseDataManager.getInstance().earnGoldCoin(3, true).blockingFirst(); // and its double, 88
        WithdrawActivity screen = open(108);
        assertEquals("100", text(screen, R.id.tv_goldcoin));
        screen.findViewById(R.id.tv_tx).performClick();
        // shown idles the looper, so the dialog fragment's transaction is committed before the
        // fragment is looked up.
        View dialog = shown(screen, WithDrawFragmentDialog.class).getView();
        ((EditText) dialog.findViewById(R.id.et_alipay_account)).setText("a@b.cn");
        ((EditText) dialog.findViewById(R.id.et_user_name)).setText("张三");
        List<AccountWalletEvent> events = new ArrayList<>();
        // The subscription is made before the tap so that it catches the wallet event the
        // withdrawal posts; take(1) ends it after that event.
        RxBus.getInstance().toObservable(AccountWalletEvent.class).take(1).subscribe(events::add);
        dialog.findViewById(R.id.tv_ok).performClick();
        // A successful apply closes the withdraw screen and starts the result screen.
        Harness.waitFor(screen::isFinishing);
        RewardResultActivity result = Harness.launch(Harness.nextStarted());
        assertEquals("提现申请已提交", text(result, R.id.tv_hint));
        assertEquals("完成", text(result, R.id.tv_togold));
        // 108 - 100 leaves 8 coins at the server, and the posted event carries -100.
        assertEquals(8, serverCoins());
        assertEquals(-100, events.get(0).getGoldCoin());

        // 8 + 114 × 88 = 10040 coins, which is more than 10000 but fewer than 50000.
        earn(114);
        WithdrawActivity again = open(serverCoins());
        // Row 0 is the new-user entry. It is refused with a toast now that a withdrawal exists,
        // and the selection stays on 10000.
        assertEquals("您已经提现过，不是新人了哦，请选择其他金额进行提现", toast(() -> row(again.findViewById(R.id.recycler_view), 0).performClick()));
        assertEquals("10000", text(again, R.id.tv_goldcoin));
        again.findViewById(R.id.tv_tx).performClick();
        // The coins cover 10000, but because a withdrawal was already made today, the once-a-day
        // dialog comes instead.
        assertEquals("每天只能提现一次哦，明天在来吧", text(shown(again, YSDialog.class).getView(), R.id.tv_content));
        row(again.findViewById(R.id.recycler_view), 2).performClick();
        assertEquals("50000", text(again, R.id.tv_goldcoin));
        // Row 2 selects 50000. With 10040 coins the too-few toast comes, and the check below shows
        // that no coins were taken.
        assertEquals("您金币不足，赶紧去做任务领金币去哦", toast(() -> again.findViewById(R.id.tv_tx).performClick()));
        assertEquals(10040, serverCoins());
        // A limit with isNew 1 and a single amount in setDatas narrows the list to one row.
        again.setWithdrawLimit(new Gson().fromJson("{isNew:1,setDatas:[1]}", WithdrawLimitBean.class));
        assertEquals(1, ((RecyclerView) again.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }

    /** Doubled claims at the server, 88 coins each. */
    static void earn(int times) {
        // blockingFirst on each claim keeps the claims in order and finished before the caller
        // reads the balance.
        for (int i = 0; i < times; i++) BaseDataManager.getInstance().earnGoldCoin(1, true).blockingFirst();
    }

    static int serverCoins() {
        // Throws NumberFormatException if the server's value is not a whole number.
        return Integer.parseInt(BaseDataManager.getInstance().queryUserInfo().blockingFirst().getUserInfo().getWithdrawGoldValue());
    }

    /** Opens the withdraw screen as Mine does, with the coins it shows, and waits for the amounts. */
    private static WithdrawActivity open(int coins) {
        WithdrawActivity screen = Harness.launch(WithdrawActivity.newIntent(RuntimeEnvironment.getApplication(), String.valueOf(coins)));
        // The screen counts as ready once its six amount rows are laid out; with any other count
        // this keeps waiting.
        until(() -> ((RecyclerView) screen.findViewById(R.id.recycler_view)).getChildCount() == 6);
        return screen;
    }

    /** The shown row of a list, scrolled to as a person would. */
    static View row(RecyclerView list, int position) {
        // Scrolling first makes the list bind the row, since a position off screen has no view
        // holder.
        list.scrollToPosition(position);
        until(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static <T extends Fragment> T shown(FragmentActivity a, Class<T> type) {
        // Idling the main looper commits pending fragment transactions, so a dialog shown just
        // before can be found.
        shadowOf(Looper.getMainLooper()).idle();
        // Returns the first attached fragment of the type, and throws AssertionError if there is
        // none.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    static String toast(Runnable action) {
        // Resetting first makes the latest toast the one this action shows, not one left over from
        // earlier.
        ShadowToast.reset();
        action.run();
        Harness.waitFor(() -> ShadowToast.getLatestToast() != null);
        // The toast's view must contain tv_hint; otherwise findViewById gives null and this line
        // throws.
        return text(ShadowToast.getLatestToast().getView(), R.id.tv_hint); // ToastUtil's toasts are views
    }

    static void until(java.util.function.BooleanSupplier condition) {
        Harness.waitFor(() -> {
            // Each poll moves the main looper clock on by 20 ms, so delayed posts run while
            // waiting, not only posts already due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return condition.getAsBoolean();
        });
    }

    static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The texts of the screen's shown views, joined by "|". */
    static String texts(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    private static String texts(View v) {
        // A hidden view adds nothing and neither does its subtree, so texts of views that are gone
        // never match.
        if (v.getVisibility() != View.VISIBLE) return "";
        String out = v instanceof TextView ? ((TextView) v).getText() + "|" : "";
        // Children are walked depth first, so texts come out in layout order, each followed by
        // "|".
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) out += texts(((ViewGroup) v).getChildAt(i));
        return out;
    }
}
