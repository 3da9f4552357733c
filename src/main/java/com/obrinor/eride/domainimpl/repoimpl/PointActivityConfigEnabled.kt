/*
 * Reads the enable flag from a point activity config result. A missing payload counts as disabled
 * and returns false.
 */
package com.obrinor.eride.domainimpl.repoimpl

import com.obrinor.eride.data.apidata.PointActivityConfigBean
import com.obrinor.eride.data.core.HttpResult

import io.reactivex.functions.Function

internal object PointActivityConfigEnabled : Function<HttpResult<PointActivityConfigBean>, Boolean> {
    override fun apply(it: HttpResult<PointActivityConfigBean>): Boolean {
        return it.data?.enable ?: false
    }
}
