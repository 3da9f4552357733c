@file:JvmName("CyclingCacheImplKt")

package com.obrinor.eride.domainimpl

import com.obrinor.eride.data.cache.dp.CyclingEntity
import com.obrinor.eride.domain.model.CyclingInfo
import com.obrinor.eride.domain.model.CyclingInfoImpl

/**
 * Arguments are positional, so their order must match CyclingInfoImpl's constructor.
 */
internal fun CyclingEntity.mapToCyclingInfo(): CyclingInfo {
    return CyclingInfoImpl(trackId, lastPoint, startAt, distance, maxSpeed)
}
