/*
 * Creates a fresh test-drive save request, prefilled with the current user's phone number from
 * UserManager.
 */
package com.obrinor.eride.ui.shop

import com.obrinor.eride.domain.argument.SaveTestDriveReq
import com.obrinor.eride.user.UserManager

internal object SaveReqFactory : Function0<SaveTestDriveReq> {

    override fun invoke(): SaveTestDriveReq {
        return SaveTestDriveReq(UserManager.instance.user.phoneNumber)
    }
}
