/*
 * Sends the air-quality request to the weather service (type 3) and forwards the outcome to the
 * attached view.
 */
package cn.ixvatia.weather.module.quality;

import cn.ixvatia.weather.api.ApiService;
import cn.ixvatia.weather.bean.AirNowResponse;
import cn.ixvatia.weather.library.net.NetCallBack;
import cn.ixvatia.weather.library.net.ServiceGenerator;

import com.ixvatia.library.view.BasePresenter;

import retrofit2.Call;
import retrofit2.Response;

/**
 * @desc: 空气质量
 */
public class QualityPresenter extends BasePresenter<QualityContract.View> implements QualityContract.Presenter {

    @Override
    public void airQuality(String location) {
        // A new Retrofit client is built for each call; the request runs asynchronously and its
        // callbacks arrive on the main thread.
        ServiceGenerator.createService(ApiService.class, 3).airNow(location).enqueue(new NetCallBack<AirNowResponse>() {
            @Override
            public void onSuccess(Call<AirNowResponse> call, Response<AirNowResponse> response) {
                // If getView() returns null when the reply arrives, the result is dropped and
                // nothing is shown.
                if (getView() != null) {
                    getView().getAirNowResult(response);
                }
            }

            @Override
            public void onFailed() {
                if (getView() != null) {
                    getView().getDataFailed();
                }
            }
        });
    }
}
