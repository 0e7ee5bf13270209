package com.ixvatia.library.view;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface BaseListContract {
    interface View extends BaseView {
        void setAdapter(BaseQuickAdapter<?, ?> adapter);
    }

    interface Presenter<V extends View> extends IPresenter<V> {
        /** Loads page 1 again. */
        void loadData(boolean showLoading);

        /** Loads the page after the last one loaded. */
        void loadMoreData();
    }
}
