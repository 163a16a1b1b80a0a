/* Stand-in for Umeng push's UPushAliasCallback (com.umeng.message.api): answer to setAlias/deleteAlias. */
package com.umeng.message.api;

public interface UPushAliasCallback {
    void onMessage(boolean isSuccess, String message);
}
