/*
 * Drives the refund remark screen: a text field with a length counter, an attachment picker and a
 * confirm button. bindView wires the counter and the button. The fragment then calls setInitData
 * to fill in an earlier remark and attachments. A confirm click uploads the attachments first,
 * checks the input inside the upload completion, and only then passes the remark and attachment
 * URLs to the Callback.
 */
package com.obrinor.eride.ui.order

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import com.kelin.uikit.delegate.BaseViewDelegate
import com.kelin.uikit.presenter.ViewPresenter
import com.kelin.uikit.tools.ToastUtil
import com.obrinor.eride.R
import com.obrinor.eride.domainimpl.getStringText
import com.obrinor.eride.widget.attachment.AttachmentView
import androidx.viewbinding.ViewBinding

class RefundRemarkEditorDelegate :
    BaseViewDelegate<RefundRemarkEditorDelegate.Callback, ViewBinding>() {
    private val layoutId = R.layout.fragment_refund_remark_editor
    override fun getRootLayoutId(): Int {
        return layoutId
    }

    override fun bindView(viewPresenter: ViewPresenter<Callback>) {
        super.bindView(viewPresenter)
        // Updates the counter after every change. A null Editable counts as 0; for example, 37
        // typed characters show "37/200". The counter only displays the length and does not block
        // longer input.
        containerView.findViewById<AppCompatEditText>(R.id.etRefundRemark)
            .addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    containerView.findViewById<TextView>(R.id.tvCounter).text =
                        "${s?.length ?: 0}/200"
                }

                // Left empty because TextWatcher requires it and only afterTextChanged is needed.
                override fun beforeTextChanged(
                    text: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    text: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }
            })
        // Registers the confirm button so its clicks reach onViewClick.
        bindClickEvent(containerView.findViewById<View>(R.id.btnSure))
    }

    /**
     * A null remark clears the field, and null attachments are passed on as a null list rather
     * than an empty one.
     */
    fun setInitData(oldRemark: String?, oldAttachments: Array<String>?) {
        containerView.findViewById<AppCompatEditText>(R.id.etRefundRemark).setText(oldRemark)
        containerView.findViewById<AttachmentView>(R.id.avAttachments).setAttachmentsUrl(
            oldAttachments?.toList())
    }

    override fun onViewClick(v: View) {
        super.onViewClick(v)
        if (v.id == R.id.btnSure) {
            // The check runs only after the upload finishes, so it sees the uploaded attachments.
            // Input is rejected only when the text is blank and there are no attachments. A blank
            // remark with one attachment passes, and the blank text is sent as is.
            containerView.findViewById<AttachmentView>(R.id.avAttachments).upload { attachments ->
                val inputText =
                    containerView.findViewById<AppCompatEditText>(R.id.etRefundRemark).getStringText()
                if (inputText.isBlank() && attachments.isEmpty()) {
                    ToastUtil.showErrorToast(R.string.you_have_not_enter_any_words)
                } else {
                    viewCallback.onEditFinished(inputText, attachments.map { it.url })
                }
            }
        }
    }

    /**
     * Implemented by RefundRemarkEditorFragment, which turns the finished remark into the activity
     * result.
     */
    interface Callback : BaseViewDelegate.BaseViewDelegateCallback {
        fun onEditFinished(remark: String, attachments: List<String>)
    }
}
