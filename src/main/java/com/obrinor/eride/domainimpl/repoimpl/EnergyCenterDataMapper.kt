/*
 * Reads the energy-center payload directly from data and substitutes
 * EnergyCenterData.emptyInstance() when it is null, so downstream steps receive a value instead of
 * null.
 */
package com.obrinor.eride.domainimpl.repoimpl

import com.obrinor.eride.data.core.HttpResult
import com.obrinor.eride.domain.model.EnergyCenterData
import io.reactivex.functions.Function

internal object EnergyCenterDataMapper : Function<HttpResult<EnergyCenterData>, EnergyCenterData> {
    @Throws(Exception::class)
    override fun apply(it: HttpResult<EnergyCenterData>): EnergyCenterData {
        return it.data ?: EnergyCenterData.emptyInstance()
    }
}
