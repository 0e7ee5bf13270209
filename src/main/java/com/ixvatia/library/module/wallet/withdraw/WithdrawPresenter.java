/*
 * Runs the two withdrawal requests for WithdrawContract.View: queryWithdrawLimit loads the
 * selectable amounts, and withdrawApply submits one withdrawal. Both subscribe on the IO
 * scheduler, return on the main thread and register the subscription with addDisposable. They
 * touch the view only while it is attached, and any error becomes a toast of its message.
 */
package com.ixvatia.library.module.wallet.withdraw;

import com.google.gson.Gson;
import com.ixvatia.library.exception.AppException;
import com.ixvatia.library.module.earn.EarnGoldCoinBean;
import com.ixvatia.library.net.BaseDataManager;
import com.ixvatia.library.utils.ToastUtil;
import com.ixvatia.library.view.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class WithdrawPresenter extends BasePresenter<WithdrawContract.View> implements WithdrawContract.Presenter {

    @Override
    public void queryWithdrawLimit() {
        addDisposable(BaseDataManager.getInstance()
                .queryWithdrawLimit()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                            // Checked on arrival, because the view may have detached while the
                            // request ran.
                            if (isViewAttached())
                                getView().setWithdrawLimit(bean);
                        },
                        throwable -> {
                            if (isViewAttached())
                                ToastUtil.showToast(AppException.getExceptionMessage(throwable));
                        }));
    }

    @Override
    public void withdrawApply(String appName, double money, int goldValue, String openId, String alipayAccount, String userName) {
        // The progress dialog goes up before the request starts; while the view is attached, it is
        // cancelled on success, on server refusal and on error alike.
        getView().showDialog();
        // withdrawApply answers the raw envelope, so its data arrives untyped and is read as the bean here.
        addDisposable(BaseDataManager.getInstance()
                .withdrawApply(appName, money, goldValue, openId, alipayAccount, userName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                            if (isViewAttached()) {
                                getView().cancelDialog();
                                if (response.isSuccess()) {
                                    Gson gson = new Gson();
                                    // toJsonTree and then fromJson map whatever structure Gson
                                    // built for the data onto EarnGoldCoinBean's fields; null data
                                    // yields a null bean.
                                    getView().withdrawApplyResult(gson.fromJson(gson.toJsonTree(response.getData()), EarnGoldCoinBean.class));
                                } else {
                                    // A refusal shows the server's message, and the view receives
                                    // no result.
                                    ToastUtil.showToast(response.getMessage());
                                }
                            }
                        },
                        throwable -> {
                            if (isViewAttached()) {
                                getView().cancelDialog();
                                ToastUtil.showToast(AppException.getExceptionMessage(throwable));
                            }
                        }));
    }
}
