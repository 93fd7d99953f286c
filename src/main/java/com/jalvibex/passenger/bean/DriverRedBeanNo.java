package com.jalvibex.passenger.bean;

import java.util.List;

public class DriverRedBeanNo {
    private int code;
    private DataBean data;
    private List<DatasBean> datas;

    public int getCode() { return code; }
    public DataBean getData() { return data; }
    public List<DatasBean> getDatas() { return datas; }

    public static class DataBean {
        private int pnow;
        private int pnum;
        private long time;

        public int getPnow() { return pnow; }
        public int getPnum() { return pnum; }
        public long getTime() { return time; }
    }

    public static class DatasBean {
        private String name;
        private String amt;
        private long ctime;

        public String getName() { return name; }
        public String getAmt() { return amt; }
        public long getCtime() { return ctime; }
    }
}
