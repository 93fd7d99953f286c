/*
 * Paged coupon reply built on HttpResultPageBean, so paging counters sit in getData and rows in
 * getDatas. Each row carries state, expire and indate strings plus a nested TmplBean; every value,
 * numbers included, arrives as a String and nothing in this class parses it.
 */
package com.jalvibex.passenger.bean;

import com.jalvibex.passenger.base.HttpResultPageBean;

public class CouponBean extends HttpResultPageBean<CouponBean.DatasBean> {
    public static class DatasBean {
        /**
         * Null when a row has no tmpl object, so callers reading TmplBean fields must check it
         * first.
         */
        private TmplBean tmpl;
        private String state;
        private String expire;
        private String indate;

        public TmplBean getTmpl() { return tmpl; }
        public String getState() { return state; }
        public String getExpire() { return expire; }
        public String getIndate() { return indate; }

        public static class TmplBean {
            private String prod;
            private String type;
            /**
             * min, max, rate and amt are Strings; any comparison or arithmetic needs parsing by
             * the caller.
             */
            private String min;
            private String max;
            private String rate;
            private String amt;
            private String name;
            private String source;
            private String line;

            public String getProd() { return prod; }
            public String getType() { return type; }
            public String getMin() { return min; }
            public String getMax() { return max; }
            public String getRate() { return rate; }
            public String getAmt() { return amt; }
            public String getName() { return name; }
            public String getSource() { return source; }
            public String getLine() { return line; }
        }
    }
}
