/*
 * Ignores the Int result code and starts the fragment's scan only when its bleScanner reports
 * Bluetooth enabled.
 */
package com.obrinor.eride.ui.car

internal class BluetoothEnabledHandler(private val outer: BluetoothPermissionHandler) : (Int) -> Unit {

    override fun invoke(value: Int) {
        if (outer.fragment.bleScanner.isEnabled)
            outer.fragment.startScan()
    }

}
