/*
 * Shows a failed buy-again request's exception display message as an error toast, ignoring the
 * request argument.
 */
package com.obrinor.eride.ui.order

import com.kelin.apiexception.ApiException
import com.kelin.uikit.tools.ToastUtil
import com.obrinor.eride.domain.argument.BuyAgainReq

internal object BuyAgainErrorHandler : (BuyAgainReq, ApiException) -> Unit {

    override fun invoke(req: BuyAgainReq, e: ApiException) {
        ToastUtil.showErrorToast(e.displayMessage)
    }
}
