/*
 * Final step of a password recovery flow. The screen collects a new password through
 * SetPswDelegate and submits it with the mobile number and SMS code from an earlier step. The
 * companion writes those two values under fixed keys, and initReq reads them back lazily from the
 * fragment arguments. The inner callback sends the request, then closes this screen and the one
 * for ForgetPswFragment when it succeeds.
 */
package com.obrinor.eride.ui.auth

import android.content.Intent
import android.os.Bundle

import com.kelin.proxyfactory.ProxyFactory
import com.kelin.uikit.presenter.BaseFragmentPresenter
import com.kelin.uikit.tools.ToastUtil
import com.obrinor.eride.R
import com.obrinor.eride.core.AppModule
import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.argument.PswMobileReq

class SetPswFragment : BaseFragmentPresenter<SetPswDelegate, SetPswDelegate.Callback>() {

    companion object {

        /**
         * Both keys are shared by setMobileAndSmsCode and initReq, so each side must use the same
         * strings.
         */
        private const val KEY_MOBILE = "key_mobile"
        private const val KEY_SMS_CODE = "key_sms_code"

        fun setMobileAndSmsCode(intent: Intent, mobile: String, smsCode: String) {
            intent.putExtra(KEY_MOBILE, mobile)
            intent.putExtra(KEY_SMS_CODE, smsCode)
        }
    }

    override val viewCallback: SetPswDelegate.Callback by lazy { SetPswDelegateCallback() }

    /**
     * This is built on first use, which is the first submit. A missing mobile number or SMS code
     * throws NullPointerException at that point, not when the screen opens.
     */
    private val initReq : PswMobileReq by lazy {
        val mobile = requireArguments().getString(KEY_MOBILE) ?: throw NullPointerException("The mobile must not be null!")
        val smsCode = requireArguments().getString(KEY_SMS_CODE) ?: throw NullPointerException("The smsCode must not be null!")
        PswMobileReq(mobile, smsCode)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        hideToolbarLine()
    }

    inner class SetPswDelegateCallback : SetPswDelegate.Callback {

        override fun onFindPsw(psw: String) {
            ProxyFactory.createIdProxy { req: PswMobileReq ->
                API.AUTH.setPsw(req)
            }
                    .progress(requireActivity())
                    .onSuccess { _, _ ->
                        ToastUtil.showSuccessToast(R.string.find_psw_success)
                        // This screen closes first, then AppModule is asked to close the one shown
                        // for ForgetPswFragment.
                        finishActivity()
                        AppModule.finishActivityByFragment(ForgetPswFragment::class.java)
                    }
                    .onFailed { _, e ->
                        ToastUtil.showErrorToast(e.displayMessage)
                    }
                    .request(initReq.resetPsw(psw))
        }
    }
}
