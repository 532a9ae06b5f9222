// Stand-in for the Flutter engine (a host program, not rebuilt): no Dart VM, only the executor
// whose messenger carries method calls.
package io.flutter.embedding.engine;

import io.flutter.embedding.engine.dart.DartExecutor;

public final class FlutterEngine {
    private final DartExecutor dartExecutor = new DartExecutor();

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }
}
