/*
 * Bridge that lets script in a WebView page call native code, where each @JavascriptInterface
 * method is reachable from the page. Pages can close the activity, open a comment dialog whose
 * text comes back through onCommentDone, share a mini-program, and read the token or API base URL.
 * callNative and callNativeByArgument route known action names to native pages, and any other
 * action is posted as a JSEvent on EventBus. Every login redirect goes through onLoginForThisPage,
 * which opens the auth page once per instance and closes the current activity.
 */
package com.obrinor.eride.ui.common

import android.webkit.JavascriptInterface
import com.kelin.router.Router
import com.kelin.uikit.common.h5.AbsJsInterface
import com.kelin.uikit.getString
import com.obrinor.eride.EnvConfig
import com.obrinor.eride.Navigator
import com.obrinor.eride.R
import com.obrinor.eride.jumpToCarOptionalPage
import com.obrinor.eride.jumpToCommodityDetailPage
import com.obrinor.eride.jumpToCouponListPage
import com.obrinor.eride.jumpToPublisherHomePage
import com.obrinor.eride.event.JSEvent
import com.obrinor.eride.model.ShareTarget
import com.obrinor.eride.router.PathRouter
import com.obrinor.eride.router.Routers
import com.obrinor.eride.showCommentDialog
import com.obrinor.eride.domainimpl.token.AppTokenManager
import com.obrinor.eride.tools.ShareHelper
import com.obrinor.eride.ui.main.Tabs
import com.obrinor.eride.user.UserManager
import com.obrinor.eride.util.StyleHelper
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class AppJsInterface: AbsJsInterface() {
    /**
     * Cleared after the first login jump and never set back, so repeated script calls cannot open
     * the auth page more than once.
     */
    private var jumperEnable = true
    /**
     * 关闭页面
     */
    @JavascriptInterface
    fun finish() {
        requireActivity().finish()
    }

    /**
     * 评论
     */
    @JavascriptInterface
    fun onComment(hint: String, maxLength: Int) {
        val activity = requireActivity()
        // WebView calls interface methods on a background thread, so the dialog is shown on the UI
        // thread.
        activity.runOnUiThread {
            StyleHelper.showCommentDialog(activity, hint, maxLength) {
                // 以JS字符串字面量的形式传入评论内容，避免引号等字符破坏脚本
                webView?.evaluateJavascript("onCommentDone(${JSONObject.quote(this)})", null)
            }
        }
    }

    /**
     * 分享小程序
     */
    @JavascriptInterface
    fun shareApplet(defUrl: String, shareTitle: String, desc: String, thumb: String, pagePath: String, appletId: String) {
        // The share target is fixed to WEI_CHAT.
        ShareHelper.shareApplet(requireActivity(), ShareTarget.WEI_CHAT, defUrl, shareTitle, desc, thumb, pagePath, appletId)
    }

    @JavascriptInterface
    fun getToken(): String = provideToken(false)

    /**
     * 获取Token
     * 如果没有登录则跳转至登录页面
     */
    @JavascriptInterface
    fun getTokenTryLogin(): String = provideToken(true)

    /**
     * A logged-in user gets the real token; otherwise the result is an empty string, and with
     * tryLogin the login flow also starts and this page finishes.
     */
    private fun provideToken(tryLogin: Boolean): String {
        return if (UserManager.instance.hasUser) {
            AppTokenManager.instance.getToken(requireActivity())
        } else {
            if (tryLogin) {
                onLoginForThisPage()
            }
            ""
        }
    }

    /**
     * 获取api地址
     */
    @JavascriptInterface
    fun getApiBaseUrl(): String = EnvConfig.env.API_BASE_URL

    /**
     * 如果启动登录回调URL为发布贴页面，用于登录后回到原页面
     */
    @JavascriptInterface
    fun loginForPost(postId: String) {
        // The router sends the user to the web chat page for this post under Tabs.UGC after login;
        // a logged-in user is left where they are.
        if (!UserManager.instance.hasUser) {
            onLoginForThisPage(
                    Routers.CommonWebRouter(
                            "${EnvConfig.env.WEB_BASE_URL}/agreement/chat.html?postsId=${postId}",
                            Tabs.UGC
                    )
            )
        }
    }

    /**
     * 所有web-view提供的action的集合
     */
    @JavascriptInterface
    fun callNative(action: String?) {
        action ?: return
        when (action) {
            // 跳至登录页, 并在登录成功后调回当前页面
            "Login" -> onLoginForThisPage()
            "CouponList" -> Navigator.jumpToCouponListPage(requireActivity())
            else -> {
                // Unrecognised actions go out as JSEvent to whichever subscriber handles that
                // name.
                EventBus.getDefault().post(JSEvent(action))
            }
        }
    }

    /**
     *  通知App端, 需要进行重新登录
     */
    @JavascriptInterface
    fun onPermissionLost(msg: String) {
        // Shows msg in the account security dialog with the log_back_in string as its button text.
        StyleHelper.showAccountSecurityTipDialog(msg, this@AppJsInterface.getString(R.string.log_back_in))
    }

    /**
     * 带参数的类型
     */
    @JavascriptInterface
    fun callNativeByArgument(action: String?, arg: String?) {
        action ?: return
        when (action) {
            "PublisherHomePage" -> arg?.apply {
                // A non-numeric arg throws NumberFormatException from toLong.
                Navigator.jumpToPublisherHomePage(requireActivity(), toLong())
            }
            "CommodityDetail" -> arg?.apply {
                // The arg must look like "type,id": "1, 42" gives type 1 and id 42 and opens the
                // car optional page, and any other type opens commodity detail. A missing comma or
                // non-numeric part throws.
                val (type, id) = arg.split(",").run {
                    this.get(0).trim().toInt() to this.get(1).trim().toLong()
                }
                if (type == 1) {
                    Navigator.jumpToCarOptionalPage(requireActivity(), id)
                } else {
                    Navigator.jumpToCommodityDetailPage(requireActivity(), id)
                }
            }
            else -> EventBus.getDefault().post(JSEvent(action, arg))
        }

    }

    @JavascriptInterface
    fun startNativePage(url: String) {
        // If the url yields no router, nothing happens.
        PathRouter.from(url, null).createRouter()?.jump(requireActivity())
    }

    /**
     * The router, if given, is where auth returns after login.
     */
    private fun onLoginForThisPage(router: Router? = null) {
        if (jumperEnable) {
            jumperEnable = false
            Navigator.jumpToAuth(requireActivity(), router)
            // Calls this class's finish, which closes the hosting activity.
            finish()
        }
    }
}
