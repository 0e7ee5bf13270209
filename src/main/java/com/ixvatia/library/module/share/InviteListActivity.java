/*
 * Shows the invite list through the shared paged-list presenter. onCreate sets the layout and
 * toolbar, finds the RecyclerView and then asks the presenter for the first page. The adapter
 * arrives through setAdapter, where load-more is wired to the same RecyclerView. recyclerView must
 * therefore be assigned before loadData runs.
 */
package com.ixvatia.library.module.share;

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
 * The users who joined with the current user's invite code, paged.
 */
public class InviteListActivity extends BaseActivity<BaseListContract.Presenter<BaseListContract.View>> implements BaseListContract.View {
    private RecyclerView recyclerView;

    public static Intent newIntent(Context context) {
        return new Intent(context, InviteListActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_list);
        new ToolbarHelper(this).title("我的邀请").canBack(true).build();
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        getPresenter().loadData(true);
    }

    @Override
    public BaseListContract.Presenter<BaseListContract.View> createPresenter() {
        return new InvitePresenter();
    }

    @Override
    public void setAdapter(BaseQuickAdapter adapter) {
        recyclerView.setAdapter(adapter);
        // When the adapter asks for more rows as the list nears its end, the presenter loads the
        // next page.
        adapter.setOnLoadMoreListener(() -> getPresenter().loadMoreData(), recyclerView);
    }
}
