/*
 * Carries boxed Double money and discountMoney plus a nested DiscountBean, all read-only. A
 * missing value is null, and unboxing it throws NullPointerException.
 */
package com.sydator.chuang.data.bean;

import java.io.Serializable;

public class BizOfficeDiscountBean implements Serializable {
    private Double money;
    private Double discountMoney;
    private DiscountBean discount;

    public Double getMoney() {
        return money;
    }

    public Double getDiscountMoney() {
        return discountMoney;
    }

    public DiscountBean getDiscount() {
        return discount;
    }

    /**
     * Serializable as well, because otherwise serializing the outer bean throws
     * NotSerializableException.
     */
    public static class DiscountBean implements Serializable {
        private Double discount;

        public Double getDiscount() {
            return discount;
        }
    }
}
