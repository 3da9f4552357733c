/*
 * Shows the display message of an API exception in an error toast.
 */
package com.obrinor.eride.ui.car

import com.kelin.apiexception.ApiException
import com.kelin.uikit.tools.ToastUtil

internal object ShowApiErrorToast : (ApiException) -> Unit {
    override fun invoke(err: ApiException) {
        ToastUtil.showErrorToast(err.displayMessage)
    }
}
