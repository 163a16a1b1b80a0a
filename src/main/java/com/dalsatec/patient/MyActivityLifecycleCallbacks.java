/*
 * Tracks whether any of the app's activities is started, to tell when the app comes to the
 * foreground or goes to the background. The started count rises in onActivityStarted and falls in
 * onActivityStopped; only the step from 0 to 1 posts an EventBus event.
 */
package com.dalsatec.patient;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalsatec.boost.MessageEvent;

import org.greenrobot.eventbus.EventBus;

public class MyActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    private final String TAG = "ActivityLifecycle";
    /**
     * Number of started activities not yet stopped; 0 means none is visible.
     */
    private int activityCount = 0;

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        // 进入应用的回调
        if (activityCount == 0) {
            // 应用到前台
            Log.d(TAG, "应用进入前台 onActivityStarted: " + activity.getLocalClassName());
            // Posted only for the first started activity, with its local class name as the
            // payload.
            EventBus.getDefault().post(new MessageEvent("AppFront", activity.getLocalClassName()));
        }
        activityCount++;
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {

    }


    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    /**
     * Reaching 0 here only logs a line; no background event is posted.
     */
    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        // 退出应用的回调
        if (--activityCount == 0) {
            // 应用到后台
            Log.d(TAG, "应用进入后台 onActivityStarted: " + activity.getLocalClassName());
        }
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
    }
}
