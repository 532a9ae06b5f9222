/*
 * Sets up the card-reading screen. It reads the token, reference number and order number from the
 * launching intent, builds the reader listener with a snackbar tied to the layout, and starts
 * reading through the shared services object.
 */
package com.jaldato.app.feature.nfc_reader

import android.app.Activity
import com.jaldato.app.core.base.view_model.BaseViewModel
import com.jaldato.app.databinding.ActivityNfcReaderBinding
import com.jaldato.app.product.init.FlutterResultManager
import com.jaldato.app.product.init.SnackbarManager

class NfcReaderViewModel: BaseViewModel<ActivityNfcReaderBinding>() {

    private lateinit var snackbarManager: SnackbarManager

    override fun initialize(dataViewBinding: ActivityNfcReaderBinding, currentActivity: Activity) {
        // The binding and the activity must be set before activity and binding are read
        // below.
        binding = dataViewBinding
        this.activity = currentActivity

        snackbarManager = SnackbarManager(activity, binding.relativeLayout)

        // A missing extra becomes an empty string rather than null, so the listener always gets
        // non-null values to forward.
        val token : String = activity.intent.getStringExtra("token") ?: ""
        val referenceNo : String = activity.intent.getStringExtra("referenceNo") ?: ""
        val orderNo = activity.intent.getStringExtra("orderNo") ?: ""

        val service : NfcReaderServiceImpl = NfcReaderServiceImpl(activity, snackbarManager, token, referenceNo, orderNo)
        FlutterResultManager.services.startNfcReader(activity, service)
    }
}
