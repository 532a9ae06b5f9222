/*
 * Provides the answer paths shared by SDK listeners. The Flutter path forwards success or error to
 * FlutterResultManager.instance, so it answers whichever call was registered last. The snackbar
 * path logs the error and shows its description, but only when a SnackbarManager was passed in. A
 * listener chooses one path for each callback.
 */
package com.jaldato.app.core.base.service

import android.app.Activity
import android.util.Log
import cardtek.masterpass.response.InternalError
import cardtek.masterpass.response.ServiceError
import cardtek.masterpass.response.ServiceResult
import com.jaldato.app.product.init.FlutterResultManager
import com.jaldato.app.product.init.SnackbarManager

/**
 * Base of every SDK listener. Flutter-call listeners answer the current Flutter call through
 * FlutterResultManager; screen listeners, built with a SnackbarManager, show errors in a snackbar.
 */
abstract class BaseService(
    val activity: Activity,
    private val snackbarManager: SnackbarManager? = null
) {

    /**
     * The object goes to Flutter as given, so the listener decides its form, such as a token
     * string or a JSON string.
     */
    fun successHandler(obj: Any?) {
        FlutterResultManager.instance.successHandler(obj)
    }

    /**
     * Logs a service error without answering Flutter.
     */
    fun baseService(serviceError: ServiceError) {
        Log.e("onServiceError", "${serviceError.responseCode}: ${serviceError.responseDesc}")
    }

    /**
     * Answers Flutter with the SDK's own code and text. For example, a refused getCards answers
     * "1999" and "Bad token".
     */
    fun baseServiceHandler(serviceError: ServiceError) {
        baseService(serviceError)
        FlutterResultManager.instance.errorHandler(serviceError.responseCode, serviceError.responseDesc)
    }

    /**
     * Internal errors use errorCode and errorDesc, for example "E001" when the server cannot be
     * reached.
     */
    fun baseInternalHandler(internalError: InternalError) {
        Log.e("onInternalError", "${internalError.errorCode}: ${internalError.errorDesc}")
        FlutterResultManager.instance.errorHandler(internalError.errorCode, internalError.errorDesc)
    }

    fun baseServiceSnackbar(serviceError: ServiceError) {
        baseService(serviceError)
        showSnackbar(serviceError.responseDesc)
    }

    fun baseInternalSnackbar(internalError: InternalError) {
        Log.e("onInternalError", "${internalError.errorCode}: ${internalError.errorDesc}")
        showSnackbar(internalError.errorDesc)
    }

    /**
     * Without a SnackbarManager this does nothing, so listeners built for Flutter calls show no
     * message.
     */
    fun showSnackbar(message: String) {
        snackbarManager?.showSnackbar(message)
    }

    fun verifyLog(serviceResult: ServiceResult) {
        Log.d("onVerifyUser", "Response Code: ${serviceResult.responseCode}, Ref No: ${serviceResult.refNo}")
    }
}
