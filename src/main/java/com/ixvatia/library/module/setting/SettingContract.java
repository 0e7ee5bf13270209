/*
 * Pairs the settings view and presenter: the presenter's loginOut reports completion back through
 * the view's loginOutOK(int).
 */
package com.ixvatia.library.module.setting;

import com.ixvatia.library.view.BaseView;
import com.ixvatia.library.view.IPresenter;

public interface SettingContract {
    interface View extends BaseView {
        void loginOutOK(int type);
    }

    interface Presenter extends IPresenter<View> {
        void loginOut();
    }
}
