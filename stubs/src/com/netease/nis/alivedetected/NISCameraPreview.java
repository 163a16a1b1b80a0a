/* Stand-in for NetEase liveness detection's camera preview (com.netease.nis.alivedetected), which no
 * registry serves: the app only declares it in a layout binding, so a plain View (no camera) is enough. */
package com.netease.nis.alivedetected;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class NISCameraPreview extends View {
    public NISCameraPreview(Context context) {
        super(context);
    }

    public NISCameraPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
