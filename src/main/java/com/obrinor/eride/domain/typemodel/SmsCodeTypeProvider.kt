/*
 * Lets a type, such as each LoginType constant, choose its SmsCodeType.
 */
package com.obrinor.eride.domain.typemodel

/**验证码类型映射接口*/
interface SmsCodeTypeProvider {
    fun provideSmsCodeType(): SmsCodeType
}
