/*
 * Order detail reply with int max and seat counts, a long depart and two SourceBean endpoints.
 */
package com.jalvibex.passenger.bean;

public class OrderDetailDriverBean {
    private String id;
    private int max;
    private long depart;
    private SourceBean source;
    private SourceBean target;
    private int seat;

    public String getId() { return id; }
    public int getMax() { return max; }
    public long getDepart() { return depart; }
    public SourceBean getSource() { return source; }
    public SourceBean getTarget() { return target; }
    public int getSeat() { return seat; }

    /**
     * Holds only city and addr, with no loc, unlike OrderDetailBean.SourceBean; used for both
     * source and target.
     */
    public static class SourceBean {
        private String city;
        private String addr;

        public String getCity() { return city; }
        public String getAddr() { return addr; }
    }
}
