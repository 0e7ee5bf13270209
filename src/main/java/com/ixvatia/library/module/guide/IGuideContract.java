/*
 * Declares a view that must accept splash ad events through advSplash, and a presenter that adds
 * nothing beyond IPresenter.
 */
package com.ixvatia.library.module.guide;

import com.ixvatia.library.base.CommonView;
import com.ixvatia.library.event.AdvEvent;
import com.ixvatia.library.view.IPresenter;

public class IGuideContract {
    public interface View extends CommonView {
        public void advSplash(AdvEvent data);
    }

    public interface Presenter extends IPresenter<View> {
    }
}
