/*
 * Shows the API exception's display message as an error toast and ignores the request argument.
 */
package com.obrinor.eride.ui.auth

import com.kelin.apiexception.ApiException
import com.kelin.uikit.tools.ToastUtil
import com.obrinor.eride.domain.argument.PswMobileReq

object PswLoginErrorHandler : (PswMobileReq, ApiException) -> Unit {
    override fun invoke(req: PswMobileReq, e: ApiException) {
        ToastUtil.showErrorToast(e.displayMessage)
    }
}
