/*
 * Single-method callback that produces a value of type T.
 */
package com.jaldato.app.core.utils

fun interface ValueGetterCallback<T>{
    fun call(): T
}
