/*
 * Declares the main screen's presenter and view contracts, adding loadA to the library presenter.
 */
package cn.ixvatia.weather.module.main;

import com.ixvatia.library.module.main.IMainContract;

/**
 * @desc: 契约
 */
public interface MainContract {

    interface Presenter extends IMainContract.Presenter {
        void loadA();

    }

    interface View extends IMainContract.View {
    }

}
