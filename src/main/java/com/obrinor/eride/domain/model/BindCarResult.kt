/*
 * Result of binding a car: the bound EBikeCar and an activityId that may be null.
 */
package com.obrinor.eride.domain.model

data class BindCarResult(val activityId: String?, val car: EBikeCar)
