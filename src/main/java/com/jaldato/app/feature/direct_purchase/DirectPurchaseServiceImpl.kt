/*
 * Receives the outcome of a direct purchase request and acts on it, posting every callback body to
 * the main looper before it touches views or the activity. On success the result is turned into
 * JSON and handed to the base service, and then the screen closes. A verification request moves to
 * the matching validation screen. Errors re-enable the form through buttonHandler and show a
 * snackbar.
 */
package com.jaldato.app.feature.direct_purchase

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.Log
import cardtek.masterpass.interfaces.DirectPurchaseListener
import cardtek.masterpass.response.InternalError
import cardtek.masterpass.response.ServiceError
import cardtek.masterpass.response.ServiceResult
import cardtek.masterpass.results.DirectPurchaseResult
import com.jaldato.app.core.base.service.BaseService
import com.jaldato.app.core.utils.ValueSetterCallback
import com.jaldato.app.feature.validate_transaction.ValidateTransactionActivity
import com.jaldato.app.feature.validate_transaction3d.ValidateTransaction3dActivity
import com.jaldato.app.product.init.SnackbarManager
import com.google.gson.Gson

class DirectPurchaseServiceImpl(
    activity: Activity,
    snackbarManager: SnackbarManager,
    private val buttonHandler: ValueSetterCallback<Boolean>,
    private val orderNo: String,
    private val paymentAmount: String
) :
    BaseService(activity, snackbarManager), DirectPurchaseListener {
    /**
     * Reports loading as finished, so the view model lets the user submit again.
     */
    private fun onClickableButton() {
        buttonHandler.call(false)
    }

    override fun onSuccess(directPurchaseResult: DirectPurchaseResult) {
        Handler(Looper.getMainLooper()).post {
            val token: String = directPurchaseResult.token
            val uniqueId: String = directPurchaseResult.cardUniqueId
            // Only the token and card id come from the result; the order number and amount are the
            // values this object was built with, and the amount is as the user typed it.
            val responseModel = DirectPurchaseResponseModel(
                token = token,
                cardUniqueId = uniqueId,
                orderNo = orderNo,
                amount = paymentAmount
            )
            val responseJson = Gson().toJson(responseModel)
            Log.d("onSuccess", "Card Result received")
            super.successHandler(responseJson)
            activity.finish()
        }
    }

    override fun onVerifyUser(serviceResult: ServiceResult) {
        Handler(Looper.getMainLooper()).post {
            onClickableButton()
            this.verifyLog(serviceResult)

            // Code 5007 opens the plain validation screen with the reference number, and 5010
            // opens the 3D one with the order number and amount; any other code only logs and
            // re-enables the form.
            if (serviceResult.responseCode.equals("5007")) {
                val intent = Intent(activity, ValidateTransactionActivity::class.java)
                intent.putExtra("code", serviceResult.responseCode)
                intent.putExtra("referenceNo", serviceResult.refNo)
                // finish only marks this activity to close, so the following startActivity still
                // launches the validation screen.
                activity.finish()
                activity.startActivity(intent)
            } else if (serviceResult.responseCode.equals("5010")) {
                val intent = Intent(activity, ValidateTransaction3dActivity::class.java)
                intent.putExtra("orderNo", orderNo);
                intent.putExtra("paymentAmount", paymentAmount);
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
