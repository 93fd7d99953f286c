package com.jalvibex.passenger.base;

import java.util.List;

/**
 * A paged reply that is the bean itself: the page in "data", its rows in "datas".
 */
public class HttpResultPageBean<T> {
    private int code;
    private DataBean data;
    private List<T> datas;

    public int getCode() { return code; }
    public DataBean getData() { return data; }
    public List<T> getDatas() { return datas; }

    public static class DataBean {
        private int pnow;
        private int pnum;
        private long time;

        public int getPnow() { return pnow; }
        public int getPnum() { return pnum; }
        public long getTime() { return time; }
    }
}
