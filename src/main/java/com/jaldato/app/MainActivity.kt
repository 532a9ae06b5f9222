/*
 * Connects Flutter method calls on the "masterpass" channel to the payment SDK.
 * configureFlutterEngine stores one MasterPassServices and installs the handler. onMethodCall then
 * registers the incoming Result as the one that listeners and screens answer. It reads the
 * arguments and either starts an SDK request with a listener made for that method or opens a
 * screen through openScreen. For known methods the Result is not answered here but later, by that
 * listener or screen; unknown methods are answered at once.
 */
package com.jaldato.app

import android.content.Intent
import cardtek.masterpass.MasterPassServices
import com.jaldato.app.feature.check_card.CheckCardServiceImpl
import com.jaldato.app.feature.delete_card.DeleteCardServiceImpl
import com.jaldato.app.feature.digital_loan.DigitalLoanUrlServiceImpl
import com.jaldato.app.feature.direct_purchase.DirectPurchaseActivity
import com.jaldato.app.feature.get_cards.GetCardsServiceImpl
import com.jaldato.app.feature.link_card.LinkCardServiceImpl
import com.jaldato.app.feature.nfc_reader.NfcReaderActivity
import com.jaldato.app.feature.purchase_card.PurchaseCardServiceImpl
import com.jaldato.app.feature.recurring_payment.RecurringPaymentServiceImpl
import com.jaldato.app.feature.register_card.RegisterCardActivity
import com.jaldato.app.product.init.FlutterResultManager
import io.flutter.embedding.android.FlutterActivity
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

/**
 * The start: Flutter calls in through the "masterpass" channel. Each call becomes the current
 * FlutterResultManager result, then runs an SDK call with its listener or opens a screen, which
 * answers that result later.
 */
class MainActivity : FlutterActivity() {

    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        super.configureFlutterEngine(flutterEngine)
        // The services are stored before the handler is installed, so no call can reach
        // onMethodCall without them; tests replace them afterwards through newMasterpassServices.
        FlutterResultManager.newMasterpassServices(MasterPassServices(getString(R.string.masterpassServerUrl)))
        MethodChannel(flutterEngine.dartExecutor.binaryMessenger, CHANNEL)
            .setMethodCallHandler { call, result -> onMethodCall(call, result) }
    }

    private fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        // This must come first because listeners answer through FlutterResultManager.instance; a
        // second call that arrives before the first is answered takes its place.
        FlutterResultManager.newInstance(result)
        val services = FlutterResultManager.services
        // Missing arguments fall back to "" or 0 instead of failing, so a call carrying only
        // "token" still reaches the SDK, with an empty card name and amount 0.
        val token = call.argument<String>("token") ?: ""
        val referenceNo = call.argument<String>("referenceNo") ?: ""
        val orderNo = call.argument<String>("orderNo") ?: ""
        val cardName = call.argument<String>("cardName") ?: ""
        // The amount is passed on unscaled: FlutterCallsTest sends 1500 and expects 1500 in the
        // request body.
        val amount = call.argument<Int>("amount") ?: 0
        val returnUrl = call.argument<String>("returnUrl") ?: ""
        // Each known name picks one SDK request or one screen. Any other name, such as "transfer"
        // in the tests, gets notImplemented while the handler is still running, after its Result
        // was already made current.
        when (call.method) {
            "checkMasterPass" -> services.checkMasterPass(token, referenceNo, CheckCardServiceImpl(this))
            "getCards" -> services.getCards(token, referenceNo, GetCardsServiceImpl(this))
            "deleteCard" -> services.deleteCard(token, cardName, referenceNo, DeleteCardServiceImpl(this))
            "linkCardToClient" ->
                services.linkCardToClient(token, cardName, referenceNo, LinkCardServiceImpl(this))
            "purchase" -> services.purchase(token, cardName, amount, orderNo, referenceNo,
                PurchaseCardServiceImpl(this))
            "recurringPayment" -> services.recurringPayment(token, cardName, amount, orderNo, referenceNo,
                RecurringPaymentServiceImpl(this))
            "digitalLoanUrl" -> services.digitalLoanUrl(token, returnUrl, referenceNo,
                DigitalLoanUrlServiceImpl(this, returnUrl, call.argument<String>("iFrameSignature") ?: ""))
            "registerCard" -> openScreen(RegisterCardActivity::class.java, token, referenceNo, orderNo)
            "directPurchase" -> openScreen(DirectPurchaseActivity::class.java, token, referenceNo, orderNo)
            "nfcReader" -> openScreen(NfcReaderActivity::class.java, token, referenceNo, orderNo)
            else -> result.notImplemented()
        }
    }

    /**
     * The three values become String extras under the same keys the Flutter call used, so each
     * screen reads token, referenceNo and orderNo from its Intent. An argument the call left out
     * arrives as "".
     */
    private fun openScreen(screen: Class<*>, token: String, referenceNo: String, orderNo: String) {
        val intent = Intent(this, screen)
        intent.putExtra("token", token)
        intent.putExtra("referenceNo", referenceNo)
        intent.putExtra("orderNo", orderNo)
        startActivity(intent)
    }

    companion object {
        /**
         * Start and the tests deliver their calls on this same name.
         */
        const val CHANNEL = "masterpass"
    }
}
