/*
 * Immutable record of a city's name, province and code; toString adds the province only when it
 * says something new.
 */
package com.braritix.msrlib.view.citypicker.model;

public class City {
    private final String name;
    private final String province;
    private final String code;

    public City(String name, String province, String code) {
        this.name = name;
        this.province = province;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    @Override
    public String toString() {
        // With name "A" and province "B" this gives "A（B）" with full-width parentheses; a null
        // name returns null.
        return name == null || name.equals(province) || province == null ? name : name + "（" + province + "）";
    }
}
