/*
 * Builds an id proxy around ModifyCarSettingsCall that shows progress in the fragment's context,
 * is bound to its view lifecycle and reports results to ModifyCarSettingsSuccess.
 */
package com.obrinor.eride.ui.car

import com.kelin.proxyfactory.IdDataProxy
import com.kelin.proxyfactory.ProxyFactory
import com.obrinor.eride.domain.argument.ModifyCarSettingsReq
import com.obrinor.eride.domain.model.CarSettingsModifyResult

internal class ModifyCarSettingsProxyProvider(val fragment: CarSettingsFragment):
    () -> IdDataProxy<ModifyCarSettingsReq, CarSettingsModifyResult> {

    override fun invoke(): IdDataProxy<ModifyCarSettingsReq, CarSettingsModifyResult> {
        return ProxyFactory.createIdProxy(ModifyCarSettingsCall)
            .progress(fragment.context)
            .bind(fragment.viewLifecycleOwner)
            .onSuccess(ModifyCarSettingsSuccess(this))
    }
}
