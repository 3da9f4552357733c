/*
 * Glide bitmap target that passes the loaded bitmap, or null on failure, to a callback. A width or
 * height of zero or less requests the original size. The callback is cleared after its first call,
 * so it runs at most once.
 */
package com.obrinor.eride.util

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

class FixedSimpleTarget(
        width: Int,
        height: Int,
        private var onResult: ((Bitmap?) -> Unit)?
) : SimpleTarget<Bitmap>(
        if (width <= 0) SIZE_ORIGINAL else width, if (height <= 0) SIZE_ORIGINAL else height) {
    override fun onLoadFailed(errorDrawable: Drawable?) {
        onResult?.invoke(null)
        onResult = null
    }

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        onResult?.invoke(resource)
        onResult = null
    }

}
