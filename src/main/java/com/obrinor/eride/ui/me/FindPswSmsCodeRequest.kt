/*
 * Asks the auth API for an SMS code of the FIND_PSW type and returns the Observable Boolean for
 * the caller to subscribe to.
 */
package com.obrinor.eride.ui.me

import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.typemodel.SmsCodeType

import io.reactivex.Observable

internal object FindPswSmsCodeRequest : () -> Observable<Boolean> {

    override fun invoke(): Observable<Boolean> {
        return API.AUTH.getSmsCode(SmsCodeType.FIND_PSW)
    }
}
