/*
 * Builds a new Retrofit client with Gson conversion on every call; type 3 takes the weather_url
 * resource as base URL, any other type the YSHealth server URL.
 */
package cn.ixvatia.weather.library.net;

import android.os.Handler;
import android.os.Looper;

import cn.ixvatia.weather.R;

import com.ixvatia.library.manager.YSHealth;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * @desc: 按类型创建接口服务, 3: 天气服务, 其他: 应用服务器
 */
public class ServiceGenerator {

    public static <S> S createService(Class<S> serviceClass, int type) {
        String baseUrl = type == 3
                ? YSHealth.INSTANCE.getApplication().getString(R.string.weather_url)
                : YSHealth.INSTANCE.getServerUrl();
        // Callbacks are posted to the main looper, so presenters may update views directly in
        // their handlers.
        Handler handler = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(handler::post)
                .build()
                .create(serviceClass);
    }
}
