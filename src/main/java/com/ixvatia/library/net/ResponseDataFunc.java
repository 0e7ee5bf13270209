package com.ixvatia.library.net;

import com.ixvatia.library.exception.AppException;

import io.reactivex.functions.Function;

/**
 * Unwraps the data of a successful answer, or throws the server's message. A success without data
 * gives the server's message (or ""), which is what the String-typed calls hand on.
 */
public class ResponseDataFunc<T> implements Function<ResponseData<T>, T> {
    @SuppressWarnings("unchecked")
    @Override
    public T apply(ResponseData<T> response) {
        if (!response.isSuccess()) {
            throw new AppException(response.getMessage() != null ? response.getMessage() : "请求失败(" + response.getCode() + ")");
        }
        if (response.getData() != null) {
            return response.getData();
        }
        return (T) (response.getMessage() != null ? response.getMessage() : "");
    }
}
