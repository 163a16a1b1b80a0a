/* Stand-in for NetEase quick login (com.netease.nis.quicklogin), which no registry serves. A
 * carrier one-tap login needs a SIM and the carrier's server, so by default prefetchMobileNumber
 * reports onGetMobileNumberError and onePass reports onGetTokenError (the app then falls back to
 * its own login screen). A test can choose success with setCarrierAnswer. */
package com.netease.nis.quicklogin;

import android.content.Context;

import com.netease.nis.quicklogin.helper.UnifyUiConfig;
import com.netease.nis.quicklogin.listener.QuickLoginPreMobileListener;
import com.netease.nis.quicklogin.listener.QuickLoginTokenListener;

public class QuickLogin {
    private static final String UNAVAILABLE = "carrier one-tap login is not available (no SIM or carrier network)";
    private static final QuickLogin INSTANCE = new QuickLogin();

    private static String maskedNumber;
    private static String ydToken;
    private static String accessToken;

    private Context context;
    private String businessId;
    private UnifyUiConfig uiConfig;

    public static QuickLogin getInstance() {
        return INSTANCE;
    }

    /** For tests: makes the carrier answer with these values; a null maskedNumber restores the failure. */
    public static synchronized void setCarrierAnswer(String maskedNumber, String ydToken, String accessToken) {
        QuickLogin.maskedNumber = maskedNumber;
        QuickLogin.ydToken = ydToken;
        QuickLogin.accessToken = accessToken;
    }

    public void init(Context context, String businessId) {
        this.context = context.getApplicationContext();
        this.businessId = businessId;
    }

    public void prefetchMobileNumber(QuickLoginPreMobileListener listener) {
        String number, token;
        synchronized (QuickLogin.class) { number = maskedNumber; token = ydToken; }
        if (number != null) listener.onGetMobileNumberSuccess(token, number);
        else listener.onGetMobileNumberError("", UNAVAILABLE);
    }

    public void setUnifyUiConfig(UnifyUiConfig config) {
        this.uiConfig = config;
    }

    public void onePass(QuickLoginTokenListener listener) {
        String number, token, access;
        synchronized (QuickLogin.class) { number = maskedNumber; token = ydToken; access = accessToken; }
        if (number != null) listener.onGetTokenSuccess(token, access);
        else listener.onGetTokenError("", UNAVAILABLE);
    }

    /** The stand-in opens no authorization page, so there is nothing to close. */
    public void quitActivity() {
    }
}
