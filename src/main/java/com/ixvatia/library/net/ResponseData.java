/*
 * Generic reply wrapper whose success is judged from its code alone.
 */
package com.ixvatia.library.net;

import com.ixvatia.library.manager.CommonConfig;

/** The server's envelope: {"code":"200","message":"...","data":...}. */
public class ResponseData<T> {
    private String code;
    private String message;
    private T data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    /**
     * The constant is the receiver of equals, so a missing code counts as failure instead of
     * throwing.
     */
    public boolean isSuccess() {
        return CommonConfig.RESPONSECODE_SUCCEED.equals(code);
    }
}
