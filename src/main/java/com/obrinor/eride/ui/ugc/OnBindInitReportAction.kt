/*
 * Action callback for report requests that only shows the report-success toast; it reads neither
 * the action parameter nor either id.
 */
package com.obrinor.eride.ui.ugc

import com.kelin.proxyfactory.ActionParameter
import com.kelin.uikit.tools.ToastUtil
import com.obrinor.eride.R

internal object OnBindInitReportAction : (ActionParameter, Long, String) -> Unit {

    override fun invoke(action: ActionParameter, id1: Long, id2: String) {
        ToastUtil.showShortToast(R.string.report_success)
    }
}
