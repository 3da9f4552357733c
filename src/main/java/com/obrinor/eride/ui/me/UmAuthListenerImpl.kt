/*
 * Receives the Umeng WeChat authorization callbacks and turns them into bind or unbind requests on
 * the owning ManageAccountFragment. A completed callback of type 2 checks the returned profile and
 * starts the bind proxy, while any other type starts the unbind proxy. Cancel and error hide the
 * progress dialog and show a toast, and error also logs the throwable.
 */
package com.obrinor.eride.ui.me

import com.kelin.logger.Logger
import com.kelin.uikit.tools.ToastUtil
import com.obrinor.eride.R
import com.obrinor.eride.domain.argument.WeiChatLoginReq
import com.obrinor.eride.util.StyleHelper
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.bean.SHARE_MEDIA

/**
 * 描述: .友盟授权监听器实现.
 */
class UmAuthListenerImpl(private val provider: UmAuthListenerProvider) : UMAuthListener {

    override fun onStart(platform: SHARE_MEDIA) {

    }

    override fun onComplete(platform: SHARE_MEDIA, type: Int, data: MutableMap<String, String>?) {
        // type 2 carries the WeChat profile for binding, any other type finishes the unbinding
        if (type == 2) {
            // A null map falls through to the run branch below and is handled as a failed login.
            data?.apply {
                val unionId = get("unionid")
                val accessToken = get("refreshToken")
                // Both unionid and the value stored under refreshToken must be non-blank; if
                // either is missing, the progress dialog is hidden and the login-failed toast is
                // shown.
                if (unionId.isNullOrBlank() || accessToken.isNullOrBlank()) {
                    StyleHelper.hideProgress(provider.fragment.context)
                    ToastUtil.showShortToast(R.string.login_failed)
                } else {
                    // The name and icon URL may be null and are passed into the request as they
                    // are.
                    val nickname = get("name")
                    val headUrl = get("iconurl")
                    StyleHelper.showProgress(provider.fragment.context, false, provider.fragment.getString(R.string.verifying))
                    provider.fragment.bindWeiChatProxy.request(WeiChatLoginReq(unionId, accessToken, headUrl, nickname))
                }
            } ?: run {
                StyleHelper.hideProgress(provider.fragment.context)
                ToastUtil.showShortToast(R.string.login_failed)
            }
        } else {
            // The unbind path neither shows nor hides the progress dialog here.
            provider.fragment.unbindWeiChatProxy.request()
        }
    }

    override fun onCancel(platform: SHARE_MEDIA, type: Int) {
        StyleHelper.hideProgress(provider.fragment.context)
        ToastUtil.showShortToast(R.string.bind_canceled)
    }

    override fun onError(platform: SHARE_MEDIA, type: Int, t: Throwable) {
        StyleHelper.hideProgress(provider.fragment.context)
        ToastUtil.showShortToast(R.string.bind_failed)
        // Logger.system may return null, and in that case logging is skipped.
        Logger.system(javaClass.simpleName)?.i("绑定微信：${t.message}", t)
    }
}
