/* Stand-in for Umeng push's UPushThirdTokenCallback (com.umeng.message.api): token from a vendor push channel. */
package com.umeng.message.api;

public interface UPushThirdTokenCallback {
    void onToken(String type, String token);
}
