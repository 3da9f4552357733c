/*
 * Forwards a picked express company's name to the fragment's view delegate; null info or a null
 * delegate is skipped, and the index is ignored.
 */
package com.obrinor.eride.ui.order

import com.obrinor.eride.domain.model.ExpressCompanyInfo

internal class ExpressCompanySelectHandler(private val callback: EditExpressInfoFragment.EditExpressInfoDelegateCallback) : (Int, ExpressCompanyInfo?) -> Unit {

    override fun invoke(index: Int, info: ExpressCompanyInfo?) {
        info?.run { callback.fragment.viewDelegate?.onExpressSelected(name) }
    }
}
