/*
 * Drives the main screen: start() subscribes to five RxBus event types and forwards each one to
 * the view or to a request, and the other methods send BaseDataManager requests on the io
 * scheduler and handle the results on the main thread. Every subscription is passed to
 * addDisposable. Most callbacks check isViewAttached() first, so a response that arrives after the
 * view has gone is dropped. The bus events are heard only after start() has run.
 * initContentContainer just stores the fragment manager, container id and data on the public
 * fields.
 */
package com.ixvatia.library.module.main;

import androidx.fragment.app.FragmentManager;

import com.ixvatia.library.event.AdvEvent;
import com.ixvatia.library.event.CommonEvent;
import com.ixvatia.library.exception.AppException;
import com.ixvatia.library.manager.RxBus;
import com.ixvatia.library.manager.UserManager;
import com.ixvatia.library.model.BannerBean;
import com.ixvatia.library.model.CommonDataBean;
import com.ixvatia.library.model.ModifyParamsBean;
import com.ixvatia.library.model.VersionInfoBean;
import com.ixvatia.library.module.earn.EarnGoldCoinBean;
import com.ixvatia.library.module.earn.VideoEvent;
import com.ixvatia.library.module.login.YSAccountInfo;
import com.ixvatia.library.net.BaseDataManager;
import com.ixvatia.library.utils.AppUtil;
import com.ixvatia.library.utils.ToastUtil;
import com.ixvatia.library.utils.YSLogUtil;
import com.ixvatia.library.view.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class CommonMainPresenter<F extends IMainContract.View> extends BasePresenter<IMainContract.View> implements IMainContract.Presenter {
    /**
     * Filled by initContentContainer; none of this class's other methods read these fields.
     */
    public FragmentManager mFragmentManager;
    public int containerId;
    public String dataString;
    public CommonDataBean commonDataBean;

    @Override
    public void start() {
        super.start();
        addDisposable(RxBus.getInstance().toObservable(AdvEvent.class).observeOn(AndroidSchedulers.mainThread()).subscribe(advEvent -> {
            if (advEvent != null)
                getView().advSplash(advEvent);
        }));
        addDisposable(RxBus.getInstance().toObservable(CommonEvent.class).observeOn(AndroidSchedulers.mainThread()).subscribe(commonEvent -> {
            // type 1 requests an update check
            if (isViewAttached() && commonEvent.getType() == 1) {
                // Calls checkUpdate again with the app's current version name and isClick set to
                // true, which showUpdate receives unchanged.
                checkUpdate(AppUtil.getVersionName(getView().provideContext()), true);
            }
        }));

        addDisposable(RxBus.getInstance().toObservable(EarnGoldCoinBean.class).observeOn(AndroidSchedulers.mainThread()).subscribe(earnGoldCoinBean -> {
            if (isViewAttached() && earnGoldCoinBean != null) {
                YSLogUtil.i("earn------------------------------------add--" + earnGoldCoinBean.toString());
                // A coin event from the bus turns into a server request, so every posted
                // EarnGoldCoinBean causes one call to earnGoldCoin.
                earnGoldCoin(earnGoldCoinBean);
            }
        }));
        addDisposable(RxBus.getInstance().toObservable(ModifyParamsBean.class).observeOn(AndroidSchedulers.mainThread()).subscribe(modifyParamsBean -> {
            if (isViewAttached())
                getView().modifyParam(modifyParamsBean);
        }));
        addDisposable(RxBus.getInstance().toObservable(VideoEvent.class).observeOn(AndroidSchedulers.mainThread()).subscribe(videoEvent -> {
            if (isViewAttached())
                getView().openVideo(videoEvent);
        }));
    }

    @Override
    public void initContentContainer(FragmentManager fragmentManager, int containerId, String dataString, CommonDataBean commonDataBean) {
        this.mFragmentManager = fragmentManager;
        this.containerId = containerId;
        this.dataString = dataString;
        this.commonDataBean = commonDataBean;
    }

    @Override
    public void selectTab(int nav) {

    }

    @Override
    public void checkUpdate(String version, boolean isClick) {
        addDisposable(BaseDataManager.getInstance()
                .checkUpdate(version)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(versionInfoBean -> {
                            if (isViewAttached())
                                getView().showUpdate(versionInfoBean, isClick);
                        },
                        throwable -> {
                            if (isViewAttached())
                                ToastUtil.showToast(AppException.getExceptionMessage(throwable));
                        }));
    }

    @Override
    public void earnGoldCoin(EarnGoldCoinBean earnGoldCoin) {
        addDisposable(BaseDataManager.getInstance()
                .earnGoldCoin(earnGoldCoin.getType(), earnGoldCoin.isDouble(), earnGoldCoin.getTaskId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                            if (isViewAttached() && bean != null) {
                                earnGoldCoin.setGoldValue(bean.getGoldValue());
                                earnGoldCoin.setAllGoldValue(bean.getAllGoldValue());
                                earnGoldCoin.setSignDays(bean.getSignDays());
                                earnGoldCoin.setCurTimes(bean.getCurTimes());
                                getView().earnGoldCoinSucceed(earnGoldCoin);
                            }
                        },
                        throwable -> {
                            if (isViewAttached())
                                ToastUtil.showToast(AppException.getExceptionMessage(throwable));
                        }));
    }

    @Override
    public void queryNotice() {
        addDisposable(BaseDataManager.getInstance()
                .queryNotice()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                            if (isViewAttached())
                                getView().setNotice(bean);
                        },
                        throwable -> {
                            if (isViewAttached()) {
                                getView().setNotice(null);
                            }
                        }));
    }

    @Override
    public void queryUserInfo() {
        addDisposable(BaseDataManager.getInstance()
                .queryUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(accountInfo -> {
                            if (isViewAttached() && accountInfo!=null) {
                                accountInfo.setPlatform(5);
                                UserManager.saveUser(accountInfo);
                                getView().loadUseInfoSuccess();
                            }
                        },
                        throwable -> {
                            if (isViewAttached())
                                ToastUtil.showToast(AppException.getExceptionMessage(throwable));
                        }));
    }

    @Override
    public void pushContent(String alias, int type, String title, String content) {
        addDisposable(BaseDataManager.getInstance()
                .pushContent(alias, type, title, content)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                            isViewAttached();
                        },
                        throwable -> {
                            isViewAttached();
                        }));
    }

    @Override
    public void modifyUser(Map<String, Object> query, int type) {
        addDisposable(BaseDataManager.getInstance()
                .modifyUser(query)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                            isViewAttached();
                        },
                        throwable -> {
                            if (isViewAttached()) {
                                ToastUtil.showToast(AppException.getExceptionMessage(throwable));
                            }
                        }));
    }
}
