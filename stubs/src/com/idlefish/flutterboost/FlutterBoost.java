/* Stand-in for FlutterBoost (com.idlefish.flutterboost), which no registry serves. No Flutter
 * engine runs here: instance() keeps the app's delegate and event listeners, open() hands the
 * route to the delegate's pushFlutterRoute, sendEventToFlutter records the event (no Dart side
 * listens; sentEvents() lists them), and currentActivity() is the top activity tracked through
 * lifecycle callbacks registered in setup(). What a Flutter page would do comes in through
 * sendEventToNative (a call of a native method) and pushNativeRoute (opening a native page). */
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
        // One Application per process; a new one (as tests make) starts a fresh activity stack and
        // registers its own event listeners.
        if (this.application != application) {
            this.application = application;
            synchronized (this) { activities.clear(); listeners.clear(); }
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

    /** The events native code has sent to Flutter so far, oldest first (key, arguments). */
    public synchronized List<Map.Entry<String, Map<String, Object>>> sentEvents() {
        return new ArrayList<>(sentEvents);
    }

    /**
     * What a Flutter page's call to native code does in the engine (BoostChannel.sendEventToNative
     * on the Dart side): the arguments, decoded as the engine's codec does (a HashMap), go to the
     * event listeners registered under the key.
     */
    public void sendEventToNative(String key, Map<String, Object> args) {
        List<EventListener> targets;
        synchronized (this) {
            targets = new ArrayList<>(listeners.getOrDefault(key, new ArrayList<>()));
        }
        for (EventListener listener : targets) {
            listener.onEvent(key, args == null ? null : new HashMap<>(args));
        }
    }

    /**
     * What a Flutter page's push of a native page does in the engine (BoostNavigator.push with a
     * native page name on the Dart side): the app's delegate opens it.
     */
    public void pushNativeRoute(String pageName, Map<String, Object> arguments) {
        if (delegate == null) throw new IllegalStateException("FlutterBoost.setup() has not been called");
        delegate.pushNativeRoute(new FlutterBoostRouteOptions.Builder()
                .pageName(pageName)
                .arguments(arguments == null ? new HashMap<>() : new HashMap<>(arguments))
                .build());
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
