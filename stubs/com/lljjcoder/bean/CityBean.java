// Stand-in for citypickerview (com.lljjcoder.bean.CityBean): a picked city by name.
package com.lljjcoder.bean;

public class CityBean {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
