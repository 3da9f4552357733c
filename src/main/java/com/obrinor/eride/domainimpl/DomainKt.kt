/*
 * Replaces the whole stored car list by clearing existing rows, then inserting the given cars.
 */
@file:JvmName("DomainKt")

package com.obrinor.eride.domainimpl

import com.obrinor.eride.data.cache.dp.EBikeDao
import com.obrinor.eride.domain.model.EBikeCar

internal fun EBikeDao.updateCars(cars: List<EBikeCar>) {
    clear()
    insert(cars.map { car ->
        car.mapToEBikeEntity()
    })
}
