/*
 * Supplies, on each call, an RxJava Observable of advertising data fetched through API.LOGIC.
 */
package com.obrinor.eride.ui.main

import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.model.AdvertisingData
import io.reactivex.Observable

val AdvertisingLoader: () -> Observable<AdvertisingData> = {
    API.LOGIC.getAdvertising()
}
