/*
 * On any error, supplies three message groups built with only a type: UGC, system and car, in that
 * order.
 */
package com.obrinor.eride.domainimpl.repoimpl

import com.obrinor.eride.domain.model.MessageGroup
import com.obrinor.eride.domain.typemodel.MessageType

import io.reactivex.functions.Function

internal object UnreadMessageGroupsFallback : Function<Throwable, List<MessageGroup>> {
    override fun apply(it: Throwable): List<MessageGroup> {
        // All other MessageGroup fields take their default values.
        return listOf(
            MessageGroup(type = MessageType.UGC),
            MessageGroup(type = MessageType.SYSTEM),
            MessageGroup(type = MessageType.CAR),
        )
    }
}
