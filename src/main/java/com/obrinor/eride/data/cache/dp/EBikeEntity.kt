package com.obrinor.eride.data.cache.dp

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.obrinor.eride.domain.model.BatteryPosition
import com.obrinor.eride.domain.model.CarFunctionOption
import com.obrinor.eride.domain.model.CarMenu
import com.obrinor.eride.domain.model.EBike

@Entity(
    tableName = "t_e_bike"
)
/**
 * Room row in t_e_bike. id is the primary key, so there is one row per bike id.
 */
data class EBikeEntity(
    @PrimaryKey
    override val id: Long,
    override val imageUrl: String,
    override val outLineImageUrl: String,
    override val ownerId: Long,
    override val alias: String,
    override val brand: String,
    override val version: String,
    override val color: String,

    override val imei: String,
    override val vin: String,
    override val motorCode: String,
    override val controlCode: String,
    override val batteryCode: String,
    override val isDefault: Boolean,
    override val boundTime: String,
    override val iotId: String?,
    override val hasRealNamed: Boolean,
    override val ownerType: Int,
    override val smartServiceExpirationAt: Long,
    override val smartServiceFinalAt: Long,
    override val carFunctionOptions: List<CarFunctionOption>,
    override val carMenuList: List<CarMenu>,
    val batteryPositionCode: Int,
    override val chargingImage: String
) : EBike {
    /** Not stored: the BLE serial and key that the car list from the backend last gave this car. */
    override val bleSN: String? get() = bleKeys[id]?.first
    override val bleCK: String? get() = bleKeys[id]?.second
    override var isPowerOn: Boolean = false
    override var isFreezed: Boolean = false
    /** Not stored: the auto-renew flag comes with the car list from the backend. */
    override val hasAutoRenew: Boolean get() = false

    /**
     * Not a stored column. It is computed from batteryPositionCode on every read, so only the
     * integer code is persisted.
     */
    override val batteryPosition: BatteryPosition
        get() = BatteryPosition.typeOf(batteryPositionCode)

    companion object {
        /** Car id -> its BLE serial and key, filled where a car from the backend is cached. */
        val bleKeys = java.util.concurrent.ConcurrentHashMap<Long, Pair<String?, String?>>()
    }
}
