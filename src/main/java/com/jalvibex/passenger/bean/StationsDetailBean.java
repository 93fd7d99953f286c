/*
 * Reply holding two lists, PointBean entries and AreaBean entries, both Serializable so single
 * elements can be serialized on their own. Unlike most beans here, PointBean has setters, so
 * points can be built or edited in code as well as parsed.
 */
package com.jalvibex.passenger.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The outer class itself is not Serializable; only its nested element types are.
 */
public class StationsDetailBean {
    private List<PointBean> points;
    private List<AreaBean> areas;

    public List<PointBean> getPoints() { return points; }
    public List<AreaBean> getAreas() { return areas; }

    public static class AreaBean implements Serializable {
        /**
         * locs is kept as one raw string.
         */
        private String locs;

        public String getLocs() { return locs; }
    }

    public static class PointBean implements Serializable {
        private String name;
        private String loc;
        private String memo;
        private String cityName;
        private String adCode;
        /**
         * recommend and history default to false when absent.
         */
        private boolean recommend;
        /**
         * history has a getter but no setter, unlike every other PointBean field, so only
         * deserialization sets it.
         */
        private boolean history;
        private String phone;
        private String xingming;

        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public String getLoc() { return loc; }
        public void setLoc(String loc) { this.loc = loc; }
        public String getMemo() { return memo; }
        public void setMemo(String memo) { this.memo = memo; }
        public String getCityName() { return cityName; }
        public void setCityName(String cityName) { this.cityName = cityName; }
        public String getAdCode() { return adCode; }
        public void setAdCode(String adCode) { this.adCode = adCode; }
        public boolean isRecommend() { return recommend; }
        public void setRecommend(boolean recommend) { this.recommend = recommend; }
        public boolean isHistory() { return history; }
        public String getPhone() { return phone; }
        public void setPhone(String phone) { this.phone = phone; }
        public String getXingming() { return xingming; }
        public void setXingming(String xingming) { this.xingming = xingming; }
    }
}
