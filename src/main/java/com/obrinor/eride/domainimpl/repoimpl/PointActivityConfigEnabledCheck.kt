/*
 * Returns the config's enable flag, or false when the result has no data. Its body matches
 * PointActivityConfigEnabled.
 */
package com.obrinor.eride.domainimpl.repoimpl

import com.obrinor.eride.data.apidata.PointActivityConfigBean
import com.obrinor.eride.data.core.HttpResult

import io.reactivex.functions.Function

internal object PointActivityConfigEnabledCheck : Function<HttpResult<PointActivityConfigBean>, Boolean> {
    override fun apply(it: HttpResult<PointActivityConfigBean>): Boolean {
        return it.data?.enable ?: false
    }
}
