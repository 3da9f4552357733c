/*
 * Converts an unread message count bean from an HTTP result into message groups through
 * mapToMessageCount.
 */
package com.obrinor.eride.domainimpl.repoimpl

import com.obrinor.eride.data.apidata.UnreadMessageCountBean
import com.obrinor.eride.data.core.HttpResult
import com.obrinor.eride.domain.model.MessageGroup
import com.obrinor.eride.domainimpl.mapToMessageCount

import io.reactivex.functions.Function

internal object UnreadMessageGroupsMapper : Function<HttpResult<UnreadMessageCountBean>, List<MessageGroup>> {
    override fun apply(it: HttpResult<UnreadMessageCountBean>): List<MessageGroup> {
        // When data is null, the safe call yields null and the !! then throws a
        // NullPointerException.
        return it.data?.mapToMessageCount()!!
    }
}
