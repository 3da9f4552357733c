/*
 * Extracts the SKU spec info from an HTTP result, passing null through when data is absent.
 */
package com.obrinor.eride.domainimpl.repoimpl

import com.obrinor.eride.data.core.HttpResult
import com.obrinor.eride.domain.model.SkuSpecInfo

import io.reactivex.functions.Function

object SkuSpecInfoMapper : Function<HttpResult<SkuSpecInfo>, SkuSpecInfo?> {
    override fun apply(it: HttpResult<SkuSpecInfo>): SkuSpecInfo? {
        return it.data
    }
}
