/*
 * Acts on the option picked in the avatar menu: the big-image option opens the current avatar in a
 * viewer, the photograph option takes a new photo, and any other option picks an image from the
 * gallery.
 */
package com.obrinor.eride.ui.me

import com.kelin.photoselector.PhotoSelector
import com.kelin.photoselector.model.toUri
import com.obrinor.eride.Navigator
import com.obrinor.eride.R
import com.obrinor.eride.util.PhotoUtil

/**
 * 头像操作选择回调：查看大图、拍照或从相册选取。
 */
class ChangeAvatarChoice(private val callback: ProfileEditorFragment.ProfileEditorDelegateCallback) : (String) -> Unit {
    override fun invoke(it: String) {
        val fragment = callback.fragment
        when (it) {
            // Assumes the profile data and its avatar are loaded; the double-bang throws if either
            // is null.
            fragment.getString(R.string.big_image) -> Navigator.jumpToPhotoOrFileViewPage(
                fragment.requireActivity(),
                fragment.initialData!!.avatar!!
            )
            // For both capture paths, a null result means the user cancelled, so nothing is
            // cropped; otherwise the image goes to the fragment's crop step.
            fragment.getString(R.string.photograph) -> PhotoSelector.takePhoto(fragment, -1) {
                if (it != null) fragment.cropAvatar(it.toUri(fragment.context))
            }
            else -> PhotoUtil.pickImage(fragment.requireActivity()) {
                if (it != null) fragment.cropAvatar(it)
            }
        }
    }
}
