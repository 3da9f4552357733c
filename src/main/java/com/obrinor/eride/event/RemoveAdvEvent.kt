package com.obrinor.eride.event

/**
 * 用于广播移除广告
 */
data class RemoveAdvEvent(val productId: Long)
