/*
 * Serializable row with an alone flag, gamt, ramt, rate and memo strings, long ftime and ltime, an
 * adult count and two SourceBean endpoints.
 */
package com.jalvibex.passenger.bean;

import java.io.Serializable;

public class SFNearbyDriverBean implements Serializable {
    private String id;

    /**
     * An ordinary getter, placed among the field declarations.
     */
    public String getId() { return id; }
    private boolean alone;
    private String gamt;
    private String ramt;
    private String rate;
    private String memo;
    /**
     * ftime and ltime are longs; gamt, ramt and rate are strings left unparsed.
     */
    private long ftime;
    private long ltime;
    private int adult;
    private SourceBean source;
    private SourceBean target;
    private String mob;

    public boolean isAlone() { return alone; }
    public String getGamt() { return gamt; }
    public String getRamt() { return ramt; }
    public String getRate() { return rate; }
    public String getMemo() { return memo; }
    public long getFtime() { return ftime; }
    public long getLtime() { return ltime; }
    public int getAdult() { return adult; }
    public SourceBean getSource() { return source; }
    public SourceBean getTarget() { return target; }
    public String getMob() { return mob; }

    /**
     * Serializable because source and target are fields of a Serializable class; it holds only
     * strings.
     */
    public static class SourceBean implements Serializable {
        private String city;
        private String addr;

        public String getCity() { return city; }
        public String getAddr() { return addr; }
    }
}
