/*
 * Feeds the wallet's gold records to the shared list presenter and builds the rows. Each row shows
 * a record's title, time and signed gold value.
 */
package com.ixvatia.library.module.wallet;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvatia.library.R;
import com.ixvatia.library.net.BaseDataManager;
import com.ixvatia.library.view.BaseListContract;
import com.ixvatia.library.view.BaseListPresenter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * queryGlodRecords answers one day (searchDate) a call, its page size fixed at 1: so a page is a
 * day, page 1 today and each next page the day before; a day without records ends the list.
 */
public class GoldRecordPresenter extends BaseListPresenter<BaseListContract.View, IncomeDayBean> {
    public GoldRecordPresenter() {
        super(1);
    }

    @Override
    protected Observable<List<IncomeDayBean>> doLoadMoreData(int page, int pageSize) {
        Calendar day = Calendar.getInstance();
        // Shifts back by page minus one days: page 1 adds 0 (today), and page 3 adds -2.
        // Calendar.add carries the change across month and year ends.
        day.add(Calendar.DAY_OF_YEAR, 1 - page);
        // Locale.US keeps the digits ASCII whatever the device locale, so the request always
        // carries the yyyy-MM-dd form.
        String searchDate = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(day.getTime());
        return BaseDataManager.getInstance().queryGlodRecords(searchDate).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    protected BaseQuickAdapter createAdapter(List<IncomeDayBean> datas) {
        return new BaseQuickAdapter<IncomeDayBean, BaseViewHolder>(R.layout.item_money_record, datas) {
            @Override
            protected void convert(BaseViewHolder helper, IncomeDayBean item) {
                int gold = item.getGoldValue();
                helper.setText(R.id.tv_title, item.getTitle())
                        .setText(R.id.tv_time, item.getCreateTime())
                        .setText(R.id.tv_value, gold > 0 ? "+" + gold : String.valueOf(gold));
            }
        };
    }
}
