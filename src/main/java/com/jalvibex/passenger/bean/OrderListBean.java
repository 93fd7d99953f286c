package com.jalvibex.passenger.bean;

import com.jalvibex.passenger.base.HttpResultPageBean;

/**
 * Paged order list built on HttpResultPageBean, so rows come from getDatas and paging from
 * getData. Each DatasBean row carries flat sname, saddr, tname and taddr strings alongside source
 * and target objects, long timestamps, four int counts, and optional nested RouteBean and PlanBean
 * objects.
 */
public class OrderListBean extends HttpResultPageBean<OrderListBean.DatasBean> {
    public static class DatasBean {
        private String state;
        /**
         * Typed as Object, so its JSON shape is not fixed here; callers must test its runtime type
         * before casting it.
         */
        private Object line;
        /**
         * These flat strings coexist with the source and target objects below; each is null when
         * its key is absent.
         */
        private String sname;
        private String saddr;
        private String tname;
        private String taddr;
        private SourceBean source;
        private SourceBean target;
        private long ftime;
        private long ltime;
        /**
         * adult, child, ac and cc are four separate int counts, each 0 when absent.
         */
        private int adult;
        private int child;
        private RouteBean route;
        private PlanBean plan;
        /**
         * depart and finish are longs, like ftime and ltime.
         */
        private long depart;
        private long finish;
        private int ac;
        private int cc;
        private String din;

        public String getState() { return state; }
        public Object getLine() { return line; }
        public String getSname() { return sname; }
        public String getSaddr() { return saddr; }
        public String getTname() { return tname; }
        public String getTaddr() { return taddr; }
        public SourceBean getSource() { return source; }
        public SourceBean getTarget() { return target; }
        public long getFtime() { return ftime; }
        public long getLtime() { return ltime; }
        public int getAdult() { return adult; }
        public int getChild() { return child; }
        public RouteBean getRoute() { return route; }
        public PlanBean getPlan() { return plan; }
        public long getDepart() { return depart; }
        public long getFinish() { return finish; }
        public int getAc() { return ac; }
        public int getCc() { return cc; }
        public String getDin() { return din; }

        public static class RouteBean {
            /**
             * dtime and ptime are longs here, while PlanBean holds its date and times as strings.
             */
            private long dtime;
            private long ptime;
            private String cno;
            private String info;

            public long getDtime() { return dtime; }
            public long getPtime() { return ptime; }
            public String getCno() { return cno; }
            public String getInfo() { return info; }
        }

        /**
         * All three fields are strings; no parsing happens in this class.
         */
        public static class PlanBean {
            private String date;
            private String dhm;
            private String phm;

            public String getDate() { return date; }
            public String getDhm() { return dhm; }
            public String getPhm() { return phm; }
        }

        /**
         * Only city and addr; shared by source and target.
         */
        public static class SourceBean {
            private String city;
            private String addr;

            public String getCity() { return city; }
            public String getAddr() { return addr; }
        }
    }
}
