/*
 * Presenter for the task screen. Each request runs on an io thread, delivers its result on the
 * main thread and is kept with addDisposable. Every result or error is dropped when the view is no
 * longer attached, so a late answer never touches a closed screen. start also listens on RxBus for
 * sign-in rewards claimed elsewhere.
 */
package com.ixvatia.library.module.earn;

import com.ixvatia.library.exception.AppException;
import com.ixvatia.library.manager.RxBus;
import com.ixvatia.library.net.BaseDataManager;
import com.ixvatia.library.utils.ToastUtil;
import com.ixvatia.library.view.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class EarnPresenter extends BasePresenter<EarnContract.View> implements EarnContract.Presenter {
    @Override
    public void start() {
        // Keeps BasePresenter's own start work before this presenter adds its subscription.
        super.start();
        // A sign-in claimed through the main screen reports its new day count here.
        addDisposable(RxBus.getInstance().toObservable(EarnGoldCoinSuccessEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> {
                    // Only sign-in rewards (type 3) update the header, always as signed today with
                    // the event's day count.
                    if (isViewAttached() && event.getType() == 3)
                        getView().setSign(event.getSignDays(), true);
                }));
    }

    @Override
    public void loadTasks() {
        addDisposable(BaseDataManager.getInstance().getEarnTaskList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tasks -> {
                    if (isViewAttached())
                        getView().setTasks(tasks);
                }, this::showError));
    }

    @Override
    public void queryUserSign() {
        addDisposable(BaseDataManager.getInstance().queryUserSign()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (isViewAttached())
                        getView().setSign(bean.getSignDays(), bean.getCurTimes() == 1);
                }, this::showError));
    }

    @Override
    public void doTask(int taskId) {
        addDisposable(BaseDataManager.getInstance().doTask(taskId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // A successful task is reported to the view, which then broadcasts the balance
                    // and reloads the list.
                    if (isViewAttached())
                        getView().doTaskResult(bean);
                }, this::showError));
    }

    /**
     * Shared error handler that shows AppException's message for the failure as a toast, and only
     * while the view is attached.
     */
    private void showError(Throwable throwable) {
        if (isViewAttached())
            ToastUtil.showToast(AppException.getExceptionMessage(throwable));
    }
}
