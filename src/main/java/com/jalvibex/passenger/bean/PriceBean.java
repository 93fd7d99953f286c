/*
 * Holds a single ap string, null when the key is absent.
 */
package com.jalvibex.passenger.bean;

public class PriceBean {
    private String ap;

    public String getAp() { return ap; }
}
