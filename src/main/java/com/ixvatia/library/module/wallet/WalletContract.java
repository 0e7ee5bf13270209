/*
 * Declares the wallet screen's view and presenter roles; neither adds methods to its base.
 */
package com.ixvatia.library.module.wallet;

import com.ixvatia.library.view.BaseView;
import com.ixvatia.library.view.IPresenter;

public interface WalletContract {
    interface View extends BaseView {
    }

    interface Presenter extends IPresenter<View> {
    }
}
