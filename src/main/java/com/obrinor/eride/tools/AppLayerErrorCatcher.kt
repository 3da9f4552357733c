/*
 * Holds one global error handler; throwException forwards to it, or drops the error when none is
 * set.
 */
package com.obrinor.eride.tools

object AppLayerErrorCatcher {
    private var errorCatcher: ((Throwable) -> Unit)? = null

    fun catchError(l: (Throwable) -> Unit){
        errorCatcher = l
    }

    fun throwException(e: Throwable){
        errorCatcher?.invoke(e)
    }
}
