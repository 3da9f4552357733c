package com.obrinor.eride.domain.model

/**
 * 车灯配置
 */
data class CarLightConfig(val mode: LightMode, val color: Int, val frequency: Int = 0)
