/*
 * Carries the album type, id and maximum count, and passes itself to each callback it creates so
 * the callback can read them.
 */
package com.kelin.photoselector.callback.factory

import com.kelin.photoselector.callback.LeakProofCallback
import com.kelin.photoselector.model.AlbumType

class Android12SelectPictureCallbackFactory<R>(
        internal val albumType: AlbumType, val id: Int,
        internal val maxLength: Int): CallbackFactory<R> {

    internal var maxDuration = 0L

    override fun createCallback(): LeakProofCallback<R> =
        Android12SelectPictureCallback(this)
}
