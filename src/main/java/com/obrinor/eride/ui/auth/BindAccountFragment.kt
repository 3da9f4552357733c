/*
 * Drives the contact-binding step. It reads a target account type and an extra serializable value
 * from the arguments, then sets up the delegate for that type. When an account is submitted, it
 * requests an SMS code with VerifyType.LOGIN_WX's code type. On success it opens the SMS code page
 * with the account, VerifyType.LOGIN_WX and the extra, then closes the activity.
 */
package com.obrinor.eride.ui.auth

import android.os.Build
import android.os.Bundle
import com.kelin.proxyfactory.ProxyFactory
import com.kelin.uikit.presenter.BaseFragmentPresenter
import com.obrinor.eride.Navigator
import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.typemodel.AccountType
import com.obrinor.eride.modeltype.VerifyType
import java.io.Serializable

/**
 * 绑定联系方式
 */
class BindAccountFragment : BaseFragmentPresenter<BindAccountDelegate, BindAccountDelegate.Callback>() {
    /**
     * Read first in onViewDelegateBound, so a bundle without an AccountType under this key fails
     * as soon as the view is bound.
     */
    private val targetType: AccountType by lazy {
        val args = arguments
        val data = if (args == null) {
            null
        } else if (Build.VERSION.SDK_INT >= 33) {
            // The typed getter is only available from API 33 on.
            args.getSerializable("key_navigation_argument_data", AccountType::class.java)
        } else {
            args.getSerializable("key_navigation_argument_data") as? AccountType
        }
        data ?: throw NullPointerException("The argData must not be null!")
    }
    /**
     * Kept under a second key and only forwarded to the code page. Because it is lazy, a missing
     * value throws only after a code request succeeds.
     */
    private val extra: Serializable by lazy {
        val args = arguments
        val data = if (args == null) {
            null
        } else if (Build.VERSION.SDK_INT >= 33) {
            args.getSerializable("key_navigation_argument_data_2", Serializable::class.java)
        } else {
            args.getSerializable("key_navigation_argument_data_2")
        }
        data ?: throw NullPointerException("The argData must not be null!")
    }
    override val viewCallback: BindAccountDelegate.Callback by lazy { BindAccountDelegateCallback() }

    override fun onViewDelegateBound(vd: BindAccountDelegate, savedInstanceState: Bundle?) {
        super.onViewDelegateBound(vd, savedInstanceState)
        vd.setInitialData(targetType)
    }

    private inner class BindAccountDelegateCallback : BaseFragmentPresenter<BindAccountDelegate, BindAccountDelegate.Callback>.BaseDelegateCallbackImpl(),
        BindAccountDelegate.Callback {

        override fun onBindAccount(account: String) {
            // The account comes from the delegate with spaces already removed. No failure handler
            // is attached here.
            ProxyFactory.createIdProxy { it: String ->
                API.AUTH.getSmsCode(VerifyType.LOGIN_WX.provideSmsCodeType(), it)
            }.progress(context).onSuccess { id, _ ->
                Navigator.jumpToSMSCodeVerifyPage(requireActivity(), id, VerifyType.LOGIN_WX, extra)
                // Runs only after the code page has been opened.
                finishActivity()
            }.request(account)
        }

    }
}
