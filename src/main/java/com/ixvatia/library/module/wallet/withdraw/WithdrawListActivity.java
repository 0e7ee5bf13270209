package com.ixvatia.library.module.wallet.withdraw;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvatia.library.R;
import com.ixvatia.library.manager.CommonConfig;
import com.ixvatia.library.net.BaseDataManager;
import com.ixvatia.library.ui.ToolbarHelper;
import com.ixvatia.library.utils.StringUtil;
import com.ixvatia.library.view.BaseActivity;
import com.ixvatia.library.view.BaseListContract;
import com.ixvatia.library.view.BaseListPresenter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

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
        adapter.setOnLoadMoreListener(() -> getPresenter().loadMoreData(), recyclerView);
    }

    static class WithdrawListPresenter extends BaseListPresenter<BaseListContract.View, WithdrawBean> {
        WithdrawListPresenter() {
            super(CommonConfig.PAGESIZE);
        }

        @Override
        protected Observable<List<WithdrawBean>> doLoadMoreData(int page, int pageSize) {
            return BaseDataManager.getInstance().querywithdrawRecords(page, pageSize).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        }

        @Override
        protected BaseQuickAdapter createAdapter(List<WithdrawBean> datas) {
            return new BaseQuickAdapter<WithdrawBean, BaseViewHolder>(R.layout.item_money_record, datas) {
                @Override
                protected void convert(BaseViewHolder helper, WithdrawBean item) {
                    // money is in fen, as WithdrawActivity sends it.
                    helper.setText(R.id.tv_title, StringUtil.joinString("提现", StringUtil.formatMoneyByFen((long) item.getMoney()), "元"))
                            .setText(R.id.tv_time, item.getCreateTime())
                            .setText(R.id.tv_value, item.getStatus() == 1 ? "已到账" : "审核中");
                }
            };
        }
    }
}
