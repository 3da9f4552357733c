/*
 * Receives an edited refund remark and, when it is non-null, copies its text and attachments into
 * the fragment's refundApplyReq. It then shows the remark through the view delegate, if one is
 * present.
 */
package com.obrinor.eride.ui.order

import com.obrinor.eride.model.RefundRemarkInfo

internal class ApplyForRefundRemarkLambda(private val callback: ApplyForRefundFragment.ApplyForRefundDelegateCallback) :
    Function2<Int, RefundRemarkInfo?, Unit> {
    override fun invoke(index: Int, info: RefundRemarkInfo?) {
        info?.let {
            callback.fragment.refundApplyReq.refundDesc = info.remark
            callback.fragment.refundApplyReq.describeImageList = info.attachments
            callback.fragment.viewDelegate?.setRemarkInfo(info)
        }
    }

}
