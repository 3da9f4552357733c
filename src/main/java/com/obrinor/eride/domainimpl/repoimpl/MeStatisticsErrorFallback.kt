/*
 * Turns any Throwable into false, a Boolean that MeStatisticsEmptyMapper can then turn into empty
 * statistics with signing disabled.
 */
package com.obrinor.eride.domainimpl.repoimpl

import io.reactivex.functions.Function

internal object MeStatisticsErrorFallback : Function<Throwable, Boolean> {
    @Throws(Exception::class)
    override fun apply(it: Throwable): Boolean {
        return false
    }
}
