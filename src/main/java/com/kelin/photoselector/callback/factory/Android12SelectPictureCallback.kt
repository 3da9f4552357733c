package com.kelin.photoselector.callback.factory

import android.app.Activity
import android.content.Context
import com.kelin.okpermission.OkActivityResult
import com.kelin.photoselector.PhotoSelectorActivity
import com.kelin.photoselector.callback.BaseCallback
import com.kelin.photoselector.model.Picture

/**
 * Opens the picker page with the album, count and id of its [factory] and hands back the selected
 * pictures, or null when the page closes without a selection.
 */
class Android12SelectPictureCallback<R>(private val factory: Android12SelectPictureCallbackFactory<R>) : BaseCallback<R>() {

    @Suppress("UNCHECKED_CAST")
    override fun onAttach(context: Context) {
        val intent = PhotoSelectorActivity.createPickIntent(context, factory.albumType, factory.maxLength, factory.id, factory.maxDuration)
        OkActivityResult.startActivity(context as Activity, intent, null) { resultCode: Int, pictures: ArrayList<Picture>? ->
            callback((if (resultCode == Activity.RESULT_OK) pictures else null) as R)
            onDestroy()
        }
    }
}
