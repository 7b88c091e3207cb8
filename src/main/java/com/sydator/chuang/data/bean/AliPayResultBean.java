/*
 * Models a payment result whose only readable member is the nested response object, reached
 * through one getter.
 */
package com.sydator.chuang.data.bean;

/**
 * 支付宝同步返回结果（resultInfo），alipay_trade_app_pay_response 原样转给服务端
 */
public class AliPayResultBean {
    private ResponseBean alipay_trade_app_pay_response;

    public ResponseBean getAlipay_trade_app_pay_response() {
        return alipay_trade_app_pay_response;
    }

    /**
     * Its ten fields have no accessors and nothing here touches them, so they are filled and read
     * only reflectively, as Gson does.
     */
    public static class ResponseBean {
        private String code;
        private String msg;
        private String app_id;
        private String auth_app_id;
        private String charset;
        private String timestamp;
        private String out_trade_no;
        private String trade_no;
        private String total_amount;
        private String seller_id;
    }
}
