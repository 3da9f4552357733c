/*
 * Unwraps the refund detail from an HTTP result; a null data field comes back as null.
 */
package com.obrinor.eride.domainimpl.repoimpl

import com.obrinor.eride.data.core.HttpResult
import com.obrinor.eride.domain.model.RefundDetailInfo

import io.reactivex.functions.Function

object RefundDetailMapper : Function<HttpResult<RefundDetailInfo>, RefundDetailInfo?> {
    override fun apply(result: HttpResult<RefundDetailInfo>): RefundDetailInfo? {
        return result.data
    }
}
