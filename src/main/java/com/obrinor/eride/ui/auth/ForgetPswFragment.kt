/*
 * Runs the forgot-password screen. It fills the delegate's mobile field with the number stored in
 * the arguments. When the delegate asks to find the password, it requests an SMS code from the
 * auth API with a progress indicator and opens the SMS verification page for the id it gets back.
 * On back press, the mobile currently typed is handed to OkActivityResult as result data before
 * the default back handling runs.
 */
package com.obrinor.eride.ui.auth

import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import com.kelin.okpermission.OkActivityResult
import com.kelin.proxyfactory.ProxyFactory
import com.kelin.uikit.presenter.BaseFragmentPresenter
import com.kelin.uikit.tools.ToastUtil
import com.obrinor.eride.Navigator
import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.typemodel.SmsCodeType
import com.obrinor.eride.modeltype.VerifyType

class ForgetPswFragment: BaseFragmentPresenter<ForgetPswDelegate, ForgetPswDelegate.Callback>() {
    /**
     * Read lazily on first use, so the arguments must already be set. A missing key gives an empty
     * string, so the field starts blank.
     */
    private val phoneNumber by lazy{ requireArguments().getString(KEY_PHONE_NUMBER) ?: "" }
    override val viewCallback by lazy { ForgetPswDelegateCallback() }

    override val windowSoftInputModeFlags: Int = WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        hideToolbarLine()
    }

    override fun onViewDelegateBound(vd: ForgetPswDelegate) {
        vd.setInitMobile(phoneNumber)
    }

    override fun onInterceptBackPressed(): Boolean {
        // If no delegate is bound, the data passed here is null.
        OkActivityResult.setResultData(requireActivity(),viewDelegate?.getCurrentMobile(),false)
        return super.onInterceptBackPressed()
    }


    inner class ForgetPswDelegateCallback : ForgetPswDelegate.Callback {
        override fun onFindPsw(mobile: String) {
            // The lambda gets the value passed to request below, the mobile, and asks for a code
            // of type FIND_PSW. The id that comes back to onSuccess and onFailed is forwarded to
            // the verification page.
            ProxyFactory.createIdProxy { it: String ->
                API.AUTH.getSmsCode(SmsCodeType.FIND_PSW, it)
            }.progress(requireActivity()).onSuccess{
                id, _ -> gotoVerifySmsCodePage(id)
            }.onFailed { id, err ->
                // 错误码为1时仍跳转到输入验证码的页面
                if (err.errCode == 1) {
                    gotoVerifySmsCodePage(id)
                }else {
                    // Any error code other than 1 stays on this page and only shows the error
                    // message.
                    ToastUtil.showErrorToast(err.displayMessage)
                }
            }.request(mobile)
        }


        private fun gotoVerifySmsCodePage(id: String) {
            Navigator.jumpToSMSCodeVerifyPage(requireActivity(),id,VerifyType.FIND_PSW)
        }
    }

    companion object {
        private const val KEY_PHONE_NUMBER = "key_phone_number"

        /**
         * Call this on the launching Intent so that phoneNumber finds the key. Otherwise the
         * screen starts with an empty mobile.
         */
        fun setPhoneNumber(intent: Intent, mobile: String){
            intent.putExtra(KEY_PHONE_NUMBER, mobile)
        }
    }
}
