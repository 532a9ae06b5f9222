/*
 * Keeps one shared card-number input and places it into a given constraint layout. newInstance
 * replaces the single stored instance, and getInstance returns it, throwing if newInstance has not
 * run yet. drawCardNumber sizes the field in density-scaled pixels, styles it, limits its keys and
 * then moves it from any current parent into the layout.
 */
package com.jaldato.app.product.utils

import android.text.method.DigitsKeyListener
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.constraintlayout.widget.ConstraintLayout
import cardtek.masterpass.attributes.MasterPassEditText
import com.jaldato.app.R
import kotlin.math.roundToInt

class CardNumberDrawer private constructor(val cardNumber: MasterPassEditText,
                                           private val density: Float) {

    fun isFocusable(value: Boolean) {
        cardNumber.isFocusable = value
    }

    /**
     * Rounds to the nearest pixel, for example 350 dp at density 2.75 is 962.5, which becomes 963.
     */
    private fun dpToPx(dp: Int): Int = (dp * density).roundToInt()

    fun drawCardNumber(layout: ViewGroup) {
        val cardNumberParams = ConstraintLayout.LayoutParams(dpToPx(350), dpToPx(60))
        cardNumberParams.apply {
            topToTop = layout.id
            startToStart = layout.id
            endToEnd = layout.id
            setMargins(0, dpToPx(30), 0, 0)
        }
        cardNumber.apply {
            layoutParams = cardNumberParams
            setHint(R.string.cardNumberHint)
            setBackgroundResource(R.drawable.edittext_style)
            setPadding(dpToPx(10), 0, 0, 0)
            imeOptions = EditorInfo.IME_ACTION_NEXT
            keyListener = DigitsKeyListener.getInstance("01234 56789")
        }
        // A view may have only one parent, and addView throws if it already has one, so detaching
        // first lets drawCardNumber run again with another layout.
        if (cardNumber.parent != null) {
            (cardNumber.parent as ViewGroup).removeView(cardNumber)
        }
        layout.addView(cardNumber)
    }

    companion object {
        private var instancePrivate: CardNumberDrawer? = null

        fun getInstance(): CardNumberDrawer {
            // Throws NullPointerException if newInstance has not been called.
            return instancePrivate!!
        }

        fun newInstance(cardNumber: MasterPassEditText, density: Float): CardNumberDrawer {
            instancePrivate = CardNumberDrawer(cardNumber, density)
            return getInstance()
        }
    }
}
