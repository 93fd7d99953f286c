package com.jalvibex.passenger.base;

/**
 * Reply envelope {"code":0,"msg":"...","data":...} of a single object.
 */
public class HttpResultBean<T> {
    private int code;
    private T data;

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}
