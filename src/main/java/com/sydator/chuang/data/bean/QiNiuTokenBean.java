/*
 * Wraps a single token string in one mutable field with a plain getter and setter.
 */
package com.sydator.chuang.data.bean;

/**
 * 获取token实体类
 */
public class QiNiuTokenBean {
    private String qiNiuToken;

    public String getQiNiuToken() {
        return qiNiuToken;
    }

    public void setQiNiuToken(String qiNiuToken) {
        this.qiNiuToken = qiNiuToken;
    }
}
