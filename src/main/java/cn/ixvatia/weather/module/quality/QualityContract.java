/*
 * Pairs the air-quality presenter, which takes a "longitude,latitude" string, with a view that
 * receives either the raw Retrofit response or a bare failure signal.
 */
package cn.ixvatia.weather.module.quality;

import cn.ixvatia.weather.bean.AirNowResponse;

import com.ixvatia.library.view.BaseView;
import com.ixvatia.library.view.IPresenter;

import retrofit2.Response;

/**
 * @desc: 契约
 */
public interface QualityContract {

    interface Presenter extends IPresenter<View> {
        void airQuality(String location);
    }

    interface View extends BaseView {

        void getDataFailed();

        void getAirNowResult(Response<AirNowResponse> response);
    }

}
