/*
 * Mobile and SMS-code arguments whose password stays empty until resetPsw sets it and returns this
 * same instance.
 */
package com.obrinor.eride.domain.argument

data class PswMobileReq(
    val mobile: String,
    val smsCode: String = ""
) {
    /**
     * Declared in the body, so the generated equals, hashCode, copy and toString ignore it.
     */
    var password = ""
        private set

    fun resetPsw(psw: String): PswMobileReq {
        password = psw
        return this
    }
}
