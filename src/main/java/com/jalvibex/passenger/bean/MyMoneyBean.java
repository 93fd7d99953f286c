/*
 * Paged reply laid out like HttpResultPageBean but declared on its own: a top-level time sits
 * beside code, and data adds an amt and a rows count to pnow and pnum. Each DatasBean row holds
 * strings plus a flg flag and an optional nested RouteBean.
 */
package com.jalvibex.passenger.bean;

import java.util.List;

public class MyMoneyBean {
    private int code;
    /**
     * time is at top level here, not inside data as in HttpResultPageBean.DataBean.
     */
    private long time;
    private DataBean data;
    private List<DatasBean> datas;

    public int getCode() { return code; }
    public long getTime() { return time; }
    public DataBean getData() { return data; }
    public List<DatasBean> getDatas() { return datas; }

    public static class DataBean {
        private String amt;
        /**
         * rows, pnow and pnum are ints and read 0 when absent.
         */
        private int rows;
        private int pnow;
        private int pnum;

        public String getAmt() { return amt; }
        public int getRows() { return rows; }
        public int getPnow() { return pnow; }
        public int getPnum() { return pnum; }
    }

    public static class DatasBean {
        private String act;
        private String amt;
        private String sum;
        private String time;
        private String memo;
        private boolean flg;
        /**
         * Null for rows whose reply carries no route object.
         */
        private RouteBean route;

        public String getAct() { return act; }
        public String getAmt() { return amt; }
        public String getSum() { return sum; }
        public String getTime() { return time; }
        public String getMemo() { return memo; }
        public boolean isFlg() { return flg; }
        public RouteBean getRoute() { return route; }

        public static class RouteBean {
            private String line;
            private String cno;
            private String time;
            /**
             * ac is the only int in RouteBean; its time is a String, unlike the top-level long
             * time.
             */
            private int ac;

            public String getLine() { return line; }
            public String getCno() { return cno; }
            public String getTime() { return time; }
            public int getAc() { return ac; }
        }
    }
}
