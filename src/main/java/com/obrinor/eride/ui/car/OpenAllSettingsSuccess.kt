/*
 * Puts the settings list returned by the open-all request into the fragment, then refreshes its
 * view.
 */
package com.obrinor.eride.ui.car

import com.obrinor.eride.domain.model.SettingsItem

internal class OpenAllSettingsSuccess(val provider: OpenAllSettingsProxyProvider):
    (List<SettingsItem>) -> Unit {
    override fun invoke(data: List<SettingsItem>) {
        with(provider.fragment) {
            // The raw list is stored before the delegate check, so it is kept even when there is
            // no view delegate.
            setInitialData(data)
            viewDelegate?.also {
                it.showDataView()
                val dataList = transformUIData(data)
                setInitialViewData(dataList)
                it.setInitialData(dataList)
                it.reSetRefresh()
            }
        }
    }
}
