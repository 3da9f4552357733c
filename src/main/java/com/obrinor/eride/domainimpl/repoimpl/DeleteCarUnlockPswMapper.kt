/*
 * Maps any response to true and ignores the key item the response may carry as its payload.
 */
package com.obrinor.eride.domainimpl.repoimpl

import com.obrinor.eride.data.core.HttpResult
import com.obrinor.eride.domain.model.MyKeyItem
import io.reactivex.functions.Function

internal object DeleteCarUnlockPswMapper : Function<HttpResult<MyKeyItem?>, Boolean> {

    override fun apply(it: HttpResult<MyKeyItem?>) = true

}
