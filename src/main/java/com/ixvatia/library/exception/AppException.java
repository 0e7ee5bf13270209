/*
 * getExceptionMessage tests the throwable from most to least specific, so order matters.
 * ConnectException, UnknownHostException, SocketTimeoutException and MalformedJsonException are
 * all IOExceptions and would otherwise fall into the generic network branch.
 */
package com.ixvatia.library.exception;


import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;

import org.json.JSONException;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * An error answer of the server (thrown by ResponseDataFunc with the server's message), and the
 * readable message of any request failure.
 */
public class AppException extends RuntimeException {

    public AppException(String message) {
        super(message);
    }

    public static String getExceptionMessage(Throwable e) {
        if (e instanceof AppException) {
            return e.getMessage();
        } else if (e instanceof HttpException) {
            // Includes the HTTP status: a 503 gives "服务器异常(503)，请稍后重试".
            return "服务器异常(" + ((HttpException) e).code() + ")，请稍后重试";
        } else if (e instanceof JsonParseException || e instanceof MalformedJsonException
                || e instanceof JSONException || e instanceof ClassCastException) {
            return "数据解析错误";
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            return "网络连接失败，请检查网络";
        } else if (e instanceof SocketTimeoutException) {
            return "网络连接超时，请稍后重试";
        } else if (e instanceof IOException) {
            return "网络异常，请稍后重试";
        }
        // Any other throwable shows its own message, or the fixed unknown-error text when that
        // message is null.
        return e.getMessage() != null ? e.getMessage() : "未知错误";
    }
}
