/*
 * One banner entry's img, title and act strings, each null when absent.
 */
package com.jalvibex.passenger.bean;

public class BannerBean {
    private String img;
    private String title;
    private String act;

    public String getImg() { return img; }
    public String getTitle() { return title; }
    public String getAct() { return act; }
}
