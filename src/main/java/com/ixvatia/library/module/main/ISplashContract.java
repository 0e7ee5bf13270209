/*
 * Declares the splash screen's contract: the presenter loads user info and common data, and the
 * view receives that data and a signal when user info has loaded.
 */
package com.ixvatia.library.module.main;

import com.ixvatia.library.base.CommonView;
import com.ixvatia.library.model.CommonDataBean;
import com.ixvatia.library.view.IPresenter;

public class ISplashContract {
    public interface View extends CommonView {

        void loadUseInfoSuccess();

        void setCommonData(CommonDataBean info);
    }
    public interface Presenter extends IPresenter<ISplashContract.View> {
        void queryUserInfo();
        void commonData();
    }
}
