/*
 * On success, opens the SMS verify page in MODIFY_PSW mode from the fragment's activity and
 * ignores the Boolean, so true and false lead to the same page.
 */
package com.obrinor.eride.ui.me

import com.obrinor.eride.Navigator
import com.obrinor.eride.modeltype.VerifyType

internal class FindPswVerifySuccess(private val callback: ManageAccountFragment.ManageAccountDelegateCallback) : (Boolean) -> Unit {

    override fun invoke(result: Boolean) {
        Navigator.jumpToSMSCodeVerifyPage(callback.fragment.requireActivity(), null, VerifyType.MODIFY_PSW)
    }
}
