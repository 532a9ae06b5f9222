/*
 * Drives the card registration form. initialize stores the binding and activity, builds the
 * snackbar and date formatter, and reads the token and reference number from the launching intent.
 * It then makes the links clickable and attaches expiry-date formatting. registerCardEvent runs
 * registerCard, which checks the form and sends the card to the shared service with a
 * RegisterCardServiceImpl as listener. That listener turns loading off through buttonHandler when
 * a request ends without success. initialize must run before any event.
 */
package com.jaldato.app.feature.register_card

import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import com.jaldato.app.R
import com.jaldato.app.core.base.view_model.BaseViewModel
import com.jaldato.app.core.utils.IDateFormat
import com.jaldato.app.core.utils.ValueSetterCallback
import com.jaldato.app.databinding.ActivityRegisterCardBinding
import com.jaldato.app.product.init.FlutterResultManager
import com.jaldato.app.product.init.SnackbarManager
import com.jaldato.app.product.utils.DateFormat
import java.lang.NumberFormatException

class RegisterCardViewModel: BaseViewModel<ActivityRegisterCardBinding>() {
    private lateinit var token: String
    private lateinit var referenceNo: String
    private lateinit var snackbarManager: SnackbarManager
    private lateinit var dateFormat: IDateFormat
    /**
     * Shared with the listener so it can toggle the loading state that registerCard checks to
     * refuse repeat submissions.
     */
    private val buttonHandler = object: ValueSetterCallback<Boolean> {
        override fun call(value: Boolean) {
            setLoading(value)
        }
    }

    override fun initialize(dataViewBinding: ActivityRegisterCardBinding, currentActivity: Activity) {
        binding = dataViewBinding
        activity = currentActivity

        snackbarManager = SnackbarManager(activity, binding.scrollLayout)
        dateFormat = DateFormat(snackbarManager)
        // Missing extras become empty strings, so these lateinit fields are always set.
        token = activity.intent.getStringExtra("token") ?: ""
        referenceNo = activity.intent.getStringExtra("referenceNo") ?: ""
        addMasterpassLink()
        textChangedListener()
    }

    private fun addMasterpassLink() {
        binding.mastercardLink.movementMethod = LinkMovementMethod.getInstance()
        binding.termsCondition.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun textChangedListener() {
        binding.expireDate.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                try {
                    dateFormat.formatDate(activity, binding.expireDate, s)
                } catch (e: NumberFormatException) {
                    s.clear()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }
        })
    }

    private fun registerCard() {
        // Checks run in this order and only the first failure is reported. A submission made while
        // a request is pending is refused.
        if (loading.value == true) {
            val message = activity.resources.getString(R.string.loadingText)
            snackbarManager.showSnackbar(message)
            return
        } else if (binding.cardNumber.length < 19) {
            val message = activity.resources.getString(R.string.errorCardNumber)
            snackbarManager.showSnackbar(message)
            return
        } else if (binding.expireDate.text.toString().length < 5 || !binding.expireDate.text.contains("/")) {
            val message = activity.resources.getString(R.string.errorDate)
            snackbarManager.showSnackbar(message)
            return
        } else if (!binding.termsCondition.isChecked) {
            val message = activity.resources.getString(R.string.errorUserAgreement)
            snackbarManager.showSnackbar(message)
            return
        }

        // Loading goes on before the request. Success finishes the activity, and other outcomes
        // turn loading off through buttonHandler.
        buttonHandler.call(true)
        val cardName = binding.cardName.text.toString()
        // "12/25" splits into "12" and "25", which gives month 12 and year 25.
        val splitExpiryDate = binding.expireDate.text.toString().split("/")
        val expireMonth: Int = splitExpiryDate[0].toInt()
        val expireYear: Int = splitExpiryDate[1].toInt()

        FlutterResultManager.services.registerCard(token, binding.cardNumber, expireMonth, expireYear, cardName,
            referenceNo, null, null, binding.termsCondition,
            RegisterCardServiceImpl(activity, snackbarManager, buttonHandler))
    }

    val registerCardEvent: () -> Unit = {
        registerCard()
    }
}
