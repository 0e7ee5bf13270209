/*
 * Shows the user's own invitation code on a share card and lets them send that card as an image.
 * Tapping the next button opens a popup whose three entries call toReplyOne with 1, 2 or 0. The
 * first two capture layoutShare as a bitmap and pass it to WeChatManager with the flag true or
 * false, and 0 only closes the popup. No presenter is used, so createPresenter returns null.
 */
package com.ixvatia.library.module.share;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvatia.library.R;
import com.ixvatia.library.R2;
import com.ixvatia.library.manager.StatisticsManager;
import com.ixvatia.library.manager.UserManager;
import com.ixvatia.library.manager.WeChatManager;
import com.ixvatia.library.module.login.UserInfo;
import com.ixvatia.library.module.login.YSAccountInfo;
import com.ixvatia.library.ui.MyPopTools;
import com.ixvatia.library.ui.ToolbarHelper;
import com.ixvatia.library.utils.ImageUtil;
import com.ixvatia.library.utils.ToastUtil;
import com.ixvatia.library.view.BaseActivity;
import com.ixvatia.library.view.IPresenter;

public class ShareActivity extends BaseActivity {

    //布局分享
    @BindView(R2.id.layout_share)
    RelativeLayout layoutShare;

    @BindView(R2.id.iv_code)
    ImageView ivCode;
    @BindView(R2.id.tv_next)
    TextView tvNext;
    @BindView(R2.id.tv_content)
    TextView tvContent;
    @BindView(R2.id.tv_mycode_value)
    TextView tvMycodeValue;
    @BindView(R2.id.tv_mycode_tip)
    TextView tvMycodeTip;
    @BindView(R2.id.iv_icon)
    ImageView ivIcon;

    /**
     * The last card image captured by toReplyOne. It is replaced on each share.
     */
    Bitmap bitmap;
    /**
     * Replaced by every showShare call, so toReplyOne dismisses whichever popup was created last.
     */
    PopupWindow popupWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        ButterKnife.bind(this);
        new ToolbarHelper(this)
                .title("分享好友")
                .canBack(true)
                .build();
        // The code label is filled only when both the account and its user info exist. Otherwise
        // the labels keep whatever the layout defines.
        YSAccountInfo accountInfo = UserManager.getUser();
        if(accountInfo!=null){
            UserInfo userInfo = accountInfo.getUserInfo();
            if(userInfo!=null){
                tvMycodeTip.setText("我的邀请码：");
                tvMycodeValue.setText(userInfo.getMyCode());
            }
        }
    }

    public static Intent newIntent(Context context){
        return new Intent(context,ShareActivity.class);
    }

    @OnClick(R2.id.tv_next)
    public void onViewClicked() {
        showShare();
    }

    private void showShare() {
        // A new popup is inflated from fragment_share on every tap rather than reused.
        popupWindow = new MyPopTools().getPopWindow(R.layout.fragment_share,this, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        View contentView = popupWindow.getContentView();
        // Making the popup focusable lets it take key input, such as back, while it is shown.
        popupWindow.setFocusable(true);
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        // popWindow消失监听方法
        popupWindow.setOnDismissListener(() -> {

        });
        LinearLayout layoutShow = contentView.findViewById(R.id.layout_show);
        LinearLayout layoutFriend =     contentView.findViewById(R.id.layout_friend);
        TextView tvCancel =    contentView.findViewById(R.id.tv_cancel);
        layoutShow.setOnClickListener(view -> {
            toReplyOne(1);
        });
        layoutFriend.setOnClickListener(view -> {
            toReplyOne(2);
        });
        tvCancel.setOnClickListener(view -> {
            toReplyOne(0);
        });
        // Anchored at the top of the window that contains tvNext, with zero offsets.
        popupWindow.showAtLocation(tvNext, Gravity.TOP,0,0);

    }

    /**
     * operation 1 comes from layout_show, 2 from layout_friend and 0 from the cancel entry. The
     * share event is logged for every value, including cancel.
     */
    public void toReplyOne(int operation){
        StatisticsManager.onEvent(provideContext(),"share");
        if(1 == operation) {
            // If WeChatManager reports the app missing or unsupported, a toast is shown and the
            // method returns before the dismiss at the end, so the popup stays open.
            if(!WeChatManager.getInstance(provideContext()).iSWXAppInstalledAndSupported()){
                ToastUtil.showToast(R.string.wechat_uninstalled);
                return;
            }
            // The captured view is layoutShare on the activity, not the popup, so the shared image
            // is the card that shows the invitation code.
            bitmap = ImageUtil.loadBitmapFromView(layoutShare);
            WeChatManager.getInstance(this).shareFriendsImage(bitmap,true);
        }if(2 == operation) {
            if(!WeChatManager.getInstance(provideContext()).iSWXAppInstalledAndSupported()){
                ToastUtil.showToast(R.string.wechat_uninstalled);
                return;
            }
            bitmap = ImageUtil.loadBitmapFromView(layoutShare);
            WeChatManager.getInstance(this).shareFriendsImage(bitmap,false);
        }
        if(null != popupWindow) {
            popupWindow.dismiss();
        }
    }

    @Override
    public IPresenter createPresenter() {
        return null;
    }
}
