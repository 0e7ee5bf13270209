package com.ixvatia.library.module.wallet.withdraw;

import com.ixvatia.library.module.earn.EarnGoldCoinBean;
import com.ixvatia.library.view.BaseView;
import com.ixvatia.library.view.IPresenter;

public interface WithdrawContract {
    interface View extends BaseView {
        void setWithdrawLimit(WithdrawLimitBean bean);

        /** The server's answer to a successful withdrawal (goldValue negative: the coins spent), or null without one. */
        void withdrawApplyResult(EarnGoldCoinBean bean);
    }

    interface Presenter extends IPresenter<View> {
        void queryWithdrawLimit();

        void withdrawApply(String appName, double money, int goldValue, String openId, String alipayAccount, String userName);
    }
}
