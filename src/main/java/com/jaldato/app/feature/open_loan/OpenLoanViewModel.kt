/*
 * Drives the open-loan web flow. initialize stores the binding and activity, reads the signature
 * and return URL from the launching intent, registers a page-load callback, and then asks the
 * shared services object to load the loan page into the binding's web view. The flow ends when a
 * page load starts at exactly the return URL: that reports success through FlutterResultManager
 * and closes the activity. Request outcomes go to OpenLoanUrlServiceImpl.
 */
package com.jaldato.app.feature.open_loan

import android.app.Activity
import cardtek.masterpass.attributes.PageLoadListener
import cardtek.masterpass.interfaces.OpenLoanUrlListener
import com.jaldato.app.core.base.view_model.BaseViewModel
import com.jaldato.app.databinding.ActivityOpenLoanBinding
import com.jaldato.app.product.init.FlutterResultManager
import io.flutter.Log

class OpenLoanViewModel: BaseViewModel<ActivityOpenLoanBinding>() {

    /**
     * Set in initialize before the page callback can fire. It is an empty string when the intent
     * carries no returnUrl extra.
     */
    private lateinit var returnUrl: String

    override fun onBackPressed() {

    }

    override fun initialize(dataViewBinding: ActivityOpenLoanBinding, currentActivity: Activity) {
        this.binding = dataViewBinding
        this.activity = currentActivity

        val iFrameSignature = activity.intent.getStringExtra("iFrameSignature")
        returnUrl = activity.intent.getStringExtra("returnUrl") ?: ""

        // The page callback is in place before openLoanUrl is called, so page starts from the very
        // first load are checked.
        webViewListener()

        val openLoanUrlServiceImpl: OpenLoanUrlListener = OpenLoanUrlServiceImpl(activity)
        val services = FlutterResultManager.services
        services.openLoanUrl(
            iFrameSignature,
            returnUrl,
            binding.webViewOpenLoan,
            openLoanUrlServiceImpl
        )
    }

    private fun webViewListener(){
        binding.webViewOpenLoan.setPageLoadCallback(object: PageLoadListener {
            override fun onPageStartLoad() {
                Log.i("onPageStartLoad", "Url Loading Started.")

                // Reaching the return URL means the loan flow is complete
                val url = binding.webViewOpenLoan.url
                // The comparison is exact on the whole string, so a URL that differs only in its
                // query or a trailing slash does not match.
                if (url == returnUrl){
                    FlutterResultManager.instance.successHandler("0000")
                    activity.finish()
                }

            }

            override fun onPageFinishLoad() {
                Log.i("onPageFinishLoad", "Url Loading Finished.")
            }

        })
    }

}
