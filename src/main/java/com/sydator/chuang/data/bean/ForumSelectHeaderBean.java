/*
 * Pairs a check flag with a name. Both are set only in the constructor and afterwards only read.
 */
package com.sydator.chuang.data.bean;

public class ForumSelectHeaderBean {
    private boolean check;
    private String name;

    public ForumSelectHeaderBean(boolean check, String name) {
        this.check = check;
        this.name = name;
    }

    public boolean getCheck() {
        return check;
    }

    public String getName() {
        return name;
    }
}
