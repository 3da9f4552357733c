/*
 * Serializable set of an e-bike's identifying codes, in which only batteryCode may be null.
 */
package com.obrinor.eride.domain.model

import java.io.Serializable

data class BaseEBikeCarInfo(
    val id: Long,
    val vin: String,
    val motorCode: String, //电机编号
    val controlCode: String, //控制器编号
    val batteryCode: String? //电池编号
): Serializable
