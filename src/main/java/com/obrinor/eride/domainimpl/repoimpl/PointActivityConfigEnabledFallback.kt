/*
 * Maps any throwable to false, so a failed request reads as disabled.
 */
package com.obrinor.eride.domainimpl.repoimpl

import io.reactivex.functions.Function

internal object PointActivityConfigEnabledFallback : Function<Throwable, Boolean> {
    override fun apply(it: Throwable): Boolean {
        return false
    }
}
