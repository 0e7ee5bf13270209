/*
 * The presenter sends an invite code, and the view gets the server's message back through bindOk.
 */
package com.ixvatia.library.module.share;

import com.ixvatia.library.view.BaseView;
import com.ixvatia.library.view.IPresenter;

public interface BindInviteContract {
    interface View extends BaseView {
        void bindOk(String msg);
    }

    interface Presenter extends IPresenter<View> {
        void bindInvite(String code);
    }
}
