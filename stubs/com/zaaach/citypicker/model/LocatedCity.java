// Stand-in for citypicker 2.0 (com.zaaach.citypicker.model.LocatedCity): the city found by location.
package com.zaaach.citypicker.model;

public class LocatedCity extends City {

    public LocatedCity(String name, String province, String code) {
        super(name, province, code);
    }
}
