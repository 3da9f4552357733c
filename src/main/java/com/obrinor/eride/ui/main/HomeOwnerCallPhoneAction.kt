/*
 * Places a call to the stored number through the fragment's activity, so the fragment must be
 * attached.
 */
package com.obrinor.eride.ui.main

import com.kelin.uikit.tools.DeviceUtil

class HomeOwnerCallPhoneAction(private val number: String, private val fragment: HomeOwnerFragment) : () -> Unit {

    override fun invoke() {
        DeviceUtil.callPhone(fragment.requireActivity(), number)
    }
}
