/*
 * When invoked, fires the OTA fragment's reboot proxy request, reached through the delegate
 * callback.
 */
package com.obrinor.eride.ui.car

internal class RebootRequestLambda(private val callback: OTAFragment.OTADelegateCallback)
    : () -> Unit {

    override fun invoke() {
        callback.fragment.rebootCarSystemProxy.request()
    }
}
