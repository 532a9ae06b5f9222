/*
 * Handles the callbacks of a card purchase request and reposts each one to the main thread before
 * acting. A success forwards the result token to successHandler, and errors go to the base error
 * handlers. When the user must be verified, the response code picks the next screen: 5001 and 5002
 * open ValidateTransactionActivity with the code and reference number, 5010 opens
 * ValidateTransaction3dActivity with no extras, and any other code starts no screen after
 * verifyLog runs.
 */
package com.jaldato.app.feature.purchase_card

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.Log
import cardtek.masterpass.interfaces.PurchaseListener
import cardtek.masterpass.response.InternalError
import cardtek.masterpass.response.ServiceError
import cardtek.masterpass.response.ServiceResult
import cardtek.masterpass.results.PurchaseResult
import com.jaldato.app.core.base.service.BaseService
import com.jaldato.app.feature.validate_transaction.ValidateTransactionActivity
import com.jaldato.app.feature.validate_transaction3d.ValidateTransaction3dActivity

class PurchaseCardServiceImpl(activity: Activity) : BaseService(activity), PurchaseListener {
    override fun onSuccess(purchaseResult: PurchaseResult) {
        Handler(Looper.getMainLooper()).post {
            Log.d("onSuccess", "Token received")
            super.successHandler(purchaseResult.token);
        }
    }

    override fun onVerifyUser(serviceResult: ServiceResult) {
        Handler(Looper.getMainLooper()).post {

            verifyLog(serviceResult)

            // For example, responseCode "5002" opens the validation screen with extras code=5002
            // and referenceNo taken from refNo. A null code matches neither list, so no screen
            // opens.
            if(listOf("5001", "5002").contains(serviceResult.responseCode)){
                val intent = Intent(activity, ValidateTransactionActivity::class.java)
                intent.putExtra("code", serviceResult.responseCode)
                intent.putExtra("referenceNo", serviceResult.refNo)
                activity.startActivity(intent)
            }else if(listOf("5010").contains(serviceResult.responseCode)){
                val intent = Intent(activity, ValidateTransaction3dActivity::class.java)
                activity.startActivity(intent)
            }

        }
    }

    override fun onServiceError(serviceError: ServiceError) {
        Handler(Looper.getMainLooper()).post {
            super.baseServiceHandler(serviceError);
        }
    }

    override fun onInternalError(internalError: InternalError) {
        Handler(Looper.getMainLooper()).post {
            super.baseInternalHandler(internalError);
        }
    }
}
