/*
 * Extracts the battery info from an HTTP result, passing null through when the response carries no
 * data.
 */
package com.obrinor.eride.domainimpl.repoimpl

import com.obrinor.eride.data.core.HttpResult
import com.obrinor.eride.domain.model.BatteryInfo

import io.reactivex.functions.Function

object BatteryInfoMapper : Function<HttpResult<BatteryInfo>, BatteryInfo?> {
    override fun apply(it: HttpResult<BatteryInfo>): BatteryInfo? {
        return it.data
    }
}
