/* Stand-in for Flutter's MethodChannel (io.flutter.plugin.common). No Dart side runs here, so
 * invokeMethod records the call on the channel and logs it. */
package io.flutter.plugin.common;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class MethodChannel {
    private final BinaryMessenger messenger;
    private final String name;
    private final List<Object[]> invocations = new ArrayList<>();

    public MethodChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public synchronized void invokeMethod(String method, Object arguments) {
        invocations.add(new Object[]{method, arguments});
        Log.d("MethodChannel", name + ": " + method + " (no Flutter engine, recorded) " + arguments);
    }
}
