/*
 * Pairs a car-sharing event type with the affected car's id.
 */
package com.obrinor.eride.domain.model

data class CarSharedEventDto(
    val eventType: CarSharedEventType,
    val carId: Long
)
