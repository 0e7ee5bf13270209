/*
 * Presenter for the mine screen that feeds its view from three sources: account and wallet events
 * on the app-wide RxBus, a parameter list read through BaseDataManager from "setparam.json", and
 * an app list from the same data manager. Each subscription is registered with addDisposable and
 * delivers on the Android main thread. Every callback first checks isViewAttached, so results that
 * arrive after the view detaches are dropped. start sets up the event listeners, while loadData
 * and queryApps each start one request when called.
 */
package com.ixvatia.library.module.mine;

import com.ixvatia.library.exception.AppException;
import com.ixvatia.library.manager.RxBus;
import com.ixvatia.library.model.AppInfoBean;
import com.ixvatia.library.module.earn.AccountWalletEvent;
import com.ixvatia.library.module.login.YSAccountInfo;
import com.ixvatia.library.net.BaseDataManager;
import com.ixvatia.library.utils.ToastUtil;
import com.ixvatia.library.view.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class MinePresenter extends BasePresenter<MineContract.View> implements MineContract.Presenter {

    @Override
    public void start() {
        super.start();
        // YSAccountInfo posts, such as the one SettingActivity sends when logging out, reach the
        // view through setAccountInfo.
        addDisposable(RxBus.getInstance().toObservable(YSAccountInfo.class).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<YSAccountInfo>() {
            @Override
            public void accept(YSAccountInfo accountInfo) throws Exception {
                if (isViewAttached()) {
                    getView().setAccountInfo(accountInfo);
                }
            }
        }));


        addDisposable(RxBus.getInstance().toObservable(AccountWalletEvent.class).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<AccountWalletEvent>() {
            @Override
            public void accept(AccountWalletEvent walletEvent) throws Exception {
                if (isViewAttached()) {
                    getView().upDateAccountGoldValue(walletEvent);
                }
            }
        }));

    }

    @Override
    public void loadData() {
        // Unlike the callbacks, this line asks the view for a context right away, so loadData must
        // only be called while a view is attached; the file read runs on the io scheduler.
        addDisposable(BaseDataManager.getInstance().getStarDatas(getView().provideContext(),"setparam.json").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<MineParamBean>>() {
            @Override
            public void accept(List<MineParamBean> list) throws Exception {
                if (isViewAttached()){
                    getView().setParam(list);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // A failure becomes a toast with the text AppException derives from the throwable,
                // and the view is left unchanged.
                if (isViewAttached()){
                    ToastUtil.showToast(AppException.getExceptionMessage(throwable));
                }
            }
        }));
    }

    @Override
    public void queryApps() {
        addDisposable(BaseDataManager.getInstance().queryApps().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<AppInfoBean>>() {
            @Override
            public void accept(List<AppInfoBean> list) throws Exception {
                if (isViewAttached()){
                    getView().setApps(list);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (isViewAttached()){
                    ToastUtil.showToast(AppException.getExceptionMessage(throwable));
                }
            }
        }));
    }
}
