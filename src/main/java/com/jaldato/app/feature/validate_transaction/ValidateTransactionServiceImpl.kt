/*
 * Turns each callback of a transaction-validation request into screen actions, always posted to
 * the main looper. Every callback except onSuccess first clears the loading state through
 * buttonHandler. A token goes to BaseService.successHandler and the activity then finishes.
 * Verify-user codes restart this screen or open the 3D screen, and the resend code expires the
 * OTP. Other errors go to BaseService's snackbar helpers.
 */
package com.jaldato.app.feature.validate_transaction

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.Log
import cardtek.masterpass.interfaces.ValidateTransactionListener
import cardtek.masterpass.response.InternalError
import cardtek.masterpass.response.ServiceError
import cardtek.masterpass.response.ServiceResult
import cardtek.masterpass.results.ValidateTransactionResult
import com.jaldato.app.core.base.service.BaseService
import com.jaldato.app.core.utils.ValueSetterCallback
import com.jaldato.app.core.utils.VoidCallback
import com.jaldato.app.feature.validate_transaction3d.ValidateTransaction3dActivity
import com.jaldato.app.product.init.SnackbarManager

class ValidateTransactionServiceImpl(
    activity: Activity,
    snackbarManager: SnackbarManager,
    private val buttonHandler: ValueSetterCallback<Boolean>,
    private val resendButtonHandler: VoidCallback
) : BaseService(activity, snackbarManager), ValidateTransactionListener {

    companion object {
        /**
         * These codes relaunch ValidateTransactionActivity with the new code and reference number.
         * The relaunched screen gives 5001 its own title and uses one shared title for the rest.
         */
        private val STATUS_CODE = listOf("5001", "5002", "5007", "5008", "5015")
        private val STATUS_CODE_3D = listOf("5010")
        private val RESEND_CODE = listOf("1422")
    }

    /**
     * Passing false ends loading; in the view model this becomes setLoading(false).
     */
    private fun onClickableButton() {
        buttonHandler.call(false)
    }

    override fun onSuccess(validateTransactionResult: ValidateTransactionResult) {
        Handler(Looper.getMainLooper()).post {
            Log.d("onSuccess", "Token received")
            super.successHandler(validateTransactionResult.token)
            activity.finish()
        }
    }

    override fun onVerifyUser(serviceResult: ServiceResult) {
        Handler(Looper.getMainLooper()).post {
            onClickableButton()
            verifyLog(serviceResult)

            // For a code in STATUS_CODE, say 5007, this screen closes and a fresh one starts
            // carrying code and refNo. return@post leaves the lambda, so the 3D check below is
            // skipped.
            if (serviceResult.responseCode in STATUS_CODE) {
                val intent =
                    Intent(activity, ValidateTransactionActivity::class.java)
                intent.putExtra("code", serviceResult.responseCode)
                intent.putExtra("referenceNo", serviceResult.refNo)
                activity.finish()
                activity.startActivity(intent)

                return@post
            }

            // Code 5010 opens the 3D screen with no extras. Any other code only logs and clears
            // loading.
            if (serviceResult.responseCode in STATUS_CODE_3D) {
                val intent =
                    Intent(activity, ValidateTransaction3dActivity::class.java)
                activity.finish()
                activity.startActivity(intent)
            }
        }
    }

    override fun onServiceError(serviceError: ServiceError) {
        Handler(Looper.getMainLooper()).post {
            onClickableButton()

            // Code 1422 expires the OTP and shows the service's own description instead of the
            // base error snackbar.
            if (serviceError.responseCode in RESEND_CODE) {
                resendButtonHandler.call()
                showSnackbar(serviceError.responseDesc)

                return@post
            }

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
