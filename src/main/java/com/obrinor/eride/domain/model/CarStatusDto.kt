/*
 * Holds one car status report as raw integer codes and derives boolean flags from them in getters
 * that reread the fields on each access.
 */
package com.obrinor.eride.domain.model

data class CarStatusDto(
    val datetime: String,
    val endurance: Int,
    val gpsSignal: Int,
    val gsmSignal: Int,
    val gsmSignalStrength: Int,
    private val startUpState: Int,
    val power: Int,
    val voltage: Int,
    val connected: Int,
    val uploadState: Int? = null,
    val remoteLockState: Int? = null
) {
    /** Remote lock state 1: the car is frozen. */
    val isFreezed: Boolean
        get() = remoteLockState == 1

    //999 marks a change of the offline state
    val hasOfflineStateChanged: Boolean
        get() = uploadState == 999

    val hasOffline: Boolean
        get() = connected != 1

    val isCharging: Boolean
        get() = voltage == 2

    val isPowerOn: Boolean
        get() = startUpState == 1

    companion object {
        /**
         * Built on first use and shared; every flag reads false except hasOffline, since connected
         * 0 is not 1.
         */
        val emptyInstance by lazy { CarStatusDto("", 0, 0, 0, 0, 0, 0, 0, 0) }
    }
}
