/*
 * Pairs the mine screen's presenter and view: loadData and queryApps start the loading, and
 * results come back through the view's four setters for settings rows, account info, gold updates
 * and the featured app list.
 */
package com.ixvatia.library.module.mine;

import com.ixvatia.library.model.AppInfoBean;
import com.ixvatia.library.module.earn.AccountWalletEvent;
import com.ixvatia.library.module.login.YSAccountInfo;
import com.ixvatia.library.view.BaseView;
import com.ixvatia.library.view.IPresenter;

import java.util.List;

public interface MineContract {

    interface Presenter extends IPresenter<MineContract.View> {
        void loadData();
        void queryApps();
    }

    interface View extends BaseView {
        void setParam(List<MineParamBean> list);
        void setAccountInfo(YSAccountInfo info);
        void upDateAccountGoldValue(AccountWalletEvent info);
        void setApps(List<AppInfoBean> list);
    }

}
