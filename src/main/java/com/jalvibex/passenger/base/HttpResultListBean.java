package com.jalvibex.passenger.base;

import java.util.List;

/**
 * Reply envelope of a list: the list in "data", the server's "time" echoed back by the next page request.
 */
public class HttpResultListBean<T> {
    private int code;
    private List<T> data;
    private long time;

    public int getCode() {
        return code;
    }

    public List<T> getData() {
        return data;
    }

    public long getTime() {
        return time;
    }
}
