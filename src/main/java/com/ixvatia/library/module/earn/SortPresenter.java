/*
 * Loads a ranking for the ranking page: type 1 asks for the real-time ranking, and any other type
 * asks for the stored one. The request runs on the io scheduler and the result is delivered on the
 * main thread. The subscription is registered with addDisposable, and each callback checks that
 * the view is still attached before touching it.
 */
package com.ixvatia.library.module.earn;

import com.ixvatia.library.exception.AppException;
import com.ixvatia.library.net.BaseDataManager;
import com.ixvatia.library.utils.ToastUtil;
import com.ixvatia.library.view.BasePresenter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class SortPresenter extends BasePresenter<IncomeSortContract.View> implements IncomeSortContract.Presenter {
    @Override
    public void loadSorts(int type) {
        Observable<DayIncomeContentBean> sorts = type == 1 ? BaseDataManager.getInstance().getRealTimeSorts()
                : BaseDataManager.getInstance().getsorts();
        addDisposable(sorts.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // A null datas list becomes an empty ArrayList, so setSorts can still append
                    // its end row.
                    if (isViewAttached())
                        getView().setSorts(bean.getDatas() != null ? bean.getDatas() : new ArrayList<>());
                }, throwable -> {
                    if (isViewAttached())
                        ToastUtil.showToast(AppException.getExceptionMessage(throwable));
                }));
    }
}
