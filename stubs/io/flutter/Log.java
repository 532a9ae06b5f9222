// Stand-in for the Flutter engine's io.flutter.Log (the Flutter engine is a host program and is
// not rebuilt here): it hands each line on to android.util.Log.
package io.flutter;

public final class Log {
    private Log() {
    }

    public static void i(String tag, String message) {
        android.util.Log.i(tag, message);
    }

    public static void e(String tag, String message) {
        android.util.Log.e(tag, message);
    }
}
