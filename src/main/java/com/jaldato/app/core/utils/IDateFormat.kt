/*
 * Contract for formatting a date typed into an EditText.
 */
package com.jaldato.app.core.utils

import android.app.Activity
import android.text.Editable
import android.widget.EditText

interface IDateFormat {
    fun formatDate(activity: Activity, editText: EditText, sender: Editable)
}
