/* Stand-in for FlutterBoost (com.idlefish.flutterboost), which no registry serves. No Flutter
 * engine runs here: instance() keeps the app's delegate and event listeners, open() hands the
 * route to the delegate's pushFlutterRoute, sendEventToFlutter records the event (no Dart side
 * listens), and currentActivity() is the top activity tracked through lifecycle callbacks
 * registered in setup(). */
package com.idlefish.flutterboost;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import io.flutter.embedding.engine.FlutterEngine;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FlutterBoost {
    private static final String TAG = "FlutterBoost";
    private static final FlutterBoost INSTANCE = new FlutterBoost();

    /** Told when the (stand-in) engine is ready. */
    public interface Callback {
        void onStart(FlutterEngine engine);
    }

    private final FlutterEngine engine = new FlutterEngine();
    private final Map<String, List<EventListener>> listeners = new HashMap<>();
    private final List<Map.Entry<String, Map<String, Object>>> sentEvents = new ArrayList<>();
    private final List<Activity> activities = new ArrayList<>();
    private FlutterBoostDelegate delegate;
    private Application application;

    public static FlutterBoost instance() {
        return INSTANCE;
    }

    public void setup(Application application, FlutterBoostDelegate delegate, Callback callback) {
        this.delegate = delegate;
        if (this.application == null) {
            this.application = application;
            application.registerActivityLifecycleCallbacks(new ActivityTracker());
        }
        if (callback != null) callback.onStart(engine);
    }

    public FlutterEngine getEngine() {
        return engine;
    }

    public synchronized void addEventListener(String key, EventListener listener) {
        listeners.computeIfAbsent(key, k -> new ArrayList<>()).add(listener);
    }

    /** Records the event; there is no Dart side here to deliver it to. */
    public synchronized void sendEventToFlutter(String key, Map<String, Object> args) {
        sentEvents.add(new AbstractMap.SimpleEntry<>(key, args));
        Log.d(TAG, "sendEventToFlutter (no Flutter engine, recorded): " + key + " " + args);
    }

    public void open(FlutterBoostRouteOptions options) {
        if (delegate == null) throw new IllegalStateException("FlutterBoost.setup() has not been called");
        delegate.pushFlutterRoute(options);
    }

    /** The most recently resumed (or else created) activity that is still alive, or null. */
    public synchronized Activity currentActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    private synchronized void moveToTop(Activity activity) {
        activities.remove(activity);
        activities.add(activity);
    }

    private synchronized void forget(Activity activity) {
        activities.remove(activity);
    }

    private class ActivityTracker implements Application.ActivityLifecycleCallbacks {
        @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) { moveToTop(activity); }
        @Override public void onActivityStarted(Activity activity) { }
        @Override public void onActivityResumed(Activity activity) { moveToTop(activity); }
        @Override public void onActivityPaused(Activity activity) { }
        @Override public void onActivityStopped(Activity activity) { }
        @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
        @Override public void onActivityDestroyed(Activity activity) { forget(activity); }
    }
}
