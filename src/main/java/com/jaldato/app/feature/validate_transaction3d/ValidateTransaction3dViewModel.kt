/*
 * Wires the 3D validation screen to the MasterPass SDK. initialize stores the binding and activity
 * and reads the order number and amount from the intent. It attaches load logging to the web view
 * and then starts validateTransaction3D, with a ValidateTransaction3dServiceImpl as the listener.
 * Back presses that reach this view model trigger no action.
 */
package com.jaldato.app.feature.validate_transaction3d

import android.annotation.SuppressLint
import android.app.Activity
import androidx.annotation.Keep
import cardtek.masterpass.attributes.PageLoadListener
import com.jaldato.app.core.base.view_model.BaseViewModel
import com.jaldato.app.databinding.ActivityValidateTransaction3dBinding
import com.jaldato.app.product.init.FlutterResultManager
import io.flutter.Log

@Keep
class ValidateTransaction3dViewModel : BaseViewModel<ActivityValidateTransaction3dBinding>() {

    override fun initialize(
        dataViewBinding: ActivityValidateTransaction3dBinding,
        currentActivity: Activity
    ) {
        binding = dataViewBinding
        activity = currentActivity

        // Missing extras become empty strings, so the listener and its JSON payload never hold
        // null for these fields.
        val orderNo = activity.intent.getStringExtra("orderNo") ?: ""
        val paymentAmount = activity.intent.getStringExtra("paymentAmount") ?: ""

        // The callback is registered before validation starts, so the first page load is already
        // logged.
        webViewListener()

        val validateTransaction3DListener =
            ValidateTransaction3dServiceImpl(activity, orderNo, paymentAmount)

        // Throws NullPointerException if FlutterResultManager.newMasterpassServices has not been
        // called earlier in the process.
        FlutterResultManager.services.validateTransaction3D(
            binding.webView3d, validateTransaction3DListener
        )
    }

    private fun webViewListener() {
        binding.webView3d.setPageLoadCallback(object : PageLoadListener {
            override fun onPageStartLoad() {
                Log.i("onPageStartLoad", "Url Loading Started.")
            }

            override fun onPageFinishLoad() {
                Log.i("onPageFinishLoad", "Url Loading Finished.")
            }
        })
    }

    @SuppressLint("GestureBackNavigation")
    override fun onBackPressed() {}
}
