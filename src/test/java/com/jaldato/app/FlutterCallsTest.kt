/*
 * Runs the MainActivity channel end to end under Robolectric. Each test queues a reply on the
 * server for a request path, then delivers a MethodCall as the Dart side would. It then checks the
 * RecordingResult, or the Intent of the screen the listener opened, and the JSON body the server
 * received. Services are pointed at this server after the activity is built, so every SDK request
 * reaches it.
 */
package com.jaldato.app

import android.content.Intent
import cardtek.masterpass.MasterPassServices
import com.jaldato.app.feature.direct_purchase.DirectPurchaseActivity
import com.jaldato.app.feature.nfc_reader.NfcReaderActivity
import com.jaldato.app.feature.open_loan.OpenLoanActivity
import com.jaldato.app.feature.register_card.RegisterCardActivity
import com.jaldato.app.feature.validate_transaction.ValidateTransactionActivity
import com.jaldato.app.feature.validate_transaction3d.ValidateTransaction3dActivity
import com.jaldato.app.product.init.FlutterResultManager
import io.flutter.plugin.common.MethodCall
import masterpass.server.PaymentServerStandIn
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** Jobs 1 to 10: Flutter calls delivered through the channel to the running MainActivity. */
@RunWith(RobolectricTestRunner::class)
class FlutterCallsTest {
    /**
     * Properties and init run in the order they are declared, so the activity is set up with the
     * resource URL first, and init then repoints the services at this server.
     */
    private val server = PaymentServerStandIn(0)
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    init {
        FlutterResultManager.newMasterpassServices(MasterPassServices(server.url()))
    }

    /**
     * One test closes the server early on purpose; closing it again here after each test must be
     * harmless.
     */
    @After
    fun stop() = server.close()

    /**
     * deliverFromDart returns before the SDK answers, so the returned RecordingResult may still be
     * empty; answered and openedScreen do the waiting.
     */
    private fun call(method: String, vararg args: Pair<String, Any>): RecordingResult {
        val result = RecordingResult()
        activity.flutterEngine.dartExecutor.binaryMessenger
            .deliverFromDart(MainActivity.CHANNEL, MethodCall(method, mapOf(*args)), result)
        return result
    }

    private fun answered(method: String, vararg args: Pair<String, Any>) =
        call(method, *args).also { result -> waitFor { result.replied } }

    /**
     * nextStartedActivity removes the Intent it returns, so the first non-null one is kept in
     * started rather than read a second time.
     */
    private fun openedScreen(method: String, vararg args: Pair<String, Any>): Intent {
        call(method, *args)
        var started: Intent? = null
        waitFor { shadowOf(activity).nextStartedActivity?.also { started = it } != null }
        return started!!
    }

    @Test
    fun checkAccountAnswersTheAccountStatus() {
        // The account status string comes back unchanged as the success value, and the token from
        // the call arguments appears in the single request body.
        server.answer("/checkMasterPass", envelope(mapOf("RefNo" to "1", "AccountStatus" to "0110000000000000")))
        assertEquals("0110000000000000", answered("checkMasterPass", "token" to "T").value)
        assertEquals("T", JSONObject(server.requests().single().body).getString("token"))
    }

    @Test
    fun getCardsAnswersTheCardsAsJson() {
        // The cards list is answered as a JSON array string, keeping the server's field names and
        // number types.
        server.answer("/getCards", envelope(mapOf("RefNo" to "1", "Cards" to listOf(mapOf("Name" to "Salary", "No" to 7)))))
        assertEquals("""[{"Name":"Salary","No":7}]""", answered("getCards", "token" to "T").value)
    }

    @Test
    fun deleteCardAnswersTheRefNo() {
        server.answer("/deleteCard", envelope(mapOf("RefNo" to "R9")))
        assertEquals("R9", answered("deleteCard", "token" to "T", "cardName" to "Salary").value)
        assertEquals("Salary", JSONObject(server.requests().single().body).getString("cardName"))
    }

    @Test
    fun linkCardVerificationOpensTheOtpScreen() {
        // A fault with code 5008 is a verification step, not an error. The OTP screen opens with
        // that code and the fault's RefNo R5 as referenceNo.
        server.answer("/linkCardToClient", envelope(fault = mapOf("RefNo" to "R5", "Token" to "T5",
            "ResponseCode" to "5008", "ResponseDesc" to "OTP")))
        val intent = openedScreen("linkCardToClient", "token" to "T", "cardName" to "Salary")
        assertEquals(ValidateTransactionActivity::class.java.name, intent.component!!.className)
        assertEquals(listOf("5008", "R5"), listOf(intent.getStringExtra("code"), intent.getStringExtra("referenceNo")))
    }

    @Test
    fun purchaseAnswersTheTokenOr3dOpensThe3dScreen() {
        // A second answer on the same path is registered later, so each call here gets the reply
        // that was queued just before it.
        server.answer("/purchase", envelope(mapOf("RefNo" to "1", "Token" to "PT")))
        assertEquals("PT", answered("purchase", "token" to "T", "amount" to 1500).value)
        // The success log must not contain the payment token.
        assertTrue(ShadowLog.getLogsForTag("onSuccess").none { "PT" in it.msg })
        assertEquals(1500, JSONObject(server.requests().single().body).getInt("amount"))

        // Fault code 5010 with a Url3D sends the purchase to the 3D screen instead of answering
        // Flutter.
        server.answer("/purchase", envelope(fault = mapOf("RefNo" to "R", "Token" to "T3",
            "ResponseCode" to "5010", "ResponseDesc" to "3D", "Url3D" to "https://bank/3d")))
        assertEquals(ValidateTransaction3dActivity::class.java.name,
            openedScreen("purchase", "token" to "T").component!!.className)
    }

    @Test
    fun recurringPaymentAnswersTheRefNoOrOpensTheOtpScreen() {
        server.answer("/recurringPayment", envelope(mapOf("RefNo" to "RP1")))
        assertEquals("RP1", answered("recurringPayment", "token" to "T").value)

        server.answer("/recurringPayment", envelope(fault = mapOf("RefNo" to "R", "Token" to "T",
            "ResponseCode" to "5007", "ResponseDesc" to "OTP")))
        assertEquals("5007", openedScreen("recurringPayment", "token" to "T").getStringExtra("code"))
    }

    @Test
    fun digitalLoanAnswersTheUrlOrOpensTheLoanScreen() {
        server.answer("/digitalLoanUrl", envelope(mapOf("RefNo" to "1", "Url" to "https://loan")))
        assertEquals("https://loan", answered("digitalLoanUrl", "token" to "T").value)

        // For code 5009 the loan screen gets returnUrl and iFrameSignature from the original call,
        // because MainActivity gives both to the listener.
        server.answer("/digitalLoanUrl", envelope(fault = mapOf("RefNo" to "R", "Token" to "T",
            "ResponseCode" to "5009", "ResponseDesc" to "Loan")))
        val intent = openedScreen("digitalLoanUrl", "returnUrl" to "https://back", "iFrameSignature" to "SIG")
        assertEquals(OpenLoanActivity::class.java.name, intent.component!!.className)
        assertEquals(listOf("https://back", "SIG"),
            listOf(intent.getStringExtra("returnUrl"), intent.getStringExtra("iFrameSignature")))
    }

    @Test
    fun screenCallsOpenTheirScreensWithTheCallsArguments() {
        // All three screen methods use the same openScreen path, so one loop checks that the class
        // and the three extras match.
        for ((method, screen) in listOf("registerCard" to RegisterCardActivity::class.java,
            "directPurchase" to DirectPurchaseActivity::class.java, "nfcReader" to NfcReaderActivity::class.java)) {
            val intent = openedScreen(method, "token" to "T", "referenceNo" to "R", "orderNo" to "O")
            assertEquals(screen.name, intent.component!!.className)
            assertEquals(listOf("T", "R", "O"), listOf("token", "referenceNo", "orderNo").map { intent.getStringExtra(it) })
        }
    }

    @Test
    fun serverErrorsAndUnknownMethodsAnswerErrors() {
        // A fault without a step code is answered as an error with the server's own code and
        // description.
        server.answer("/getCards", envelope(fault = mapOf("RefNo" to "R", "ResponseCode" to "1999", "ResponseDesc" to "Bad token")))
        val refused = answered("getCards", "token" to "T")
        assertEquals(listOf("1999", "Bad token"), listOf(refused.errorCode, refused.errorMessage))

        // With the server closed the request cannot connect, and the answer is the internal code
        // E001.
        server.close()
        assertEquals("E001", answered("getCards", "token" to "T").errorCode)
        // No wait here: notImplemented is answered while deliverFromDart is still running.
        assertTrue(call("transfer").notImplemented)
    }
}
