/*
 * Receives the outcome of a masterpass account check and forwards it to the shared BaseService
 * handlers. Each callback is posted to the main looper before handling, so the handlers run on the
 * UI thread whatever thread the SDK calls from. Errors reach their base handlers unchanged.
 */
package com.jaldato.app.feature.check_card

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.util.Log
import cardtek.masterpass.interfaces.CheckMasterPassListener
import cardtek.masterpass.response.InternalError
import cardtek.masterpass.response.ServiceError
import cardtek.masterpass.results.CheckMasterPassResult
import com.jaldato.app.core.base.service.BaseService

class CheckCardServiceImpl(activity: Activity) : BaseService(activity), CheckMasterPassListener {
    /**
     * Logs the account status under the tag onSuccess, then passes only that status to
     * successHandler.
     */
    override fun onSuccess(checkMasterPassResult: CheckMasterPassResult) {
        Handler(Looper.getMainLooper()).post {
            Log.d("onSuccess", "Account Status: ${checkMasterPassResult.accountStatus}")

            super.successHandler(checkMasterPassResult.accountStatus)
        }
    }

    override fun onServiceError(serviceError: ServiceError) {
        Handler(Looper.getMainLooper()).post {
            super@CheckCardServiceImpl.baseServiceHandler(serviceError)
        }
    }

    override fun onInternalError(internalError: InternalError) {
        Handler(Looper.getMainLooper()).post {
            super@CheckCardServiceImpl.baseInternalHandler(internalError)
        }
    }
}
