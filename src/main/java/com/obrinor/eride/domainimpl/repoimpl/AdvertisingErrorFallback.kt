/*
 * Replaces any error with an AdvertisingData built from two nulls, so the stream emits a value
 * instead of failing.
 */
package com.obrinor.eride.domainimpl.repoimpl

import com.obrinor.eride.domain.model.AdvertisingData

import io.reactivex.functions.Function

object AdvertisingErrorFallback : Function<Throwable, AdvertisingData> {
    override fun apply(it: Throwable): AdvertisingData {
        return AdvertisingData(null, null)
    }
}
