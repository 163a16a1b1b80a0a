package com.dalsatec.patient.im;

import android.content.Context;

import com.netease.nimlib.sdk.SDKOptions;

/**
 * Options the IM SDK is initialised with.
 */
public class NimSDKOptionConfig {

    public static SDKOptions getSDKOptions(Context context, String appKey) {
        SDKOptions options = new SDKOptions();
        options.appKey = appKey;
        return options;
    }
}
