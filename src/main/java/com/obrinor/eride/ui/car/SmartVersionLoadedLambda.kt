/*
 * Passes loaded version info to the fragment's view delegate to refill the OTA screen; the status
 * and stored version are unused, and a null info or a missing delegate changes nothing.
 */
package com.obrinor.eride.ui.car

import com.obrinor.eride.domain.model.SmartVersionInfo

internal class SmartVersionLoadedLambda(private val version: SmartVersionInfo,
                                        private val callback: OTAFragment.OTADelegateCallback)
    : (Int, SmartVersionInfo?) -> Unit {
    override fun invoke(status: Int, info: SmartVersionInfo?) {
        info?.also { callback.fragment.viewDelegate?.setInitialData(it) }
    }
}
