/*
 * Failure callback for the password request: ignores the sent pair and shows the exception's
 * display message as a short toast.
 */
package com.obrinor.eride.util

import com.kelin.apiexception.ApiException
import com.kelin.uikit.tools.ToastUtil

object PswKeyErrorHandler : (Pair<String, String>, ApiException) -> Unit {
    override fun invoke(pair: Pair<String, String>, exception: ApiException) {
        ToastUtil.showShortToast(exception.displayMessage)
    }
}
