/*
 * Maps any Throwable to true, so an error also ends as true.
 */
package com.obrinor.eride.domainimpl.repoimpl

import io.reactivex.functions.Function

private object PushOpenedErrorAck : Function<Throwable, Boolean> {
    override fun apply(it: Throwable): Boolean = true
}
