/*
 * Receives the result of a WeChat authorization through the UMeng social SDK and turns it into
 * either a login request or a toast. A completed authorization that carries both the union id and
 * the token forwards a request to the fragment's weChatLoginProxy. Cancel, error and missing
 * fields hide the progress dialog and report failure.
 */
package com.obrinor.eride.ui.auth

import com.kelin.logger.Logger
import com.kelin.uikit.tools.ToastUtil
import com.obrinor.eride.R
import com.obrinor.eride.domain.argument.WeiChatLoginReq
import com.obrinor.eride.util.StyleHelper
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.bean.SHARE_MEDIA

class WeChatAuthListener(private val owner: WeChatAuthListenerProvider) : UMAuthListener {

    override fun onStart(platform: SHARE_MEDIA) {}

    override fun onComplete(platform: SHARE_MEDIA, type: Int, data: MutableMap<String, String>) {
        val unionId = data["unionid"]
        val accessToken = data["refreshToken"]
        // A missing or blank union id or refreshToken value counts as failure. The icon URL and
        // the name may be null and are passed on as they are.
        if (unionId.isNullOrBlank() || accessToken.isNullOrBlank()) {
            StyleHelper.hideProgress(owner.fragment.context)
            ToastUtil.showShortToast(R.string.login_failed)
        } else {
            StyleHelper.showProgress(owner.fragment.context, false, owner.fragment.getString(R.string.login_verifying))
            val request = WeiChatLoginReq(unionId, accessToken, data["iconurl"], data["name"])
            owner.fragment.weChatLoginProxy.request(request)
        }
    }

    override fun onCancel(platform: SHARE_MEDIA, type: Int) {
        StyleHelper.hideProgress(owner.fragment.context)
        ToastUtil.showShortToast(owner.fragment.getString(R.string.login_canceled))
    }

    override fun onError(platform: SHARE_MEDIA, type: Int, e: Throwable) {
        StyleHelper.hideProgress(owner.fragment.context)
        ToastUtil.showShortToast(R.string.login_failed)
        // Logs the message and the throwable under the "Login" system logger, but only when Logger
        // returns one.
        Logger.system("Login")?.i("微信登录失败:${e.message}", e)
    }
}
