/*
 * Stand-in for the Alipay SDK's payment (com.alipay.sdk.app.PayTask). Payment is billing and the
 * served SDK turns to Alipay's app or servers, which this device doesn't have: every payment
 * answers unpaid, as a user who leaves the cashier does (resultStatus 6001).
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "Alipay is not available on this device");
        return result;
    }
}
