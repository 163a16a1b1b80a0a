/* Stand-in for FlutterBoost's FlutterBoostDelegate (com.idlefish.flutterboost): the app decides
 * how native and Flutter routes are opened. */
package com.idlefish.flutterboost;

public interface FlutterBoostDelegate {
    void pushNativeRoute(FlutterBoostRouteOptions options);

    void pushFlutterRoute(FlutterBoostRouteOptions options);
}
