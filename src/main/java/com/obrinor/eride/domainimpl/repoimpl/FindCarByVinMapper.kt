/*
 * Passes the base car info payload of a lookup response through unchanged, or null when the
 * response has none.
 */
package com.obrinor.eride.domainimpl.repoimpl

import com.obrinor.eride.data.core.HttpResult
import com.obrinor.eride.domain.model.BaseEBikeCarInfo
import io.reactivex.functions.Function

internal object FindCarByVinMapper : Function<HttpResult<BaseEBikeCarInfo?>, BaseEBikeCarInfo?> {

    override fun apply(it: HttpResult<BaseEBikeCarInfo?>): BaseEBikeCarInfo? {
        return it.data
    }

}
