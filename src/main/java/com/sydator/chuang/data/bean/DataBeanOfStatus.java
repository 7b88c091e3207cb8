/*
 * Holds one read-only boolean status, which stays false unless filled reflectively.
 */
package com.sydator.chuang.data.bean;

public class DataBeanOfStatus {
    private boolean status;

    public boolean isStatus() {
        return status;
    }
}
