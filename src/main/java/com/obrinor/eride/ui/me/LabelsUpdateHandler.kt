/*
 * Shows labels returned from the label editor in the profile view, whatever the result code is.
 */
package com.obrinor.eride.ui.me

import com.obrinor.eride.domain.model.Text

/**
 * 标签编辑页返回结果处理。
 */
class LabelsUpdateHandler(private val callback: ProfileEditorFragment.ProfileEditorDelegateCallback) : (Int, List<Text>?) -> Unit {
    override fun invoke(resultCode: Int, result: List<Text>?) {
        // A null list leaves the shown labels as they were.
        if (result != null) {
            callback.fragment.viewDelegate?.updateLabels(result)
        }
    }
}
