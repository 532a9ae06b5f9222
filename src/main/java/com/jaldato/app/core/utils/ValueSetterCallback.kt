/*
 * Single-method callback that receives a value of type T.
 */
package com.jaldato.app.core.utils

fun interface ValueSetterCallback<T>{
    fun call(value: T)
}
