/*
 * Holds the context and handler passed at attach time so a subclass can deliver results later.
 * onDestroy clears both.
 */
package com.kelin.photoselector.callback

import android.content.Context

abstract class BaseCallback<R>: LeakProofCallback<R> {
    private var localContext: Context? = null
    private var localCallback: ((Context, R) -> Unit)? = null

    final override fun createAndAttachTo(context: Context, callback: (Context, R) -> Unit) {
        localCallback = callback
        localContext = context
        onAttach(context)
    }

    internal fun callback(r: R) {
        // A cleared context means the callback was destroyed, so the result is dropped.
        val context = localContext ?: return
        localCallback?.invoke(context, r)
    }

    internal fun getContextOrNull(): Context? = localContext

    final override fun onDestroy() {
        localContext = null
        localCallback = null
    }

    abstract fun onAttach(context: Context)
}
