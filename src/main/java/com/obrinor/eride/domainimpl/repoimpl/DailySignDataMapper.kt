/*
 * RxJava mapping step that unwraps a daily-sign HTTP result via getData, with no default object
 * supplied, unlike the cycling statistics mapper.
 */
package com.obrinor.eride.domainimpl.repoimpl

import com.obrinor.eride.data.core.HttpResult
import com.obrinor.eride.data.core.getData
import com.obrinor.eride.domain.model.DailySignResp
import io.reactivex.functions.Function

internal object DailySignDataMapper : Function<HttpResult<DailySignResp>, DailySignResp> {
    @Throws(Exception::class)
    override fun apply(it: HttpResult<DailySignResp>): DailySignResp {
        return it.getData()
    }

}
