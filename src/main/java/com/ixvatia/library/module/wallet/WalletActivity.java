/*
 * Shows the wallet screen. It reads two coin-amount strings from its launch intent, passes them
 * into a WalletFragment placed in fl_container, and offers a toolbar item that records a
 * statistics event and opens the withdrawal list. newIntent writes the same two extra keys that
 * onCreate reads, and createPresenter supplies a WalletPresenter.
 */
package com.ixvatia.library.module.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.ixvatia.library.R;
import com.ixvatia.library.manager.StatisticsManager;
import com.ixvatia.library.module.wallet.withdraw.WithdrawListActivity;
import com.ixvatia.library.ui.ToolbarHelper;
import com.ixvatia.library.view.BaseActivity;

public class WalletActivity extends BaseActivity<WalletContract.Presenter> implements WalletContract.View {

    WalletFragment fragment;
    String withdrawGoldCoin;
    String totalGoldCoin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet);
        ButterKnife.bind(this);
        // Both keys must match those written by newIntent; getStringExtra gives null for a missing
        // key, and that null is passed on to the fragment.
        withdrawGoldCoin = getIntent().getStringExtra("withdrawGoldCoin");
        totalGoldCoin = getIntent().getStringExtra("totalGoldCoin");
        ToolbarHelper.ToolbarHolder toolbarHolder = new ToolbarHelper(this).title("我的钱包").
                canBack(true).build();
        toolbarHolder.toolbar.setOnMenuItemClickListener(onMenuItemClick);
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // The fragment gets the two amounts through newInstance rather than reading the intent
        // itself.
        fragment = WalletFragment.newInstance(withdrawGoldCoin,totalGoldCoin);
        transaction.add(R.id.fl_container, fragment);
        transaction.commit();
    }

    @Override
    public WalletContract.Presenter createPresenter() {
        return new WalletPresenter();
    }

    public static Intent newIntent(Context context,String withdrawGoldCoin, String totalGoldCoin) {
        Intent intent = new Intent(context, WalletActivity.class);
        intent.putExtra("withdrawGoldCoin",withdrawGoldCoin);
        intent.putExtra("totalGoldCoin",totalGoldCoin);
        return intent;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The single menu item is always added, so getItem(0) returns it.
        menu.add(1, 1, 1, "提现记录");
        menu.getItem(0).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        return true;
    }

    private Toolbar.OnMenuItemClickListener onMenuItemClick = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            // The click is logged as the withdraw_list event before the list opens; the item id is
            // not checked, since it is the only item.
            StatisticsManager.onEvent(provideContext(), "withdraw_list");
            startActivity(WithdrawListActivity.newIntent(provideContext()));
            return true;
        }
    };
}
