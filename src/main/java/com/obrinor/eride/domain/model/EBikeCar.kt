/*
 * Holds one bound e-bike's details as a data class implementing EBike; the BLE fields and the
 * auto-renew flag default to null and false when they are omitted.
 */
package com.obrinor.eride.domain.model

data class EBikeCar(
    override val id: Long,
    override val ownerId: Long,
    override val alias: String,
    override val imageUrl: String,
    override val outLineImageUrl: String,
    override val brand: String,
    override val version: String,
    override val color: String,
    override val imei: String,
    override val vin: String,
    override val motorCode: String,
    override val controlCode: String,
    override val batteryCode: String?,
    override val isDefault: Boolean,
    override val boundTime: String,
    override val iotId: String?,
    override val hasRealNamed: Boolean,
    override val ownerType: Int,
    override val smartServiceExpirationAt: Long,
    override val smartServiceFinalAt: Long,
    override val carFunctionOptions: List<CarFunctionOption>,
    override val carMenuList: List<CarMenu>,
    override val batteryPosition: BatteryPosition,
    override val chargingImage: String,
    override val bleSN: String? = null,
    override val bleCK: String? = null,
    override val hasAutoRenew: Boolean = false,
) : EBike {
    /**
     * Because these are declared in the body rather than the constructor, they are mutable and
     * left out of equals, hashCode, copy and toString, so every copy starts them at false.
     */
    override var isPowerOn: Boolean = false
    override var isFreezed: Boolean = false
}
