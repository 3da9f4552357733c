/*
 * Builds MyKeysData from an HTTP result and keeps the result's timestamp alongside the key list.
 */
package com.obrinor.eride.domainimpl.repoimpl

import com.obrinor.eride.data.core.HttpResult
import com.obrinor.eride.domain.model.MyKeyItem
import com.obrinor.eride.domain.model.MyKeysData

import io.reactivex.functions.Function

internal object MyKeysMapper : Function<HttpResult<List<MyKeyItem>?>, MyKeysData> {
    override fun apply(it: HttpResult<List<MyKeyItem>?>): MyKeysData {
        // A null payload becomes an empty mutable list. Otherwise toMutableList copies the keys
        // into a new mutable list.
        return MyKeysData(
            myKeys = it.data?.toMutableList() ?: mutableListOf(),
            timestamp = it.timestamp,
        )
    }
}
