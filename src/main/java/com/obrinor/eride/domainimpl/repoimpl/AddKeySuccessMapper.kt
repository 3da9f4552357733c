/*
 * Wraps the key list from an HTTP result into MyKeysData, together with the response timestamp.
 */
package com.obrinor.eride.domainimpl.repoimpl

import com.obrinor.eride.data.core.HttpResult
import com.obrinor.eride.domain.model.MyKeyItem
import com.obrinor.eride.domain.model.MyKeysData
import io.reactivex.functions.Function

private object AddKeySuccessMapper : Function<HttpResult<List<MyKeyItem>>, MyKeysData> {
    override fun apply(it: HttpResult<List<MyKeyItem>>): MyKeysData {
        // A null data field becomes an empty mutable list, so the key list is never null.
        return MyKeysData(
            it.data?.toMutableList() ?: mutableListOf(),
            it.timestamp,
        )
    }
}
