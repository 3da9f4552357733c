package com.kelin.photoselector.callback

import android.content.Context

/**
 * A result callback that holds its page only until [onDestroy].
 */
interface LeakProofCallback<R> {
    fun createAndAttachTo(context: Context, callback: (Context, R) -> Unit)

    fun onDestroy()
}
