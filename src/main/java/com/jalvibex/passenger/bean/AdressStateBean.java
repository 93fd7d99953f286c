/*
 * Single-flag reply bean; an absent "stop" key leaves it false.
 */
package com.jalvibex.passenger.bean;

public class AdressStateBean {
    private boolean stop;

    public boolean isStop() { return stop; }
}
