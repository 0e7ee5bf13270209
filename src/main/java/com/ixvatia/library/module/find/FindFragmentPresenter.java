/*
 * Loads a category's discovery items page by page through BaseListPresenter, fetching on the io
 * scheduler and delivering on the main thread. Every successful page, first or further, passes
 * through formatData before the base class sees it. That method promotes one item to the large
 * layout and inserts an ad row, which FindAdapter then renders. While started, any AdvEventStatus
 * posted on RxBus triggers loadData again if a view is attached.
 */
package com.ixvatia.library.module.find;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixvatia.library.event.AdvEventStatus;
import com.ixvatia.library.manager.RxBus;
import com.ixvatia.library.net.BaseDataManager;
import com.ixvatia.library.view.BaseListContract;
import com.ixvatia.library.view.BaseListPresenter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class FindFragmentPresenter extends BaseListPresenter<BaseListContract.View, FindBean> implements BaseListContract.Presenter<BaseListContract.View> {
    /**
     * Sent unchanged to getDiscoveInfos for both first and further pages.
     */
    int categoryId;

    @Override
    public void start() {
        super.start();
        // The reload goes through loadData with showLoading true rather than through the load-more
        // path.
        addDisposable(RxBus.getInstance().toObservable(AdvEventStatus.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AdvEventStatus>() {
                    @Override
                    public void accept(AdvEventStatus evt) throws Exception {
                        if (isViewAttached() && evt != null)
                            loadData(true);
                    }
                }));
    }

    public FindFragmentPresenter(int categoryId, int pageSize) {
        super(pageSize);
        this.categoryId = categoryId;
    }

    @Override
    protected Observable<List<FindBean>> doLoadData(boolean showLoading, int page, int pageSize) {
        return BaseDataManager.getInstance().getDiscoveInfos(categoryId, page, pageSize).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    protected Observable<List<FindBean>> doLoadMoreData(int page, int pageSize) {
        return BaseDataManager.getInstance().getDiscoveInfos(categoryId, page, pageSize).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    protected BaseQuickAdapter createAdapter(List<FindBean> datas) {
        return new FindAdapter((Activity) getView().provideContext(), datas);
    }

    @Override
    protected void onLoadDataSucceed(boolean showLoading, List<FindBean> newDatas) {
        super.onLoadDataSucceed(showLoading, formatData(newDatas));
    }

    @Override
    protected void onLoadMoreDataSucceed(List<FindBean> newDatas) {
        super.onLoadMoreDataSucceed(formatData(newDatas));
    }

    /**
     * Mutates and returns the given list, so it must be modifiable, and null passes through
     * untouched. A page of 10 has item 2 marked type 2 and an ad inserted at index 3, giving 11
     * items. A page of 5 gets the ad at index 2, and an empty page becomes just the ad row.
     */
    protected List<FindBean> formatData(List<FindBean> datas) {
        if (datas != null) {
            if (datas.size() > 5) {
                FindBean tmp = datas.get(2);
                if (tmp != null) {
                    tmp.setMulType(2);
                }
                datas.add(3, new FindBean(1));
            } else {
                datas.add(datas.size() / 2, new FindBean(1));
            }
        }
        return datas;
    }
}
