/*
 * Hosts the open-loan screen. It creates the view model, inflates the data-bound layout, attaches
 * the view model to the binding, and then gives the binding and this activity to the view model,
 * which starts the loan web flow.
 */
package com.jaldato.app.feature.open_loan

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.jaldato.app.R
import com.jaldato.app.databinding.ActivityOpenLoanBinding

class OpenLoanActivity : AppCompatActivity() {
    private lateinit var viewModel: OpenLoanViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(OpenLoanViewModel::class.java)
        val binding: ActivityOpenLoanBinding = DataBindingUtil.setContentView(this, R.layout.activity_open_loan)
        // Setting the lifecycle owner lets observable values bound in the layout update while this
        // activity is active.
        binding.lifecycleOwner = this
        binding.viewmodel = viewModel
        // This runs last because initialize reads the web view from the finished binding and reads
        // extras from this activity's intent.
        viewModel.initialize(binding, this)
    }

    override fun onBackPressed() {
        onBackPressedDispatcher.onBackPressed()
        // Default back handling runs first, and only then is the view model told about the back
        // press.
        viewModel.onBackPressed()
    }
}
