/*
 * Function object that, each time it is invoked, returns the message-count observable from
 * API.LOGIC.getMessageCountInfo; CountStatisticsProxyFactory uses it as its request.
 */
package com.obrinor.eride.ui.common

import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.model.MessageCount
import io.reactivex.Observable

internal object CountStatisticsFetcher : () -> Observable<MessageCount> {
     override  fun invoke(): Observable<MessageCount> {
        return API.LOGIC.getMessageCountInfo()
    }
}
