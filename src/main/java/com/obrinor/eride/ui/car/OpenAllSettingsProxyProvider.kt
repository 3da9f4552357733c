/*
 * Builds an argument-free data proxy around OpenAllSettingsCall with progress, lifecycle binding
 * and OpenAllSettingsSuccess, passing itself so both can reach the fragment.
 */
package com.obrinor.eride.ui.car

import com.kelin.proxyfactory.DataProxy
import com.kelin.proxyfactory.ProxyFactory
import com.obrinor.eride.domain.model.SettingsItem

internal class OpenAllSettingsProxyProvider(val fragment: CarSettingsFragment):
    () -> DataProxy<List<SettingsItem>> {

    override fun invoke(): DataProxy<List<SettingsItem>> {
        return ProxyFactory.createProxy(OpenAllSettingsCall(this))
            .progress(fragment.context)
            .bind(fragment.viewLifecycleOwner)
            .onSuccess(OpenAllSettingsSuccess(this))
    }
}
