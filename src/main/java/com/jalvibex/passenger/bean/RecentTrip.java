/*
 * Five strings, ssid, tsid, sname, tname and name, each null when the reply leaves it out.
 */
package com.jalvibex.passenger.bean;

public class RecentTrip {
    private String ssid;
    private String tsid;
    private String sname;
    private String tname;
    private String name;

    public String getSsid() { return ssid; }
    public String getTsid() { return tsid; }
    public String getSname() { return sname; }
    public String getTname() { return tname; }
    public String getName() { return name; }
}
