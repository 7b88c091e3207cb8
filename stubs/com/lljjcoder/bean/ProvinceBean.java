// Stand-in for citypickerview (com.lljjcoder.bean.ProvinceBean): a picked province by name.
package com.lljjcoder.bean;

public class ProvinceBean {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
