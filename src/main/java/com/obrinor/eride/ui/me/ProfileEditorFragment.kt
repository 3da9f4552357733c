/*
 * Loads the signed-in user's profile and lets each field be edited, sending every change to the
 * server before the view is updated. The profile comes from API.AUTH.getMe() and is held as
 * initialData. The view delegate reports taps to the inner callback, which opens dialogs, pickers
 * or editor pages and handles their results. An avatar change runs pick or shoot, size check,
 * crop, then upload. Free-text fields are committed by ProfileEditDeCoupler inside the editor
 * page, after which the profile is reloaded.
 */
package com.obrinor.eride.ui.me

import android.app.Activity
import android.net.Uri
import com.kelin.okpermission.OkActivityResult
import com.kelin.photoselector.model.toUri
import com.kelin.proxyfactory.ProxyFactory
import com.kelin.uikit.getLength
import com.kelin.uikit.getMB
import com.kelin.uikit.presenter.CommonFragmentPresenter
import com.kelin.uikit.tools.ToastUtil
import com.obrinor.eride.Navigator
import com.obrinor.eride.R
import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.decoupler.CommonTextEditorDeCoupler
import com.obrinor.eride.domain.model.UserDetail
import com.obrinor.eride.domain.typemodel.Gander
import com.obrinor.eride.user.UserManager
import com.obrinor.eride.util.PhotoUtil
import com.obrinor.eride.util.StyleHelper
import com.obrinor.eride.jumpToReceiverAddressesPage
import com.obrinor.eride.jumpToPersonalLabelsPage
import io.reactivex.Observable
import java.io.File

class ProfileEditorFragment :
    CommonFragmentPresenter<ProfileEditorDelegate, ProfileEditorDelegate.Callback, Any, UserDetail, UserDetail>() {


    override val viewCallback: ProfileEditorDelegate.Callback by lazy {
        ProfileEditorDelegateCallback()
    }
    /**
     * The profile request needs no id, so defaultAny is passed.
     */
    override val initialRequestId: Any = defaultAny

    override fun getApiObservable(id: Any): Observable<UserDetail> = API.AUTH.getMe()

    override val windowSoftInputModeFlags: Int = 3

    internal fun cropAvatar(avatarUri: Uri) {
        // Images over 8 MB are refused before cropping, and the cropped file is what gets
        // uploaded.
        if (getLength(avatarUri) > getMB(8)) {
            ToastUtil.showAlertToast("文件过大，请重新选择")
            return
        }
        PhotoUtil.startCrop(requireActivity(), avatarUri) { photoFile ->
            updateAvatar(photoFile)
        }
    }

    private fun updateAvatar(photoFile: File) {
        // Upload is keyed by the cropped file: on success the returned URL goes to UserManager,
        // while the view is given the local file.
        ProxyFactory.createIdProxy<File, String> {
            API.AUTH.upgradeAvatar(it)
        }
            .progress(requireActivity())
            .onSuccess { photo, avatarUrl ->
                UserManager.instance.updateAvatar(avatarUrl)
                viewDelegate?.updateAvatar(photo)
            }
            .onFailed { _, _ -> ToastUtil.showErrorToast(getString(R.string.avatar_upload_failed)) }
            .request(photoFile)
    }

    inner class ProfileEditorDelegateCallback : CommonDelegateCallbackImpl(), ProfileEditorDelegate.Callback {
        val fragment get() = this@ProfileEditorFragment
        override fun onChangeAvatar() {
            // The big-image entry is offered only when an avatar exists, which keeps the !! in its
            // branch from failing.
            val items = if (initialData?.avatar.isNullOrEmpty()) {
                arrayOf(getString(R.string.photograph), getString(R.string.select_from_album))
            } else {
                arrayOf(getString(R.string.big_image), getString(R.string.photograph), getString(R.string.select_from_album))
            }
            StyleHelper.showOperationDialog(requireActivity(), null, items) {
                // Choices are matched by label text, so anything other than the first two labels
                // falls to the album picker.
                when (this) {
                    getString(R.string.big_image) -> Navigator.jumpToPhotoPreviewPage(requireActivity(), initialData!!.avatar!!)
                    getString(R.string.photograph) -> {
                        // A null photo is ignored; otherwise it becomes a Uri for cropping.
                        PhotoUtil.takePhoto(requireActivity()) { photo ->
                            photo.let { cropAvatar(it) }
                        }
                    }
                    else -> {
                        PhotoUtil.pickImage(requireActivity()) { uri ->
                            uri?.let { cropAvatar(it) }
                        }
                    }
                }
            }
        }

        override fun onModifyTestField(fieldName: Int, realName: String, fieldValue: String?, inputHint: String?, maxLength: Int) {
            Navigator.jumpToCommonTextEditorPage(requireActivity(), fieldName, ProfileEditDeCoupler(realName, fieldValue, inputHint.orEmpty(), maxLength)) { _, newValue ->
                if (newValue != null) {
                    // The editor page commits the value itself, so a non-null result only triggers
                    // a full profile reload.
                    refreshData(true)
                }
            }
        }

        override fun onModifyGander() {
            StyleHelper.showOperationDialog(requireActivity(), getString(R.string.select_gander), arrayOf(Gander.MEN, Gander.WOMEN)) {
                // Sent under the key "sex" with the gender's code; the success callback reads the
                // gender back from the request pair, not from the response.
                ProxyFactory.createIdProxy<Pair<String, Gander>, Boolean> {
                    API.AUTH.updateProfileTestField(it.first, it.second.code)
                }
                    .progress(requireActivity())
                    .onSuccess { newGander, _ -> viewDelegate?.updateGander(newGander.second) }
                    .onFailed { _, _ -> ToastUtil.showErrorToast(getString(R.string.operation_failed)) }
                    .request("sex" to this)
            }
        }

        override fun onManageReceiverAddress() {
            Navigator.jumpToReceiverAddressesPage(requireActivity()) { _, it ->
                if(it != null){
                    // The new default address is also written into initialData, so the held
                    // profile matches the view without a reload.
                    initialData?.defReceiverAddress = it
                    viewDelegate?.updateDefReceiverAddress(it)
                }
            }
        }

        override fun onModifyLabels() {
            Navigator.jumpToPersonalLabelsPage(requireActivity(), false) { _, newTags ->
                if (newTags != null){
                    // Only the view is updated; initialData keeps the old labels until the next
                    // reload.
                    viewDelegate?.updateLabels(newTags)
                }
            }
        }
    }

    /**
     * Commits one profile field from the shared text editor: the entered text arrives as id, is
     * sent under fieldName, and the server's Boolean is set as the page result.
     */
    class ProfileEditDeCoupler(private val fieldName: String, fieldValue: String?, inputHint: String, maxInputLength: Int) : CommonTextEditorDeCoupler<Boolean>(fieldValue, inputHint) {
        override fun getApiObservable(id: String): Observable<Boolean> {
            return API.AUTH.updateProfileTestField(fieldName, id)
        }

        override val maxInputLength: Int = maxInputLength

        override fun onCommitSuccess(activity: Activity, data: Boolean) {
            OkActivityResult.setResultData(activity, data)
        }
    }
}
