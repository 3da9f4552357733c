/*
 * Serializable car whose status flags come from imei, ownerType and two millisecond timestamps
 * compared with SysTimer's clock. A car is smart only when imei is non-blank. If it is not,
 * hasExpires, hasSimCardDisabled and renewalHesitationDays give false, false and 0.
 */
package com.obrinor.eride.domain.model

import com.obrinor.eride.domain.SysTimer
import com.obrinor.eride.domain.toNoNull
import com.kelin.uikit.formatDate

import java.io.Serializable

interface ICar : Serializable{
    val imageUrl:String?
    val imei:String?

    val version:String
    val alias:String?

    val smartServiceExpirationAt:Long
    val smartServiceFinalAt:Long

    val ownerType:Int

    val hasExpires: Boolean get() = isSmartCar && SysTimer.currentTimeMillis() >= smartServiceExpirationAt
    /**
     *1, 所有者
     */
    val isOwnerCar: Boolean get() = ownerType == 1
    val hasOwnerExpires: Boolean get() = isOwnerCar && hasExpires
    val hasSimCardDisabled: Boolean get() = isSmartCar && SysTimer.currentTimeMillis() >= smartServiceFinalAt
    /**
     * Turns days into 86400000 ms each, with no smart-car check. A past expiry gives a negative
     * gap, so it is also true. For example, day 7 with 3 days left is true.
     */
    fun hasExpiresSoon(day:Int): Boolean = smartServiceExpirationAt - SysTimer.currentTimeMillis() <= day * 86400000L

    val isSmartCar: Boolean get() = !imei.isNullOrBlank()
    /** A smart car (one with an IoT imei) is controlled through the backend. */
    val isSupportNetControl: Boolean get() = isSmartCar
    /** Bluetooth control needs the car's BLE serial number, which only [EBike] carries. */
    val isSupportBLEControl: Boolean get() = false
    val isOwnerSmartCar: Boolean get() = isSmartCar && isOwnerCar

    val imeiOrEmpty: String get() = imei.toNoNull()
    val smartServiceExpirationStr: String get() = formatDate(smartServiceExpirationAt, "yyyy-MM-dd").toNoNull()
    /**
     * Whole days of grace between expiry and final cut-off, truncated, so a 2.5-day gap gives 2.
     */
    val renewalHesitationDays: Int get() = if(isSmartCar) ((smartServiceFinalAt-smartServiceExpirationAt)/86400000).toInt() else 0
}
