/*
 * Builds the request proxy that saves a car setting choice for MoreSelectorCarSettingsFragment. A
 * successful modifyCarSettings call updates the selection in the fragment's initData and refreshes
 * its list.
 */
package com.obrinor.eride.ui.car

import com.kelin.okpermission.OkActivityResult
import com.kelin.proxyfactory.IdDataProxy
import com.kelin.proxyfactory.ProxyFactory
import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.argument.ModifyCarSettingsReq
import com.obrinor.eride.domain.model.CarSettingsModifyResult

/**
 * Each invocation creates a fresh proxy and reads fragment.context and viewLifecycleOwner at that
 * moment, so it must run after the fragment's view exists.
 */
internal class ModifyCarSettingsProxyProvider2(private val fragment: MoreSelectorCarSettingsFragment) :
        () -> IdDataProxy<ModifyCarSettingsReq, CarSettingsModifyResult> {

    override fun invoke(): IdDataProxy<ModifyCarSettingsReq, CarSettingsModifyResult> =
            ProxyFactory.createIdProxy<ModifyCarSettingsReq, CarSettingsModifyResult> { req ->
                API.LOGIC.modifyCarSettings(req)
            }.progress(fragment.context)
                    .bind(fragment.viewLifecycleOwner)
                    .onSuccess { id, _ ->
                        // Mark only the chosen entry as selected and hand it back as the activity result.
                        fragment.initData.forEachIndexed { index, value ->
                            val selected = index == id.position
                            // For example, with four entries and position 2, only index 2 is set
                            // as the result and the others are cleared. A position outside the
                            // list sets no result.
                            if (selected) {
                                OkActivityResult.setResultData(fragment.requireActivity(), value, false)
                            }
                            value.selected = selected
                        }
                        fragment.viewDelegate?.notifyDataSetChanged()
                    }
}
