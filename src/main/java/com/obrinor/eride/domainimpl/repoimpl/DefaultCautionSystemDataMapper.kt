/*
 * RxJava mapping step returning the caution-system data carried by an HTTP result, taken through
 * getData and passed on under the same declared type.
 */
package com.obrinor.eride.domainimpl.repoimpl

import com.obrinor.eride.data.core.HttpResult
import com.obrinor.eride.data.core.getData
import com.obrinor.eride.domain.model.CautionSystemDto
import io.reactivex.functions.Function

internal object DefaultCautionSystemDataMapper : Function<HttpResult<CautionSystemDto>, CautionSystemDto> {
    @Throws(Exception::class)
    override fun apply(it: HttpResult<CautionSystemDto>): CautionSystemDto {
        return it.getData()
    }
}
