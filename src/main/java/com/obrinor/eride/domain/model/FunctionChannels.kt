/*
 * Contract for one channel entry; the FunctionConfig helpers read its channel and granted values.
 */
package com.obrinor.eride.domain.model

import com.obrinor.eride.domain.typemodel.FunctionCategory
import java.io.Serializable

interface FunctionChannels : Serializable {
    /**
     * 通道类型
     */
    val channel: ChannelType

    /**
     * 功能区分
     */
    val category: FunctionCategory

    /**
     * 当前用户是否可用此功能
     */
    val granted: Boolean
}
