/*
 * Hosts the OTP validation screen. It gets the ValidateTransactionViewModel from ViewModelProvider
 * and inflates the data-bound layout. It then links the binding to this activity's lifecycle and
 * to the view model before calling initialize.
 */
package com.jaldato.app.feature.validate_transaction

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.jaldato.app.R
import com.jaldato.app.databinding.ActivityValidateTransactionBinding

class ValidateTransactionActivity : AppCompatActivity() {
    private lateinit var viewModel: ValidateTransactionViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel = ViewModelProvider(this)[ValidateTransactionViewModel::class.java]
        val binding: ActivityValidateTransactionBinding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_validate_transaction
        )
        // Setting the lifecycle owner lets LiveData expressions in the layout observe changes and
        // refresh the views.
        binding.lifecycleOwner = this
        binding.viewmodel = viewModel
        // This must follow the binding setup, because initialize builds its SnackbarManager on
        // binding.scrollLayout and reads this activity's intent.
        viewModel.initialize(binding, this)
    }

    @Deprecated(
        "Deprecated in Java", ReplaceWith(
            "onBackPressedDispatcher.onBackPressed()",
            "androidx.activity.OnBackPressedDispatcher"
        )
    )
    override fun onBackPressed() {
        onBackPressedDispatcher.onBackPressed()
        // Call the ViewModel to handle the back press
        viewModel.onBackPressed()
    }
}
