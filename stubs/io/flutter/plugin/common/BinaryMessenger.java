// Stand-in for the Flutter engine's BinaryMessenger (a host program, not rebuilt). It keeps each
// channel's handler; deliverFromDart is the one way for the Dart side's part (a test or the
// example) to send a MethodCall. Like the engine, it takes one reply per call: a second reply on
// the same Result throws IllegalStateException.
package io.flutter.plugin.common;

import java.util.HashMap;
import java.util.Map;

public final class BinaryMessenger {
    private final Map<String, MethodChannel.MethodCallHandler> handlers = new HashMap<>();

    void setHandler(String channel, MethodChannel.MethodCallHandler handler) {
        handlers.put(channel, handler);
    }

    public void deliverFromDart(String channel, MethodCall call, MethodChannel.Result reply) {
        MethodChannel.MethodCallHandler handler = handlers.get(channel);
        if (handler == null) {
            reply.notImplemented();
            return;
        }
        handler.onMethodCall(call, new MethodChannel.Result() {
            private boolean replied;

            private void once() {
                if (replied) {
                    throw new IllegalStateException("Reply already submitted");
                }
                replied = true;
            }

            @Override
            public void success(Object result) {
                once();
                reply.success(result);
            }

            @Override
            public void error(String errorCode, String errorMessage, Object errorDetails) {
                once();
                reply.error(errorCode, errorMessage, errorDetails);
            }

            @Override
            public void notImplemented() {
                once();
                reply.notImplemented();
            }
        });
    }
}
