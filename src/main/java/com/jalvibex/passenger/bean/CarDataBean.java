/*
 * One brand with its list of model strings; models is null when the key is missing.
 */
package com.jalvibex.passenger.bean;

import java.util.List;

public class CarDataBean {
    private String brand;
    private List<String> models;

    public String getBrand() { return brand; }
    public List<String> getModels() { return models; }
}
