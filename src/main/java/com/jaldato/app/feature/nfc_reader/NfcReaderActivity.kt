/*
 * Screen that hosts the card-reading step: it binds its layout to a view model, then hands both
 * the binding and itself to the view model, which starts the reader.
 */
package com.jaldato.app.feature.nfc_reader

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.jaldato.app.R
import com.jaldato.app.databinding.ActivityNfcReaderBinding

class NfcReaderActivity : AppCompatActivity() {

    lateinit var viewModel: NfcReaderViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel = ViewModelProvider(this).get(NfcReaderViewModel::class.java)

        val binding : ActivityNfcReaderBinding = DataBindingUtil.setContentView(this, R.layout.activity_nfc_reader)
        binding.lifecycleOwner = this
        binding.viewmodel = viewModel

        // This runs on each onCreate, so a recreated activity calls initialize again with its new
        // binding.
        viewModel.initialize(binding, this)
    }

    override fun onBackPressed() {
        onBackPressedDispatcher.onBackPressed()
        viewModel.onBackPressed()
    }
}
