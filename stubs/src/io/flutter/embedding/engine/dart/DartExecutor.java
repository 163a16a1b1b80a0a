/* Stand-in for Flutter's DartExecutor (io.flutter.embedding.engine.dart): the messenger that
 * platform channels are opened on. */
package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.BinaryMessenger;

public class DartExecutor implements BinaryMessenger {
    public BinaryMessenger getBinaryMessenger() {
        return this;
    }
}
