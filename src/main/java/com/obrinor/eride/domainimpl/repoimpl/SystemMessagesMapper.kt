/*
 * Pulls the records list out of a paged HTTP result of system messages and returns it as message
 * notifications.
 */
package com.obrinor.eride.domainimpl.repoimpl

import com.obrinor.eride.data.apidata.RecordsPageModel
import com.obrinor.eride.data.core.HttpResult
import com.obrinor.eride.domain.model.MessageNotification
import com.obrinor.eride.domain.model.SystemMessage

import io.reactivex.functions.Function

internal object SystemMessagesMapper :
    Function<HttpResult<RecordsPageModel<SystemMessage>>, List<MessageNotification>?> {
    override fun apply(data: HttpResult<RecordsPageModel<SystemMessage>>): List<MessageNotification>? {
        // The map only copies the records into a new list typed as MessageNotification. A null
        // payload or null records give null.
        return data.data?.records?.map { it }
    }
}
