/*
 * Function object that calls ProxyFactory.createProxy on each invocation, with
 * CountStatisticsFetcher supplying the message-count request.
 */
package com.obrinor.eride.ui.common

import com.kelin.proxyfactory.DataProxy
import com.kelin.proxyfactory.ProxyFactory
import com.obrinor.eride.domain.model.MessageCount

internal object CountStatisticsProxyFactory : () -> DataProxy<MessageCount> {
     override  fun invoke(): DataProxy<MessageCount> {
        return ProxyFactory.createProxy { CountStatisticsFetcher() }
     }
}
