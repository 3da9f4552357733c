/*
 * Turns any error into a cart count of zero.
 */
package com.obrinor.eride.domainimpl.repoimpl

import io.reactivex.functions.Function

object ShoppingCartNumErrorMapper : Function<Throwable, Int> {
    override fun apply(t: Throwable): Int {
        return 0
    }
}
