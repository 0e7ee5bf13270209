/*
 * Shows a coin balance, lets the user pick a withdrawal amount from a server-supplied grid and
 * submits the choice through the presenter. onCreate reads the balance from the intent and asks
 * the presenter for the limits. The presenter answers through setWithdrawLimit, which fills the
 * grid and picks a default amount; item clicks then change that choice. The withdraw button checks
 * the balance and a once-per-day timestamp kept in MMKV, then collects account details in a dialog
 * and calls withdrawApply. withdrawApplyResult saves the timestamp, marks the user as no longer
 * new, posts the new balance on RxBus and closes the screen.
 */
package com.ixvatia.library.module.wallet.withdraw;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixvatia.library.R;
import com.ixvatia.library.R2;
import com.ixvatia.library.manager.CommonRouter;
import com.ixvatia.library.manager.RxBus;
import com.ixvatia.library.manager.StatisticsManager;
import com.ixvatia.library.manager.UserManager;
import com.ixvatia.library.model.CommonDataBean;
import com.ixvatia.library.module.earn.AccountWalletEvent;
import com.ixvatia.library.module.earn.EarnGoldCoinBean;
import com.ixvatia.library.ui.ToolbarHelper;
import com.ixvatia.library.ui.YSDialog;
import com.ixvatia.library.utils.DateUtils;
import com.ixvatia.library.utils.KSringUtil;
import com.ixvatia.library.utils.MmkvUtil;
import com.ixvatia.library.utils.StringUtil;
import com.ixvatia.library.utils.ToastUtil;
import com.ixvatia.library.utils.YSLogUtil;
import com.ixvatia.library.view.BaseActivity;

import java.util.Date;
import java.util.List;

public class WithdrawActivity extends BaseActivity<WithdrawContract.Presenter> implements WithdrawContract.View, BaseQuickAdapter.OnItemClickListener {

    @BindView(R2.id.tv_goldcoin)
    TextView tvGoldcoin;
    @BindView(R2.id.tv_withdraw_hint)
    TextView tvWithdrawHint;
    ToolbarHelper.ToolbarHolder toolbarHolder;
    @BindView(R2.id.tv_withdraw_goldcoin)
    TextView tvWithdrawGoldcoin;
    @BindView(R2.id.recycler_view)
    RecyclerView recyclerView;
    CommonDataBean commonDataBean;
    WithdrawLimitAdapter adapter;
    // 变现规则
    int applyValue = 0;
    /**
     * Amount chosen from the limit list; it stays 0 until setWithdrawLimit or a grid click
     * supplies a value.
     */
    int money = 0;
    int isNew = 1;//0,新用户  1，老用户

    /**
     * Kept so that withdrawApplyResult can switch it to an old user and replay it through
     * setWithdrawLimit.
     */
    WithdrawLimitBean withdrawLimitBean;

    String appName;

    @BindView(R2.id.tv_hint)
    TextView tvHint;

    String goldCoin;
    /**
     * Parsed balance; the withdraw check and the post-withdrawal total both use this int rather
     * than the goldCoin string.
     */
    int goldCoinValue;
    @BindView(R2.id.tv_mmm)
    TextView tvMmm;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw);
        ButterKnife.bind(this);
        commonDataBean = StringUtil.getCommonData(provideContext());
        commonDataBean.setOpenEarn(false);
        // A missing or empty extra counts as 0, but a non-numeric one makes parseInt throw
        // NumberFormatException.
        goldCoin = getIntent().getStringExtra("goldCoin");
        if (TextUtils.isEmpty(goldCoin)) {
            goldCoin = "0";
        }
        goldCoinValue = Integer.parseInt(goldCoin);
        // Converts coins to money at 10000 coins per unit, so 25000 coins gives 2.5 before
        // formatMoney and the 元 suffix are applied.
        double moneyValue = goldCoinValue/10000.0;
        tvMmm.setText(StringUtil.joinString(StringUtil.formatMoney(moneyValue),"元"));
        toolbarHolder = new ToolbarHelper(this).title("提现").canBack(true).build();
        appName = getResources().getString(R.string.ys_app_name);
        toolbarHolder.toolbar.setOnMenuItemClickListener(onMenuItemClick);
        tvWithdrawGoldcoin.setText(goldCoin);
        recyclerView.setLayoutManager(new GridLayoutManager(provideContext(), 3));
        // The adapter starts empty; rows arrive only when the presenter calls setWithdrawLimit.
        adapter = new WithdrawLimitAdapter(null);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        // Until this request answers, money and applyValue stay 0.
        getPresenter().queryWithdrawLimit();
        KSringUtil.INSTANCE.setTypeface(tvWithdrawGoldcoin,3);
        KSringUtil.INSTANCE.setTypeface(tvGoldcoin,3);
        KSringUtil.INSTANCE.setTypeface(tvHint,3);
    }

    @Override
    public WithdrawContract.Presenter createPresenter() {
        return new WithdrawPresenter();
    }

    public static Intent newIntent(Context context, String goldCoin){
        Intent intent = new Intent(context, WithdrawActivity.class);
        intent.putExtra("goldCoin",goldCoin);
        return intent;
    }

    @Override
    public void setWithdrawLimit(WithdrawLimitBean bean) {
        // A null answer leaves the previous grid, default amount and isNew unchanged.
        if (bean == null) {
            return;
        }
        withdrawLimitBean = bean;
        isNew = withdrawLimitBean.getIsNew();
        if ( 1 == isNew ) {
            toolbarHolder.titleView.setText("提现");
            tvWithdrawHint.setVisibility(View.VISIBLE);
        }
        List<Integer> setDatas = bean.getSetDatas();
        // Entry 0 is the new-user amount, so a new user (0) defaults to it and everyone else
        // defaults to entry 1, when the list has one.
        if (setDatas != null && setDatas.size() > 0) {
            if ( isNew == 0 ){
                money = setDatas.get(0);
            }else if (setDatas.size() > 1) {
                money = setDatas.get(1);
            }
            // For example, a default amount of 3 gives an applyValue of 300 coins.
            applyValue = money * 100;
            tvGoldcoin.setText(String.valueOf(applyValue));
        }
        adapter.setIsNew(isNew);
        // The full list is passed, entry 0 included; onItemClick is what refuses that entry to old
        // users.
        adapter.setNewData(bean.getSetDatas());
    }

    @Override
    public void withdrawApplyResult(EarnGoldCoinBean bean) {
        // Saved first, so that onViewClicked blocks a second withdrawal later the same day.
        MmkvUtil.putLong("withdraw_date", new Date().getTime());
        if (withdrawLimitBean != null) {// 提现成功后修改为老用户
            withdrawLimitBean.setIsNew(1);
            // Replaying the stored limits as an old user resets money and applyValue to entry 1 of
            // the list.
            setWithdrawLimit(withdrawLimitBean);
        }
        if (bean != null) {
            // Moves the highlighted cell off the new-user entry.
            if (adapter.getIndex() == 0) {
                adapter.setIndex(1);
            }
            // Adds the server's goldValue to the local balance, then posts the new total and that
            // change on RxBus.
            goldCoinValue += bean.getGoldValue();
            tvWithdrawGoldcoin.setText(String.valueOf(goldCoinValue));
            bean.setAllGoldValue(goldCoinValue);
            RxBus.getInstance().post(new AccountWalletEvent(goldCoinValue,bean.getGoldValue()));
        }
        // finish is called before routing, and bean is passed on even when it is null.
        finish();
        CommonRouter.toRewardResultActivity(this, bean);
    }

    @OnClick(R2.id.tv_tx)
    public void onViewClicked() {
        // For example, a balance of 250 against an applyValue of 300 stops here with a toast.
        if (goldCoinValue < applyValue) {
            ToastUtil.showToast("您金币不足，赶紧去做任务领金币去哦");
            return;
        }
        // A stored value of 0 means no withdrawal has been recorded, so it is tested before
        // isToday.
        long date = MmkvUtil.getLong("withdraw_date");
        if (date != 0 && DateUtils.isToday(date)) {
            YSDialog dialog = YSDialog.newInstance("温馨提示", "每天只能提现一次哦，明天在来吧", "知道了",
                    "#");
            dialog.show(getSupportFragmentManager(), "");
            dialog.setOnDialogListener(new YSDialog.OnDialogListener() {
                @Override
                public void onDialogClick(Boolean isOk) {
                    if ( isOk){

                    }
                }
            });
        } else {
         // The account dialog opens only when the inherited check() returns false.
         if ( !check() ) {
             WithDrawFragmentDialog dialog = WithDrawFragmentDialog.newInstance();
             dialog.setOnDialogListener(new WithDrawFragmentDialog.OnDialogListener() {
                 @Override
                 public void onDialogClick(Boolean isOk, String alipayAccount, String userName) {
                     if ( isOk) {
                         String openId = UserManager.getOpenId();
                         StatisticsManager.onEvent(provideContext(),"withdraw_submit");
                         // money goes out as the amount and applyValue as goldValue; the reply
                         // comes back through withdrawApplyResult.
                         getPresenter().withdrawApply(appName,money,applyValue,openId,alipayAccount,userName);
                     }
                 }
             });
             dialog.show(getSupportFragmentManager(),"");
         }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if ( isNew == 1 && position == 0 ){// 非新人点击第0项（新人专享金额），提示并且不往下执行
            ToastUtil.showToast("您已经提现过，不是新人了哦，请选择其他金额进行提现");
            return;
        }
        money = this.adapter.getItem(position);
        YSLogUtil.i("------------------------------------"+money);
        // Only a positive amount updates the highlight, applyValue and the coin cost shown.
        if (money > 0) {
            this.adapter.setIndex(position);
            this.adapter.notifyDataSetChanged();
            applyValue = money * 100;
            tvGoldcoin.setText(String.valueOf(applyValue));
        }
    }

    private Toolbar.OnMenuItemClickListener onMenuItemClick = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            // Opens the earn screen with the common data loaded in onCreate.
            CommonRouter.toEarnActivity(provideContext(), commonDataBean);
            return true;
        }
    };

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The task item is added only when commonDataBean exists and has openEarn set.
        if (commonDataBean != null && commonDataBean.getOpenEarn()) {
            menu.add(Menu.FIRST, 1, Menu.FIRST, "任务");
            menu.getItem(0).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        }
        return true;
    }
}
