/*
 * Lazily builds one Retrofit implementation of BaseServerAPI and hands out that same instance
 * afterwards.
 */
package com.ixvatia.library.net;

import com.ixvatia.library.manager.UserManager;
import com.ixvatia.library.manager.YSHealth;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app server's API on YSHealth.serverUrl. Every request carries the logged-in user's id
 * (empty when logged out) as the header userId.
 */
public class CommonRequestClient {
    private static BaseServerAPI serverAPI;

    /**
     * synchronized keeps two threads from building two clients on first use. The base URL is read
     * only at that point, so later changes to it do not reach the built API.
     */
    public static synchronized BaseServerAPI getServerAPI() {
        if (serverAPI == null) {
            // The interceptor reads the user id on each request, so a login change applies without
            // rebuilding the client.
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                            .header("userId", UserManager.getUserId())
                            .build()))
                    .build();
            // Gson parses the bodies, and the RxJava2 adapter lets the API methods return
            // observables.
            serverAPI = new Retrofit.Builder()
                    .baseUrl(YSHealth.INSTANCE.getServerUrl())
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(BaseServerAPI.class);
        }
        return serverAPI;
    }
}
