/*
 * Unwraps the pickup code payload from an HTTP result, giving null when the result has no data.
 */
package com.obrinor.eride.domainimpl.repoimpl

import com.obrinor.eride.data.core.HttpResult
import com.obrinor.eride.domain.model.PickupCode

import io.reactivex.functions.Function

internal object PickupCodeExtractor : Function<HttpResult<PickupCode>, PickupCode?> {
    override fun apply(r: HttpResult<PickupCode>) = r.data
}
