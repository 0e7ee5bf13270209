/*
 * Fetches the shared app configuration and the current user's profile on an I/O thread, then hands
 * each result to the view on the main thread. Each request is registered through addDisposable so
 * it is tied to the presenter's lifetime. Every callback first checks isViewAttached, so a view
 * that has gone away receives nothing. commonData fills zero fields with defaults, stores the
 * result through StringUtil and then passes it on; on failure the view gets null plus a toast.
 * queryUserInfo tags the profile as platform 5 and reports success only when UserManager.saveUser
 * returns true.
 */
package com.ixvatia.library.module.main;

import com.ixvatia.library.exception.AppException;
import com.ixvatia.library.manager.UserManager;
import com.ixvatia.library.manager.YSHealth;
import com.ixvatia.library.net.BaseDataManager;
import com.ixvatia.library.utils.StringUtil;
import com.ixvatia.library.utils.ToastUtil;
import com.ixvatia.library.view.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ISplashPresenter<F extends ISplashContract.View> extends BasePresenter<ISplashContract.View> implements ISplashContract.Presenter {


    @Override
    public void start() {
        super.start();
    }

    @Override
    public void commonData() {
        addDisposable(BaseDataManager.getInstance().commonData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    if (isViewAttached() && data != null) {
                        "weather".contains(YSHealth.appChannel);

                        // Fill in defaults for values the server left unset
                        if (data.getAdvResult() == 0){
                            // A zero counts as unset: a server value of 0 becomes 1 here, and 50
                            // and 88 below, while any non-zero value, negative included, passes
                            // through as sent.
                            data.setAdvResult(1);
                        }
                        if (data.getDialogValue() == 0){
                            data.setDialogValue(50);
                        }
                        if (data.getVideoValue() == 0){
                            data.setVideoValue(88);
                        }
                        // Stored with the defaults already applied, before the view is told about
                        // the data.
                        StringUtil.setCommonData(getView().provideContext(), data);
                        getView().setCommonData(data);
                    }

                }, throwable -> {
                    if (isViewAttached()) {
                        // Null is the view's failure signal; a successful response whose data is
                        // null sends the view nothing at all.
                        getView().setCommonData(null);
                        ToastUtil.showToast(AppException.getExceptionMessage(throwable));
                    }
                })
        );
    }

    @Override
    public void queryUserInfo() {
        addDisposable(BaseDataManager.getInstance().queryUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    if (isViewAttached() && data != null) {
                        // MineFragment.setAccountInfo shows the nickname, avatar and gold counts
                        // only for platform 5, so the profile is tagged before it is saved.
                        data.setPlatform(5);
                        if (UserManager.saveUser(data)){
                            // If saving fails, the view gets neither a success callback nor a
                            // toast.
                            getView().loadUseInfoSuccess();
                        }
                    }
                }, throwable -> {
                    if (isViewAttached()) ToastUtil.showToast(AppException.getExceptionMessage(throwable));
                })
        );

    }
}
