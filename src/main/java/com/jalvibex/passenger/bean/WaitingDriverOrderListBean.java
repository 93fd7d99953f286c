/*
 * Describes one order entry as flat strings, flags, an int count and three long values, plus
 * source and target ends. Both ends reuse the nested SourceBean type, so each carries the same
 * addr and loc strings. No field is parsed here, so converting ramt or loc is left to the reader.
 */
package com.jalvibex.passenger.bean;

public class WaitingDriverOrderListBean {
    private String id;
    private String state;
    private boolean alone;
    private boolean up;
    private long accept;
    private String memo;
    private String mob;
    private int adult;
    private String ramt;
    private long ftime;
    private long ltime;
    private SourceBean source;
    private SourceBean target;

    public String getId() { return id; }
    public String getState() { return state; }
    public boolean isAlone() { return alone; }
    public boolean isUp() { return up; }
    public long getAccept() { return accept; }
    public String getMemo() { return memo; }
    public String getMob() { return mob; }
    public int getAdult() { return adult; }
    public String getRamt() { return ramt; }
    public long getFtime() { return ftime; }
    public long getLtime() { return ltime; }
    public SourceBean getSource() { return source; }
    public SourceBean getTarget() { return target; }

    public static class SourceBean {
        private String addr;
        private String loc;

        public String getAddr() { return addr; }
        public String getLoc() { return loc; }
    }
}
