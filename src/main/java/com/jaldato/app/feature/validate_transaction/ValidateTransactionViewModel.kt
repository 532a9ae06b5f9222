/*
 * Runs the OTP entry screen. It keeps a three-minute countdown, submits the entered code with the
 * reference number, and requests new codes through FlutterResultManager.services. initialize must
 * run first, because the binding, activity, snackbarManager and timer are lateinit and are set
 * there. _isActiveTimer controls whether a code may be submitted. expireCode clears it when the
 * countdown ends or when a service callback reports the code expired, and triggerCountDownTimer
 * sets it again. The two callback objects let the service listeners change the loading state and
 * expire the code.
 */
package com.jaldato.app.feature.validate_transaction

import android.app.Activity
import android.os.CountDownTimer
import android.view.View
import com.jaldato.app.R
import com.jaldato.app.core.base.view_model.BaseViewModel
import com.jaldato.app.core.utils.ValueSetterCallback
import com.jaldato.app.core.utils.VoidCallback
import com.jaldato.app.databinding.ActivityValidateTransactionBinding
import com.jaldato.app.feature.resend_otp.ResendOtpServiceImpl
import com.jaldato.app.product.init.FlutterResultManager
import com.jaldato.app.product.init.SnackbarManager
import java.util.concurrent.TimeUnit

class ValidateTransactionViewModel : BaseViewModel<ActivityValidateTransactionBinding>() {
    private lateinit var snackbarManager: SnackbarManager
    private lateinit var timer: CountDownTimer
    lateinit var validateTransactionTitle: String
    private lateinit var referenceNo: String
    private var _isActiveTimer = true

    private val buttonHandler = object : ValueSetterCallback<Boolean> {
        override fun call(value: Boolean) {
            setLoading(value)
        }
    }

    private val buttonHandlerResendOtp = object : VoidCallback {
        override fun call() {
            expireCode()
        }
    }

    override fun initialize(
        dataViewBinding: ActivityValidateTransactionBinding,
        currentActivity: Activity
    ) {
        binding = dataViewBinding
        activity = currentActivity
        snackbarManager = SnackbarManager(
            activity,
            binding.scrollLayout
        )

        // Missing extras become empty strings. 5001 has its own title; every other code gets the
        // 5008 title, since the binding reads the title for each code.
        val code = activity.intent.getStringExtra("code") ?: ""
        referenceNo = activity.intent.getStringExtra("referenceNo") ?: ""

        triggerCountDownTimer()

        // Change title dynamically based on the status code
        if (code == "5001") {
            validateTransactionTitle =
                activity.resources.getString(R.string.validateTransaction5001)
        } else {
            validateTransactionTitle =
                activity.resources.getString(R.string.validateTransaction5008)
        }
    }

    /**
     * Cancels the running countdown so its callbacks stop writing to the binding after the view
     * model is cleared. This relies on initialize having set timer.
     */
    override fun onCleared() {
        timer.cancel()
        super.onCleared()
    }

    private fun triggerCountDownTimer() {
        _isActiveTimer = true
        binding.resendOtp.visibility = View.INVISIBLE
        // (1000 * 180) ms is three minutes, ticking once per second. Each call replaces timer, so
        // later cancels reach the newest countdown.
        timer = object : CountDownTimer((1000 * 180).toLong(), 1000) {
            override fun onTick(millis: Long) {
                // Example: millis = 125000 gives 2 minutes and 125 - 120 = 5 seconds, shown as "02
                // : 05".
                binding.textTimer.text = String.format(
                    "%02d : %02d",
                    TimeUnit.MILLISECONDS.toMinutes(millis),
                    TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(
                        TimeUnit.MILLISECONDS.toMinutes(millis)
                    )
                )
            }

            override fun onFinish() {
                expireCode()
            }
        }.start()
    }

    /**
     * This is reached from onFinish or from buttonHandlerResendOtp. Cancelling stops the countdown
     * when a service error expires the code early.
     */
    private fun expireCode() {
        timer.cancel()
        _isActiveTimer = false
        binding.textTimer.text =
            activity.resources.getText(R.string.validateTransactionTimerZero)
        binding.resendOtp.visibility = View.VISIBLE
    }

    fun onResendOtp() {
        // The timer restarts before the request is sent, which hides the resend button. If the
        // resend fails, the code is expired again through buttonHandlerResendOtp.
        triggerCountDownTimer()
        val services = FlutterResultManager.services
        services.resendOtp(
            referenceNo,
            ResendOtpServiceImpl(activity, snackbarManager, buttonHandlerResendOtp)
        )
    }

    val validateTransactionEvent: () -> Unit = {
        validateTransaction()
    }

    private fun validateTransaction() {
        // The checks run in order: a request already in flight, an expired code, then a code
        // shorter than 6 characters. Each failing check shows a snackbar and returns without
        // calling the service.
        if (this.loading.value == true) {
            val message = activity.resources.getString(
                R.string.loadingText
            )

            snackbarManager.showSnackbar(message)
            return
        }

        if (!_isActiveTimer) {
            val message = activity.resources.getString(
                R.string.resendOtpExpireTime
            )

            snackbarManager.showSnackbar(message)
            return
        }

        if (binding.validateCode.length < 6) {
            val message = activity.resources.getString(
                R.string.errorValidateCode
            )

            snackbarManager.showSnackbar(message)
            return
        }

        // Loading is set before the call. ValidateTransactionServiceImpl resets it to false on
        // every callback except onSuccess, which finishes the activity instead.
        buttonHandler.call(true)
        val services = FlutterResultManager.services
        services.validateTransaction(
            binding.validateCode,
            referenceNo,
            ValidateTransactionServiceImpl(
                activity,
                snackbarManager,
                buttonHandler,
                buttonHandlerResendOtp,
            )
        )
    }
}
