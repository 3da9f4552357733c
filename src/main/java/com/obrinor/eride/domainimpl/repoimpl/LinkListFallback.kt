/*
 * Maps any error to an empty app link list after printing its stack trace, so a failed link load
 * yields no links.
 */
package com.obrinor.eride.domainimpl.repoimpl

import com.obrinor.eride.domain.model.AppLinks

import io.reactivex.functions.Function

import kotlin.collections.emptyList

internal object LinkListFallback : Function<Throwable, List<AppLinks>> {
    override fun apply(e: Throwable): List<AppLinks> {
        e.printStackTrace()
        return emptyList()
    }
}
