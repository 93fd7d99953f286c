/*
 * Running-order reply: id, a paid flag, an adult count and endpoint name and address strings, plus
 * nested RouteBean, PlanBean and LineBean objects.
 */
package com.jalvibex.passenger.bean;

public class OrderRuningBean {
    private String id;
    private boolean paid;
    /**
     * route, plan and line are each null when the reply omits them, so check before reading their
     * fields.
     */
    private RouteBean route;
    private PlanBean plan;
    private int adult;
    private String sname;
    private String saddr;
    private String tname;
    private String taddr;
    private LineBean line;
    /**
     * ramt is a String and is not parsed here.
     */
    private String ramt;

    public String getId() { return id; }
    public boolean isPaid() { return paid; }
    public RouteBean getRoute() { return route; }
    public PlanBean getPlan() { return plan; }
    public int getAdult() { return adult; }
    public String getSname() { return sname; }
    public String getSaddr() { return saddr; }
    public String getTname() { return tname; }
    public String getTaddr() { return taddr; }
    public LineBean getLine() { return line; }
    public String getRamt() { return ramt; }

    public static class RouteBean {
        /**
         * dtime and ptime are longs, while PlanBean keeps date, dhm and phm as strings.
         */
        private long dtime;
        private long ptime;
        private String cno;
        private String info;
        /**
         * This RouteBean carries mob, which OrderListBean.RouteBean lacks.
         */
        private String mob;

        public long getDtime() { return dtime; }
        public long getPtime() { return ptime; }
        public String getCno() { return cno; }
        public String getInfo() { return info; }
        public String getMob() { return mob; }
    }

    public static class PlanBean {
        private String date;
        private String dhm;
        private String phm;

        public String getDate() { return date; }
        public String getDhm() { return dhm; }
        public String getPhm() { return phm; }
    }

    /**
     * Holds a single htel string.
     */
    public static class LineBean {
        private String htel;

        public String getHtel() { return htel; }
    }
}
