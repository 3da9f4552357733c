package com.obrinor.eride.domain.model

/**
 * @Description: 主页车主信息
 */
data class HomeOwnerResp(
    val carsStatus: CarStatusDto,
    val carGpsInfo: GPSResultDto
)
