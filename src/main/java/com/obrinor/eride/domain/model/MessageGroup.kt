/*
 * Summary of one message type: unread count defaulting to zero, optional last message.
 */
package com.obrinor.eride.domain.model

import com.obrinor.eride.domain.typemodel.MessageType

import java.io.Serializable

data class MessageGroup(
    val type: MessageType,
    val unReadCount: Int = 0,
    val lastMessage: LastMsg? = null
) : Serializable
