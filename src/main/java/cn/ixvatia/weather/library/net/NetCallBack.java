/*
 * Adapts Retrofit's Callback for presenters that only need to know whether a response arrived; the
 * failure Throwable is dropped, so subclasses cannot tell a timeout from a parse error.
 */
package cn.ixvatia.weather.library.net;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * @desc: 请求回调, 有响应走 onSuccess (状态由调用方判断), 网络失败走 onFailed
 */
public abstract class NetCallBack<T> implements Callback<T> {

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        onSuccess(call, response);
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        onFailed();
    }

    public abstract void onSuccess(Call<T> call, Response<T> response);

    public abstract void onFailed();
}
