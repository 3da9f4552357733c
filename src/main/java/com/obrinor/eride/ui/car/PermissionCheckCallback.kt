/*
 * When that permission check passes, moves on to the fragment's Bluetooth permission check; on
 * denial it does nothing.
 */
package com.obrinor.eride.ui.car

internal class PermissionCheckCallback(private val outer: OnViewDelegateBoundHandler)
    : (Boolean, Array<String>) -> Unit {

    override fun invoke(result: Boolean, array: Array<String>) {
        if (result) {
            outer.fragment.checkBluetoothPermission()
        }
    }

}
