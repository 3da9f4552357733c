/*
 * Wraps the single key item from a network response in a key list model and carries over the
 * response timestamp.
 */
package com.obrinor.eride.domainimpl.repoimpl

import com.obrinor.eride.data.core.HttpResult
import com.obrinor.eride.domain.model.MyKeyItem
import com.obrinor.eride.domain.model.MyKeysData
import io.reactivex.functions.Function

internal object AddBluetoothKeyMapper : Function<HttpResult<MyKeyItem?>, MyKeysData?> {

    override fun apply(it: HttpResult<MyKeyItem?>): MyKeysData {
        // A null item gives an empty list rather than a null list.
        return MyKeysData (myKeys = listOfNotNull(it.data).toMutableList(), timestamp = it.timestamp)
    }

}
