/*
 * Handles the account screen's WeChat bind and unbind, account unregistration and password
 * recovery. Taps arrive through the inner callback. The WeChat item either starts a UMeng
 * getPlatformInfo authorization or, after confirmation, a deleteOauth call. The shared
 * umAuthListener receives both results and hands them to the bind or unbind proxy. The success and
 * failure handlers for those proxies are attached in onViewCreated. Progress is shown before each
 * UMeng call and is hidden only by the listener or by the proxy handlers, so every outcome has to
 * reach a hideProgress call.
 */
package com.obrinor.eride.ui.me

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import com.kelin.logger.Logger
import com.kelin.proxyfactory.DataProxy
import com.kelin.proxyfactory.IdDataProxy
import com.kelin.proxyfactory.ProxyFactory
import com.kelin.uikit.common.AccountRequire
import com.kelin.uikit.presenter.BaseFragmentPresenter
import com.kelin.uikit.tools.ToastUtil
import com.obrinor.eride.Navigator
import com.obrinor.eride.R
import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.argument.WeiChatLoginReq
import com.obrinor.eride.domain.typemodel.SmsCodeType
import com.obrinor.eride.modeltype.VerifyType
import com.obrinor.eride.user.UserManager
import com.obrinor.eride.util.StyleHelper
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA

@AccountRequire
class ManageAccountFragment : BaseFragmentPresenter<ManageAccountDelegate, ManageAccountDelegate.Callback>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hideToolbarLine()
    }

    /**
     * Sends the bind request lazily. The WeChatLoginReq passed to request is handed back to the
     * success handler in onViewCreated, which reads the nickname from it.
     */
    internal val bindWeiChatProxy: IdDataProxy<WeiChatLoginReq, String> by lazy {
        ProxyFactory.createIdProxy { args: WeiChatLoginReq ->
            API.AUTH.bindWeiChat(args)
        }
    }

    /**
     * Takes no arguments and is requested only from the listener, after deleteOauth completes.
     */
    internal val unbindWeiChatProxy: DataProxy<String> by lazy {
        ProxyFactory.createProxy {
            API.AUTH.unbindWeiChat()
        }
    }

    /**
     * One listener serves both the bind and the unbind flows, so each callback shows the same
     * cancel and error toasts whichever flow started it.
     */
    internal val umAuthListener by lazy {
        object : UMAuthListener {
            override fun onCancel(platform: SHARE_MEDIA, action: Int) {
                // Hides the progress shown before the UMeng call, because no proxy request follows
                // a cancel.
                StyleHelper.hideProgress(context)
                ToastUtil.showShortToast(R.string.bind_canceled)
            }

            override fun onStart(platform: SHARE_MEDIA) {

            }

            override fun onComplete(platform: SHARE_MEDIA, action: Int, info: MutableMap<String, String>?) {
                // Action 2 comes from getPlatformInfo; any other action comes from deleteOauth.
                if (action == 2) {
                    //  绑定微信
                    val wxOpenId = info?.get("unionid")
                    val token = info?.get("refreshToken")
                    // Both the "unionid" and "refreshToken" entries are required. If either is
                    // null or blank, no request is sent and the user sees a login-failed toast
                    // instead.
                    if (wxOpenId.isNullOrBlank() || token.isNullOrBlank()) {
                        StyleHelper.hideProgress(context)
                        ToastUtil.showShortToast(R.string.login_failed)
                    } else {
                        // Shows progress again with the verifying text. The bind proxy's handlers
                        // hide it. The icon URL and name entries may be null and are passed
                        // through as they are.
                        StyleHelper.showProgress(context, text = getString(R.string.verifying))
                        bindWeiChatProxy.request(
                                WeiChatLoginReq(
                                        wxOpenId,
                                        token,
                                        info?.get("iconurl"),
                                        info?.get("name")))
                    }
                } else {
                    //  解绑微信
                    unbindWeiChatProxy.request()
                }
            }

            /**
             * Catches failures from both getPlatformInfo and deleteOauth. It logs the throwable
             * with its message under this listener's class name.
             */
            override fun onError(platform: SHARE_MEDIA, action: Int, e: Throwable) {
                StyleHelper.hideProgress(context)
                ToastUtil.showShortToast(R.string.bind_failed)
                Logger.system(javaClass.simpleName)?.i("绑定微信：${e.message}", e)
            }
        }
    }

    /**
     * Lazy so that requireContext runs on first use, once the fragment is attached, and not while
     * the fragment is being constructed.
     */
    internal val umShareAPI by lazy {
        UMShareAPI.get(requireContext())
    }

    /**
     * Keeps the soft keyboard hidden when this screen is shown.
     */
    override val windowSoftInputModeFlags: Int
        get() = WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN

    override val viewCallback: ManageAccountDelegate.Callback by lazy {
        ManageAccountDelegateCallback()
    }

    inner class ManageAccountDelegateCallback : ManageAccountDelegate.Callback {
        val fragment get() = this@ManageAccountFragment

        override fun onWeiChatItemClick() {
            // A blank wxNickName on the current user is treated as "not bound", so the tap starts
            // binding. Any non-blank nickname leads to the unbind dialog instead.
            if (UserManager.instance.user.wxNickName.isBlank()) {
                // If WeChat is not installed, no progress is shown and no authorization starts.
                if (umShareAPI.isInstall(requireActivity(), SHARE_MEDIA.WEIXIN)) {
                    StyleHelper.showProgress(context)
                    umShareAPI.getPlatformInfo(requireActivity(), SHARE_MEDIA.WEIXIN, umAuthListener)
                } else {
                    ToastUtil.showErrorToast(R.string.not_install_wx_tip)
                }
            } else {
                // Unbinding needs confirmation. Progress and deleteOauth run only after the user
                // taps the confirm button.
                StyleHelper.showConfirmDialogOnSure(
                        requireActivity(),
                        getString(R.string.unbind),
                        getString(R.string.unbind_wei_chat_tip)) {
                    StyleHelper.showProgress(context)
                    umShareAPI.deleteOauth(requireActivity(), SHARE_MEDIA.WEIXIN, umAuthListener)
                }
            }
        }

        override fun onUnregister() {
            Navigator.jumpToApplyUnregisterPage(requireActivity())
        }

        override fun onFindPsw() {
            // Requests an SMS code of type FIND_PSW, with progress tied to the activity. On
            // success it opens the verify page in MODIFY_PSW mode, passing null as the second
            // argument.
            ProxyFactory.createProxy { API.AUTH.getSmsCode(SmsCodeType.FIND_PSW) }
                    .progress(requireActivity())
                    .onSuccess {
                        Navigator.jumpToSMSCodeVerifyPage(
                            requireActivity(),
                            null,
                            VerifyType.MODIFY_PSW
                        )
                    }.onFailed { e ->
                        if (e.errCode == 1) {
                            // An error code of 1 leads to the same verify page as success. Only
                            // other failures keep the user here with the error's display message.
                            Navigator.jumpToSMSCodeVerifyPage(
                                requireActivity(),
                                null,
                                VerifyType.MODIFY_PSW
                            )
                        } else {
                            ToastUtil.showErrorToast(e.displayMessage)
                        }
                    }.request()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The handlers are bound to viewLifecycleOwner, so they follow the view rather than the
        // fragment. Taps can only occur once the view exists, so the handlers are in place before
        // any bind or unbind request.
        bindWeiChatProxy
                .bind(viewLifecycleOwner)
                .onSuccess { req, msg ->
                    StyleHelper.hideProgress(context)
                    ToastUtil.showSuccessToast(msg)
                    // Shows the nickname taken from the request, which is the platform info "name"
                    // entry and may be null.
                    viewDelegate?.updateWeiChat(req.wxNickName)
                }.onFailed { _, e ->
                    StyleHelper.hideProgress(context)
                    ToastUtil.showErrorToast(e.displayMessage)
                }
        unbindWeiChatProxy
                .bind(viewLifecycleOwner)
                .onSuccess { msg ->
                    StyleHelper.hideProgress(context)
                    ToastUtil.showSuccessToast(msg)
                    // Passing null clears the displayed WeChat binding after a successful unbind.
                    viewDelegate?.updateWeiChat(null)
                }.onFailed { e ->
                    StyleHelper.hideProgress(context)
                    ToastUtil.showErrorToast(e.displayMessage)
                }
    }

}
