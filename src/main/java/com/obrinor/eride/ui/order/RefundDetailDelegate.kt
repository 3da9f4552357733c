/*
 * Renders one refund's details from a RefundDetailInfo. bindView sets the amount font and wires
 * two clickable views, whose clicks go to the Callback. setInitialData fills a progress display of
 * up to three nodes, the refund fields, the return address and express panels, and an operation
 * button. It animates a ProgressBar from zero up to the last node that has a time, and enables the
 * labels of nodes 2 and 3 as the bar passes them. hasRefresh persists across calls, so only the
 * first animation is delayed.
 */
package com.obrinor.eride.ui.order

import android.animation.ValueAnimator
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.kelin.uikit.delegate.CommonViewDelegate
import com.kelin.uikit.formatDate
import com.kelin.uikit.presenter.ViewPresenter
import com.obrinor.eride.R
import com.obrinor.eride.core.AppModule
import com.obrinor.eride.domain.emptyToPlaceholder
import com.obrinor.eride.domain.formatPriceToReal
import com.obrinor.eride.domain.model.RefundDetailInfo
import com.obrinor.eride.domain.model.RefundStatus
import com.obrinor.eride.domain.typemodel.RefundType
import com.obrinor.eride.util.formatToMobile
import androidx.viewbinding.ViewBinding

class RefundDetailDelegate: CommonViewDelegate<RefundDetailDelegate.Callback, ViewBinding, RefundDetailInfo>() {

    /**
     * tvCopy calls onCopyExpressInfo. btnOperation calls onOperationButtonClick, and that button's
     * label is chosen in setInitialData.
     */
    interface Callback: CommonViewDelegateCallback {
        fun onCopyExpressInfo()
        fun onOperationButtonClick()
    }

    override val rootLayoutId = R.layout.fragment_refund_detail

    /**
     * Set after the first animation is started, so only that first run gets a start delay.
     */
    private var hasRefresh = false

    override fun bindView(viewPresenter: ViewPresenter<Callback>) {
        super.bindView(viewPresenter)
        containerView.findViewById<TextView>(R.id.tvRefundAmount).typeface = AppModule.FontFace.iconFont
        bindClickEvent(containerView.findViewById<TextView>(R.id.tvCopy), containerView.findViewById<Button>(R.id.btnOperation))
    }

    override fun onViewClick(v: View) {
        super.onViewClick(v)
        when (v.id) {
            R.id.tvCopy -> viewCallback.onCopyExpressInfo()
            R.id.btnOperation -> viewCallback.onOperationButtonClick()
        }
    }


    /**
     * Needs at least two refund nodes, because indexes 0 and 1 are always read. Index 2 is also
     * read when there are more than two.
     */
    override fun setInitialData(data: RefundDetailInfo) {

        // The labels for nodes 2 and 3 are reset to disabled on every call, so the animation can
        // enable them again as the bar reaches them.
        containerView.findViewById<TextView>(R.id.tvRefundNode2).isEnabled = false
        containerView.findViewById<TextView>(R.id.tvRefundNodeStatus2).isEnabled = false
        containerView.findViewById<TextView>(R.id.tvRefundNode3).isEnabled = false
        containerView.findViewById<TextView>(R.id.tvRefundNodeStatus3).isEnabled = false
        val originSize = data.refundNodes.size
        // Nodes after the first node without a time are ignored, even if they have times. Example:
        // times [t, t, null, t] give two nodes.
        val refundNode = data.refundNodes.takeWhile { it.datetime != null } //取到第一个时间为空的节点之前
        // Index of the last node with a time. It is -1 when the first node has no time.
        val pos = refundNode.size - 1 //进度条位置
        val refundNodes = data.refundNodes
        // Example with three nodes where the first two have times: pos is 1 and lastIndex is 2, so
        // the "refunding" string is shown instead of a node name.
        containerView.findViewById<TextView>(R.id.tvCurrentStatus).text =  if (pos == refundNodes.lastIndex) refundNodes.last().name else context.getString(R.string.refunding)
        containerView.findViewById<TextView>(R.id.tvRefundNodeStatus1).text = refundNodes[0].name
        containerView.findViewById<TextView>(R.id.tvStatusTime1).text = refundNodes[0].datetime?.formatDate("MM-dd HH:mm:ss")
        // Only the first three nodes get labels. Any further nodes still count toward maxPos and
        // so lengthen the bar.
        if (originSize > 2) { //超过两个节点时显示中间节点
            containerView.findViewById<Group>(R.id.gProgressNode2).visibility = View.VISIBLE
            containerView.findViewById<TextView>(R.id.tvRefundNodeStatus2).text = refundNodes[1].name
            containerView.findViewById<TextView>(R.id.tvStatusTime2).text = refundNodes[1].datetime?.formatDate("MM-dd HH:mm:ss")

            containerView.findViewById<TextView>(R.id.tvRefundNodeStatus3).text = refundNodes[2].name
            val tvLastStatusTime = containerView.findViewById<TextView>(R.id.tvStatusTime3)
            tvLastStatusTime.text = refundNodes[2].datetime?.formatDate("MM-dd HH:mm:ss")
            //如果refundNode3的time没值
            if (tvLastStatusTime.text.isNullOrBlank()) {
                tvLastStatusTime.text = "12-12 23:56:56"
                tvLastStatusTime.visibility = View.INVISIBLE
            } else {
                tvLastStatusTime.visibility = View.VISIBLE
            }
        } else {
            // With two nodes the middle group is hidden, and the second node fills the third slot.
            containerView.findViewById<Group>(R.id.gProgressNode2).visibility = View.GONE
            containerView.findViewById<TextView>(R.id.tvRefundNodeStatus3).text = refundNodes[1].name
            val tvLastStatusTime = containerView.findViewById<TextView>(R.id.tvStatusTime3)
            tvLastStatusTime.text = refundNodes[1].datetime?.formatDate("MM-dd HH:mm:ss")
            if (tvLastStatusTime.text.isNullOrBlank()) {
                tvLastStatusTime.text = "12-12 23:56:56"
                tvLastStatusTime.visibility = View.INVISIBLE
            } else {
                tvLastStatusTime.visibility = View.VISIBLE
            }
        }
        val maxPos = originSize - 1 //原始节点数量-1
        val bar = containerView.findViewById<ProgressBar>(R.id.pbRefundProgress)
        // Each gap between nodes is 100 units. Example: three nodes give maxPos 2 and max 200, so
        // pos 1 animates the bar to 100, which is the middle.
        bar.max = maxPos * 100
        if (pos > 0) {
            ValueAnimator.ofInt(0, pos * 100).apply {
                duration = 500L
                            addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {

                                override fun onAnimationUpdate(anim: ValueAnimator) {
                                    with(bar) {
                                        // maxPos * 50 is half the bar, which is the middle node's
                                        // position when there are three nodes. Node 2's labels are
                                        // enabled once, when the bar first passes it.
                                        val value = anim.animatedValue as Int
                                        progress = value

                                        //第二节点动画完成
                                        if (value >= (maxPos * 50) && containerView.findViewById<TextView>(R.id.tvRefundNode2).visibility == View.VISIBLE && !containerView.findViewById<TextView>(R.id.tvRefundNode2).isEnabled) {
                                            containerView.findViewById<TextView>(R.id.tvRefundNode2).isEnabled = true
                                            containerView.findViewById<TextView>(R.id.tvRefundNodeStatus2).isEnabled = true
                                            // Returning skips the node-3 check for this frame unless the bar is at its end.
                                            if (value < maxPos * 100) return
                                        }

                                        //第三节点动画完成
                                        if (value == maxPos * 100) {
                                            // Only reached when the animation ends at the full
                                            // bar, that is, when pos equals maxPos and every node
                                            // has a time.
                                            containerView.findViewById<TextView>(R.id.tvRefundNode3).isEnabled = true
                                            containerView.findViewById<TextView>(R.id.tvRefundNodeStatus3).isEnabled = true
                                        }
                                    }

                                }
                            })

                // The 300 ms delay applies only to the first call on this delegate; later calls
                // animate at once.
                if (!hasRefresh) {
                    startDelay = 300L
                    hasRefresh = true
                }

            }.start()
        } else {
            // When at most the first node has a time, the bar stays empty with no animation.
            bar.progress = 0
        }

        containerView.findViewById<TextView>(R.id.tvRefundType).text = data.refundTypeName //退款类型
        //退款金额
        containerView.findViewById<TextView>(R.id.tvRefundAmount).text = getString(R.string.rmb_amount, data.refundAmount.formatPriceToReal())
        //退款原因
        containerView.findViewById<TextView>(R.id.tvRefundReason).text = data.reason
        //审核状态
        containerView.findViewById<TextView>(R.id.tvRefundFeedback).text = data.auditStatus
        //审核反馈
        containerView.findViewById<TextView>(R.id.tvRefundFeedbackContent).text = data.refundFeedback.emptyToPlaceholder("--")
        // The tip is shown only when the bar has not moved (pos 0 or -1). Its wording depends on
        // whether the refund is ONLY_REFUND or a return of goods.
        containerView.findViewById<TextView>(R.id.tvRefundProgressTip).apply {
            if (pos <= 0) {
                text = if (data.refundType == RefundType.ONLY_REFUND) {
                    getString(R.string.refund_progress_tip)
                } else {
                    getString(R.string.sales_return_progress_tip)
                }
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }

        //当刚申请的时候。就不显示退货地址了。
        val hasReturnAddress = data.salesReturnAddress != null

        //退款申请被拒绝时可重新申请，有退货地址但未填物流时可填写物流
        containerView.findViewById<Button>(R.id.btnOperation).apply {
            when {
                // The rejected case is checked first, so a rejected refund shows "apply again"
                // even when it has an address and no express info.
                data.refundStatus == RefundStatus.REJECTED -> visibility = View.VISIBLE.apply { text = getString(R.string.apply_again) }
                hasReturnAddress && data.express == null -> visibility = View.VISIBLE.apply { text = getString(R.string.edit_express) }
                else -> visibility = View.GONE
            }

        }

        //刚申请的时候，就不显示地址了。
        with(containerView.findViewById<LinearLayout>(R.id.llSalesReturnAddress)) {
            if (hasReturnAddress) {
                // Non-null here because hasReturnAddress was computed from this same field.
                val address = data.salesReturnAddress!!
                containerView.findViewById<TextView>(R.id.tvSalesReturnAddress).text = address.address
                containerView.findViewById<TextView>(R.id.tvReceiver).text = address.receiveName
                containerView.findViewById<TextView>(R.id.tvContactMobile).text = address.receivePhone.formatToMobile
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }

        //设置是否显示储存物流信息的layout
        with(containerView.findViewById<LinearLayout>(R.id.llExpressBillInfo)) {
            if (data.express != null) {
                // The express panel is shown whenever express info exists, whatever the refund
                // status.
                val express = data.express!!
                containerView.findViewById<TextView>(R.id.tvExpressCompany).text = express.courierName
                containerView.findViewById<TextView>(R.id.tvExpressBillNo).text = express.courierNumber
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }
    }

}
