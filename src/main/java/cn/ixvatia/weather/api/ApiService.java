/*
 * Declares the Retrofit calls of the weather service: a daily forecast whose whole relative path
 * is the days string, and current air quality, both keyed by location.
 */
package cn.ixvatia.weather.api;

import cn.ixvatia.weather.bean.AirNowResponse;
import cn.ixvatia.weather.bean.DailyResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * @desc: 天气服务接口, location 为 "经度,纬度"
 */
public interface ApiService {

    @GET("{days}")
    Call<DailyResponse> dailyWeather(@Path("days") String days, @Query("location") String location);

    @GET("air/now")
    Call<AirNowResponse> airNow(@Query("location") String location);
}
