/*
 * Reformats month/year expiry text as the user types, each call getting the field's current text.
 * Text that parses as a full MM/yy date is left as it is. For anything else, the parse-failure
 * branch adds a slash after the month, pads a single-digit month with a zero, or clears a month
 * above 12. The isSlash flag carries over between calls, so the order of edits decides which
 * branch runs on two-character text.
 */
package com.jaldato.app.product.utils

import android.app.Activity
import android.icu.text.SimpleDateFormat
import android.icu.util.Calendar
import android.text.Editable
import android.widget.EditText
import com.jaldato.app.R
import com.jaldato.app.core.utils.IDateFormat
import com.jaldato.app.product.init.SnackbarManager
import java.text.ParseException
import java.util.Locale

class DateFormat(
    private val snackbarManager: SnackbarManager
):IDateFormat {

    /**
     * Set after a slash is added, so the next two-character text (the slash deleted again) is left
     * as typed. An emptied field clears it.
     */
    private var isSlash = false

    override fun formatDate(activity: Activity, editText: EditText, sender: Editable) {
        val dateStr: String = sender.toString()

        // Locale.ENGLISH keeps the parse independent of the device's locale settings.
        val sdf = SimpleDateFormat("MM/yy", Locale.ENGLISH)
        val calendar = Calendar.getInstance()

        try {
            // Text such as "05/27" parses here and skips all the reformatting below.
            calendar.time = sdf.parse(dateStr)
        } catch (e: ParseException) {
            // Incomplete input: add or drop the slash after the month
            if (dateStr.length == 2 && isSlash) {
                // Two characters after a slash was added means the slash was just deleted. A valid
                // month keeps its text with the cursor at the end, and a month above 12 empties
                // the field with no message.
                isSlash = false
                if (dateStr.toInt() <= 12) {
                    val cursorPosition = editText.text.length
                    editText.setSelection(cursorPosition)
                } else {
                    sender.clear()
                    editText.setText("")
                    val cursorPosition = editText.text.toString().length
                    editText.setSelection(cursorPosition)
                }
            } else if (dateStr.length == 2 && !isSlash) {
                // With no pending slash, "07" becomes "07/" with the cursor after it, while "13"
                // is cleared and the errorDate message is shown.
                isSlash = true
                if (dateStr.toInt() <= 12) {
                    editText.setText("$dateStr/")
                    val cursorPosition = editText.text.toString().length
                    editText.setSelection(cursorPosition)
                } else {
                    sender.clear()
                    editText.setText("")
                    val cursorPosition = editText.text.toString().length
                    editText.setSelection(cursorPosition)
                    val dateErrorMessage = activity.resources.getString(R.string.errorDate)
                    snackbarManager.showSnackbar(dateErrorMessage)
                }
            } else if (dateStr.length == 1 && dateStr.toInt() in 2..11) {
                // A first digit from 2 to 9 can only be a one-digit month, so "4" becomes "04/". A
                // "0" or "1" waits for a second digit.
                isSlash = true
                editText.setText("0$dateStr/")
                val cursorPosition = editText.text.length
                editText.setSelection(cursorPosition)
            } else if (dateStr.isEmpty()) {
                // The field was emptied, so the next two digits get a slash again.
                isSlash = false
            }
        }
    }


}
