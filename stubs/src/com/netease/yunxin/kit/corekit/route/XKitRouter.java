/* Stand-in for the NetEase IM UI kit (com.netease.yunxin.kit), which no registry serves: a path-to-Activity router. registerRouter binds a path such as "imkit://chat/p2pChat.page" to an
 * Activity; withKey(path).withParam(..).withContext(..).navigate() starts it with the params as Intent extras.
 * An unregistered path (or a missing context) starts nothing and navigate() returns false. */
package com.netease.yunxin.kit.corekit.route;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import androidx.activity.result.ActivityResultLauncher;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class XKitRouter {
  private static final Map<String, Class<?>> routes = new HashMap<>();

  private XKitRouter() {}

  public static void registerRouter(String path, Class<?> target) {
    synchronized (routes) {
      routes.put(path, target);
    }
  }

  public static RouterOptions withKey(String path) { return new RouterOptions(path); }

  public static final class RouterOptions {
    private final String path;
    private final Map<String, Object> params = new LinkedHashMap<>();
    private Context context;

    RouterOptions(String path) { this.path = path; }

    public RouterOptions withParam(String key, Object value) {
      params.put(key, value);
      return this;
    }

    public RouterOptions withContext(Context context) {
      this.context = context;
      return this;
    }

    public boolean navigate() {
      Intent intent = intent();
      if (intent == null) return false;
      if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      context.startActivity(intent);
      return true;
    }

    /** Starts the page for a result delivered to the launcher. */
    public boolean navigate(ActivityResultLauncher<Intent> launcher) {
      Intent intent = intent();
      if (intent == null) return false;
      launcher.launch(intent);
      return true;
    }

    @SuppressWarnings("unchecked")
    private Intent intent() {
      Class<?> target;
      synchronized (routes) {
        target = routes.get(path);
      }
      if (target == null || context == null) {
        Log.w("XKitRouter", "no page for " + path + (context == null ? " (no context)" : ""));
        return null;
      }
      Intent intent = new Intent(context, target);
      for (Map.Entry<String, Object> e : params.entrySet()) {
        Object v = e.getValue();
        String k = e.getKey();
        if (v == null) continue;
        if (v instanceof String) intent.putExtra(k, (String) v);
        else if (v instanceof Boolean) intent.putExtra(k, (Boolean) v);
        else if (v instanceof Integer) intent.putExtra(k, (Integer) v);
        else if (v instanceof Long) intent.putExtra(k, (Long) v);
        else if (v instanceof ArrayList && (((ArrayList<?>) v).isEmpty() || ((ArrayList<?>) v).get(0) instanceof String))
          intent.putStringArrayListExtra(k, (ArrayList<String>) v);
        else if (v instanceof Serializable) intent.putExtra(k, (Serializable) v);
        else Log.w("XKitRouter", "param " + k + " is not Serializable, dropped");
      }
      return intent;
    }
  }
}
