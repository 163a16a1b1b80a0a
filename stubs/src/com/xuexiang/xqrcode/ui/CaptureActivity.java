/* Stand-in for XQRCode's CaptureActivity (com.xuexiang.xqrcode.ui), which no registry serves: a
 * plain AppCompatActivity that shows getCaptureLayoutId() and, as there is no camera to scan with,
 * reports onCameraInitFailed(). Subclasses override the hooks below. */
package com.xuexiang.xqrcode.ui;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

public class CaptureActivity extends AppCompatActivity {
    /** Intent extra holding a theme resource id for the screen. */
    private static final String KEY_CAPTURE_THEME = "com.xuexiang.xqrcode.ui.KEY_CAPTURE_THEME";
    private static final String TAG = "CaptureActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        int theme = getIntent() == null ? 0 : getIntent().getIntExtra(KEY_CAPTURE_THEME, 0);
        if (theme != 0) setTheme(theme);
        super.onCreate(savedInstanceState);
        int layout = getCaptureLayoutId();
        if (layout != 0) setContentView(layout);
        beforeCapture();
        onCameraInitFailed();
    }

    /** Layout of the capture screen; 0 means none. */
    protected int getCaptureLayoutId() {
        return 0;
    }

    /** Called before the camera would start. */
    protected void beforeCapture() {
    }

    /** Called when a camera started; never happens here. */
    protected void onCameraInitSuccess() {
    }

    /** Called because no camera is available. */
    protected void onCameraInitFailed() {
        Log.w(TAG, "no camera available: live scanning is not possible");
    }

    /** A code was decoded. */
    protected void handleAnalyzeSuccess(Bitmap bitmap, String result) {
    }

    /** Decoding failed. */
    protected void handleAnalyzeFailed() {
    }
}
