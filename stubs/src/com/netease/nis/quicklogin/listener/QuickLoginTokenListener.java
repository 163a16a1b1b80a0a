/* Stand-in for NetEase quick login's one-pass token listener (com.netease.nis.quicklogin.listener). */
package com.netease.nis.quicklogin.listener;

public interface QuickLoginTokenListener {
    void onGetTokenSuccess(String YDToken, String accessToken);

    void onGetTokenError(String YDToken, String msg);
}
