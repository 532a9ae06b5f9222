/*
 * Receives the callbacks of an open-loan URL request and passes each outcome to the handlers it
 * inherits from BaseService. A success forwards the result's token to successHandler, while
 * service and internal errors go to their matching base handlers. Each callback is reposted
 * through a main-looper Handler, so the handlers run on the UI thread whatever thread the callback
 * arrives on.
 */
package com.jaldato.app.feature.open_loan

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.util.Log
import cardtek.masterpass.interfaces.OpenLoanUrlListener
import cardtek.masterpass.response.InternalError
import cardtek.masterpass.response.ServiceError
import cardtek.masterpass.results.OpenLoanUrlResult
import com.jaldato.app.core.base.service.BaseService

class OpenLoanUrlServiceImpl(activity: Activity) : BaseService(activity), OpenLoanUrlListener {
    override fun onPost() {}

    override fun onSuccess(openLoanUrlResult: OpenLoanUrlResult) {
        Handler(Looper.getMainLooper()).post {
            Log.d("onSuccess", "Token received")
            super.successHandler(openLoanUrlResult.token);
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
