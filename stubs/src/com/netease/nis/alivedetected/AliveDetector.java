/* Stand-in for NetEase Yidun's liveness detector (com.netease.nis.alivedetected), which no
 * registry serves. There is no camera here: the stand-in camera sees a live face that does what
 * it is asked, so startDetect() reports ready, one action tip and then a pass with a fresh token
 * (on the main thread, as the SDK does). The ID check of that token is the backend's. */
package com.netease.nis.alivedetected;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public class AliveDetector {
    private static final AliveDetector INSTANCE = new AliveDetector();

    private final Handler main = new Handler(Looper.getMainLooper());
    private DetectedListener listener;
    private boolean detecting;

    public static AliveDetector getInstance() {
        return INSTANCE;
    }

    public void init(Context context, NISCameraPreview preview, String businessId) {
        detecting = false;
    }

    public void setDetectedListener(DetectedListener listener) {
        this.listener = listener;
    }

    public void startDetect() {
        DetectedListener l = listener;
        if (l == null || detecting) return;
        detecting = true;
        main.post(() -> l.onReady(true));
        main.post(() -> l.onStateTipChanged(ActionType.ACTION_STRAIGHT_AHEAD, "请正对手机屏幕"));
        main.post(() -> {
            if (detecting && listener == l) {
                detecting = false;
                l.onPassed(true, UUID.randomUUID().toString());
            }
        });
    }

    public void stopDetect() {
        detecting = false;
    }

    public void destroy() {
        detecting = false;
        listener = null;
    }
}
