/*
 * City subtype adding no fields or behaviour; only its type differs.
 */
package com.braritix.msrlib.view.citypicker.model;

public class HotCity extends City {
    public HotCity(String name, String province, String code) {
        super(name, province, code);
    }
}
