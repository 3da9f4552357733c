/*
 * Extracts the records of a paged HTTP result of UGC messages as a list of message notifications.
 */
package com.obrinor.eride.domainimpl.repoimpl

import com.obrinor.eride.data.apidata.RecordsPageModel
import com.obrinor.eride.data.core.HttpResult
import com.obrinor.eride.domain.model.MessageNotification
import com.obrinor.eride.domain.model.UGCMessage

import io.reactivex.functions.Function

internal object UgcMessagesMapper :
    Function<HttpResult<RecordsPageModel<UGCMessage>>, List<MessageNotification>?> {
    override fun apply(data: HttpResult<RecordsPageModel<UGCMessage>>): List<MessageNotification>? {
        // Each record is kept as is in a new list. Null data or null records yield null.
        return data.data?.records?.map { it }
    }
}
