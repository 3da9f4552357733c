/*
 * Cabinet record parsed by Moshi that fills the BatteryCabinetMarked contract. It derives the
 * display distance from the raw value and unit, and builds status tags from the cabinet type and
 * the available count.
 */
package com.obrinor.eride.domain.model

import com.obrinor.eride.domain.formatToReal
import com.squareup.moshi.Json

data class BatteryCabinetInfo(
        override val id: Long,
        override val type: CabinetType,
        @Json(name = "cabinetName")
        override val name: String,
        @Json(name = "photoUrl")
        override val imageUrl: String?,
        @Json(name = "operateTime")
        override val businessHours: String,
        @Json(name = "usableBatteryNum")
        override val availableHolderNum: Int,
        @Json(name = "distance")
        val distanceValue: Double,
        @Json(name = "unit")
        val distanceUnit: String,
        @Json(name = "addr")
        override val address: String,
        @Json(name = "lat")
        override val latitude: Double,
        @Json(name = "lon")
        override val longitude: Double,
        @Json(name = "orgLabels")
        override val services: List<String>?
) : BatteryCabinetMarked {
        override val destination = name
        override val distance = distanceValue.formatToReal(false, distanceUnit)
        /**
         * Recomputed on every read rather than stored.
         */
        override val tags: List<CabinetTag>
                get() {
                        // Store cabinets show their service labels, or no tags when services is
                        // null. Every other type gets one status tag whose second argument flags a
                        // zero count. For example, a Replace cabinet with 3 gives "3块可用电池" and
                        // false, while 0 gives "不可换电" and true. Any other non-Store type is
                        // treated as a return slot: "可还电", or "暂无空格" when the count is 0.
                        return if (type is CabinetType.Store)
                                services?.map { CabinetTag(it) } ?: emptyList()
                        else listOf(
                                if (type is CabinetType.Replace)
                                        CabinetTag(
                                                if (availableHolderNum == 0) "不可换电" else "${availableHolderNum}块可用电池",
                                                availableHolderNum == 0
                                        )
                                else CabinetTag(
                                        if (availableHolderNum == 0) "暂无空格" else "可还电",
                                        availableHolderNum == 0
                                )
                        )
                }
}
