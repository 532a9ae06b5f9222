package com.jaldato.app.example

import android.net.Uri
import android.os.Looper
import com.jaldato.app.MainActivity
import com.jaldato.app.R
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import masterpass.server.PaymentServerStandIn
import org.json.JSONObject
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.nio.file.Paths

/**
 * Starts the program: MainActivity under Robolectric, with the payment server stand-in answering
 * from example/answers on the port of the masterpassServerUrl setting. It does the Dart side's
 * part: delivers the Flutter call named by -Dcall, with the JSON arguments of -Dargs, and prints
 * what came back on the Result, or which screen opened.
 */
@RunWith(RobolectricTestRunner::class)
class Start {
    @Test
    fun start() {
        val method = System.getProperty("call") ?: "getCards"
        val json = JSONObject(System.getProperty("args") ?: "{}")
        val arguments = json.keys().asSequence().associateWith { json.get(it) }
        val port = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.masterpassServerUrl)).port

        PaymentServerStandIn(port).use { server ->
            server.answerFrom(Paths.get("example/answers"))
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            var reply: String? = null
            activity.flutterEngine.dartExecutor.binaryMessenger.deliverFromDart(MainActivity.CHANNEL,
                MethodCall(method, arguments), object : MethodChannel.Result {
                    override fun success(result: Any?) { reply = "success: $result" }
                    override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {
                        reply = "error: $errorCode $errorMessage"
                    }
                    override fun notImplemented() { reply = "not implemented: $method" }
                })
            val end = System.currentTimeMillis() + 10_000
            while (reply == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                shadowOf(activity).nextStartedActivity?.let { reply = "screen opened: ${it.component?.shortClassName}" }
                Thread.sleep(20)
            }
            println("$method ${arguments} -> ${reply ?: "no answer"}")
        }
    }
}
