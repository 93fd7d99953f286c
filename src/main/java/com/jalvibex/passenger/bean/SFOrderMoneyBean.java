/*
 * Two strings, amt and alone; alone here is text, not a boolean.
 */
package com.jalvibex.passenger.bean;

public class SFOrderMoneyBean {
    private String amt;
    private String alone;

    public String getAmt() { return amt; }
    public String getAlone() { return alone; }
}
