/*
 * Turns any error into false so a Boolean stream recovers.
 */
package com.obrinor.eride.domainimpl.repoimpl

import io.reactivex.functions.Function

object CanBuyErrorFallbackMapper : Function<Throwable, Boolean> {
    override fun apply(t: Throwable): Boolean {
        return false
    }
}
