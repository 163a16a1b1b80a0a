/* Stand-in for MobSDK (com.mob), which no registry serves: records the app key/secret and the
 * user's privacy-policy answer; there is no Mob service to contact. */
package com.mob;

import android.content.Context;

public final class MobSDK {
    private static Context context;
    private static String appKey;
    private static String appSecret;
    private static Boolean policyGranted;

    private MobSDK() {
    }

    public static synchronized void init(Context ctx, String key, String secret) {
        context = ctx == null ? null : ctx.getApplicationContext();
        appKey = key;
        appSecret = secret;
    }

    public static synchronized void submitPolicyGrantResult(boolean granted) {
        policyGranted = granted;
    }
}
