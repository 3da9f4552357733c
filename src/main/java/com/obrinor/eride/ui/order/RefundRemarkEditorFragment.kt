/*
 * Hosts the remark editor. It reads any earlier remark and attachment URLs from its arguments and
 * hands them to the delegate once the delegate is bound. When editing is finished, it stores the
 * result on the host activity as a RefundRemarkInfo. The companion writes those starting values
 * into the Intent, and skips empty values so they read back as null.
 */
package com.obrinor.eride.ui.order

import android.content.Intent
import android.os.Bundle
import com.kelin.okpermission.OkActivityResult
import com.kelin.uikit.presenter.BaseFragmentPresenter
import com.obrinor.eride.model.RefundRemarkInfo

class RefundRemarkEditorFragment() :
    BaseFragmentPresenter<RefundRemarkEditorDelegate, RefundRemarkEditorDelegate.Callback>() {
    /**
     * Both values are null when there are no arguments or when setInitData skipped the key.
     */
    private val oldRemark by lazy {
        arguments?.getString(KEY_INIT_REFUND_REMARK_INFO_REMARK)
    }

    private val oldAttachments by lazy {
        arguments?.getStringArray(KEY_INIT_REFUND_REMARK_INFO_IMAGES)
    }

    private val callback by lazy {
        RefundRemarkEditorDelegateCallback()
    }

    private inner class RefundRemarkEditorDelegateCallback : RefundRemarkEditorDelegate.Callback {
        /**
         * Only sets the result data on the activity. This callback does not close the screen.
         */
        override fun onEditFinished(remark: String, attachments: List<String>) {
            OkActivityResult.setResultData(
                requireActivity(),
                RefundRemarkInfo(remark, attachments)
            )
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        hideToolbarLine()
    }

    override fun onViewDelegateBound(vd: RefundRemarkEditorDelegate) {
        super.onViewDelegateBound(vd)
        // Runs after the delegate is bound, so the fields that setInitData fills already exist.
        vd.setInitData(oldRemark, oldAttachments)
    }

    override fun getViewCallback(): RefundRemarkEditorDelegate.Callback {
        return callback
    }

    companion object {
        private const val KEY_INIT_REFUND_REMARK_INFO_REMARK =
            "key_init_refund_remark_info_remark"
        private const val KEY_INIT_REFUND_REMARK_INFO_IMAGES =
            "key_init_refund_remark_info_images"

        /**
         * A null old writes nothing. A blank remark and an empty or null attachment list are
         * skipped one by one. For example, remark "" with attachments ["a"] writes only the images
         * key.
         */
        fun setInitData(intent: Intent, old: RefundRemarkInfo?) {
            if (old != null) {
                if (!old.remark.isNullOrBlank()) intent.putExtra(
                    KEY_INIT_REFUND_REMARK_INFO_REMARK,
                    old.remark
                )
                if (!old.attachments.isNullOrEmpty()) intent.putExtra(
                    KEY_INIT_REFUND_REMARK_INFO_IMAGES,
                    old.attachments?.toTypedArray()
                )
            }
        }
    }
}
