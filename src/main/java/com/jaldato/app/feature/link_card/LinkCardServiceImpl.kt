/*
 * Handles the result of linking a card. When the response code is one of four listed values, the
 * result is logged through the base class and the validation screen is opened with the code and
 * reference number as extras. Any other code is only logged. Service and internal errors go to the
 * base class handlers, and every callback body is posted to the main thread.
 */
package com.jaldato.app.feature.link_card

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.Log
import cardtek.masterpass.interfaces.LinkCardToClientListener
import cardtek.masterpass.response.InternalError
import cardtek.masterpass.response.ServiceError
import cardtek.masterpass.response.ServiceResult
import com.jaldato.app.core.base.service.BaseService
import com.jaldato.app.feature.validate_transaction.ValidateTransactionActivity

@Suppress("DEPRECATION")
class LinkCardServiceImpl(activity: Activity) : BaseService(activity),
    LinkCardToClientListener {

    override fun onVerifyUser(serviceResult: ServiceResult) {
        Handler(Looper.getMainLooper()).post {
            // The codes are compared as strings, so any other code, including null, falls to the
            // else branch.
            when (serviceResult.responseCode) {
                "5001", "5007", "5008", "5015" -> {
                    super.verifyLog(serviceResult)
                    val goValidate =
                        Intent(super.activity, ValidateTransactionActivity::class.java)
                    goValidate.putExtra("code", serviceResult.responseCode)
                    goValidate.putExtra("referenceNo", serviceResult.refNo)
                    super.activity.startActivity(goValidate)
                }
                else -> {
                    Log.d("onSuccess", "Ref No: ${serviceResult.refNo}") }
            }
        }
    }

    override fun onServiceError(serviceError: ServiceError) {
        Handler(Looper.getMainLooper()).post {
            super.baseServiceHandler(serviceError)
        }
    }

    override fun onInternalError(internalError: InternalError) {
        Handler(Looper.getMainLooper()).post {
            super.baseInternalHandler(internalError)
        }
    }
}
