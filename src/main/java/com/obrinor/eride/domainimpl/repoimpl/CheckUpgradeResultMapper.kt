/*
 * Hands the version info payload of an upgrade check response onward unchanged, or null when the
 * response has none.
 */
package com.obrinor.eride.domainimpl.repoimpl

import com.obrinor.eride.data.core.HttpResult
import com.obrinor.eride.domain.model.SmartVersionInfo
import io.reactivex.functions.Function

internal object CheckUpgradeResultMapper : Function<HttpResult<SmartVersionInfo?>, SmartVersionInfo?> {

    override fun apply(it: HttpResult<SmartVersionInfo?>): SmartVersionInfo? {
        return it.data
    }

}
