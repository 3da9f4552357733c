/*
 * Shows the display message of a failed address save in an error toast.
 */
package com.obrinor.eride.ui.address

import com.kelin.apiexception.ApiException
import com.kelin.uikit.tools.ToastUtil
import com.obrinor.eride.domain.model.ReceiverAddress

internal object SaveErrorHandler: ((ReceiverAddress, ApiException) -> Unit) {
  override fun invoke(address: ReceiverAddress, e: ApiException) {
    ToastUtil.showErrorToast(e.displayMessage)
  }
}
