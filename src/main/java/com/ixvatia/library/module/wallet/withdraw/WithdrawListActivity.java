/*
 * Back-navigable list screen titled for withdrawal records. It implements the list view so that
 * WithdrawListPresenter can hand it the adapter, and it starts the first load in onCreate.
 */
package com.ixvatia.library.module.wallet.withdraw;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixvatia.library.R;
import com.ixvatia.library.ui.ToolbarHelper;
import com.ixvatia.library.view.BaseActivity;
import com.ixvatia.library.view.BaseListContract;

/**
 * The user's withdrawals, newest first, paged.
 */
public class WithdrawListActivity extends BaseActivity<BaseListContract.Presenter<BaseListContract.View>> implements BaseListContract.View {
    private RecyclerView recyclerView;

    public static Intent newIntent(Context context) {
        return new Intent(context, WithdrawListActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_list);
        new ToolbarHelper(this).title("提现记录").canBack(true).build();
        // recyclerView must be found and given its layout manager before loadData, since
        // setAdapter writes to it.
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        getPresenter().loadData(true);
    }

    @Override
    public BaseListContract.Presenter<BaseListContract.View> createPresenter() {
        return new WithdrawListPresenter();
    }

    @Override
    public void setAdapter(BaseQuickAdapter adapter) {
        recyclerView.setAdapter(adapter);
        // Passing recyclerView lets the adapter call loadMoreData, fetching the next page, when
        // the list is scrolled to its end.
        adapter.setOnLoadMoreListener(() -> getPresenter().loadMoreData(), recyclerView);
    }
}
