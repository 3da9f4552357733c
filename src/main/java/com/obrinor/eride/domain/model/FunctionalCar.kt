/*
 * Derives a car's supported functions, keys and operations from its option list, each keeping only
 * codes its enum recognises. When isSmartCar is false every list is empty, so each support flag
 * reads false. The lists are rebuilt from carFunctionOptions on every access, not cached.
 */
package com.obrinor.eride.domain.model

import com.obrinor.eride.domain.typemodel.FunctionCategory

interface FunctionalCar: KeysCar {
    val carFunctionOptions: List<CarFunctionOption>
    val carMenuList : List<CarMenu>


    val functionList: List<CarFunction>
        get() = if (isSmartCar) {
            // Option codes that CarFunction does not know are dropped by mapNotNull rather than
            // failing.
            carFunctionOptions.mapNotNull { CarFunction.codeOfOrNull(it.code) }
        } else {
            emptyList()
        }

    override val supportPSWKey: Boolean
        get() = keyList.contains(CarKeys.PASSWORD)
    override val supportBluetoothKey: Boolean
        get() = keyList.contains(CarKeys.BLUETOOTH)
    override val supportBLEKey: Boolean
        get() = keyList.contains(CarKeys.BLE)
    override val supportNFCKey: Boolean
        get() = keyList.contains(CarKeys.NFC)
    override val supportRemoteKey: Boolean
        get() = keyList.contains(CarKeys.REMOTE_CONTROL)

    val keyList: List<CarKeys>
        get() = if (isSmartCar) {
            carFunctionOptions.mapNotNull { CarKeys.codeOfOrNull(it.code) }
        } else emptyList()

    val operationList: List<CarOperation>
        get() = if (isSmartCar) {
            carFunctionOptions.mapNotNull { CarOperation.codeOfOrNull(it.code) }
        } else emptyList()


    /**
     * Returns the first option with a matching code, or null when the car lacks it.
     */
    fun getFunctionOption(function: CarFunctions): CarFunctionOption? {
        return carFunctionOptions.find { it.code == function.code }
    }


    // Returns the category that blocks the function: an ungranted payment or an expired smart service.
    fun hasExpiresByFunction(function: CarFunctions): FunctionCategory? {
        return carFunctionOptions.find { function.code == it.code }?.run {
            when {
                category == FunctionCategory.PAYMENT && !granted -> category
                // this@FunctionalCar is needed because run makes the option the receiver, while
                // hasExpires belongs to the car.
                category == FunctionCategory.SMART_SERVICE && this@FunctionalCar.hasExpires -> category
                else -> null
            }
        }
    }
}
