/*
 * Builds the leak-proof callback that hands back a result of type R.
 */
package com.kelin.photoselector.callback.factory

import com.kelin.photoselector.callback.LeakProofCallback

interface CallbackFactory<R> {
    fun createCallback(): LeakProofCallback<R>
}
