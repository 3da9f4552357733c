/*
 * Drives the account verification step that comes before entering a code. It reads the verify type
 * from the fragment arguments, fills the delegate with the current user's data, and sends an SMS
 * code to that user's mobile when asked. Success, or a failure with error code 1, opens the SMS
 * code page and closes this activity. Any other failure shows an error toast.
 */
package com.obrinor.eride.ui.auth

import android.os.Build
import android.os.Bundle
import com.kelin.proxyfactory.ProxyFactory
import com.kelin.uikit.presenter.BaseFragmentPresenter
import com.kelin.uikit.tools.ToastUtil
import com.obrinor.eride.Navigator
import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.model.UserProfile
import com.obrinor.eride.modeltype.AccountVerifyType
import com.obrinor.eride.user.UserManager

/**
 * 帐号-身份验证 前置页
 */
class AccountVerifyFragment : BaseFragmentPresenter<AccountVerifyDelegate, AccountVerifyDelegate.Callback>() {

    /**
     * Resolved on first use. A missing bundle, a missing key or a value of another type throws, so
     * the screen must be opened with an AccountVerifyType under this key.
     */
    private val verifyType: AccountVerifyType by lazy {
        val args = arguments
        val data = if (args == null) {
            null
        } else if (Build.VERSION.SDK_INT >= 33) {
            // The typed getter is only available from API 33 on.
            args.getSerializable("key_navigation_argument_data", AccountVerifyType::class.java)
        } else {
            args.getSerializable("key_navigation_argument_data") as? AccountVerifyType
        }
        data ?: throw NullPointerException("The argData must not be null!")
    }
    private val user: UserProfile
            by lazy { UserManager.getInstance().user }

    override val viewCallback: AccountVerifyDelegate.Callback by lazy { AccountVerifyDelegateCallback() }

    override fun onViewDelegateBound(vd: AccountVerifyDelegate, savedInstanceState: Bundle?) {
        super.onViewDelegateBound(vd, savedInstanceState)
        vd.setInitData(user)
    }

    private inner class AccountVerifyDelegateCallback : BaseFragmentPresenter<AccountVerifyDelegate, AccountVerifyDelegate.Callback>.BaseDelegateCallbackImpl(),
        AccountVerifyDelegate.Callback {

        override fun onSendAuthCode() {
            // The mobile number is the request id. It is trimmed only for the call and reaches
            // both handlers in its original form.
            ProxyFactory.createIdProxy { account: String ->
                API.AUTH.getSmsCode(verifyType.provideSmsCodeType(), account.trim())
            }.progress(requireActivity()).onSuccess { account, _ ->
                gotoVerifySmsCodePage(account)
            }.onFailed { account, error ->
                when(error.errCode) {
                    // Error code 1 gets the same treatment as success and still leads to the code
                    // page.
                    1 -> gotoVerifySmsCodePage(account)
                    else -> ToastUtil.showErrorToast(error.displayMessage)
                }
            }.request(user.phoneNumber)
        }
    }

    private fun gotoVerifySmsCodePage(account: String) {
        Navigator.jumpToSMSCodeVerifyPage(requireActivity(), account, verifyType.providerVerifyType())
        // Closes the host activity once the code page has been started.
        finishActivity()
    }
}
