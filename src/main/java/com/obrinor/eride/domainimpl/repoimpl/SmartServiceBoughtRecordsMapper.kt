/*
 * Unwraps the list of bought smart service records from an HTTP result, leaving null data as null
 * with no per-item conversion.
 */
package com.obrinor.eride.domainimpl.repoimpl

import com.obrinor.eride.data.core.HttpResult
import com.obrinor.eride.domain.model.SmartServiceBoughtRecordsItem

import io.reactivex.functions.Function

object SmartServiceBoughtRecordsMapper : Function<HttpResult<List<SmartServiceBoughtRecordsItem>>,
       List<SmartServiceBoughtRecordsItem>?> {
    override fun apply(result: HttpResult<List<SmartServiceBoughtRecordsItem>>)
            : List<SmartServiceBoughtRecordsItem>? {
        return result.data
    }
}
