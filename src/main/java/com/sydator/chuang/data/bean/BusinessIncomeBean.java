/*
 * Holds one set of amounts as doubles plus a user_id string, with get/set pairs that each read or
 * replace one field and no arithmetic between fields. Because it implements Serializable and
 * declares no transient fields, default Java serialization writes every field.
 */
package com.sydator.chuang.data.bean;

import java.io.Serializable;

public class BusinessIncomeBean implements Serializable {
    /**
     * A double rather than an integer type, so a stored 42 reads back as 42.0.
     */
    private double id;
    private String user_id;
    /**
     * These explicit 0 initializers give the same 0.0 Java would assign anyway, so a new object
     * reports zero for every amount while user_id stays null.
     */
    private double money = 0;
    private double withdraw_deposit = 0;
    /**
     * Stored on its own: no code here derives it from money, withdraw_deposit or the other
     * amounts, so keeping them consistent falls to whoever calls the setters.
     */
    private double count_money = 0;
    private double divide_into = 0;
    private double curriculum_divide_into = 0;
    private double group_divide_into = 0;
    private double curriculum_money = 0;
    private double group_money = 0;

    public double getId() {
        return id;
    }

    public void setId(double id) {
        this.id = id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public double getMoney() {
        return money;
    }

    /**
     * Values are binary doubles, so 0.1 + 0.2 passed in here reads back as 0.30000000000000004.
     * Rounding for display is up to the caller.
     */
    public void setMoney(double money) {
        this.money = money;
    }

    public double getWithdraw_deposit() {
        return withdraw_deposit;
    }

    public void setWithdraw_deposit(double withdraw_deposit) {
        this.withdraw_deposit = withdraw_deposit;
    }

    public double getCount_money() {
        return count_money;
    }

    public void setCount_money(double count_money) {
        this.count_money = count_money;
    }

    public double getDivide_into() {
        return divide_into;
    }

    public void setDivide_into(double divide_into) {
        this.divide_into = divide_into;
    }

    public double getCurriculum_divide_into() {
        return curriculum_divide_into;
    }

    public void setCurriculum_divide_into(double curriculum_divide_into) {
        this.curriculum_divide_into = curriculum_divide_into;
    }

    public double getGroup_divide_into() {
        return group_divide_into;
    }

    public void setGroup_divide_into(double group_divide_into) {
        this.group_divide_into = group_divide_into;
    }

    public double getCurriculum_money() {
        return curriculum_money;
    }

    public void setCurriculum_money(double curriculum_money) {
        this.curriculum_money = curriculum_money;
    }

    public double getGroup_money() {
        return group_money;
    }

    public void setGroup_money(double group_money) {
        this.group_money = group_money;
    }
}
