/* Stand-in for the NetEase IM UI kit (com.netease.yunxin.kit), which no registry serves: network up/down notifications through ConnectivityManager's default-network callback, reported on
 * the main thread. Needs IMKitClient.init first (for the context); without it registering does nothing. */
package com.netease.yunxin.kit.common.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import com.netease.yunxin.kit.corekit.im.IMKitClient;
import java.util.HashMap;
import java.util.Map;

public final class NetworkUtils {
  public interface NetworkStateListener {
    void onAvailable(NetworkInfo info);

    void onLost(NetworkInfo info);
  }

  private static final Map<NetworkStateListener, ConnectivityManager.NetworkCallback> callbacks = new HashMap<>();

  private NetworkUtils() {}

  public static void registerNetworkStatusChangedListener(NetworkStateListener listener) {
    Context c = IMKitClient.getApplicationContext();
    ConnectivityManager cm = c == null ? null : (ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE);
    if (cm == null || listener == null) return;
    Handler main = new Handler(Looper.getMainLooper());
    ConnectivityManager.NetworkCallback cb = new ConnectivityManager.NetworkCallback() {
      @Override
      public void onAvailable(Network network) {
        main.post(() -> listener.onAvailable(cm.getActiveNetworkInfo()));
      }

      @Override
      public void onLost(Network network) {
        main.post(() -> listener.onLost(cm.getActiveNetworkInfo()));
      }
    };
    try {
      cm.registerDefaultNetworkCallback(cb);
      synchronized (callbacks) {
        callbacks.put(listener, cb);
      }
    } catch (RuntimeException e) {
      // no ACCESS_NETWORK_STATE permission: no notifications
    }
  }

  public static void unregisterNetworkStatusChangedListener(NetworkStateListener listener) {
    ConnectivityManager.NetworkCallback cb;
    synchronized (callbacks) {
      cb = callbacks.remove(listener);
    }
    Context c = IMKitClient.getApplicationContext();
    if (cb == null || c == null) return;
    try {
      ((ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE)).unregisterNetworkCallback(cb);
    } catch (RuntimeException ignored) {
    }
  }
}
