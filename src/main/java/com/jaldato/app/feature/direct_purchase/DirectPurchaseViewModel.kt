/*
 * Drives the direct purchase form, and initialize must run first. It fills the lateinit fields
 * from the binding and the launching intent, pre-fills an NFC-read card, and wires up the links
 * and the date-format listener. paymentCardEvent runs paymentCard, which checks the inputs in turn
 * and stops at the first failure with a snackbar. If every check passes, it sets loading and sends
 * the request with a DirectPurchaseServiceImpl as listener. That listener clears loading through
 * buttonHandler when the request fails or asks for verification.
 */
package com.jaldato.app.feature.direct_purchase

import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.View
import com.jaldato.app.R
import com.jaldato.app.core.base.view_model.BaseViewModel
import com.jaldato.app.core.utils.IDateFormat
import com.jaldato.app.core.utils.ValueSetterCallback
import com.jaldato.app.databinding.ActivityDirectPurchaseBinding
import com.jaldato.app.product.init.FlutterResultManager
import com.jaldato.app.product.init.SnackbarManager
import com.jaldato.app.product.utils.CardNumberDrawer
import com.jaldato.app.product.utils.DateFormat
import kotlin.math.roundToInt

class DirectPurchaseViewModel : BaseViewModel<ActivityDirectPurchaseBinding>() {
    /**
     * Every lateinit field here is set in initialize; reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var snackbarManager: SnackbarManager
    private lateinit var dateFormat: IDateFormat

    private lateinit var token: String
    private lateinit var referenceNo: String;
    private lateinit var orderNo: String;

    /**
     * Shared with the service listener, so both sides toggle the same loading state: true before a
     * request, and false when it fails or needs verification.
     */
    private val buttonHandler = object : ValueSetterCallback<Boolean> {
        override fun call(value: Boolean) {
            setLoading(value)
        }
    }

    override fun initialize(
        dataViewBinding: ActivityDirectPurchaseBinding,
        currentActivity: Activity
    ) {
        binding = dataViewBinding
        activity = currentActivity
        snackbarManager = SnackbarManager(activity, binding.scrollLayout)
        dateFormat = DateFormat(snackbarManager)
        // A missing extra becomes an empty string rather than null.
        token = activity.intent.getStringExtra("token") ?: ""
        referenceNo = activity.intent.getStringExtra("referenceNo") ?: ""
        orderNo = activity.intent.getStringExtra("orderNo") ?: ""

        updateExpireDateAndDrawCardNumberFromNfc()
        addMasterpassLink()
        textChangedListener()
    }

    private fun dpToPx(dp: Int): Int {
        val density = activity.resources.displayMetrics.density
        return (dp * density).roundToInt()
    }

    private fun updateExpireDateAndDrawCardNumberFromNfc() {
        // Zero, the default for a missing extra, means no NFC data, so both parts must be nonzero
        // to pre-fill.
        val year = activity.intent.getIntExtra("year", 0)
        val month = activity.intent.getIntExtra("month", 0)
        // Pad single-digit months with a leading zero
        val fullDate: String = (if (month < 10) "0$month" else month.toString()) + "/" + year
        // Example: month 3 and year 27 give "03/27", which is written into the field and locked
        // there, and the typed card field is swapped for the drawn number.
        if (month != 0 && year != 0) {
            binding.expireDate.setText(fullDate)
            binding.expireDate.isFocusable = false
            CardNumberDrawer.getInstance().isFocusable(false)
            binding.cardNumber.visibility = View.INVISIBLE
            CardNumberDrawer
                .getInstance()
                .drawCardNumber(binding.constraintLayout)
        }
    }

    private fun addMasterpassLink() {
        binding.mastercardLink.movementMethod = LinkMovementMethod.getInstance()
        binding.termsCondition.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun textChangedListener() {
        binding.expireDate.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                try {
                    // A formatting failure that throws NumberFormatException empties the field
                    // instead of crashing.
                    dateFormat.formatDate(activity, binding.expireDate, s)
                } catch (e: NumberFormatException) {
                    s.clear()
                }
            }

        })
    }

    private fun paymentCard() {
        // While a request is in flight, another tap only shows the loading message, so one form
        // cannot send two purchases.
        if (loading.value == true) {
            val loadingMessage = activity.resources.getString(R.string.loadingText)
            snackbarManager.showSnackbar(loadingMessage);
            return
        }

        // After an NFC read the typed field is hidden and the drawn, read card is the one used.
        val cardNumber = if (binding.cardNumber.visibility == View.VISIBLE) binding.cardNumber
            else CardNumberDrawer.getInstance().cardNumber

        if (cardNumber.length < 19) {
            val cardNumberMessage = activity.resources.getString(R.string.errorCardNumber)
            snackbarManager.showSnackbar(cardNumberMessage)
            return
        }

        val expireDate: String = binding.expireDate.text.toString()

        // Anything shorter than MM/YY, or without its slash, is rejected, so the split below finds
        // both parts.
        if (expireDate.length < 5 || !expireDate.contains("/")) {
            val expireDateMessage = activity.resources.getString(R.string.errorDate)
            snackbarManager.showSnackbar(expireDateMessage)
            return
        }

        // At least three characters are needed, so "50" is refused here before it is ever parsed.
        if (binding.paymentAmount.text.length < 3) {
            val amountMessage = activity.resources.getString(R.string.directPurchaseAmountError)
            snackbarManager.showSnackbar(amountMessage)
            return
        }

        if (!binding.termsCondition.isChecked) {
            val errorUserMessage = activity.resources.getString(R.string.errorUserAgreement)
            snackbarManager.showSnackbar(errorUserMessage)
            return
        }

        val amountText = binding.paymentAmount.text.toString()
        // Entered whole units are multiplied by 100 for the service. Example: "150" is sent as
        // 15000. An amount that is not a whole number, or too large to send times 100, is refused.
        val amount = amountText.toIntOrNull()?.takeIf { it <= Int.MAX_VALUE / 100 }
        // The cap is Int.MAX_VALUE / 100 = 21474836, whose product 2147483600 still fits in an
        // Int.
        if (amount == null) {
            snackbarManager.showSnackbar(activity.resources.getString(R.string.directPurchaseAmountError))
            return
        }

        // Mark as loading until the service responds
        buttonHandler.call(true)
        val scaledAmount = amount * 100

        //Direct Purchase
        val expireDateSplit = expireDate.split("/")
        // For "03/27" this gives month 3 and year 27.
        val expireMonth : Int = expireDateSplit[0].toInt()
        val expireYear : Int = expireDateSplit[1].toInt()

        // The listener receives amountText, the unscaled entry, while the payment request below
        // gets scaledAmount.
        val directPurchase = DirectPurchaseServiceImpl(activity, snackbarManager, buttonHandler, orderNo, amountText);
        // The terms checkbox view itself is passed along with the card and order data; the outcome
        // arrives through the listener callbacks.
        FlutterResultManager.services
            .directPurchase(
                token,
                cardNumber,
                expireMonth,
                expireYear,
                scaledAmount,
                orderNo,
                referenceNo,
                binding.termsCondition,
                directPurchase)
    }

    /**
     * paymentCard is private, so this function value is the only way into it from outside the view
     * model.
     */
    val paymentCardEvent: () -> Unit = {
        paymentCard();
    }
}
