/*
 * Fills the feedback detail screen from one CarFeedbackDetail. setInitialData looks up each view
 * in containerView and writes the status, type, content, attachments, service number and times. It
 * hides the attachment and handle-time rows when they do not apply.
 */
package com.obrinor.eride.ui.car

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.kelin.uikit.delegate.CommonViewDelegate
import com.obrinor.eride.R
import com.obrinor.eride.domain.emptyToPlaceholder
import com.obrinor.eride.domain.model.CarFeedbackDetail
import com.obrinor.eride.domain.typemodel.FeedbackStatus
import com.obrinor.eride.ui.car.cell.statusColor
import com.obrinor.eride.ui.car.cell.statusName
import com.obrinor.eride.widget.attachment.AttachmentView
import androidx.viewbinding.ViewBinding

/**
 * description: 返回数据为CarFeedbackDetail的View 的代理类
 */
class FeedbackDetailDelegate : CommonViewDelegate<FeedbackDetailDelegate.Callback, ViewBinding, CarFeedbackDetail>() {
    interface Callback : CommonViewDelegate.CommonViewDelegateCallback

    override val rootLayoutId: Int = R.layout.fragment_car_feedback_detail

    override fun setInitialData(data: CarFeedbackDetail) {
        containerView.findViewById<TextView>(R.id.tvFeedbackStatus).apply {
            setTextColor(data.status.statusColor)
            text = data.status.statusName
        }
        // The type name goes through emptyToPlaceholder, with the feedback_of_idea string given as
        // the fallback text.
        containerView.findViewById<TextView>(R.id.tvFeedbackType).text =
                data.feedbackTypeName.emptyToPlaceholder(getString(R.string.feedback_of_idea))
        containerView.findViewById<TextView>(R.id.tvFeedbackContent).text = data.feedbackContent
        val attachments = data.attachmentImages
        containerView.findViewById<AttachmentView>(R.id.avAttachments).apply {
            // An empty attachmentImages string hides the view. Otherwise the string is split on
            // commas, so "a.jpg,b.jpg" gives two URLs, and these are set before the view is made
            // visible.
            this.visibility = if (attachments.isEmpty()) View.GONE else {
                setAttachmentsUrl(data.attachmentImages.split(","))
                View.VISIBLE
            }
        }
        containerView.findViewById<TextView>(R.id.tvServiceNo).text = data.serviceNo
        containerView.findViewById<TextView>(R.id.tvCommitTime).text = data.createTime
        containerView.findViewById<LinearLayout>(R.id.llHandleTime).apply {
            // The handle-time row is shown, filled with updateTime, only when the status is
            // CONDUCTED, and every other status hides it.
            visibility = if (data.status == FeedbackStatus.CONDUCTED) {
                containerView.findViewById<TextView>(R.id.tvHandleTime).text = data.updateTime
                View.VISIBLE
            } else View.GONE
        }
    }
}
