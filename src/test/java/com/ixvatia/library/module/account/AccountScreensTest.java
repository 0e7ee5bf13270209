/*
 * Exercises four account screens; each is opened by a CommonRouter call from a plain host
 * activity, and the recorded intent is then launched. Feedback and invite binding check the
 * refusals on the device first, then answers from the server. The share test switches
 * WXAPIFactory's installed flag off, and tearDown sets it back on. The invite test logs two new
 * users in and switches the saved user between them to play inviter and invitee.
 */
package com.ixvatia.library.module.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import cn.ixvatia.weather.Harness;
import cn.ixvatia.weather.R;
import cn.ixvatia.weather.wxapi.WXEntryActivity;

import com.ixvatia.library.manager.CommonRouter;
import com.ixvatia.library.manager.UserManager;
import com.ixvatia.library.module.feedback.FeedbackActivity;
import com.ixvatia.library.module.login.LoginActivity;
import com.ixvatia.library.module.login.YSAccountInfo;
import com.ixvatia.library.module.share.BindInviteActivity;
import com.ixvatia.library.module.share.InviteListActivity;
import com.ixvatia.library.module.share.ShareActivity;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.After;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static cn.ixvatia.weather.Harness.text;

/** Feedback, share, bind invite code, invite list. */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {
    /**
     * Created fresh for each test only to give CommonRouter an activity to start from.
     */
    private Activity host;

    @Before
    public void setUp() {
        Harness.setUp();
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        // The share test turns the flag off; resetting it here also covers a share test that fails
        // before the end.
        WXAPIFactory.setWXAppInstalled(true);
    }

    private static void idle() {
        // Runs posted main-looper work, such as the screen's setup and pending clicks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The latest toast's text; ToastUtil.showToast(String) shows it in its own view (tv_hint). */
    @Test
    public void feedbackRefusesEmptyContentAndSendsTheRest() {
        CommonRouter.toFeedbackActivity(host);
        FeedbackActivity feedback = Harness.launch(Harness.nextStarted());
        idle();
        Toolbar toolbar = feedback.findViewById(R.id.toolbar);
        // Triggers the toolbar's first menu item with empty content; it is refused on the device,
        // so the screen stays open.
        toolbar.getMenu().performIdentifierAction(toolbar.getMenu().getItem(0).getItemId(), 0);
        assertEquals("反馈内容不能为空", Harness.toast());
        assertFalse(feedback.isFinishing());

        // Clears toasts so Harness.toast waits for a new one instead of returning the previous one
        // at once.
        ShadowToast.reset();
        // Calls the presenter directly with blank content to reach the server's refusal; the
        // progress dialog must be closed again afterwards.
        feedback.getPresenter().submitFeedback(" ", ""); // the server refuses it
        assertEquals("请输入反馈内容", Harness.toast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        ShadowToast.reset();
        ((EditText) feedback.findViewById(R.id.et_content)).setText("雷达图加载太慢");
        // tv_length counts the typed characters: the seven-character text gives 7.
        assertEquals("7", text(feedback.getWindow().getDecorView(), R.id.tv_length));
        ((EditText) feedback.findViewById(R.id.tv_contactway)).setText(" 13800000000 ");
        // The contact number is padded with spaces, yet sending succeeds, toasts and closes the
        // screen.
        toolbar.getMenu().performIdentifierAction(toolbar.getMenu().getItem(0).getItemId(), 0);
        assertEquals("提交成功", Harness.toast());
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void shareSendsTheSnapshotToWeChatOrSaysItIsMissing() {
        YSAccountInfo me = Harness.login();
        CommonRouter.toShareActivity(host);
        ShareActivity share = Harness.launch(Harness.nextStarted());
        idle();
        // The share screen shows the logged-in user's own invite code.
        assertEquals(me.getUserInfo().getMyCode(), text(share.getWindow().getDecorView(), R.id.tv_mycode_value));

        share.findViewById(R.id.tv_next).performClick();
        PopupWindow sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Choosing the friend option starts WXEntryActivity and closes the sheet; that activity
        // finishes as soon as it is launched.
        sheet.getContentView().findViewById(R.id.layout_friend).performClick();
        Intent sent = Harness.nextStarted();
        assertEquals(WXEntryActivity.class.getName(), sent.getComponent().getClassName());
        assertFalse(sheet.isShowing());
        assertTrue(Harness.<WXEntryActivity>launch(sent).isFinishing());

        // With WeChat reported missing, the other option only toasts, starts nothing and leaves
        // the sheet open.
        WXAPIFactory.setWXAppInstalled(false);
        idle();
        share.findViewById(R.id.tv_next).performClick();
        sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        sheet.getContentView().findViewById(R.id.layout_show).performClick();
        assertEquals(share.getString(R.string.wechat_uninstalled), Harness.toast());
        assertTrue(sheet.isShowing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void boundInviteShowsInTheInvitersList() {
        // Two new users; each login also saves that user, and logout then leaves nobody logged in.
        YSAccountInfo inviter = Harness.login();
        YSAccountInfo invitee = Harness.login();
        UserManager.logout();
        CommonRouter.toBindInviteActivity(host);
        BindInviteActivity bind = Harness.launch(Harness.nextStarted());
        View submit = bind.findViewById(R.id.tv_submit);
        // An empty code gives a toast and starts no activity.
        submit.performClick();
        assertEquals("请输入邀请码", Harness.toast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        ((EditText) bind.findViewById(R.id.tv_contactway)).setText(" " + inviter.getUserInfo().getMyCode() + " ");
        idle();
        // A code padded with spaces, sent while logged out, leads to LoginActivity instead of
        // binding.
        submit.performClick();
        assertEquals(LoginActivity.class.getName(), Harness.nextStarted().getComponent().getClassName());

        // Saved as the invitee and with toasts cleared, the same tap binds, toasts success and
        // closes the screen.
        UserManager.saveUser(invitee);
        ShadowToast.reset();
        idle();
        submit.performClick();
        assertEquals("绑定成功", Harness.toast());
        assertTrue(bind.isFinishing());

        // Back as the inviter, the list must show exactly one row, the invitee, with the nickname
        // every Harness.login gives.
        UserManager.saveUser(inviter);
        CommonRouter.toInviteListActivity(host);
        InviteListActivity list = Harness.launch(Harness.nextStarted());
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // Rows exist only after the list request returns and the adapter is set, so both
        // conditions are waited on.
        Harness.waitFor(() -> rows.getAdapter() != null && rows.getChildCount() == 1);
        assertEquals("测试用户", text(rows.getChildAt(0), R.id.tv_name));
    }
}
