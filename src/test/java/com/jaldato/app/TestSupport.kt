package com.jaldato.app

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.snackbar.Snackbar
import io.flutter.plugin.common.MethodChannel
import org.json.JSONObject
import org.robolectric.Shadows.shadowOf

/** The answer envelope of the payment server: a transaction body and a fault detail, each left out when null. */
fun envelope(body: Map<String, Any?>? = emptyMap(), fault: Map<String, Any?>? = emptyMap()): String =
    JSONObject(mapOf("Data" to mapOf("Body" to mapOf(
        "Response" to body?.let { mapOf("Result" to mapOf("TransactionBody" to it)) },
        "Fault" to fault?.let { mapOf("Detail" to mapOf("ServiceFaultDetail" to it)) }).filterValues { it != null }))).toString()

/** Runs the main looper until the condition holds; SDK calls answer from a worker thread. */
fun waitFor(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(10)
    }
}

/**
 * The text of the snackbar the screen shows, once the main looper has run; null without one. A snackbar
 * read is taken down, so that the next one shows at once: Material's SnackbarManager holds one that
 * waits behind another only weakly, and a garbage collection while it waits would lose it.
 */
fun Activity.snackbar(): String? {
    waitFor { true }
    val text = findViewById<TextView>(com.google.android.material.R.id.snackbar_text) ?: return null
    val bar = generateSequence<View>(text) { it.parent as? View }.first { it is Snackbar.SnackbarLayout }
    (bar.parent as ViewGroup).removeView(bar)
    waitFor { true }
    return text.text.toString()
}

/**
 * Material's SnackbarManager is one for the whole run, and Robolectric drops the looper's messages at each
 * test's end: a snackbar that an earlier test left shown would stay its current one and hold the next back.
 * A waiting one needs no clearing, as the next shown takes its place.
 */
fun forgetEarlierSnackbars() {
    val managerClass = Class.forName("com.google.android.material.snackbar.SnackbarManager")
    val manager = managerClass.getDeclaredMethod("getInstance").apply { isAccessible = true }.invoke(null)
    managerClass.getDeclaredField("currentSnackbar").apply { isAccessible = true }.set(manager, null)
}

/** The Dart side's end of one call: what came back on its Result. */
class RecordingResult : MethodChannel.Result {
    var value: Any? = null
    var errorCode: String? = null
    var errorMessage: String? = null
    var notImplemented = false
    val replied get() = value != null || errorCode != null || notImplemented

    override fun success(result: Any?) {
        value = result
    }

    override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {
        this.errorCode = errorCode
        this.errorMessage = errorMessage
    }

    override fun notImplemented() {
        notImplemented = true
    }
}
