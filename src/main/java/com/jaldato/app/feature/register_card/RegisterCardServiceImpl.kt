/*
 * Handles the outcome of a card registration request. Each callback is posted to the main looper
 * before it touches the activity. Every path except success first calls the button handler with
 * false, which clears the caller's loading state. Success passes the token to the base service's
 * success handler and closes the screen. Errors are shown through the base snackbar helpers, and
 * user verification with certain response codes replaces this screen with the transaction
 * validation screen.
 */
package com.jaldato.app.feature.register_card

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.Log
import cardtek.masterpass.interfaces.RegisterCardListener
import cardtek.masterpass.response.InternalError
import cardtek.masterpass.response.ServiceError
import cardtek.masterpass.response.ServiceResult
import cardtek.masterpass.results.RegisterCardResult
import com.jaldato.app.core.base.service.BaseService
import com.jaldato.app.core.utils.ValueSetterCallback
import com.jaldato.app.feature.validate_transaction.ValidateTransactionActivity
import com.jaldato.app.product.init.SnackbarManager

class RegisterCardServiceImpl(activity: Activity, snackbarManager: SnackbarManager,
    private val buttonHandler: ValueSetterCallback<Boolean>)
    : BaseService(activity, snackbarManager), RegisterCardListener {

    /**
     * Reports false to the owner's callback. In RegisterCardViewModel this clears the loading
     * flag, so a new registration can be submitted.
     */
    private fun onClickableButton() {
        buttonHandler.call(false)
    }

    override fun onSuccess(registerCardResult: RegisterCardResult) {
        // Posting to the main looper runs the handler and finish on the UI thread, whatever thread
        // the callback arrives on.
        Handler(Looper.getMainLooper()).post {
            // Card registered; pass the returned token to the success handler
            Log.d("onSuccess", "Token received")
            super.successHandler(registerCardResult.token)
            activity.finish()
        }
    }

    override fun onVerifyUser(serviceResult: ServiceResult) {
        Handler(Looper.getMainLooper()).post {
            onClickableButton()
            verifyLog(serviceResult)
            // These response codes require an extra verification step
            if (listOf("5001", "5007", "5008", "5015")
                    .contains(serviceResult.responseCode)) {
                val intent = Intent(activity, ValidateTransactionActivity::class.java)
                // The validation screen gets the response code and the reference number as extras.
                // The current screen is finished before the new one starts.
                intent.putExtra("code", serviceResult.responseCode)
                intent.putExtra("referenceNo", serviceResult.refNo)
                activity.finish()
                activity.startActivity(intent)
            }
        }
    }

    override fun onServiceError(serviceError: ServiceError) {
        Handler(Looper.getMainLooper()).post {
            onClickableButton()
            super.baseServiceSnackbar(serviceError)
        }
    }

    override fun onInternalError(internalError: InternalError) {
        Handler(Looper.getMainLooper()).post {
            onClickableButton()
            super.baseInternalSnackbar(internalError)
        }
    }
}
