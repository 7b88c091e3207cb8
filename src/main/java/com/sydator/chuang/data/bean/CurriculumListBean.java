/*
 * Holds an int id, name, money and type as read-only values, plus two booleans, see and check.
 * Only these two booleans have setters, so they can be toggled on an existing instance, and both
 * default to false.
 */
package com.sydator.chuang.data.bean;

import java.io.Serializable;

public class CurriculumListBean implements Serializable {
    private int id;
    private String curriculum_name;
    private String money;
    private String type;
    private boolean see;
    private boolean check;

    public int getId() {
        return id;
    }

    public String getCurriculum_name() {
        return curriculum_name;
    }

    public String getMoney() {
        return money;
    }

    public String getType() {
        return type;
    }

    public boolean isSee() {
        return see;
    }

    public void setSee(boolean see) {
        this.see = see;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
