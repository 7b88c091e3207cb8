/*
 * Builds the parameter map for an Alipay app-pay order, renders it as the order string, and signs
 * it. buildOrderParam and getSign both go through join, which sorts keys alphabetically; the order
 * string uses URL-encoded values, while signing uses the raw values. getSign returns a complete
 * "sign=..." pair, and both results must come from the same unchanged map, or the signature will
 * not match the string.
 */
package com.sydator.chuang.util;

import android.util.Base64;

import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

/**
 * 支付宝 App 支付的订单参数：构造参数表、拼接订单串、签名
 */
public class OrderInfoUtil2_0 {

    /**
     * 构造支付订单参数列表（alipay.trade.app.pay）
     */
    public static Map<String, String> buildOrderParamMap(String appId, String totalAmount, String subject) {
        // LinkedHashMap keeps insertion order, so the biz_content JSON lists its fields in the
        // order they are put here.
        Map<String, String> bizContent = new LinkedHashMap<>();
        bizContent.put("timeout_express", "30m");
        bizContent.put("product_code", "QUICK_MSECURITY_PAY");
        bizContent.put("total_amount", totalAmount);
        bizContent.put("subject", subject);
        // A fresh trade number is made on every call, so two maps built for the same purchase
        // carry different out_trade_no values.
        bizContent.put("out_trade_no", getOutTradeNo());

        Map<String, String> params = new LinkedHashMap<>();
        params.put("app_id", appId);
        // Gson turns the map into one JSON object string, which is URL-encoded only in the order
        // string.
        params.put("biz_content", new Gson().toJson(bizContent));
        params.put("charset", "utf-8");
        params.put("method", "alipay.trade.app.pay");
        params.put("sign_type", "RSA2");
        // The time is formatted in the device's default time zone; Locale.CHINA only fixes the
        // digits and symbols.
        params.put("timestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        params.put("version", "1.0");
        return params;
    }

    /**
     * 订单参数串：按 key 排序，value 做 URL 编码，例 "app_id=1&charset=utf-8&..."
     */
    public static String buildOrderParam(Map<String, String> map) {
        return join(map, true);
    }

    /**
     * 对参数签名，返回 "sign=..."（已 URL 编码）。私钥为 PKCS8 的 Base64 串；解析不了时签名为空
     */
    public static String getSign(Map<String, String> map, String rsaKey, boolean rsa2) {
        String sign = "";
        try {
            PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(Base64.decode(rsaKey, Base64.DEFAULT));
            PrivateKey privateKey = KeyFactory.getInstance("RSA").generatePrivate(keySpec);
            Signature signature = Signature.getInstance(rsa2 ? "SHA256WithRSA" : "SHA1WithRSA");
            signature.initSign(privateKey);
            // The signed text is the sorted, unencoded join, for example
            // "app_id=1&biz_content={...}&charset=utf-8&...".
            signature.update(join(map, false).getBytes("UTF-8"));
            // NO_WRAP keeps the signature on one line, so it is URL-encoded as a single value.
            sign = Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
        } catch (Exception e) {
            // A malformed Base64 key, a key that is not PKCS8, or an unavailable algorithm leaves
            // sign as "", so the method returns just "sign=" and does not throw.
            e.printStackTrace();
        }
        return "sign=" + encode(sign);
    }

    private static String join(Map<String, String> map, boolean isEncode) {
        List<String> keys = new ArrayList<>(map.keySet());
        // Keys sort in String natural order, so the output never depends on the map's insertion
        // order.
        Collections.sort(keys);
        StringBuilder sb = new StringBuilder();
        for (String key : keys) {
            if (sb.length() > 0) {
                sb.append("&");
            }
            String value = map.get(key);
            sb.append(key).append("=").append(isEncode ? encode(value) : value);
        }
        return sb.toString();
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this fallback does not run.
            return value;
        }
    }

    /**
     * 商户订单号：MMddHHmmss + 随机数
     */
    private static String getOutTradeNo() {
        // Example: 3 May 14:05:09 gives "0503140509", followed by an unpadded random number from 0
        // to 99999, so numbers are 11 to 15 digits long and can repeat within one second.
        String key = new SimpleDateFormat("MMddHHmmss", Locale.CHINA).format(new Date());
        return key + new Random().nextInt(100000);
    }
}
