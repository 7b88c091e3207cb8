/*
 * Holds one package-private sign string behind a getter and setter.
 */
package com.sydator.chuang.data.bean;

public class PayStringBean {
    String sign;

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
