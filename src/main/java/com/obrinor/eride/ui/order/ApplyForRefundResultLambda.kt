/*
 * Reacts to a successful refund submission by showing the returned string as a success toast, then
 * closing the fragment's activity.
 */
package com.obrinor.eride.ui.order

import com.kelin.uikit.tools.ToastUtil
import com.obrinor.eride.domain.argument.ApplyRefundReq

internal class ApplyForRefundResultLambda(private val callback: ApplyForRefundFragment.ApplyForRefundDelegateCallback) :

    Function2<ApplyRefundReq, String, Unit> {

    override fun invoke(req: ApplyRefundReq, data: String) {
        ToastUtil.showSuccessToast(data)
        callback.fragment.finishActivity()
    }

}
