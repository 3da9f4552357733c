/*
 * Submits a new gender while a progress indicator is shown, then updates the gender in the profile
 * view on success or shows an error toast on failure.
 */
package com.obrinor.eride.ui.me

import com.kelin.proxyfactory.ProxyFactory
import com.kelin.uikit.tools.ToastUtil
import com.obrinor.eride.R
import com.obrinor.eride.domain.typemodel.Gander

/**
 * 提交性别修改并更新视图。
 */
class GanderChangeHandler(private val callback: ProfileEditorFragment.ProfileEditorDelegateCallback) : (Gander) -> Unit {
    override fun invoke(it: Gander) {
        ProxyFactory.createIdProxy { requestData: Pair<String, Gander> -> GanderRequestMapper(requestData) }
            .progress(callback.fragment.requireActivity())
            .onSuccess { result, _ ->
                callback.fragment.viewDelegate?.updateGander(result.second)
            }
            .onFailed { _, _ ->
                ToastUtil.showErrorToast(callback.fragment.getString(R.string.operation_failed))
            }
            .request(Pair("sex", it))
    }
}
