/*
 * Process-wide holder for the pending Flutter method-channel reply and the MasterPass services
 * object, both kept in companion fields. newInstance must run before instance is read, and
 * newMasterpassServices before services is read; otherwise the !! getters throw
 * NullPointerException. Replies go through successHandler or errorHandler, which swallow
 * IllegalStateException, such as a second reply on the same result.
 */
package com.jaldato.app.product.init

import androidx.annotation.Keep
import cardtek.masterpass.MasterPassServices
import io.flutter.Log
import io.flutter.plugin.common.MethodChannel

@Keep
class FlutterResultManager private constructor() {

    /**
     * Set only through newInstance, so each instance starts with the result it was created for.
     */
    lateinit var result: MethodChannel.Result

    private fun changeResult(currentResult: MethodChannel.Result) {
        result = currentResult
    }

    /**
     * Only IllegalStateException is caught; an uninitialized result or any other exception still
     * propagates.
     */
    fun successHandler(obj: Any?) {
        try {
            result.success(obj)
        } catch (e: IllegalStateException) {
            e.printStackTrace()
            Log.e("IllegalStateException: ", "IllegalStateException Caught")
        }
    }

    fun errorHandler(errorCode: String, errorMessage: String) {
        try {
            // Error details are always null; only the code and message reach Flutter.
            result.error(errorCode, errorMessage, null)
        } catch (e: IllegalStateException) {
            e.printStackTrace()
            Log.e("IllegalStateException: ", "IllegalStateException Caught")
        }
    }

    companion object {
        private var instancePrivate: FlutterResultManager? = null
        private var servicesPrivate: MasterPassServices? = null

        val instance: FlutterResultManager
            get() {
                return instancePrivate!!
            }

        /**
         * Each call replaces the shared instance, so earlier references keep their old result
         * while instance returns the newest one.
         */
        fun newInstance(result: MethodChannel.Result): FlutterResultManager {
            instancePrivate = FlutterResultManager()
            instancePrivate!!.changeResult(result)
            return instance
        }

        val services: MasterPassServices
            get() {
                return servicesPrivate!!
            }

        fun newMasterpassServices(services: MasterPassServices) {
            servicesPrivate = services
        }
    }
}
