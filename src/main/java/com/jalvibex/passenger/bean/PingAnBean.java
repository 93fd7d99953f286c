/*
 * Holds one url string, null when the reply omits it.
 */
package com.jalvibex.passenger.bean;

public class PingAnBean {
    private String url;

    public String getUrl() { return url; }
}
