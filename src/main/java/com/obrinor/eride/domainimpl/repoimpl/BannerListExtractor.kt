/*
 * Unwraps an HTTP result to its banner list payload, passing null through when the result carries
 * no data.
 */
package com.obrinor.eride.domainimpl.repoimpl

import com.obrinor.eride.data.core.HttpResult
import com.obrinor.eride.domain.model.UGCBanner

import io.reactivex.functions.Function

internal object BannerListExtractor :
    Function<HttpResult<List<UGCBanner>>, List<UGCBanner>?> {
    override fun apply(r: HttpResult<List<UGCBanner>>) = r.data
}
