/*
 * Order detail reply: id, flags, amounts and timestamps at top level, with a nested RouteBean and
 * two SourceBean endpoints. Source and target share the SourceBean type, so both offer loc, city
 * and addr.
 */
package com.jalvibex.passenger.bean;

public class OrderDetailBean {
    private String id;
    private RouteBean route;
    private boolean up;
    private boolean paid;
    private boolean alone;
    private SourceBean source;
    /**
     * Same type as source; either is null when its object is missing.
     */
    private SourceBean target;
    /**
     * accept, ftime, ltime and the route's depart are longs; nothing here converts them.
     */
    private long accept;
    /**
     * gamt and pamt are strings, so parse before any sum.
     */
    private String gamt;
    private String pamt;
    /**
     * adult and child are separate int counts, each 0 when absent.
     */
    private int adult;
    private int child;
    private long ftime;
    private long ltime;

    public String getId() { return id; }
    public RouteBean getRoute() { return route; }
    public boolean isUp() { return up; }
    public boolean isPaid() { return paid; }
    public boolean isAlone() { return alone; }
    public SourceBean getSource() { return source; }
    public SourceBean getTarget() { return target; }
    public long getAccept() { return accept; }
    public String getGamt() { return gamt; }
    public String getPamt() { return pamt; }
    public int getAdult() { return adult; }
    public int getChild() { return child; }
    public long getFtime() { return ftime; }
    public long getLtime() { return ltime; }

    public static class RouteBean {
        private String cno;
        private String info;
        private long depart;
        private String name;

        public String getCno() { return cno; }
        public String getInfo() { return info; }
        public long getDepart() { return depart; }
        public String getName() { return name; }
    }

    public static class SourceBean {
        private String loc;
        private String city;
        private String addr;

        public String getLoc() { return loc; }
        public String getCity() { return city; }
        public String getAddr() { return addr; }
    }
}
