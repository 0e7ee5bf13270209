/*
 * Contract for the forecast screen: worldCity requests data for a location, and the view receives
 * either the raw Retrofit response or a failure callback.
 */
package cn.ixvatia.weather.module.more;

import cn.ixvatia.weather.bean.DailyResponse;

import com.ixvatia.library.view.BaseView;
import com.ixvatia.library.view.IPresenter;

import retrofit2.Response;

/**
 * @desc: 契约
 */
public interface MoreContract {

    interface Presenter extends IPresenter<View> {
        void worldCity(String location);
    }

    interface View extends BaseView {


        void getDataFailed();
        void getMoreDailyResult(Response<DailyResponse> response);
    }

}
