/*
 * Handles a failed car operation by showing the exception's displayMessage as an error toast,
 * whatever action failed.
 */
package com.obrinor.eride.ui.main

import com.kelin.apiexception.ApiException
import com.kelin.uikit.tools.ToastUtil
import com.obrinor.eride.domain.typemodel.CarOperationAction

internal object InitProxyErrorHandler : (CarOperationAction, ApiException) -> Unit {

    override fun invoke(action: CarOperationAction, e: ApiException) = ToastUtil.showErrorToast(e.displayMessage)
}
