/*
 * Verification code purposes, where type holds the same string Moshi uses as each constant's JSON
 * name, so FIND_PSW is "MODIFYPWD".
 */
package com.obrinor.eride.domain.typemodel

import com.squareup.moshi.Json

/**
 * 验证码类型
 */
enum class SmsCodeType(val type: String) {
    @Json(name = "REGISTER_USER")
    REGISTER("REGISTER_USER"),
    @Json(name = "CANCELACCOUNT")
    UNREGISTER("CANCELACCOUNT"),
    @Json(name = "MODIFYPWD")
    FIND_PSW("MODIFYPWD"),
    @Json(name = "BINDPHONE")
    BIND_MOBILE("BINDPHONE"),
    @Json(name = "UNBINDEBIKE")
    UNBIND_CAR("UNBINDEBIKE"),
}
