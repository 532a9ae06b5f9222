/*
 * Hosts the card registration screen. onCreate gets the view model, inflates the data-bound
 * layout, links the binding and view model, and then hands both to the view model to set up. Back
 * presses go to the dispatcher first and then to the view model.
 */
package com.jaldato.app.feature.register_card

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.jaldato.app.R
import com.jaldato.app.databinding.ActivityRegisterCardBinding

class RegisterCardActivity : AppCompatActivity() {
    private lateinit var viewModel: RegisterCardViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // ViewModelProvider keeps the same view model across configuration changes, so it is
        // obtained before the binding refers to it.
        viewModel = ViewModelProvider(this)[RegisterCardViewModel::class.java]
        val binding = DataBindingUtil.setContentView<ActivityRegisterCardBinding>(
            this,
            R.layout.activity_register_card
        )

        // Setting the lifecycle owner lets LiveData bound in the layout update the views.
        binding.lifecycleOwner = this
        binding.viewmodel = viewModel
        viewModel.initialize(binding, this)
    }

    override fun onBackPressed() {
        onBackPressedDispatcher.onBackPressed()
        viewModel.onBackPressed()
    }
}
