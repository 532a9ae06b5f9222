/*
 * Base view model that holds a data binding and an activity, exposes a loading flag as LiveData,
 * and handles back presses. Binding and activity must be assigned before use, because both getters
 * throw while unset. A back press is ignored while loading; otherwise it finishes the activity and
 * reports a cancel through FlutterResultManager.
 */
package com.jaldato.app.core.base.view_model

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.jaldato.app.R
import com.jaldato.app.product.init.FlutterResultManager

abstract class BaseViewModel<T: ViewDataBinding> : ViewModel() {
    private var bindingPrivate: T? = null
    private var activityPrivate: Activity? = null

    private val _loading = MutableLiveData(false)
    val loading: LiveData<Boolean> = _loading

    /**
     * Reads the cancel string before checking the loading flag, so activity must be set even for
     * an ignored press. A non-loading press finishes the activity and reports error code -1 with
     * that string.
     */
    val onBackPressedEvent: () -> Unit = {
        val userCancelMessage = activity.resources.getString(R.string.userCancel)
        if (_loading.value == false) { // back press only works while not loading
            activity.finish()

            FlutterResultManager.instance.errorHandler("-1", userCancelMessage)
        }
    }

    /**
     * Throws NullPointerException if read before being set or after onCleared.
     */
    var binding: T
        get() = bindingPrivate!!
        set(value) {
            bindingPrivate = value
        }

    var activity: Activity
        get() = activityPrivate!!
        set(value){
            activityPrivate = value
        }

    fun setLoading(value: Boolean) {
        this._loading.value = value
    }

    abstract fun initialize(dataViewBinding: T, currentActivity: Activity)

    fun hideKeyboard() {
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        //Find the currently focused view, so we can grab the correct window token from it.
        val view = this.activityPrivate?.currentFocus

        // Hides the keyboard only when a view has focus and the input method is accepting text.
        if (view != null && imm.isAcceptingText)
            imm.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }

    /**
     * Unbinds and drops both references so no view or activity outlives the view model; later
     * reads of binding or activity throw.
     */
    override fun onCleared() {
        bindingPrivate?.unbind()
        bindingPrivate = null
        activityPrivate = null
        super.onCleared()
    }

    open fun onBackPressed(){
        this.onBackPressedEvent()
    }
}
