/*
 * Runs the logout request for the settings screen off the main thread and reports the outcome on
 * the main thread. loginOut opens the view's dialog, then either calls loginOutOK(-1) on success
 * or closes the dialog and toasts the error. Both branches skip the view if it has detached.
 */
package com.ixvatia.library.module.setting;

import com.ixvatia.library.net.BaseDataManager;
import com.ixvatia.library.utils.ToastUtil;
import com.ixvatia.library.view.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class SettingPresenter extends BasePresenter<SettingContract.View> implements SettingContract.Presenter{
    @Override
    public void start() {
        super.start();
    }

    @Override
    public void loginOut() {
        // The dialog is opened before subscribing, and within this method only the error branch
        // below closes it.
        getView().showDialog();
        // The request subscribes on the io scheduler and delivers on the main thread, so both
        // consumers may touch views directly.
        addDisposable(BaseDataManager.getInstance().loginOut().
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                               @Override
                               public void accept(String result) throws Exception {
                                   // The response can arrive after the screen has gone, and this
                                   // check keeps the callback from reaching a detached view. The
                                   // success path always passes the fixed value -1.
                                   if (isViewAttached()) {
                                       getView().loginOutOK(-1);
                                   }
                               }
                           }
                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                if (isViewAttached()) {
                                    // On failure, the dialog closes and the throwable's message is
                                    // toasted, and loginOutOK is not called.
                                    getView().cancelDialog();
                                    ToastUtil.showToast(throwable.getMessage());
                                }
                            }
                        }
                ));
    }
}
