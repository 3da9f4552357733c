/*
 * Converts cycling data between the domain CyclingInfo and the stored CyclingEntity. The two types
 * take their fields in different constructor orders and use different MapPointImpl classes for the
 * last point.
 */
@file:JvmName("CyclingCacheImplKt")

package com.obrinor.eride.domainimpl

import com.obrinor.eride.data.cache.dp.CyclingEntity
import com.obrinor.eride.domain.model.CyclingInfo
import com.obrinor.eride.domain.model.CyclingInfoImpl
import com.obrinor.eride.domain.model.MapPointImpl

/**
 * A null lastPoint stays null; otherwise its latitude and longitude are copied into the domain
 * MapPointImpl.
 */
internal fun CyclingEntity.mapToCyclingInfo(): CyclingInfo {
    return CyclingInfoImpl(trackId, lastPoint?.let { MapPointImpl(it.latitude, it.longitude) }, startAt, distance, maxSpeed)
}

/**
 * Arguments follow the entity's order of distance, startAt, maxSpeed and lastPoint, not the domain
 * order.
 */
internal fun CyclingInfo.mapToCyclingEntity(): CyclingEntity {
    return CyclingEntity(trackId, distance, startAt, maxSpeed, lastPoint?.let { com.kelin.mapkit.model.MapPointImpl(it.latitude, it.longitude) })
}
