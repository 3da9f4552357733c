/*
 * Shows the exception's display message as an error toast when deleting an order fails.
 */
package com.obrinor.eride.ui.order

import com.kelin.apiexception.ApiException
import com.kelin.uikit.tools.ToastUtil

internal object DeleteOrderErrorHandler : (Long, ApiException) -> Unit {

    override fun invoke(id: Long, e: ApiException) {
        ToastUtil.showErrorToast(e.displayMessage)
    }
}
