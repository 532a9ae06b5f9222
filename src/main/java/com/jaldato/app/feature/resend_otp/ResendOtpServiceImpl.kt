/*
 * Receives the outcome of an OTP resend request through ResendOtpListener and reports it on
 * screen. Each callback posts its work to the main looper, so the UI calls run on the main thread.
 * Success shows a localized snackbar. Service and internal errors first run buttonHandler and then
 * pass the error to BaseService's snackbar helpers.
 */
package com.jaldato.app.feature.resend_otp

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.util.Log
import cardtek.masterpass.interfaces.ResendOtpListener
import cardtek.masterpass.response.InternalError
import cardtek.masterpass.response.ServiceError
import cardtek.masterpass.results.ResendOtpResult
import com.jaldato.app.core.base.service.BaseService
import com.jaldato.app.core.utils.VoidCallback
import com.jaldato.app.product.init.SnackbarManager

class ResendOtpServiceImpl(
    activity: Activity,
    snackbarManager: SnackbarManager,
    private val buttonHandler: VoidCallback
) : BaseService(activity, snackbarManager), ResendOtpListener {
    /**
     * Success leaves buttonHandler uncalled, so the countdown that the caller restarted keeps
     * running.
     */
    override fun onSuccess(resendOtpResult: ResendOtpResult) {
        Handler(Looper.getMainLooper()).post {
            val message = activity.resources.getString(
                com.jaldato.app.R.string.resendOtpSuccess
            )

            Log.d("onSuccess", "Masked Pan: ${resendOtpResult.maskedPan}")
            showSnackbar(message)
        }
    }

    override fun onServiceError(serviceError: ServiceError) {
        Handler(Looper.getMainLooper()).post {
            // In ValidateTransactionViewModel this handler expires the code, which shows the
            // resend button again.
            buttonHandler.call()
            super.baseServiceSnackbar(serviceError)
        }
    }

    override fun onInternalError(internalError: InternalError) {
        Handler(Looper.getMainLooper()).post {
            buttonHandler.call()
            super.baseInternalSnackbar(internalError)
        }
    }
}
