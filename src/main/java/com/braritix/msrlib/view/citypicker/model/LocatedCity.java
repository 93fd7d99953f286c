/*
 * Another City subtype with no added state; only its type differs.
 */
package com.braritix.msrlib.view.citypicker.model;

public class LocatedCity extends City {
    public LocatedCity(String name, String province, String code) {
        super(name, province, code);
    }
}
