/*
 * Shows a short report-success toast; the id and the server message are not used.
 */
package com.obrinor.eride.ui.ugc

import com.kelin.uikit.tools.ToastUtil
import com.obrinor.eride.R

object ReportSuccessToast : (Long, String) -> Unit {
    override fun invoke(id: Long, message: String) {
        ToastUtil.showShortToast(R.string.report_success)
    }
}
