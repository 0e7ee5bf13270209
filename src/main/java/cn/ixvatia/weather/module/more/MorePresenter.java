/*
 * Fetches a 15-day daily forecast for the given location through Retrofit and hands the result to
 * the view. The call is enqueued, so the callbacks arrive later, possibly after the view has gone.
 * Each callback therefore checks getView first.
 */
package cn.ixvatia.weather.module.more;

import cn.ixvatia.weather.api.ApiService;
import cn.ixvatia.weather.bean.DailyResponse;
import cn.ixvatia.weather.library.net.NetCallBack;
import cn.ixvatia.weather.library.net.ServiceGenerator;

import com.ixvatia.library.view.BasePresenter;

import retrofit2.Call;
import retrofit2.Response;

/**
 * @desc: 页面逻辑实际处理
 */
public class MorePresenter extends BasePresenter<MoreContract.View> implements MoreContract.Presenter {

    @Override
    public void start() {
        super.start();
    }


    @Override
    public void worldCity(String location) {
        // Runs asynchronously, so worldCity returns before any data arrives. The whole Response is
        // passed on, leaving the view to inspect its body.
        ServiceGenerator.createService(ApiService.class, 3).dailyWeather("15d", location).enqueue(new NetCallBack<DailyResponse>() {
            @Override
            public void onSuccess(Call<DailyResponse> call, Response<DailyResponse> response) {
                if (getView() != null) {
                    getView().getMoreDailyResult(response);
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
