/* Stand-in for XQRCode's entry class (com.xuexiang.xqrcode), which no registry serves: decoding a
 * picked image is real (ZXing); the flash light is a device feature, so switching it only keeps
 * the requested state. */
package com.xuexiang.xqrcode;

import com.xuexiang.xqrcode.util.QRCodeAnalyzeUtils;

public final class XQRCode {
    private static boolean sFlashLightOpen;

    private XQRCode() {
    }

    public static void analyzeQRCode(String path, QRCodeAnalyzeUtils.AnalyzeCallback callback) {
        QRCodeAnalyzeUtils.analyzeQRCode(path, callback);
    }

    /** No camera here: nothing is lit, the requested state is only remembered. */
    public static void switchFlashLight(boolean isOpen) {
        sFlashLightOpen = isOpen;
    }
}
