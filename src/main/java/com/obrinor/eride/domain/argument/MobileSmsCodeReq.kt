/*
 * Carries mobile, code and SmsCodeType; the optional tag flag stays null unless set.
 */
package com.obrinor.eride.domain.argument

import com.obrinor.eride.domain.typemodel.SmsCodeType

data class MobileSmsCodeReq(
    val mobile: String,
    val code: String,
    val type: SmsCodeType,
    val tag: Boolean? = null
)
