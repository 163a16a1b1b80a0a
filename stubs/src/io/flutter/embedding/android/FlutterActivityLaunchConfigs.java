/* Stand-in for Flutter's FlutterActivityLaunchConfigs (io.flutter.embedding.android); only the
 * background mode the app asks for is defined. */
package io.flutter.embedding.android;

public final class FlutterActivityLaunchConfigs {
    private FlutterActivityLaunchConfigs() {
    }

    public enum BackgroundMode {
        transparent
    }
}
