/*
 * Hosts the direct purchase screen: it inflates the data-bound layout, attaches the view model and
 * hands it the binding and the activity, leaving input handling and the payment request to the
 * view model.
 */
package com.jaldato.app.feature.direct_purchase

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.jaldato.app.R
import com.jaldato.app.databinding.ActivityDirectPurchaseBinding

class DirectPurchaseActivity : AppCompatActivity() {

    private val viewModel: DirectPurchaseViewModel by lazy {
        ViewModelProvider(this)[DirectPurchaseViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding =
            DataBindingUtil.setContentView<ActivityDirectPurchaseBinding>(
                this,
                R.layout.activity_direct_purchase
            )
        // Without a lifecycle owner, LiveData values bound in the layout would not refresh the
        // views.
        binding.lifecycleOwner = this
        binding.viewmodel = viewModel
        viewModel.initialize(binding, this)
    }

    override fun onBackPressed() {
        this.onBackPressedDispatcher.onBackPressed()
        viewModel.onBackPressed()
    }
}
