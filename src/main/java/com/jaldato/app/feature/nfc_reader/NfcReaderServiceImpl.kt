/*
 * Receives card-reader results. A successful read sends the token, reference number and order
 * number from the constructor to the direct purchase screen, along with the card's expiry month
 * and shortened year, and closes this screen. A failed read shows a localized message in the
 * snackbar and leaves the screen open. An internal error turns reader mode off, goes to the base
 * class handler and closes the screen. All three bodies are posted to the main thread.
 */
package com.jaldato.app.feature.nfc_reader

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.Log
import cardtek.masterpass.nfc.MasterPassNfcReaderListener
import cardtek.masterpass.response.InternalError
import cardtek.masterpass.response.NfcReaderResult
import com.jaldato.app.R
import com.jaldato.app.core.base.service.BaseService
import com.jaldato.app.feature.direct_purchase.DirectPurchaseActivity
import com.jaldato.app.product.init.FlutterResultManager
import com.jaldato.app.product.init.SnackbarManager
import com.jaldato.app.product.utils.CardNumberDrawer

class NfcReaderServiceImpl(
    activity: Activity,
    snackbarManager: SnackbarManager,
    private val token: String,
    private val referenceNo: String,
    private val orderNo: String
) : BaseService(activity, snackbarManager), MasterPassNfcReaderListener {

    override fun onCardReadSuccess(nfcReaderResult: NfcReaderResult) {
        Handler(Looper.getMainLooper()).post {
            Log.d("onCardReadSuccess", "getIssuerIdentificationNumber: ${nfcReaderResult.issuerIdentificationNumber}")
            CardNumberDrawer.newInstance(
                nfcReaderResult.cardNumber,
                super.activity.resources.displayMetrics.density
            )

            val goDirectPurchase = Intent(activity, DirectPurchaseActivity::class.java)
            goDirectPurchase.putExtra("token", token)
            goDirectPurchase.putExtra("referenceNo", referenceNo)
            goDirectPurchase.putExtra("orderNo", orderNo)
            // Keeps the remainder after 2000, so 2031 is sent as 31, while a value below 2000 is
            // sent unchanged.
            goDirectPurchase.putExtra("year", nfcReaderResult.expireYear % 2000)
            goDirectPurchase.putExtra("month", nfcReaderResult.expireMonth)

            // finish only requests closing, so the same activity can still start the next screen
            // right after it.
            activity.finish()
            activity.startActivity(goDirectPurchase)
        }
    }

    override fun onCardReadFail() {
        Handler(Looper.getMainLooper()).post {
            val errorMessage = activity.resources.getString(R.string.nfcCardReadError)
            val result = "-999 - $errorMessage"

            Log.e("onCardReadFail", "Result: $result")
            showSnackbar(errorMessage)
        }
    }

    override fun onInternalError(internalError: InternalError) {
        Handler(Looper.getMainLooper()).post {
            FlutterResultManager.services.disableNfcReaderMode(activity)
            super.baseInternalHandler(internalError)
            activity.finish()
        }
    }

}
