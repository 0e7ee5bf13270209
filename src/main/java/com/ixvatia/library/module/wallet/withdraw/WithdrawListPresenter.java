/*
 * Pages through the withdrawal records with CommonConfig.PAGESIZE rows per page. doLoadMoreData
 * fetches one page, and createAdapter builds the adapter that shows the rows.
 */
package com.ixvatia.library.module.wallet.withdraw;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvatia.library.R;
import com.ixvatia.library.manager.CommonConfig;
import com.ixvatia.library.net.BaseDataManager;
import com.ixvatia.library.utils.StringUtil;
import com.ixvatia.library.view.BaseListContract;
import com.ixvatia.library.view.BaseListPresenter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class WithdrawListPresenter extends BaseListPresenter<BaseListContract.View, WithdrawBean> {
    public WithdrawListPresenter() {
        super(CommonConfig.PAGESIZE);
    }

    @Override
    protected Observable<List<WithdrawBean>> doLoadMoreData(int page, int pageSize) {
        // Fetches on the IO scheduler and delivers on the main thread, where the adapter may be
        // touched.
        return BaseDataManager.getInstance().querywithdrawRecords(page, pageSize).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    protected BaseQuickAdapter createAdapter(List<WithdrawBean> datas) {
        // Each row shows the amount, the time as the server sent it, and a status label: 1 is
        // shown as paid and every other value as pending. The long cast drops any fraction, so
        // 1999.7 is formatted as 1999 fen.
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
