/*
 * Builds a signed Alipay order string for a given subject and body. The parameter map is built
 * once from the app ID, serialized into the order string, signed with the RSA2 private key, and
 * the serialized parameters and signature are then joined with "&".
 */
package com.sydator.chuang.util;

import java.util.Map;

public class AliPayUtil {

    //商户APPID
    private static final String APPID = "YOUR_ALIPAY_APP_ID";
    //私钥 pkcs8格式的
    private static final String RSA2_PRIVATE = "YOUR_RSA2_PRIVATE_KEY";
    
    
	public static String getOrderInfo(String subject,String body) {
	    /**
	     * 构造支付订单参数列表
	     */
	    Map<String, String> params = OrderInfoUtil2_0.buildOrderParamMap
	    		(APPID, subject, body);

	    /**
	     * 构造支付订单参数信息
	     */
	    String orderParam = OrderInfoUtil2_0.buildOrderParam(params);

	    /**
	     * 对支付参数信息进行签名
	     */
	    String sign = OrderInfoUtil2_0.getSign(params, RSA2_PRIVATE, true);
	    /**
	     * 订单信息
	     */
	    final String orderInfo2 = orderParam + "&" + sign;
	    // Parameters and signature both come from the same map, so any change to params must
	    // happen before both calls.
	    return orderInfo2;
	}
}
