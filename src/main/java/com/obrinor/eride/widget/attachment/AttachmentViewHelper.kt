/*
 * Defines the callbacks that AttachmentView uses to add, delete, click and upload attachments.
 */
package com.obrinor.eride.widget.attachment

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.obrinor.eride.domain.model.Attachment

interface AttachmentViewHelper {
    fun onAddItem(context: Context, view: AttachmentView, maxLength: Int, supportVideo: Boolean)

    // 如果能删除就回调[deletable]=true
    fun onItemDelete(context: Context, view: AttachmentView, uri: String, deletable: (Boolean) -> Unit)
    fun onItemClick(context: Context, view: AttachmentView, position: Int)
    var bizType: String

    /**
     * Receives only attachments with an empty url, and AttachmentView appends already uploaded
     * ones to the list passed to l.
     */
    fun upload(
        context: Context, lifecycleOwner: LifecycleOwner, attachments: List<Attachment>,
        l: (List<Attachment>) -> Unit
    )
}
