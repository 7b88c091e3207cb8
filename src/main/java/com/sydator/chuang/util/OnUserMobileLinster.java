/*
 * PopWindowCallPhoneHelper passes its non-empty phone number to onSucceed when call is tapped.
 */
package com.sydator.chuang.util;

public interface OnUserMobileLinster {

    void onSucceed(String phone);
}
