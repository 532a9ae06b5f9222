/*
 * Receives the card-list callback. A successful result is turned into a JSON string of the cards
 * and passed to the base class success handler, while both error callbacks hand their error
 * unchanged to the base class handlers.
 */
package com.jaldato.app.feature.get_cards

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.util.Log
import cardtek.masterpass.interfaces.GetCardsListener
import cardtek.masterpass.response.InternalError
import cardtek.masterpass.response.ServiceError
import cardtek.masterpass.results.GetCardsResult
import com.jaldato.app.core.base.service.BaseService
import com.google.gson.Gson

class GetCardsServiceImpl(activity: Activity) : BaseService(activity), GetCardsListener {

    override fun onSuccess(getCardsResult: GetCardsResult) {
        // Whatever thread the listener is called on, this body runs later on the main thread, in
        // the order the callbacks were posted.
        Handler(Looper.getMainLooper()).post {
            val result = Gson().toJson(getCardsResult.cards)
            Log.d("onSuccess", "List To Cards")
            super.successHandler(result)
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
