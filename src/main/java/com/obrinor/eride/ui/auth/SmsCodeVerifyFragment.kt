/*
 * Takes an SMS code typed by the user and sends it to the backend call that matches the verify
 * type it was opened with: code check, SMS login, WeChat phone binding, account deletion, car
 * unbinding or account binding. Callers fill the launching intent through setAccountAndType, and
 * the account and type are later read lazily from the fragment arguments under the same keys and
 * handed to the view callback. Each request may show progress, then navigates onward on success.
 * On failure it shows the error message and calls onSmsCodeVerifyFailed on the view delegate.
 * Resending a code uses the same account and type.
 */
package com.obrinor.eride.ui.auth

import android.content.Intent
import android.os.Build
import android.os.Bundle
import com.kelin.proxyfactory.ProxyFactory
import com.kelin.router.Router
import com.kelin.uikit.presenter.BaseFragmentPresenter
import com.kelin.uikit.tools.ToastUtil
import com.kelin.uikit.tools.statistics.Statistician
import com.obrinor.eride.Navigator
import com.obrinor.eride.R
import com.obrinor.eride.core.carmanager.CarManager
import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.isIn
import com.obrinor.eride.domain.argument.MobileSmsCodeReq
import com.obrinor.eride.domain.argument.WeiChatLoginReq
import com.obrinor.eride.domain.croe.FlavorCore
import com.obrinor.eride.domain.typemodel.AccountType
import com.obrinor.eride.jumpByLoginSuccess
import com.obrinor.eride.modeltype.AppSignInType
import com.obrinor.eride.modeltype.VerifyType
import com.obrinor.eride.router.Routers
import com.obrinor.eride.tools.statistics.StatisticsEvent
import com.obrinor.eride.user.UserManager
import com.obrinor.eride.util.StyleHelper
import java.io.Serializable

/**
 * Presenter half of the screen; the view delegate raises input events through the Callback
 * implemented below.
 */
class SmsCodeVerifyFragment : BaseFragmentPresenter<SmsCodeVerifyDelegate, SmsCodeVerifyDelegate.Callback>() {
    companion object {
        private const val KEY_ACCOUNT = "key_phone_number"
        private const val KEY_VERIFY_TYPE = "key_verify_type"
        private const val KEY_EXTRA = "key_extra"

        /**
         * Writes the extras that the lazy properties below read back. When account is null it
         * falls back to the logged-in user's mobile, or stores null if nobody is logged in. The
         * extra is stored only if it is a String, Long or other Serializable; any other value,
         * including null, is left out. String is tested first so it goes through the String
         * overload, which lets the getString read of KEY_EXTRA find it.
         */
        fun setAccountAndType(intent: Intent, account: String?, type: VerifyType, extra: Any?) {
            intent.apply {
                putExtra(KEY_ACCOUNT, account ?: UserManager.getInstance().userOrNull?.phoneNumber)
                putExtra(KEY_VERIFY_TYPE, type)
                when (extra) {
                    is String -> putExtra(KEY_EXTRA, extra)
                    is Long -> putExtra(KEY_EXTRA, extra)
                    is Serializable -> putExtra(KEY_EXTRA, extra)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hideToolbarLine()
    }

    /**
     * A missing or null account becomes an empty string rather than failing.
     */
    private val account: String by lazy { requireArguments().getString(KEY_ACCOUNT).orEmpty() }

    /** The extra stored by setAccountAndType, or null. */
    val extra: Any? get() = arguments?.get(KEY_EXTRA)

    /**
     * Reads the verify type once and throws NullPointerException if it is absent or of another
     * type.
     */
    private val verifyType: VerifyType by lazy {
        requireArguments().let {
            // API 33 and up uses the typed getSerializable overload; older versions fall back to
            // the untyped call plus a safe cast.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                it.getSerializable(KEY_VERIFY_TYPE, VerifyType::class.java)
            else it.getSerializable(KEY_VERIFY_TYPE) as? VerifyType
        } ?: throw NullPointerException("The name of $KEY_VERIFY_TYPE must not be null!")
    }

    /**
     * In the CN flavor back handling is left to the base class. Otherwise the press is always
     * consumed by returning true, and a confirmation dialog decides instead.
     */
    override fun onInterceptBackPressed(): Boolean {
        if (FlavorCore.isCN()) return super.onInterceptBackPressed()
        StyleHelper.showConfirmDialog(requireActivity(), null, msg = getString(R.string.wait_sms_code_tip),
                btnPositiveText = getString(R.string.cruel_leave),
                btnNegativeText = getString(R.string.hold_on)) { isPositive ->
            if (isPositive) {
                // Finishing happens only when the dialog reports a positive choice; a non-positive
                // choice leaves the screen open.
                finishActivity()
            }
        }
        return true
    }

    /**
     * Lazy so that the arguments are read only when the callback is first needed, which is also
     * when a missing verify type throws.
     */
    override val viewCallback: SmsCodeVerifyDelegate.Callback by lazy { SmsCodeVerifyDelegateCallback(verifyType, account) }

    inner class SmsCodeVerifyDelegateCallback(
            override val verifyType: VerifyType,
            override val mobile: String
    ) : SmsCodeVerifyDelegate.Callback {
        val fragment get() = this@SmsCodeVerifyFragment
        /**
         * Chooses the backend call from verifyType. Every branch ends in navigation on success and
         * in the same toast plus delegate reset on failure.
         */
        override fun onInputDone(smsCode: String) {
            when (verifyType) {
                // On success the returned id carries the mobile and code on to the set-password
                // page.
                VerifyType.REGISTER, VerifyType.MODIFY_PSW, VerifyType.FIND_PSW, VerifyType.BIND_GOOGLE -> {
                    ProxyFactory.createIdProxy { it: MobileSmsCodeReq -> API.AUTH.verifySmsCode(it) }.progress(requireActivity())
                            .onSuccess { _, id, _ ->
                                Navigator.jumpToSetPswPage(requireActivity(), id.mobile, id.code)
                                        .also { finishActivity() }
                            }
                            .onFailed { _, _, e ->
                                ToastUtil.showErrorToast(e.displayMessage)
                                // The safe call skips the reset if the view delegate is already
                                // gone.
                                viewDelegate?.onSmsCodeVerifyFailed()
                            }
                            .request(MobileSmsCodeReq(account, smsCode, verifyType.provideSmsCodeType()))
                }
                // Only the email or mobile choice differs: MODIFY_EMAIL opens the Email bind page
                // and MODIFY_MOBILE opens the Mobile one.
                VerifyType.MODIFY_MOBILE, VerifyType.MODIFY_EMAIL -> {
                    ProxyFactory.createIdProxy { it: MobileSmsCodeReq -> API.AUTH.verifySmsCode(it) }.progress(requireActivity())
                            .onSuccess { _, _, _ ->
                                Navigator.jumpToBindAccountPage(requireActivity(), if (verifyType == VerifyType.MODIFY_EMAIL) AccountType.Email else AccountType.Mobile)
                                        .also { finishActivity() }
                            }
                            .onFailed { _, _, e ->
                                ToastUtil.showErrorToast(e.displayMessage)
                                viewDelegate?.onSmsCodeVerifyFailed()
                            }
                            .request(MobileSmsCodeReq(account, smsCode, verifyType.provideSmsCodeType()))
                }
                // A successful code check logs the user in directly, records the sign-in as
                // MOBILE, and then closes this screen.
                VerifyType.LOGIN -> {
                    ProxyFactory.createIdProxy { it: MobileSmsCodeReq -> API.AUTH.loginBySmsCode(it) }.progress(requireActivity())
                            .onSuccess { _, _, result ->
                                Navigator.jumpByLoginSuccess(requireActivity(), loginUser = result.user, signInType = AppSignInType.PHONE,
                                        needSetLabel = result.needSetLabel).also { finishActivity() }
                            }
                            .onFailed { _, _, e ->
                                ToastUtil.showErrorToast(e.displayMessage)
                                viewDelegate?.onSmsCodeVerifyFailed()
                            }
                            .request(MobileSmsCodeReq(account, smsCode, verifyType.provideSmsCodeType()))
                }
                // Binds the phone number to a pending WeChat login, which is then completed with
                // the WX sign-in type; unlike LOGIN, this branch does not finish the activity
                // itself.
                VerifyType.LOGIN_WX -> {
                    ProxyFactory.createIdProxy { it: MobileSmsCodeReq ->
                        // The WeChat request is read inside the proxy lambda, so a missing or
                        // mistyped extra throws when the request runs, not when this branch is
                        // chosen.
                        val loginReq: WeiChatLoginReq = requireArguments().let { args ->
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                                args.getSerializable(KEY_EXTRA, WeiChatLoginReq::class.java)
                            else args.getSerializable(KEY_EXTRA) as? WeiChatLoginReq
                        } ?: throw NullPointerException("The name of $KEY_EXTRA must not be null!")
                        API.AUTH.bindPhoneNumber(it, loginReq)
                    }.progress(requireActivity())
                            .onSuccess { _, _, result ->
                                Navigator.jumpByLoginSuccess(requireActivity(), loginUser = result.user, signInType = AppSignInType.WX,
                                        needSetLabel = result.needSetLabel)
                            }
                            .onFailed { _, _, e ->
                                ToastUtil.showErrorToast(e.displayMessage)
                                viewDelegate?.onSmsCodeVerifyFailed()
                            }
                            .request(MobileSmsCodeReq(account, smsCode, verifyType.provideSmsCodeType()))
                }
                // Only the bare code string is sent, without the account; success goes to main
                // with the unregister-applying route.
                VerifyType.UNREGISTER -> {
                    ProxyFactory.createIdProxy { it: String -> API.AUTH.unregister(it) }.progress(requireActivity())
                            .onSuccess { _, _, _ ->
                                Navigator.jumpToMain(requireActivity(), Routers.UnregisterApplyingRouter())
                            }
                            .onFailed { _, _, e ->
                                ToastUtil.showErrorToast(e.displayMessage)
                                viewDelegate?.onSmsCodeVerifyFailed()
                            }
                            .request(smsCode)
                }
                // The car manager performs the unbind with the code; success returns to main on
                // whichever host tab is current.
                VerifyType.UNBIND_CAR -> {
                    ProxyFactory.createIdProxy { it: String -> CarManager.getInstance().unbindCar(it) }.progress(requireActivity())
                            .onSuccess { _, _, _ ->
                                ToastUtil.showSuccessToast(R.string.unbind_car_success)
                                // The success statistic is recorded before navigation leaves this
                                // screen.
                                Statistician.onEvent(StatisticsEvent.UNBIND_CAR_SUCCESS)
                                Navigator.jumpToMain(requireActivity(), Router.currentHostTab)
                            }
                            .onFailed { _, _, e ->
                                ToastUtil.showErrorToast(e.displayMessage)
                                viewDelegate?.onSmsCodeVerifyFailed()
                            }
                            .request(smsCode)
                }
                // Runs without a progress dialog. The request adds whether a user is logged in. A
                // true tag just closes the screen, while false or null treats the result as a
                // TOKEN login.
                VerifyType.BIND_ACCOUNT -> {
                    ProxyFactory.createIdProxy { it: MobileSmsCodeReq -> API.AUTH.bindAccount(it) }.onSuccess { _, id, result ->
                        if (id.tag == true) finishActivity()
                        else Navigator.jumpByLoginSuccess(
                                requireActivity(), loginUser = result.user, signInType = AppSignInType.TOKEN,
                                needSetLabel = result.needSetLabel
                        )
                    }.onFailed { _, _, e ->
                        ToastUtil.showErrorToast(e.displayMessage)
                        viewDelegate?.onSmsCodeVerifyFailed()
                    }.request(
                            MobileSmsCodeReq(
                                    account, smsCode,
                                    verifyType.provideSmsCodeType(),
                                    UserManager.getInstance().hasUser
                            )
                    )
                }
            }
        }

        /**
         * Asks for a new code for the same account, using the SMS code type derived from
         * verifyType. Success tells the delegate the code was resent, and failure reuses the
         * verify-failed reset.
         */
        override fun onResendSmsCode() {
            ProxyFactory.createIdProxy { it: String -> API.AUTH.getSmsCode(verifyType.provideSmsCodeType(), it) }.progress(requireActivity())
                    .onSuccess { _, _, _ -> ToastUtil.showSuccessToast(R.string.sent_success).also { viewDelegate?.onSmsCodeResent() } }
                    .onFailed { _, _, e ->
                        ToastUtil.showErrorToast(e.displayMessage)
                        viewDelegate?.onSmsCodeVerifyFailed()
                    }.request(account)
        }
    }
}
