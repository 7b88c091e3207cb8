package com.alipay.sdk.app;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

/**
 * Test-only: makes the payment stand-in answer "paid" (resultStatus 9000) with the synchronous result Alipay
 * returns for the order string; {@link #off()} restores the unpaid answer. Nothing outside the tests does this.
 */
public final class PaidAlipay {
    private static String lastOrder;

    public static void on() {
        PayTask.answer = new PayTask.Answer() {
            @Override
            public Map<String, String> pay(String orderInfo) {
                lastOrder = orderInfo;
                Uri order = Uri.parse("alipay://pay?" + orderInfo);
                String bizContent = order.getQueryParameter("biz_content");
                String outTradeNo = bizContent == null ? "" : bizContent.replaceAll("(?s).*\"out_trade_no\"\\s*:\\s*\"([^\"]*)\".*", "$1");
                String amount = bizContent == null ? "" : bizContent.replaceAll("(?s).*\"total_amount\"\\s*:\\s*\"?([0-9.]*)\"?.*", "$1");
                Map<String, String> result = new HashMap<>();
                result.put("resultStatus", "9000");
                result.put("memo", "");
                result.put("result", "{\"alipay_trade_app_pay_response\":{\"code\":\"10000\",\"msg\":\"Success\",\"app_id\":\""
                        + order.getQueryParameter("app_id") + "\",\"out_trade_no\":\"" + outTradeNo
                        + "\",\"trade_no\":\"T" + System.currentTimeMillis() + "\",\"total_amount\":\"" + amount + "\"}}");
                return result;
            }
        };
    }

    /** The order string of the last payment answered as paid (what Alipay's notice to the backend names). */
    public static String lastOrder() {
        return lastOrder;
    }

    public static void off() {
        PayTask.answer = PayTask.UNPAID;
    }
}
