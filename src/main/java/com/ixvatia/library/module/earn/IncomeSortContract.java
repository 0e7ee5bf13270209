/*
 * Pairs the ranking page with its presenter: loadSorts fetches the rows for a ranking type, and
 * the presenter hands the list to setSorts.
 */
package com.ixvatia.library.module.earn;

import com.ixvatia.library.view.BaseView;
import com.ixvatia.library.view.IPresenter;

import java.util.List;

public interface IncomeSortContract {
    interface View extends BaseView {
        void setSorts(List<DayIncomeBean> rows);
    }

    interface Presenter extends IPresenter<View> {
        void loadSorts(int type);
    }
}
