/*
 * Unwraps the default car info from an HTTP result via getData for use in an RxJava map step, with
 * no fallback value.
 */
package com.obrinor.eride.domainimpl.repoimpl

import com.obrinor.eride.data.core.HttpResult
import com.obrinor.eride.data.core.getData
import com.obrinor.eride.domain.model.CarInfo
import io.reactivex.functions.Function

internal object DefCarInfoMapper : Function<HttpResult<CarInfo>, CarInfo> {
    @Throws(Exception::class)
    override fun apply(it: HttpResult<CarInfo>): CarInfo {
        return it.getData()
    }
}
