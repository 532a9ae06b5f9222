/*
 * Handles the callbacks of a recurring payment request and reposts each one to the main thread.
 * Unlike the purchase flow, a success forwards the result's reference number rather than a token
 * to successHandler. Verification codes 5001, 5002, 5007 and 5008 open ValidateTransactionActivity
 * carrying the code and reference number, 5010 opens ValidateTransaction3dActivity, and any other
 * code starts no screen after verifyLog runs.
 */
package com.jaldato.app.feature.recurring_payment

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.Log
import cardtek.masterpass.interfaces.RecurringPaymentListener
import cardtek.masterpass.response.InternalError
import cardtek.masterpass.response.ServiceError
import cardtek.masterpass.response.ServiceResult
import cardtek.masterpass.results.RecurringPaymentResult
import com.jaldato.app.core.base.service.BaseService
import com.jaldato.app.feature.validate_transaction.ValidateTransactionActivity
import com.jaldato.app.feature.validate_transaction3d.ValidateTransaction3dActivity

class RecurringPaymentServiceImpl(activity: Activity) : BaseService(activity), RecurringPaymentListener {
    override fun onSuccess(recurringPaymentResult: RecurringPaymentResult) {
        Handler(Looper.getMainLooper()).post {
            Log.d("onSuccess", "Ref No: ${recurringPaymentResult.refNo}")
            super.successHandler(recurringPaymentResult.refNo);
        }
    }

    override fun onVerifyUser(serviceResult: ServiceResult) {
        Handler(Looper.getMainLooper()).post {

            verifyLog(serviceResult)

            // This list is wider than the purchase flow's. For example, "5007" lands here, and the
            // activity receives code=5007 plus referenceNo from refNo. A null or unlisted code
            // falls through to the 5010 check.
            if(listOf("5001", "5002", "5007", "5008").contains(serviceResult.responseCode)){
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
