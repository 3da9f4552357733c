/*
 * Reduces an HTTP result to a plain Boolean.
 */
package com.obrinor.eride.domainimpl.repoimpl

import com.obrinor.eride.data.core.HttpResult

import io.reactivex.functions.Function

object CanBuyResultMapper : Function<HttpResult<Boolean>, Boolean> {
    override fun apply(t: HttpResult<Boolean>): Boolean {
        // Null data counts as false, so only an explicit true passes.
        return t.data == true
    }
}
