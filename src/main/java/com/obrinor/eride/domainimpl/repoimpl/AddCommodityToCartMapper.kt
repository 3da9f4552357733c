/*
 * Unwraps the integer payload of a network response, or gives null when the response carries no
 * data.
 */
package com.obrinor.eride.domainimpl.repoimpl

import com.obrinor.eride.data.core.HttpResult
import io.reactivex.functions.Function

internal object AddCommodityToCartMapper : Function<HttpResult<Int>, Int?> {

    override fun apply(it: HttpResult<Int>): Int? {
        return it.data
    }

}
