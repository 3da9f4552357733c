/*
 * Failure handler for the looking-car call that shows the exception's display message as an error
 * toast, whatever message type was sent.
 */
package com.obrinor.eride.ui.map

import com.kelin.apiexception.ApiException
import com.obrinor.eride.domain.typemodel.MessageToCarType
import com.kelin.uikit.tools.ToastUtil

internal object LookingCarFailure : (MessageToCarType, ApiException) -> Unit {
    override fun invoke(id: MessageToCarType, e: ApiException) {
        ToastUtil.showErrorToast(e.displayMessage)
    }
}
