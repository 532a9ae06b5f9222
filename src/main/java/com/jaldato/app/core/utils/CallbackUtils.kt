/*
 * Marker interface with no members, extended by VoidCallback.
 */
package com.jaldato.app.core.utils

interface CallbackUtils
