/*
 * Handles a tap on a key in the list by looking up the current car's function option for that
 * key's type, and does nothing when there is no car or no option. If the function is a payment
 * that is not yet granted, or a smart service while the car has expired, the expiry flow for that
 * category runs instead. Otherwise a one-item menu offers deletion. Its title shows the password
 * for non-Bluetooth keys and the key name for BLUETOOTH or BLE keys, and choosing the item passes
 * the key to the fragment's deleteKeyProxy.
 */
package com.obrinor.eride.ui.car

import android.content.Context
import com.obrinor.eride.R
import com.obrinor.eride.core.carmanager.CarManager
import com.obrinor.eride.domain.model.CarKeys
import com.obrinor.eride.domain.model.FunctionalCar
import com.obrinor.eride.domain.model.MyKeyItem
import com.obrinor.eride.domain.model.OptionalFunction
import com.obrinor.eride.domain.toRichText
import com.obrinor.eride.domain.typemodel.FunctionCategory
import com.obrinor.eride.util.CarFunctionHelper
import com.obrinor.eride.util.StyleHelper

internal class MyKeysItemActionHandler(
    private val fragment: MyKeysManagerFragment
) : (MyKeyItem) -> Unit {

    override fun invoke(key: MyKeyItem) {
        val context: Context = fragment.requireActivity()
        // The fragment's car is the current car (its getDefCar).
        val car: FunctionalCar? = CarManager.getInstance().currentCar
        if (car != null) {
            val option = car.getFunctionOption(key.keyType)
            if (option != null) {
                // The cast throws if the option is not an OptionalFunction. Because && binds
                // tighter than ||, a granted PAYMENT function on an expired car still gives a null
                // category and shows the menu.
                val function = option as OptionalFunction
                // An unpaid or expired function is handled first; the key menu is only shown otherwise.
                val category = if (function.category == FunctionCategory.PAYMENT && !function.granted
                    || function.category == FunctionCategory.SMART_SERVICE && car.hasExpires
                ) function.category else null
                if (category != null) {
                    CarFunctionHelper.handleExpiresByCategory(context, category, car)
                } else if (key.keyType != CarKeys.BLUETOOTH && key.keyType != CarKeys.BLE) {
                    StyleHelper.showOperationDialog(fragment.requireActivity(),
                        fragment.getString(R.string.psw_key_s, key.password),
                        arrayOf(fragment.getString(R.string.delete)
                            .toRichText("#DA0F25"))) {
                        fragment.deleteKeyProxy.request(key)
                    }
                } else {
                    // Bluetooth keys are deleted like password keys, by the key itself.
                    StyleHelper.showOperationDialog(fragment.requireActivity(),
                        fragment.getString(R.string.bluetooth_key_s, key.keyName),
                        arrayOf(fragment.getString(R.string.delete)
                            .toRichText("#DA0F25"))) {
                        fragment.deleteKeyProxy.request(key)
                    }
                }
            }
        }
    }
}
