/*
 * Fetches a bike's product manual by id, version and color, and sends an empty string when color
 * is null.
 */
package com.obrinor.eride.ui.main

import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.model.EBike

import io.reactivex.Observable

internal object ProductManualRequest : (EBike) -> Observable<String> {

    override fun invoke(it: EBike): Observable<String> = API.LOGIC.getProductManual(it.id, it.version, it.color ?: "")
}
