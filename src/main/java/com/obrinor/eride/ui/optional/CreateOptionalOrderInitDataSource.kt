/*
 * Loads the initial data for creating an optional order, forwarding the pre-sell flag unchanged to
 * API.LOGIC.loadCreateOptionalOrderInitData and returning its Observable.
 */
package com.obrinor.eride.ui.optional

import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.model.CreateOptionalOrderInitData
import io.reactivex.Observable

internal object CreateOptionalOrderInitDataSource: (Boolean) -> Observable<CreateOptionalOrderInitData> {
    /**
     * Invokes the function.
     */
    override fun invoke(isPreSell: Boolean): Observable<CreateOptionalOrderInitData> = API.LOGIC.loadCreateOptionalOrderInitData(isPreSell)
}
