package com.obrinor.eride.domain.model

/**
 * 电动车
 */
interface EBike : FunctionalCar {
    /**
     * Of the properties declared here, only color may be null.
     */
    val id: Long
    val batteryCode: String?//主电池编号
    val batteryPosition: BatteryPosition
    val boundTime: String
    val brand: String
    val chargingImage: String
    val color: String?
    val controlCode: String
    val hasRealNamed: Boolean
    val iotId: String?
    val outLineImageUrl: String
    val ownerId: Long
    val vin: String
    val motorCode: String
    val isDefault: Boolean
}
