/*
 * Receives the outcome of a masterpass card deletion and forwards it to the shared BaseService
 * handlers. Every callback is posted to the main looper first, so the handling runs on the UI
 * thread. Service and internal errors pass unchanged to their base handlers.
 */
package com.jaldato.app.feature.delete_card

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.util.Log
import cardtek.masterpass.interfaces.DeleteCardListener
import cardtek.masterpass.response.InternalError
import cardtek.masterpass.response.ServiceError
import cardtek.masterpass.results.DeleteCardResult
import com.jaldato.app.core.base.service.BaseService

class DeleteCardServiceImpl(activity: Activity) : BaseService(activity), DeleteCardListener {
    /**
     * Only the reference number of the result reaches successHandler, after it is logged.
     */
    override fun onSuccess(deleteCardResult: DeleteCardResult) {
        Handler(Looper.getMainLooper()).post {
            Log.d("onSuccess", "Ref No: ${deleteCardResult.refNo}")

            super.successHandler(deleteCardResult.refNo)
        }
    }

    override fun onServiceError(serviceError: ServiceError) {
        Handler(Looper.getMainLooper()).post {
            super@DeleteCardServiceImpl.baseServiceHandler(serviceError)
        }
    }

    override fun onInternalError(internalError: InternalError) {
        Handler(Looper.getMainLooper()).post {
            super@DeleteCardServiceImpl.baseInternalHandler(internalError)
        }
    }
}
