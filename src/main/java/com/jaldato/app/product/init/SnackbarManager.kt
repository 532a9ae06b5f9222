/*
 * Shows a long snackbar with a fade animation over the given layout. It is pinned to the top of
 * the screen and uses the app's primary colour as its background.
 */
package com.jaldato.app.product.init

import android.app.Activity
import android.os.Build
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import com.jaldato.app.R
import com.google.android.material.snackbar.Snackbar

@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
class SnackbarManager(private val activity: Activity, private val layout: View) {

    fun showSnackbar(message: String) {
        val snackbar = Snackbar.make(layout, message, Snackbar.LENGTH_LONG)

        // The snackbar's view must use FrameLayout.LayoutParams; updateLayoutParams casts to that
        // type and throws if the cast fails.
        snackbar.view.updateLayoutParams<FrameLayout.LayoutParams> {
            gravity = Gravity.TOP
        }

        // A colour resource is loaded as a drawable, which replaces the default snackbar
        // background shape.
        snackbar.view.background = ContextCompat.getDrawable(activity, R.color.primaryColor)

        snackbar.animationMode = Snackbar.ANIMATION_MODE_FADE

        snackbar.show()
    }
}
