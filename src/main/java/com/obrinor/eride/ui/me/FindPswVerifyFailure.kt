/*
 * Handles an ApiException from the find-password step: error code 1 still opens the SMS verify
 * page in MODIFY_PSW mode, and any other code shows the exception's display message as an error
 * toast.
 */
package com.obrinor.eride.ui.me

import com.kelin.apiexception.ApiException
import com.kelin.uikit.tools.ToastUtil
import com.obrinor.eride.Navigator
import com.obrinor.eride.modeltype.VerifyType

internal class FindPswVerifyFailure(private val callback: ManageAccountFragment.ManageAccountDelegateCallback) : (ApiException) -> Unit {

    override fun invoke(e: ApiException) {
        if (e.errCode == 1) Navigator.jumpToSMSCodeVerifyPage(callback.fragment.requireActivity(), null, VerifyType.MODIFY_PSW)
        else ToastUtil.showErrorToast(e.displayMessage)
    }
}
