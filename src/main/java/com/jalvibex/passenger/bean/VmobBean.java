/*
 * Holds two strings, mob and rmob, read through getters only.
 */
package com.jalvibex.passenger.bean;

public class VmobBean {
    private String mob;
    private String rmob;

    public String getMob() { return mob; }
    public String getRmob() { return rmob; }
}
