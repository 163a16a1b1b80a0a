/* Stand-in for NetEase Yidun's DetectedListener (com.netease.nis.alivedetected): the detector's
 * reports to the screen. */
package com.netease.nis.alivedetected;

public interface DetectedListener {
    void onReady(boolean isInitSuccess);

    void onStateTipChanged(ActionType actionType, String stateTip);

    void onPassed(boolean isPassed, String token);

    void onError(int code, String msg, String token);

    void onOverTime();
}
