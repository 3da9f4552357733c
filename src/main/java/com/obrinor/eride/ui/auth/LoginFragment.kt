/*
 * Drives the login screen for SMS, password and WeChat flows, choosing its behaviour from a
 * LoginType read from the fragment arguments. Button events from the delegate arrive in
 * AuthSMSDelegateCallback, which either posts a password login, requests an SMS code and opens the
 * verify page, or starts WeChat authorization through UMShareAPI. WeChat login results land in
 * weChatLoginProxy, bound in onViewCreated, which either navigates onward and finishes the
 * activity or sends an unknown account to the bind-account page. The login type must be stored
 * with setLoginType, because reading it throws when it is absent.
 */
package com.obrinor.eride.ui.auth

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager

import com.kelin.okpermission.OkActivityResult
import com.kelin.proxyfactory.IdDataProxy
import com.kelin.proxyfactory.ProxyFactory
import com.kelin.uikit.common.StatusBarMode
import com.kelin.uikit.presenter.BaseFragmentPresenter
import com.kelin.uikit.tools.ToastUtil
import com.obrinor.eride.EnvConfig
import com.obrinor.eride.Navigator
import com.obrinor.eride.R
import com.obrinor.eride.core.LogicError
import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.argument.PswMobileReq
import com.obrinor.eride.domain.argument.WeiChatLoginReq
import com.obrinor.eride.domain.model.LoginResult
import com.obrinor.eride.domain.typemodel.AccountType
import com.obrinor.eride.domain.typemodel.LoginType
import com.obrinor.eride.modeltype.AppSignInType
import com.obrinor.eride.modeltype.VerifyType
import com.obrinor.eride.util.StyleHelper
import com.obrinor.eride.jumpByLoginSuccess
import com.obrinor.eride.jumpToAuthPSW
import com.obrinor.eride.model.SerializableString
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA

import java.io.Serializable

/**
 * 登录
 */
class LoginFragment : BaseFragmentPresenter<LoginDelegate, LoginDelegate.Callback>() {

    /**
     * Lazy, so requireContext is called only on first use, when the fragment is attached.
     */
    private val umShareAPI: UMShareAPI by lazy { UMShareAPI.get(requireContext()) }

    /**
     * Created from this fragment on first use and passed to getPlatformInfo when WeChat
     * authorization starts.
     */
    private val umAuthListener: UMAuthListener by lazy { WeChatAuthListenerProvider(this)() }


    /**
     * SMS mode keeps the keyboard hidden on entry and every other mode shows it; ADJUST_NOTHING is
     * ORed in either way, so the layout is neither resized nor panned when the keyboard opens.
     */
    override fun getWindowSoftInputModeFlags(): Int {
        return (if (loginType == LoginType.SMS) {
            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
        } else {
            WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
        }) or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
    }

    /* 登录方式 */
    private val loginType: LoginType by lazy {
        // requireArguments throws if the fragment has no arguments bundle, before the null check
        // below is reached.
        val bundle = requireArguments()
        // API 33 added the typed getSerializable overload; older levels use the untyped call with
        // a safe cast, so a value of another type also becomes null.
        val serializable = if (Build.VERSION.SDK_INT >= 33) {
            bundle.getSerializable(KEY_LOGIN_TYPE, LoginType::class.java)
        } else {
            bundle.getSerializable(KEY_LOGIN_TYPE) as? LoginType
        }
        // A missing or mistyped key fails on first access, which happens as soon as the window
        // flags or the view callback are read.
        serializable ?: throw NullPointerException("The name of key_login_type must not be null!")
    }

    /* 参数 */
    private val extra: Any? by lazy { arguments?.get(KEY_EXTRA) }

    /**
     * The callback captures loginType when it is built, so its mode stays fixed for the life of
     * the fragment.
     */
    override val viewCallback: LoginDelegate.Callback by lazy { AuthSMSDelegateCallback(loginType) }

    /**
     * The request object is the proxy id, so the failure handler receives it back and uses it as
     * the identity for account binding.
     */
    val weChatLoginProxy: IdDataProxy<WeiChatLoginReq, LoginResult> by lazy {
        ProxyFactory.createIdProxy<WeiChatLoginReq, LoginResult> { API.AUTH.loginByWeChat(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Handlers are registered once the view exists, and both hide the progress dialog that
        // onLoginWithWeChat shows.
        weChatLoginProxy.bind(this).onSuccess { _, data ->
            StyleHelper.hideProgress(context)
            Navigator.jumpByLoginSuccess(requireActivity(), data.user, AppSignInType.WX, data.needSetLabel)
            finishActivity()
        }.onFailed { id, e ->
            StyleHelper.hideProgress(context)
            // A NoAccount error sends the user to bind a mobile account, passing the failed
            // request as the identity; any other error only shows a toast and keeps the screen
            // open.
            if (e.errCode == LogicError.NoAccount.code) {
                Navigator.jumpToBindAccountPage(requireActivity(), AccountType.Mobile, identify = id)
                finishActivity()
            } else ToastUtil.showErrorToast(e.displayMessage)
        }
    }

    override fun onViewDelegateBound(vd: LoginDelegate, savedInstanceState: Bundle?) {
        // Only in password mode, and only when the extra is a String, is the mobile field
        // prefilled; other extras are ignored.
        if (loginType == LoginType.PSW) {
            if (extra is String) vd.updateMobile(extra as String)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hideToolbarLine()
    }

    override fun onStop() {
        super.onStop()
        // Hides any progress dialog still showing once the screen is no longer visible.
        StyleHelper.hideProgress(context)
    }

    override fun onInterceptBackPressed(): Boolean {
        // In password mode the currently entered account is set as the activity result before the
        // default back handling runs.
        if (loginType == LoginType.PSW) OkActivityResult.setResultData(requireActivity(), viewDelegate?.currentAccount, false)
        return super.onInterceptBackPressed()
    }

    inner class AuthSMSDelegateCallback(override val loginType: LoginType) : LoginDelegate.Callback {
        val fragment get() = this@LoginFragment

        override fun onLogin(mobile: String, psw: String) {
            if (loginType == LoginType.PSW) {
                // An empty password stops here with a toast; the mobile is not checked in this
                // branch.
                if (psw.isEmpty()) {
                    ToastUtil.showErrorToast(getString(R.string.please_enter_psw))
                    return
                }
                // A new proxy is built on every tap; on success the user is navigated onward, but
                // the activity is not finished here.
                ProxyFactory.createIdProxy<PswMobileReq, LoginResult> { API.AUTH.loginByPSW(it) }
                        .progress(context)
                        .onSuccess { _, data ->
                            Navigator.jumpByLoginSuccess(requireActivity(), data.user, AppSignInType.PSW, data.needSetLabel)
                        }
                        .onFailed { _, e ->
                            ToastUtil.showErrorToast(e.displayMessage)
                        }
                        .request(PswMobileReq(mobile).resetPsw(psw))
                // Returning keeps password mode from falling through to the SMS code request
                // below.
                return
            }

            // 错误码为1时也进入验证码校验页
            ProxyFactory.createIdProxy<String, Boolean> { API.AUTH.getSmsCode(loginType.provideSmsCodeType(), it.trim()) }
                    .progress(requireActivity())
                    .onSuccess { id, _ -> gotoVerifySmsCodePage(id) }
                    .onFailed { id, e ->
                        if (e.errCode == 1) {
                            // id is the mobile exactly as passed to request; only the API argument
                            // is trimmed.
                            gotoVerifySmsCodePage(id)
                        } else ToastUtil.showErrorToast(e.displayMessage)
                    }
                    .request(mobile)
        }

        fun gotoVerifySmsCodePage(id: String) {
            // WX maps to LOGIN_WX and every other type to LOGIN; extra is forwarded unchanged.
            val type = if (loginType == LoginType.WX) VerifyType.LOGIN_WX else VerifyType.LOGIN
            Navigator.jumpToSMSCodeVerifyPage(requireActivity(), id, type, extra as? Serializable)
        }

        override fun onLoginWithPsw(mobile: String) {
            Navigator.jumpToAuthPSW(requireActivity(), mobile) { _, it ->
                // A null result from the password page leaves the mobile field unchanged.
                if (it != null) viewDelegate?.updateMobile(it)
            }
        }

        override fun onLoginWithWeChat() {
            // The progress dialog is shown before handing off to WeChat and is hidden by the proxy
            // handlers or in onStop.
            if (umShareAPI.isInstall(requireActivity(), SHARE_MEDIA.WEIXIN)) {
                StyleHelper.showProgress(context)
                umShareAPI.getPlatformInfo(requireActivity(), SHARE_MEDIA.WEIXIN, umAuthListener)
            } else {
                ToastUtil.showErrorToast(R.string.not_install_wx_tip)
            }
        }

        override fun onLoginWithQQ() {
            ToastUtil.showShortToast("QQ登录")
        }

        override fun onLoginWithSina() {
            ToastUtil.showShortToast("新浪登录")
        }

        override fun finish() {
            super.finish()
        }

        override fun onForgetPsw(mobile: String) {
            Navigator.jumpToForgetPswPage(requireActivity(), mobile) { _, it ->
                // Blank results are ignored as well as null ones, a stricter check than in
                // onLoginWithPsw.
                if (!it.isNullOrBlank()) viewDelegate?.updateMobile(it)
            }
        }

        override fun onAgreementClick(type: String) {
            // Any type other than these two strings does nothing.
            when (type) {
                "agreement" -> Navigator.jumpToCommonWeb(requireActivity(), EnvConfig.env.userAgreementUrl, getString(R.string.user_agreement))
                "privacy" -> Navigator.jumpToCommonWeb(requireActivity(), EnvConfig.env.privacyPolicyUrl, getString(R.string.privacy_policy))
            }
        }

        override fun onSwitchEnv() {
            // Does nothing outside debug builds.
            if (EnvConfig.IS_DEBUG) StyleHelper.showEnvSwitcherDialog(requireActivity())
        }
    }

    companion object {
        private const val KEY_LOGIN_TYPE = "key_login_type"
        private const val KEY_EXTRA = "key_extra"

        /**
         * Stores the login type and optional extra under the keys this fragment reads. String and
         * Long go through their own typed putExtra overloads; any other Serializable goes through
         * the Serializable one. Null or non-serializable extras are dropped, so extra reads back
         * as null.
         */
        fun setLoginType(intent: Intent, type: LoginType, extra: Any? = null) {
            intent.putExtra(KEY_LOGIN_TYPE, type)
            when (extra) {
                is String -> intent.putExtra(KEY_EXTRA, extra)
                is Long -> intent.putExtra(KEY_EXTRA, extra)
                is SerializableString -> intent.putExtra(KEY_EXTRA, extra.text)
                is Serializable -> intent.putExtra(KEY_EXTRA, extra)
            }
        }
    }
}
