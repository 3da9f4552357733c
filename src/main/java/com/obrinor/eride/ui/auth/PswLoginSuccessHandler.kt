/*
 * After a successful password login, hands the result to Navigator.jumpByLoginSuccess with the
 * fragment's activity and the PSW sign-in type; requireActivity throws if the fragment is
 * detached.
 */
package com.obrinor.eride.ui.auth

import com.obrinor.eride.Navigator
import com.obrinor.eride.domain.argument.PswMobileReq
import com.obrinor.eride.domain.model.LoginResult
import com.obrinor.eride.modeltype.AppSignInType

internal class PswLoginSuccessHandler(private val callback: LoginFragment.AuthSMSDelegateCallback) : (PswMobileReq, LoginResult) -> Unit {
    override fun invoke(req: PswMobileReq, data: LoginResult) {
        Navigator.jumpByLoginSuccess(callback.fragment.requireActivity(), data, AppSignInType.PSW)
    }
}
