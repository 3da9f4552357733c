/*
 * Login methods keyed by code, each giving the SMS code type its flow requests.
 */
package com.obrinor.eride.domain.typemodel

/**
 * 登录验证类型 0-账号密码/1-短信验证码/2-微信登录
 */
enum class LoginType(val code: Int):SmsCodeTypeProvider {
    PSW(code = 0) {
        override fun provideSmsCodeType() = SmsCodeType.REGISTER
    },
    SMS(code = 1) {
        override fun provideSmsCodeType() = SmsCodeType.REGISTER
    },
    /**
     * WeChat login asks for a BIND_MOBILE code instead of REGISTER.
     */
    WX(code = 2) {
        override fun provideSmsCodeType() = SmsCodeType.BIND_MOBILE
    },
}
