/*
 * On a failed delete, shows the exception's displayMessage as an error toast. The ids are ignored
 * and nothing is refreshed.
 */
package com.obrinor.eride.ui.shop

import com.kelin.apiexception.ApiException
import com.kelin.uikit.tools.ToastUtil

object DeleteSkuFailureHandler: (List<Long>, ApiException) -> Unit {
    override fun invoke(ids: List<Long>, exception: ApiException) {
        ToastUtil.showErrorToast(exception.displayMessage)
    }
}
