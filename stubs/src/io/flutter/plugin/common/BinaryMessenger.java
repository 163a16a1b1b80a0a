/* Stand-in for Flutter's BinaryMessenger (io.flutter.plugin.common): identifies the engine a
 * channel talks to; the app calls nothing on it. */
package io.flutter.plugin.common;

public interface BinaryMessenger {
}
