/*
 * Reads the cart count from an HTTP result, using zero when data is null.
 */
package com.obrinor.eride.domainimpl.repoimpl

import com.obrinor.eride.data.core.HttpResult

import io.reactivex.functions.Function

object ShoppingCartNumMapper : Function<HttpResult<Int>, Int> {
    override fun apply(t: HttpResult<Int>): Int {
        return t.data ?: 0
    }
}
