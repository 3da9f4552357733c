/*
 * Same body as PaymentArgsExtractorA: hands back the result's data field as is, so absent data
 * comes out as null.
 */
package com.obrinor.eride.domainimpl.repoimpl

import com.obrinor.eride.data.core.HttpResult
import com.obrinor.eride.domain.model.PaymentArgs

import io.reactivex.functions.Function

/**
 * 从 HttpResult 中取出 data，也就是 PaymentArgs 对象
 */
internal object PaymentArgsExtractorB : Function<HttpResult<PaymentArgs>, PaymentArgs?> {
    override fun apply(r: HttpResult<PaymentArgs>) = r.data
}
