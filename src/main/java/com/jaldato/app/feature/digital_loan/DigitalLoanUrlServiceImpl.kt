/*
 * Receives the outcome of a masterpass digital loan URL request and forwards it to the shared
 * BaseService handlers on the main thread. Every callback is posted to the main looper first. A
 * user verification callback can open OpenLoanActivity. The return URL and iFrame signature are
 * kept only to pass on to that activity.
 */
package com.jaldato.app.feature.digital_loan

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.Log
import cardtek.masterpass.interfaces.DigitalLoanUrlListener
import cardtek.masterpass.response.InternalError
import cardtek.masterpass.response.ServiceError
import cardtek.masterpass.response.ServiceResult
import cardtek.masterpass.results.DigitalLoanUrlResult
import com.jaldato.app.core.base.service.BaseService
import com.jaldato.app.feature.open_loan.OpenLoanActivity

class DigitalLoanUrlServiceImpl(
    activity: Activity,
    private val returnUrl: String,
    private val iFrameSignature: String,
) : BaseService(activity), DigitalLoanUrlListener {
    override fun onSuccess(digitalLoanUrlResult: DigitalLoanUrlResult) {
        Handler(Looper.getMainLooper()).post {
            Log.d("onSuccess", "Loan Url: ${digitalLoanUrlResult.url}")

            // Only the loan URL string reaches successHandler.
            super.successHandler(digitalLoanUrlResult.url)
        }
    }

    /**
     * After verifyLog, only response code 5009 starts OpenLoanActivity, with extras named
     * returnUrl and iFrameSignature. Any other code is logged and nothing else happens.
     */
    override fun onVerifyUser(serviceResult: ServiceResult) {
        Handler(Looper.getMainLooper()).post {
            verifyLog(serviceResult)

            if(listOf("5009").contains(serviceResult.responseCode)){
                val intent = Intent(activity, OpenLoanActivity::class.java)
                intent.putExtra("returnUrl", returnUrl)
                intent.putExtra("iFrameSignature", iFrameSignature)
                activity.startActivity(intent)
            }
        }
    }

    override fun onServiceError(serviceError: ServiceError) {
        Handler(Looper.getMainLooper()).post {
            super@DigitalLoanUrlServiceImpl.baseServiceHandler(serviceError)
        }
    }

    override fun onInternalError(internalError: InternalError) {
        Handler(Looper.getMainLooper()).post {
            super@DigitalLoanUrlServiceImpl.baseInternalHandler(internalError)
        }
    }
}
