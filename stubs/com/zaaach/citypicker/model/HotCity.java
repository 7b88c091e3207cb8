// Stand-in for citypicker 2.0 (com.zaaach.citypicker.model.HotCity): a city offered as a quick pick.
package com.zaaach.citypicker.model;

public class HotCity extends City {

    public HotCity(String name, String province, String code) {
        super(name, province, code);
    }
}
