/*
 * Captcha reply: an int limit and two strings, vinfo and vcode; limit reads 0 when absent.
 */
package com.jalvibex.passenger.bean;

public class CaptchaBean {
    private int limit;
    private String vinfo;
    private String vcode;

    public int getLimit() { return limit; }
    public String getVinfo() { return vinfo; }
    public String getVcode() { return vcode; }
}
