/*
 * Receives the MasterPass 3D validation callbacks and turns each outcome into one of three
 * actions: a Flutter result, a new screen, or a base-service error handler. Every callback posts
 * its work to the main looper before it touches the activity. The order number and amount given to
 * the constructor are copied into the success payload and into the intent when this screen is
 * restarted. Most branches finish the hosting activity. The exception is a verify-user code
 * outside the listed ones, where nothing happens and the screen stays open.
 */
package com.jaldato.app.feature.validate_transaction3d

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.annotation.Keep
import cardtek.masterpass.interfaces.ValidateTransaction3DListener
import cardtek.masterpass.response.InternalError
import cardtek.masterpass.response.ServiceError
import cardtek.masterpass.response.ServiceResult
import cardtek.masterpass.results.ValidateTransaction3DResult
import com.jaldato.app.R
import com.jaldato.app.core.base.service.BaseService
import com.jaldato.app.feature.validate_transaction.ValidateTransactionActivity
import com.jaldato.app.product.init.FlutterResultManager
import com.google.gson.Gson

@Keep
class ValidateTransaction3dServiceImpl(
    activity: Activity,
    private val orderNo: String,
    private val paymentAmount: String
) : BaseService(activity), ValidateTransaction3DListener {

    override fun onSuccess(validateTransaction3DResult: ValidateTransaction3DResult) {
        // Runs on the main thread so that the result reply and activity.finish() happen on the UI
        // thread, whatever thread delivered the callback.
        Handler(Looper.getMainLooper()).post {
            Log.d("onSuccess", "Token received")

            // Only the token comes from the SDK result; orderNo and paymentAmount are the values
            // this listener was built with, which may be empty strings.
            val responseModel =
                ValidateTransaction3dResponseModel(validateTransaction3DResult.token, orderNo, paymentAmount)
            // For example, token "abc" with order "42" and amount "10.00" becomes
            // {"token":"abc","orderNo":"42","amount":"10.00"}.
            successHandler(Gson().toJson(responseModel))

            activity.finish()
        }
    }

    @SuppressLint("MissingPermission")
    override fun onVerifyUser(serviceResult: ServiceResult) {
        Handler(Looper.getMainLooper()).post {
            verifyLog(serviceResult)

            // Further user verification is handled by ValidateTransactionActivity
            if (listOf("5001", "5002", "5007", "5008", "5015").contains(serviceResult.responseCode)) {
                val intent =
                    Intent(activity, ValidateTransactionActivity::class.java)
                // The receiving activity reads these two extras under exactly the keys "code" and
                // "referenceNo".
                intent.putExtra("code", serviceResult.responseCode)
                intent.putExtra("referenceNo", serviceResult.refNo)

                // Finishing before startActivity still works, because the finishing activity
                // remains a valid context until it is destroyed.
                activity.finish()
                activity.startActivity(intent)

            } else if (listOf("5010").contains(serviceResult.responseCode)) {
                val intent =
                    Intent(activity, ValidateTransaction3dActivity::class.java)
                // These extra keys must match the ones the view model reads in initialize, or the
                // restarted screen gets empty strings.
                intent.putExtra("orderNo", orderNo)
                intent.putExtra("paymentAmount", paymentAmount)

                activity.finish()
                activity.startActivity(intent)
            }
        }
    }

    override fun onServiceError(serviceError: ServiceError) {
        Handler(Looper.getMainLooper()).post {

            // For code 4058 a fixed localized message is sent to Flutter in place of the service's
            // own message; baseService still runs first with the raw error.
            if (listOf("4058").contains(serviceError.responseCode)) {

                baseService(serviceError)

                val errorMessage =
                    activity.resources.getString(R.string.validateCard3DNotValidated)

                FlutterResultManager.instance.errorHandler(
                    serviceError.responseCode, errorMessage
                )

                activity.finish()

            } else {
                // Every other service error code is left to the shared handler in BaseService.
                super.baseServiceHandler(serviceError)

                activity.finish()
            }
        }
    }

    override fun onInternalError(internalError: InternalError) {
        Handler(Looper.getMainLooper()).post {
            // Internal SDK errors follow a single path: the shared handler runs and the screen
            // closes.
            super.baseInternalHandler(internalError)

            activity.finish()
        }
    }
}
