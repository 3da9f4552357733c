/*
 * Replaces any error with an empty car list, so the stream completes normally.
 */
package com.obrinor.eride.domainimpl.repoimpl

import com.obrinor.eride.domain.model.EBikeCar

import io.reactivex.functions.Function

object EmptyEBikeCarsFallback : Function<Throwable, List<EBikeCar>> {
    override fun apply(t: Throwable): List<EBikeCar> {
        return emptyList()
    }
}
