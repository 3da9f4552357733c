/*
 * Permission result for AddBLEKeysFragment: when granted, it asks the system to enable Bluetooth
 * and hands the outcome to BluetoothEnabledHandler; when denied, it finishes the fragment's
 * activity.
 */
package com.obrinor.eride.ui.car

import android.bluetooth.BluetoothAdapter
import android.content.Intent

import com.kelin.okpermission.OkActivityResult

internal class BluetoothPermissionHandler(val fragment: AddBLEKeysFragment) : (Boolean, Array<String>) -> Unit {

    override fun invoke(result: Boolean, array: Array<String>) {
        if (result) {
            OkActivityResult.startActivity(fragment.requireActivity(), Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), null, BluetoothEnabledHandler(this))
        } else fragment.finishActivity()
    }
}
