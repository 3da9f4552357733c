/*
 * Verification scenes, each providing the SmsCodeType for its SMS code. Eleven scenes map onto
 * five types, so an SmsCodeType alone does not identify the scene.
 */
package com.obrinor.eride.modeltype

import com.obrinor.eride.domain.typemodel.SmsCodeType
import com.obrinor.eride.domain.typemodel.SmsCodeTypeProvider

enum class VerifyType : SmsCodeTypeProvider {
    /** 登录 */
    LOGIN {
        // Login shares the REGISTER type, as do REGISTER and BIND_GOOGLE.
        override fun provideSmsCodeType(): SmsCodeType = SmsCodeType.REGISTER
    },

    /** 微信登陆验证码 */
    LOGIN_WX {
        override fun provideSmsCodeType(): SmsCodeType = SmsCodeType.BIND_MOBILE
    },
    /** 找回密码 */
    FIND_PSW {
        override fun provideSmsCodeType(): SmsCodeType = SmsCodeType.FIND_PSW
    },
    /** 设置 / 修改密码 */
    MODIFY_PSW {
        // Setting or changing a password uses the same FIND_PSW type as recovery.
        override fun provideSmsCodeType(): SmsCodeType = SmsCodeType.FIND_PSW
    },

    /** 解绑车辆 */
    UNBIND_CAR {
        // UNBIND_CAR and UNREGISTER are the only scenes with a type of their own.
        override fun provideSmsCodeType(): SmsCodeType = SmsCodeType.UNBIND_CAR
    },

    /** 注销账号 */
    UNREGISTER {
        override fun provideSmsCodeType(): SmsCodeType = SmsCodeType.UNREGISTER
    },

    /** 注册 */
    REGISTER {
        override fun provideSmsCodeType(): SmsCodeType = SmsCodeType.REGISTER
    },

    /** 谷歌账号绑定（按注册处理） */
    BIND_GOOGLE {
        override fun provideSmsCodeType(): SmsCodeType = SmsCodeType.REGISTER
    },

    /** 修改手机号 */
    MODIFY_MOBILE {
        // MODIFY_MOBILE, MODIFY_EMAIL, BIND_ACCOUNT and LOGIN_WX all resolve to BIND_MOBILE.
        override fun provideSmsCodeType(): SmsCodeType = SmsCodeType.BIND_MOBILE
    },

    /** 修改邮箱 */
    MODIFY_EMAIL {
        override fun provideSmsCodeType(): SmsCodeType = SmsCodeType.BIND_MOBILE
    },

    /** 绑定账号 */
    BIND_ACCOUNT {
        override fun provideSmsCodeType(): SmsCodeType = SmsCodeType.BIND_MOBILE
    }

}
