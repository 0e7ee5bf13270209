/*
 * Screen where a user types an invitation code and submits it. The submit click trims the text and
 * rejects an empty code with a toast. Only after UserManager.checkLogin reports a logged-in user
 * does it hand the code to the presenter's bindInvite. The presenter answers through bindOk, which
 * shows any message and closes the screen.
 */
package com.ixvatia.library.module.share;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvatia.library.R;
import com.ixvatia.library.R2;
import com.ixvatia.library.manager.UserManager;
import com.ixvatia.library.ui.ToolbarHelper;
import com.ixvatia.library.utils.ToastUtil;
import com.ixvatia.library.view.BaseActivity;

public class BindInviteActivity extends BaseActivity<BindInviteContract.Presenter> implements BindInviteContract.View{
    @BindView(R2.id.tv_submit)
    TextView tvSubmit;
    @BindView(R2.id.tv_contactway)
    EditText tvContactway;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_invite);
        ButterKnife.bind(this);
        // The toolbar title reads "fill in invitation code" and has a back button.
        new ToolbarHelper(this)
                .title("填写邀请码")
                .canBack(true)
                .build();
    }

    @Override
    public BindInviteContract.Presenter createPresenter() {
        return new BindInvitePresenter();
    }

    @Override
    public void bindOk(String msg) {
        // An empty or null message shows no toast, but the screen finishes in every case.
        if(!TextUtils.isEmpty(msg)){
            ToastUtil.showToast(msg);
        }
        finish();
    }

    public static Intent newIntent(Context context){
        return new Intent(context,BindInviteActivity.class);
    }

    @OnClick(R2.id.tv_submit)
    public void onViewClicked() {
        // Trimming makes input of only spaces count as empty, e.g. "  " becomes "" and triggers
        // the prompt below.
        String content = tvContactway.getText().toString().trim();
        if(TextUtils.isEmpty(content)){
            ToastUtil.showToast("请输入邀请码");
            return;
        }
        // bindInvite runs only from onLogged. What happens for a user who is not logged in is
        // decided inside UserManager.checkLogin.
        UserManager.checkLogin(provideContext(), new UserManager.CallBack() {
            @Override
            public void onLogged() {
                getPresenter().bindInvite(content);
            }
        });
    }
}
