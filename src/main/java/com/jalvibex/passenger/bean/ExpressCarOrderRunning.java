/*
 * Three strings, saddr, taddr and state, each null when the reply omits it.
 */
package com.jalvibex.passenger.bean;

public class ExpressCarOrderRunning {
    private String saddr;
    private String taddr;
    private String state;

    public String getSaddr() { return saddr; }
    public String getTaddr() { return taddr; }
    public String getState() { return state; }
}
