/*
 * Each check requires its fixed regex to match the whole input and returns false for null instead
 * of throwing.
 */
package com.sydator.chuang.util;

import java.util.regex.Pattern;

/**
 * 格式校验：手机号、身份证号、网址、邮箱
 */
public class ValidatorUtil {

    //手机号：1 开头的 11 位数字，第二位 3-9
    private static final String REGEX_MOBILE = "^1[3-9]\\d{9}$";

    //身份证号：15 位数字，或 17 位数字加一位数字/X
    private static final String REGEX_ID_CARD = "^(\\d{15}|\\d{17}[\\dXx])$";

    private static final String REGEX_URL = "^https?://([\\w-]+\\.)+[\\w-]+(:\\d+)?(/[\\w\\-./?%&=#+~:@!$,;]*)?$";

    private static final String REGEX_EMAIL = "^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$";

    public static boolean isMobile(String mobile) {
        return matches(REGEX_MOBILE, mobile);
    }

    public static boolean isIDCard(String idCard) {
        return matches(REGEX_ID_CARD, idCard);
    }

    public static boolean isUrl(String url) {
        return matches(REGEX_URL, url);
    }

    public static boolean isEmail(String email) {
        return matches(REGEX_EMAIL, email);
    }

    private static boolean matches(String regex, String input) {
        // Pattern.matches compiles the regex again on each call.
        return input != null && Pattern.matches(regex, input);
    }
}
