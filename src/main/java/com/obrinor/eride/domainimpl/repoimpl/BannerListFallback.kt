/*
 * Turns any error into an empty banner list after printing its stack trace, so a failed banner
 * load yields no banners.
 */
package com.obrinor.eride.domainimpl.repoimpl

import com.obrinor.eride.domain.model.UGCBanner

import io.reactivex.functions.Function

import kotlin.collections.emptyList

internal object BannerListFallback : Function<Throwable, List<UGCBanner>> {
    override fun apply(e: Throwable): List<UGCBanner> {
        e.printStackTrace()
        return emptyList()
    }
}
