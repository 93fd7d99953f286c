/*
 * Carries one trip plan entry as strings, a back flag and a seat count, read only through getters.
 * It implements Serializable, and since every field is a String, boolean or int, default Java
 * serialization covers the whole object with no custom code.
 */
package com.jalvibex.passenger.bean;

import java.io.Serializable;

public class TripPlanListBean implements Serializable {
    private String type;
    private String lid;
    private String pid;
    private String rid;
    private String dhm;
    private String phm;
    private String ap;
    private boolean back;
    private int seats;
    private String agent;

    public String getType() { return type; }
    public String getLid() { return lid; }
    public String getPid() { return pid; }
    public String getRid() { return rid; }
    public String getDhm() { return dhm; }
    public String getPhm() { return phm; }
    public String getAp() { return ap; }
    public boolean isBack() { return back; }
    public int getSeats() { return seats; }
    public String getAgent() { return agent; }
}
