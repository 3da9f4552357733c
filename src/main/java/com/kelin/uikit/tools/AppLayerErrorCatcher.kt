/*
 * Holds one app-wide error callback; throwException forwards errors to it, or drops them when none
 * is set.
 */
package com.kelin.uikit.tools

object AppLayerErrorCatcher {

    private var errorCatcher: ((Throwable) -> Unit)? = null

    fun catchError(l: (Throwable) -> Unit) {
        errorCatcher = l
    }

    fun throwException(e: Throwable) {
        errorCatcher?.invoke(e)
    }
}
