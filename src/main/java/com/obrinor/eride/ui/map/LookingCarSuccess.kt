/*
 * Success handler for the looking-car call that always shows the same success toast, whatever the
 * type or result.
 */
package com.obrinor.eride.ui.map

import com.obrinor.eride.domain.typemodel.MessageToCarType
import com.kelin.uikit.tools.ToastUtil

internal object LookingCarSuccess : (MessageToCarType, Boolean) -> Unit {
    override fun invoke(id: MessageToCarType, success: Boolean) {
        ToastUtil.showSuccessToast("寻车成功")
    }
}
