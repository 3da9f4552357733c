/*
 * Replaces any error with a CarSimpleData of false and two nulls, so the stream still emits a
 * value.
 */
package com.obrinor.eride.domainimpl.repoimpl

import com.obrinor.eride.domain.model.CarSimpleData

import io.reactivex.functions.Function

object CarSimpleDataFallback : Function<Throwable, CarSimpleData> {
    override fun apply(t: Throwable): CarSimpleData {
        return CarSimpleData(false, null, null)
    }
}
