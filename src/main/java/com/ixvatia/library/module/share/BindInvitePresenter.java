/*
 * Sends an invite code with addInvited on the io scheduler and handles the answer on the main
 * thread. Either way it first closes the dialog, then passes the returned message to bindOk or
 * shows the error as a toast.
 */
package com.ixvatia.library.module.share;

import com.ixvatia.library.exception.AppException;
import com.ixvatia.library.net.BaseDataManager;
import com.ixvatia.library.utils.ToastUtil;
import com.ixvatia.library.view.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class BindInvitePresenter extends BasePresenter<BindInviteContract.View> implements BindInviteContract.Presenter {

    @Override
    public void bindInvite(String code) {
        // Called without a check, so bindInvite needs an attached view; only the callbacks test
        // isViewAttached.
        getView().showDialog();
        addDisposable(BaseDataManager.getInstance().addInvited(code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(msg -> {
                    if (isViewAttached()) {
                        getView().cancelDialog();
                        getView().bindOk(msg);
                    }
                }, throwable -> {
                    if (isViewAttached()) {
                        getView().cancelDialog();
                        ToastUtil.showToast(AppException.getExceptionMessage(throwable));
                    }
                }));
    }
}
