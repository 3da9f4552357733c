/*
 * Unwraps the smart version info from an HTTP result's data field, returning null when the
 * response carries none.
 */
package com.obrinor.eride.domainimpl.repoimpl

import com.obrinor.eride.data.core.HttpResult
import com.obrinor.eride.domain.model.SmartVersionInfo

import io.reactivex.functions.Function

object SmartVersionInfoMapper : Function<HttpResult<SmartVersionInfo>, SmartVersionInfo?> {
    override fun apply(it: HttpResult<SmartVersionInfo>): SmartVersionInfo? {
        return it.data
    }
}
