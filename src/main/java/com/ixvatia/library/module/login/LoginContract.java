/*
 * The login view receives the account from the WeChat login through setAccountInfo, and receives
 * loginOk once modifyUser has succeeded.
 */
package com.ixvatia.library.module.login;

import com.ixvatia.library.view.BaseView;
import com.ixvatia.library.view.IPresenter;

import java.util.Map;

public interface LoginContract {
    interface View extends BaseView {
        void setAccountInfo(YSAccountInfo data);
        void loginOk();
    }

    interface Presenter extends IPresenter<View> {
        void modifyUser(Map<String, Object> map);
    }
}
