/*
 * Hosts the screen where the MasterPass 3D validation page loads into a web view and the user
 * completes it. The activity inflates the data-binding layout and creates the view model. It then
 * hands both the binding and itself to the view model, which starts the validation. Back presses
 * go to the platform dispatcher first and then to the view model.
 */
package com.jaldato.app.feature.validate_transaction3d

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.jaldato.app.R
import com.jaldato.app.databinding.ActivityValidateTransaction3dBinding

class ValidateTransaction3dActivity : AppCompatActivity() {

    private lateinit var viewModel: ValidateTransaction3dViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Scoped to this activity, so the same view model instance survives configuration changes
        // for as long as the activity is not finished.
        viewModel = ViewModelProvider(this)[ValidateTransaction3dViewModel::class.java]

        val binding =
            DataBindingUtil.setContentView<ActivityValidateTransaction3dBinding>(
                this, R.layout.activity_validate_transaction3d
            )

        binding.lifecycleOwner = this
        binding.viewmodel = viewModel

        // Must come after the binding is created, since initialize reads the web view from the
        // binding and the intent extras from the activity.
        viewModel.initialize(binding, this)
    }

    @SuppressLint("GestureBackNavigation")
    @Deprecated("Deprecated in Java", ReplaceWith("super.onBackPressed()"))
    override fun onBackPressed() {
        onBackPressedDispatcher.onBackPressed()
        viewModel.onBackPressed()
    }
}
