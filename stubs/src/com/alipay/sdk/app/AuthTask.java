/*
 * Stand-in for the Alipay SDK's account authorisation (com.alipay.sdk.app.AuthTask), a sign-in
 * service that needs Alipay's app or servers: every request is refused as cancelled
 * (resultStatus 6001), with no auth code.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class AuthTask {

    public AuthTask(Activity activity) {
    }

    public Map<String, String> authV2(String authInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "Alipay is not available on this device");
        return result;
    }
}
