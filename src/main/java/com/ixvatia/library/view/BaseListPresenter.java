/*
 * Presenter for a paged list that keeps the last page number and one adapter. loadData fetches
 * page 1 through doLoadData and either creates the adapter and gives it to the view or replaces
 * its data; loadMoreData fetches the next page through doLoadMoreData and appends it. Results
 * reach the view only while it is attached, and the size of each page decides whether load-more
 * stays on.
 */
package com.ixvatia.library.view;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixvatia.library.exception.AppException;
import com.ixvatia.library.utils.ToastUtil;

import io.reactivex.Observable;

import java.util.List;

/**
 * Paged list: loadData fetches page 1 (the adapter is created on the first load, then replaced),
 * loadMoreData appends the next page; a page shorter than pageSize ends the loading.
 */
public abstract class BaseListPresenter<V extends BaseListContract.View, T> extends BasePresenter<V>
        implements BaseListContract.Presenter<V> {
    /**
     * The count that marks a page as full; a shorter page means no more data.
     */
    private final int pageSize;
    /**
     * The last page loaded; it changes only on success.
     */
    private int page = 1;
    private BaseQuickAdapter<T, ?> adapter;

    public BaseListPresenter(int pageSize) {
        this.pageSize = pageSize;
    }

    /** The first page; by default fetched like any other page. */
    protected Observable<List<T>> doLoadData(boolean showLoading, int page, int pageSize) {
        return doLoadMoreData(page, pageSize);
    }

    protected abstract Observable<List<T>> doLoadMoreData(int page, int pageSize);

    protected abstract BaseQuickAdapter createAdapter(List<T> datas);

    @Override
    public void loadData(boolean showLoading) {
        if (showLoading) {
            getView().showDialog();
        }
        // page returns to 1 only when page 1 arrives, so a failed refresh keeps the previous
        // count.
        addDisposable(doLoadData(showLoading, 1, pageSize).subscribe(list -> {
            if (isViewAttached()) {
                getView().cancelDialog();
                page = 1;
                onLoadDataSucceed(showLoading, list);
            }
        }, throwable -> {
            if (isViewAttached()) {
                getView().cancelDialog();
                ToastUtil.showToast(AppException.getExceptionMessage(throwable));
            }
        }));
    }

    @Override
    public void loadMoreData() {
        // Asks for page + 1 and raises page only on success, so after a failure the same page is
        // requested again.
        addDisposable(doLoadMoreData(page + 1, pageSize).subscribe(list -> {
            if (isViewAttached()) {
                page++;
                onLoadMoreDataSucceed(list);
            }
        }, throwable -> {
            if (isViewAttached()) {
                // Ends this load-more round so scrolling can start another.
                adapter.loadMoreComplete();
                ToastUtil.showToast(AppException.getExceptionMessage(throwable));
            }
        }));
    }

    @SuppressWarnings("unchecked")
    protected void onLoadDataSucceed(boolean showLoading, List<T> newDatas) {
        // The first success creates the adapter and hands it to the view, which wires load-more;
        // later refreshes replace its data instead.
        if (adapter == null) {
            adapter = createAdapter(newDatas);
            getView().setAdapter(adapter);
        } else {
            adapter.setNewData(newDatas);
        }
        // Example with pageSize 20: 20 items leave load-more on, while 7 items or a null list end
        // it.
        if (newDatas == null || newDatas.size() < pageSize) {
            adapter.loadMoreEnd();
        }
    }

    protected void onLoadMoreDataSucceed(List<T> newDatas) {
        if (newDatas != null) {
            adapter.addData(newDatas);
        }
        // Same rule for appended pages: 20 new items mark the round complete so another load can
        // follow; fewer end loading.
        if (newDatas == null || newDatas.size() < pageSize) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }
}
