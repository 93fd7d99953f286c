/*
 * Paged blacklist reply built on HttpResultPageBean, so getDatas yields DatasBean rows of id,
 * name, mob and time strings.
 */
package com.jalvibex.passenger.bean;

import com.jalvibex.passenger.base.HttpResultPageBean;

public class BlacklistBean extends HttpResultPageBean<BlacklistBean.DatasBean> {
    public static class DatasBean {
        private String id;
        private String name;
        private String mob;
        /**
         * time is kept as a String here, unlike the long time in the page's DataBean.
         */
        private String time;

        public String getId() { return id; }
        public String getName() { return name; }
        public String getMob() { return mob; }
        public String getTime() { return time; }
    }
}
