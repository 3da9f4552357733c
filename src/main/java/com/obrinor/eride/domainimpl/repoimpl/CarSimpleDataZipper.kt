package com.obrinor.eride.domainimpl.repoimpl

import com.obrinor.eride.domain.model.CarSimpleData
import com.obrinor.eride.domain.model.EBikeCar

import io.reactivex.functions.BiFunction

/**
 * An empty list or any other list gives the same result, because t2 is never read.
 */
object CarSimpleDataZipper : BiFunction<CarSimpleData, List<EBikeCar>, CarSimpleData> {
    // The car list is only awaited; the simple data is passed through unchanged.
    override fun apply(t1: CarSimpleData, t2: List<EBikeCar>): CarSimpleData {
        return t1
    }
}
