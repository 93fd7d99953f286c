/*
 * Paged reply whose rows hold name, amt and a long ctime; paging fields come from
 * HttpResultPageBean.
 */
package com.jalvibex.passenger.bean;

import com.jalvibex.passenger.base.HttpResultPageBean;

public class DriverRedBeanNo extends HttpResultPageBean<DriverRedBeanNo.DatasBean> {
    public static class DatasBean {
        private String name;
        private String amt;
        /**
         * ctime is a long and reads 0 when absent.
         */
        private long ctime;

        public String getName() { return name; }
        public String getAmt() { return amt; }
        public long getCtime() { return ctime; }
    }
}
