package com.obrinor.eride.domain.model

import java.io.Serializable

/**
 * 功能配置
 */
interface FunctionConfig : Serializable {

    /**
     * 可用通道
     */
    val availableChannels: List<FunctionChannels>

    /**
     * 不可用通道
     */
    val unavailableChannels: List<FunctionChannels>
}
