/*
 * Holds a single id string from a reply, read through getId.
 */
package com.jalvibex.passenger.bean;

public class SuccessBean {
    private String id;

    public String getId() { return id; }
}
