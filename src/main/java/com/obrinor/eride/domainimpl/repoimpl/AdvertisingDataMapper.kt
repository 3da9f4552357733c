/*
 * Unwraps the advertising payload from an HTTP result; a null data field throws here, which the
 * stream then receives as an error.
 */
package com.obrinor.eride.domainimpl.repoimpl

import com.obrinor.eride.data.core.HttpResult
import com.obrinor.eride.domain.model.AdvertisingData

import io.reactivex.functions.Function

object AdvertisingDataMapper : Function<HttpResult<AdvertisingData>, AdvertisingData> {
    override fun apply(it: HttpResult<AdvertisingData>): AdvertisingData {
        return it.data!!
    }
}
