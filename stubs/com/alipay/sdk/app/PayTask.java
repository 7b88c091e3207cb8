// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app.PayTask): billing is not rebuilt, so
// every payment answers UNPAID (resultStatus 6001, cancelled by the user). Nothing in the app or
// the stand-ins can change that; only a test in this package may replace the answer.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    /** The pay result for an order string. Package-private: only tests in this package set it. */
    interface Answer {
        Map<String, String> pay(String orderInfo);
    }

    static final Answer UNPAID = new Answer() {
        @Override
        public Map<String, String> pay(String orderInfo) {
            Map<String, String> result = new HashMap<>();
            result.put("resultStatus", "6001");
            result.put("memo", "用户中途取消");
            result.put("result", "");
            return result;
        }
    };

    static Answer answer = UNPAID;

    private final Activity mActivity;

    public PayTask(Activity activity) {
        mActivity = activity;
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        return answer.pay(orderInfo);
    }
}
