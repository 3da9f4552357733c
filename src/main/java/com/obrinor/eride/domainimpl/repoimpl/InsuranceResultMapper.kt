/*
 * Maps any insurance HTTP result to true, ignoring its payload, so an emission simply signals
 * success.
 */
package com.obrinor.eride.domainimpl.repoimpl

import com.obrinor.eride.data.core.HttpResult
import io.reactivex.functions.Function

internal object InsuranceResultMapper : Function<HttpResult<Any>,Boolean>{
        override fun apply(it: HttpResult<Any>): Boolean = true
    }
