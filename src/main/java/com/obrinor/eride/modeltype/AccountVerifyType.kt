/*
 * Maps each account verification action to a VerifyType and derives the SMS code type from that
 * same VerifyType, so one per-constant mapping answers both provider interfaces.
 */
package com.obrinor.eride.modeltype

import com.obrinor.eride.domain.typemodel.SmsCodeType
import com.obrinor.eride.domain.typemodel.SmsCodeTypeProvider

enum class AccountVerifyType : SmsCodeTypeProvider, VerifyTypeProvider {
    ModifyMobile {
        override fun providerVerifyType(): VerifyType = VerifyType.MODIFY_MOBILE
    },
    ModifyEmail {
        override fun providerVerifyType(): VerifyType = VerifyType.MODIFY_EMAIL
    },
    Unregister {
        override fun providerVerifyType(): VerifyType = VerifyType.UNREGISTER
    },
    ;

    /**
     * This delegates to the constant's VerifyType, so a new constant only needs its own
     * providerVerifyType override.
     */
    override fun provideSmsCodeType(): SmsCodeType = providerVerifyType().provideSmsCodeType()
}
