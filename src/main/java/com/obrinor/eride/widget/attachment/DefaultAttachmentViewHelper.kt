/*
 * Connects an AttachmentView to photo picking, delete confirmation, previewing and uploading.
 * onAddItem offers camera or album through a dialog and adds the results to the view. onItemDelete
 * asks for confirmation and, on yes, removes the uri from PhotoSelector's selection under the
 * view's hash code. onItemClick opens a video player or an image viewer. upload sends the list
 * tagged with bizType, updates a progress message per item and hands back the result only after
 * the last item.
 */
package com.obrinor.eride.widget.attachment

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.kelin.photoselector.PhotoSelector
import com.kelin.proxyfactory.ProxyFactory
import com.kelin.uikit.tools.ToastUtil
import com.obrinor.eride.Navigator
import com.obrinor.eride.R
import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.model.Attachment
import com.obrinor.eride.domain.model.AttachmentImpl
import com.obrinor.eride.util.StyleHelper

class DefaultAttachmentViewHelper : AttachmentViewHelper {

    /**
     * Sent with every upload request, so it should be set before upload is called.
     */
    override var bizType: String = ""

    override fun onAddItem(context: Context, view: AttachmentView, maxLength: Int, supportVideo: Boolean) {
        // The context must be an Activity, otherwise this cast throws ClassCastException.
        val activity = context as Activity
        val title = context.getString(R.string.select_image)
        val takePhoto = context.getString(R.string.photograph)
        val selectFromAlbum = context.getString(R.string.select_from_album)
        StyleHelper.showOperationDialog(activity, title, arrayOf(takePhoto, selectFromAlbum)) {
            // The dialog passes the chosen label as the receiver, so each branch matches only
            // while its label is the same string resource shown in the dialog.
            when (this) {
                context.getString(R.string.photograph) -> {
                    PhotoSelector.takePhoto(activity, -1) {
                        it?.let { file ->
                            view.addAttachment(AttachmentImpl("", file.absolutePath))
                        }
                    }
                }
                context.getString(R.string.select_from_album) -> {
                    if (supportVideo) {
                        // Only the remaining slots may be picked: maxLength is already the
                        // remaining quota, e.g. 6 when 3 of 9 are attached.
                        PhotoSelector.openPictureSelector(
                                activity,
                                maxLength,
                                -1,
                                30L
                        ) {
                            // A null or empty pick is ignored; otherwise every picked uri becomes
                            // one attachment and all are added in a single call.
                            it?.takeIf { list -> list.isNotEmpty() }?.map { photo ->
                                AttachmentImpl("", photo.uri)
                            }?.let { attachments ->
                                view.addAttachments(attachments)
                            }
                        }
                    } else {
                        PhotoSelector.openPhotoSelector(
                                activity,
                                maxLength,
                                -1
                        ) {
                            it?.takeIf { list -> list.isNotEmpty() }?.map { photo ->
                                AttachmentImpl("", photo.uri)
                            }?.let { attachments ->
                                view.addAttachments(attachments)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Deselection happens only when the user confirms, but deletable is called with the answer
     * either way, so the view decides removal from it.
     */
    override fun onItemDelete(context: Context, view: AttachmentView, uri: String, deletable: (deletable: Boolean) -> Unit) {
        val activity = context as Activity
        val title = context.getString(R.string.warn)
        val msg = context.getString(R.string.are_you_sure_you_want_to_delete_it)
        StyleHelper.showConfirmDialog(activity, title, msg) {
            if (it) {
                PhotoSelector.removeSelected(view.hashCode(), uri)
            }
            deletable.invoke(it)
        }
    }

    override fun onItemClick(context: Context, view: AttachmentView, position: Int) {
        // An empty or null list returns here, so the later non-null assertion only runs when
        // attachments exist.
        if (view.getAttachments().isNullOrEmpty()) return
        view.getAttachments()?.get(position)?.let { item ->
            if (item.isVideo) {
                Navigator.playVideo(context, item.availableUri)
            } else {
                // All uris are passed with the clicked position, so the viewer opens on that item
                // and can page to the others.
                Navigator.jumpToPhotoOrFileViewPage(context, view.getAttachments()!!.map { it.availableUri }, position)
            }
        }
    }

    override fun upload(context: Context, lifecycleOwner: LifecycleOwner, attachments: List<Attachment>, l: (List<Attachment>) -> Unit) {
        // With nothing to upload, the callback runs at once and no progress is shown.
        if (attachments.isEmpty()) {
            l(emptyList())
        } else {
            if (attachments.size > 1) {
                StyleHelper.showProgress(context, false,
                        context.getString(R.string.uploading_attachment_d_d, 1, attachments.size)
                )
            } else {
                StyleHelper.showProgress(context, false,
                        context.getString(R.string.uploading_attachment_please_wait)
                )
            }
            ProxyFactory.createIdProxy(lifecycleOwner) { rawData: List<Attachment> ->
                API.COMMON.uploadFiles(bizType, rawData)
            }.onSuccess { rawData, length ->
                if (length == rawData.lastIndex) {
                    StyleHelper.hideProgress(context)
                    l.invoke(rawData)
                } else {
                    StyleHelper.showProgress(context, false,
                            context.getString(R.string.uploading_attachment_d_d, length + 1, rawData.size)
                    )
                }
            }.onFailed { _, _ ->
                StyleHelper.hideProgress(context)
                // On failure the callback l is never invoked; the caller only sees the toast.
                ToastUtil.showErrorToast(context.getString(R.string.upload_failed_please_try_again_later))
            }.request(attachments)
        }
    }
}
