/*
 * Asks the API to turn on all car settings for the fragment's initialRequestId, read on each call
 * rather than at construction.
 */
package com.obrinor.eride.ui.car

import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.model.SettingsItem

import io.reactivex.Observable

internal class OpenAllSettingsCall(val provider: OpenAllSettingsProxyProvider):
    () -> Observable<List<SettingsItem>> {

    override fun invoke(): Observable<List<SettingsItem>> =
        API.LOGIC.openAllCarSettings(provider.fragment.initialRequestId)
}
