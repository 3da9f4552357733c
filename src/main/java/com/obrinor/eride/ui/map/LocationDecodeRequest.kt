/*
 * Address-lookup request that passes the map point to the common API and returns its address
 * Observable as is.
 */
package com.obrinor.eride.ui.map

import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.model.MapPoint
import io.reactivex.Observable

internal object LocationDecodeRequest : (MapPoint) -> Observable<String> {
    override fun invoke(it: MapPoint): Observable<String> {
        return API.COMMON.getFormatAddressByLocation(it)
    }
}
