/*
 * Reports a failed cancel-order request by toasting the exception's display message; the
 * id-and-remark argument is unused.
 */
package com.obrinor.eride.ui.order

import com.kelin.apiexception.ApiException
import com.kelin.uikit.tools.ToastUtil
import com.obrinor.eride.domain.argument.IdAndRemark

internal object CancelOrderErrorHandler : (IdAndRemark, ApiException) -> Unit {

    override fun invoke(remark: IdAndRemark, e: ApiException) {
        ToastUtil.showErrorToast(e.displayMessage)
    }

}
