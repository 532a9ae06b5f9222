/*
 * Callback with no argument and no result, typed as CallbackUtils.
 */
package com.jaldato.app.core.utils

fun interface VoidCallback: CallbackUtils{
    fun call()
}
