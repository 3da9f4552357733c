/*
 * After a successful change, converts the returned settings to UI data and gives them to both the
 * fragment and its view delegate.
 */
package com.obrinor.eride.ui.car

import com.obrinor.eride.domain.argument.ModifyCarSettingsReq
import com.obrinor.eride.domain.model.CarSettingsModifyResult

internal class ModifyCarSettingsSuccess(private val provider: ModifyCarSettingsProxyProvider):
    (ModifyCarSettingsReq, CarSettingsModifyResult) -> Unit {
    override fun invoke(req: ModifyCarSettingsReq, data: CarSettingsModifyResult) {
        // Returns without changes when the fragment no longer has a view delegate.
        val delegate = provider.fragment.viewDelegate ?: return
        val dataList = provider.fragment.transformUIData(data.settings)
        provider.fragment.setInitialViewData(dataList)
        delegate.setInitialData(dataList)
        delegate.reSetRefresh()
    }
}
