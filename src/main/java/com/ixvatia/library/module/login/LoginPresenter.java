/*
 * Each code received starts a chain of three requests, each using the previous answer. First
 * WeChat's access_token is fetched with the code, then WeChat's userinfo with that token and
 * openid, then the app's own login with the profile. modifyUser is a separate request that reports
 * loginOk on success. Both requests share onError, and every subscription goes through
 * addDisposable.
 */
package com.ixvatia.library.module.login;

import android.content.Context;

import com.ixvatia.library.R;
import com.ixvatia.library.exception.AppException;
import com.ixvatia.library.manager.RxBus;
import com.ixvatia.library.net.BaseDataManager;
import com.ixvatia.library.utils.ToastUtil;
import com.ixvatia.library.view.BasePresenter;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

/**
 * Waits for the WeChat code that WXEntryActivity posts, exchanges it for a token and the WeChat
 * profile, then logs in at the app's server.
 */
public class LoginPresenter extends BasePresenter<LoginContract.View> implements LoginContract.Presenter {

    /**
     * Closes the progress dialog that weChatLogin opens and toasts the error message. With the
     * view detached, nothing is shown.
     */
    private final Consumer<Throwable> onError = throwable -> {
        if (isViewAttached()) {
            getView().cancelDialog();
            ToastUtil.showToast(AppException.getExceptionMessage(throwable));
        }
    };

    @Override
    public void start() {
        super.start();
        // Every SendAuth.Resp posted while this subscription lives starts its own login, so two
        // responses give two parallel request chains.
        addDisposable(RxBus.getInstance().toObservable(SendAuth.Resp.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    if (isViewAttached()) {
                        weChatLogin(resp.code);
                    }
                }));
    }

    /**
     * Uses getView() directly, so it must run with the view attached; the caller checks
     * isViewAttached first. The string wechat_url is the base for both WeChat requests.
     */
    private void weChatLogin(String code) {
        Context context = getView().provideContext();
        String url = context.getString(R.string.wechat_url);
        BaseDataManager manager = BaseDataManager.getInstance();
        getView().showDialog();
        // If any request fails, the later flatMap steps are skipped and onError runs instead.
        addDisposable(manager.weChatLogin(context, url + "oauth2/access_token", code)
                .flatMap(token -> manager.weChatUserinfo(url + "userinfo", token.getAccessToken(), token.getOpenid()))
                .flatMap(wxInfo -> manager.login(new LoginRequest(wxInfo.getOpenid(), wxInfo)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(account -> {
                    if (isViewAttached()) {
                        getView().setAccountInfo(account);
                    }
                }, onError));
    }

    @Override
    public void modifyUser(Map<String, Object> map) {
        addDisposable(BaseDataManager.getInstance().modifyUser(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    if (isViewAttached()) {
                        getView().loginOk();
                    }
                }, onError));
    }
}
