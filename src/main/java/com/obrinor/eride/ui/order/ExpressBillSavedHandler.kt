/*
 * On a successful express bill save, shows the returned string as a success toast and then
 * finishes the fragment's activity; the request argument is unused.
 */
package com.obrinor.eride.ui.order

import com.kelin.uikit.tools.ToastUtil
import com.obrinor.eride.domain.argument.SaveExpressBillReq

internal class ExpressBillSavedHandler(private val callback: EditExpressInfoFragment.EditExpressInfoDelegateCallback) : (SaveExpressBillReq, String) -> Unit {

    override fun invoke(req: SaveExpressBillReq, data: String) {
        ToastUtil.showSuccessToast(data)
        callback.fragment.finishActivity()
    }

}
