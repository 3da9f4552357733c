/*
 * Identifies a message by MessageType and Long id, plus its Int position.
 */
package com.obrinor.eride.domain.argument

import com.obrinor.eride.domain.typemodel.MessageType

data class MarkAsReadReq(
    val position: Int,
    val type: MessageType,
    val id: Long
)
