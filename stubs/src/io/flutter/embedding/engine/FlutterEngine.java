/* Stand-in for Flutter's FlutterEngine (io.flutter.embedding.engine): no Dart VM runs here; it
 * only gives access to its DartExecutor. */
package io.flutter.embedding.engine;

import io.flutter.embedding.engine.dart.DartExecutor;

public class FlutterEngine {
    private final DartExecutor dartExecutor = new DartExecutor();

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }
}
