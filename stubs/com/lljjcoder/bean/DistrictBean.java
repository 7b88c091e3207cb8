// Stand-in for citypickerview (com.lljjcoder.bean.DistrictBean): a picked district by name.
package com.lljjcoder.bean;

public class DistrictBean {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
