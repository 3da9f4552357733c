/*
 * Shows either a web address or an HTML string in a WebView and acts as that page's JavaScript
 * bridge. onCreate reads the extras that jumpToWeb writes, sets up the view, registers the
 * activity itself as the script interface and starts the load. The page client stores each page
 * address in pageUrl. Every bridge method except finish and getApiBaseUrl checks that address with
 * isOwnPage before acting. Bridge calls either answer the page directly, open another screen
 * through Navigator, or post a JSEvent on the EventBus for actions not handled here.
 */
package com.obrinor.eride.ui.common

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.kelin.okpermission.OkActivityResult
import com.kelin.router.Router
import com.kelin.uikit.BasicActivity
import com.kelin.uikit.tools.statusbar.StatusBarHelper
import com.obrinor.eride.EnvConfig
import com.obrinor.eride.Navigator
import com.obrinor.eride.R
import com.obrinor.eride.core.AppModule
import com.obrinor.eride.domainimpl.token.AppTokenManager
import com.obrinor.eride.event.JSEvent
import com.obrinor.eride.model.ShareTarget
import com.obrinor.eride.router.CommonWebRouter
import com.obrinor.eride.tools.ShareHelper
import com.obrinor.eride.ui.main.Tabs
import com.obrinor.eride.user.UserManager
import com.obrinor.eride.util.StyleHelper

import org.greenrobot.eventbus.EventBus

import java.util.Timer
import java.util.TimerTask

class WebViewActivity : BasicActivity() {

    /**
     * Describes this page so that login or log-out can lead back to it, carrying the URL, current
     * host tab, title, HTML and the cookies held for the URL; being lazy, it takes the title and
     * cookies as they are at first use.
     */
    private val thisPageRouter: CommonWebRouter by lazy {
        CommonWebRouter(targetUrl?:"", Router.getCurrentHostTab(), title?.toString()?:"", htmlContent?:"", CookieManager.getInstance().getCookie(targetUrl), false, noTitleBar)
    }

    /**
     * Extras are read lazily; htmlContent is null when jumpToWeb was given empty content.
     */
    private val targetUrl by lazy { intent.getStringExtra(KEY_INTENT_URL) }
    private val htmlContent by lazy { intent.getStringExtra(KEY_HTML_CONTENT) }
    private val noTitleBar by lazy { intent.getBooleanExtra(KEY_IS_NO_TITLE_BAR, false) }
    private val closeable by lazy { intent.getBooleanExtra(KEY_CLOSEABLE, false) }

    /**
     * Internal because CommentDialogCallback sends its text back to the page through this view's
     * loadUrl.
     */
    internal val webView: WebView by lazy { findViewById<WebView>(R.id.wbCommonWebView) }
    internal val progressBar by lazy { findViewById<ProgressBar>(R.id.pbWebProgressBar) }

    /**
     * Created with the activity, so it hides the bar on that thread and not on the timer thread;
     * the message's what value is never read.
     */
    internal var handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            progressBar.visibility = View.INVISIBLE
        }
    }
    internal var currentProgress: Int = 0

    /** The address of the page on show, kept for the bridge, whose calls come off the main thread. */
    @Volatile
    private var pageUrl: String? = null

    override val hasFullScreen: Boolean
        get() = false

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_webview)

        // With no title bar the toolbar is removed, but the timeout branch in onReceivedError
        // shows it again.
        if (noTitleBar) {
            findViewById<RelativeLayout>(R.id.rlToolbarParent).visibility = View.GONE
            processStatusBar(0, true)
        }

        // The state layout gets its no-network title up front; onReceivedError makes that layout
        // visible on a timeout.
        findViewById<TextView>(R.id.tvStatePageTitle).text = getString(R.string.network_not_available)
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        webView.webChromeClient = FileChooserChromeClient(this)
        // The third-party cookie setting exists only from Lollipop on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val cookieManager = CookieManager.getInstance()
            cookieManager.setAcceptThirdPartyCookies(webView, true)
        }
        webView.webViewClient = object : WebViewClient() {
            override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
                // The default implementation cancels the load.
                super.onReceivedSslError(view, handler, error)
            }

            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                view.loadUrl(url)
                return super.shouldOverrideUrlLoading(view, url)
            }

            // Stored before the new page's scripts run, so its bridge calls are checked against
            // its own address.
            override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                pageUrl = url
                super.onPageStarted(view, url, favicon)
            }


            @TargetApi(Build.VERSION_CODES.M)
            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                // errorCode is read only from API 23 on, so older systems skip this; only a
                // timeout shows the state layout, and it brings the toolbar back even when
                // noTitleBar hid it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && error.errorCode == ERROR_TIMEOUT) {
                    processStatusBar(-1, false)
                    findViewById<ConstraintLayout>(R.id.clCommonStateLayout).visibility = View.VISIBLE
                    findViewById<RelativeLayout>(R.id.rlToolbarParent).visibility = View.VISIBLE
                }
                super.onReceivedError(view, request, error)
            }
        }
        val webSettings = webView.settings
        // With caching off, each open fetches the page from the network.
        webSettings.setAppCacheEnabled(false)
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        webSettings.javaScriptEnabled = true
        // HTTPS pages will not load HTTP subresources.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        }
        webSettings.allowFileAccess = true
        webSettings.blockNetworkImage = false
        webSettings.pluginState = WebSettings.PluginState.ON
        webSettings.setSupportZoom(true)
        webSettings.domStorageEnabled = true
        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true
        webSettings.defaultZoom = WebSettings.ZoomDensity.CLOSE
        webSettings.databaseEnabled = true
        webSettings.defaultTextEncodingName = "utf-8"
        webSettings.loadsImagesAutomatically = true
        // Scripts on file URLs may not read other files or other origins.
        webSettings.allowFileAccessFromFileURLs = false
        webSettings.allowUniversalAccessFromFileURLs = false
        webSettings.allowContentAccess = true

        // Appends a marker to the user agent that page code or servers can match.
        webSettings.userAgentString = webSettings.userAgentString + "; User-Agent:Android"
        // Every @JavascriptInterface method here becomes callable under this name by any page
        // loaded in the view, which is why the bridge methods check isOwnPage.
        webView.addJavascriptInterface(this, "paiApp")

        title = intent.getStringExtra(KEY_INTENT_TITLE)
        // pageUrl starts as the target so bridge checks pass before onPageStarted runs; when
        // htmlContent is empty, targetUrl must be non-null or the !! throws.
        pageUrl = targetUrl
        if (!htmlContent.isNullOrEmpty()) webView.loadDataWithBaseURL(null, htmlContent!!, "text/html", "UTF-8", null)
        else webView.loadUrl(targetUrl!!)

        // closeable picks the close icon in place of the usual navigation icon.
        initTitleBar(findViewById(R.id.my_awesome_toolbar),
                findViewById(R.id.toolbar_center_title),
                findViewById(R.id.toolbar_sub_title),
                if (closeable) R.drawable.ic_navigation_close_dark else R.drawable.ic_navigation_dark)

        StatusBarHelper.setStatusBarLightMode(this)
    }

    override fun onPause() {
        webView.onPause()
        super.onPause()
    }

    @JavascriptInterface
    override fun finish() {
        super.finish()
    }

    /**
     * runOnUiThread is needed because bridge calls arrive off the main thread and the comment
     * dialog works with views.
     */
    @JavascriptInterface
    fun onComment(hint: String, maxLength: Int) {
        if (!isOwnPage()) return
        runOnUiThread(CommentTask(this, hint, maxLength))
    }

    @JavascriptInterface
    fun shareApplet(defUrl: String, shareTitle: String, desc: String, thumb: String, pagePath: String, appletId: String) {
        if (!isOwnPage()) return
        ShareHelper.shareApplet(this, ShareTarget.WEI_CHAT, defUrl, shareTitle, desc, thumb, pagePath, appletId)
    }

    @JavascriptInterface
    fun getToken(): String {
        return provideToken(false)
    }

    @JavascriptInterface
    fun getTokenTryLogin(): String {
        return provideToken(true)
    }

    /**
     * Returns an empty string for foreign pages and when no user is signed in. With tryLogin and
     * no user, the page gets the empty string at once and, 300 ms later, login opens and this
     * activity finishes.
     */
    private fun provideToken(tryLogin: Boolean): String {
        var token = ""
        if (!isOwnPage()) return token
        if (UserManager.instance.hasUser) token = AppTokenManager.instance.getToken(this)
        else if (tryLogin) Handler().postDelayed({ this.onLoginForThisPage() }, 300)
        return token
    }

    /** Whether the page on show is one of the app's own web pages: the bridge answers none of another site. */
    private fun isOwnPage(): Boolean {
        val page = Uri.parse(pageUrl ?: return false)
        return listOf(EnvConfig.getEnv().WEB_BASE_URL, EnvConfig.getEnv().WEB_HOST).map { Uri.parse(it) }
                .any { page.scheme == it.scheme && page.host == it.host && page.port == it.port }
    }

    /**
     * Answers any page, with no isOwnPage check.
     */
    @JavascriptInterface
    fun getApiBaseUrl(): String = EnvConfig.getEnv().API_BASE_URL


    @JavascriptInterface
    fun loginForPost(postId: String) {
        // Acts only when no user is signed in and the page is the app's own; SMS login gets a
        // router to the chat agreement page for this post, in the UGC tab.
        if (!UserManager.instance.hasUser && isOwnPage())
            Navigator.jumpToAuthSMS(this,
                    CommonWebRouter(EnvConfig.getEnv().WEB_BASE_URL + "/agreement/chat.html?postsId=" + postId,
                            Tabs.UGC, "", "", null, false, true))
    }

    @JavascriptInterface
    fun callNative(action: String?) {
        // Login and CouponList are handled here; any other action name reaches EventBus
        // subscribers as a JSEvent.
        if (action == null || !isOwnPage()) return
        when (action) {
            "Login" -> onLoginForThisPage()
            "CouponList" -> Navigator.jumpToCouponListPage(this)
            else -> EventBus.getDefault().post(JSEvent(action))
        }
    }

    @JavascriptInterface
    fun onPermissionLost(msg: String) {
        // Shows the page's message in a confirm dialog; confirming logs out with this page's
        // router.
        if (!isOwnPage()) return
        StyleHelper.showConfirmDialogOnSure(this, getString(R.string.security_tip), msg, null, getString(R.string.log_back_in)) { AppModule.logOut(router = thisPageRouter) }
    }

    @JavascriptInterface
    fun callNativeByArgument(action: String?, arg: String?) {
        // PublisherHomePage takes a numeric id; CommodityDetail takes "type,id", so "1, 42" opens
        // the car option page for 42 and "2,42" the commodity detail page. A null arg does nothing
        // for these two, while text that is not a number or has no comma throws. Other actions are
        // posted with their argument.
        if (action == null || !isOwnPage()) return
        when (action) {
            "PublisherHomePage" -> arg?.let { Navigator.jumpToPublisherHomePage(this, it.toLong()) }
            "CommodityDetail" -> arg?.let {
                val split = it.split(",")
                if (split != null) {
                    val data = Pair(split[0].trim().toInt(), split[1].trim().toLong())
                    if (data.first == 1) Navigator.jumpToCarOptionalPage(this, data.second)
                    else Navigator.jumpToCommodityDetailPage(this, data.second)
                }
            }
            else -> EventBus.getDefault().post(JSEvent(action, arg))
        }
    }

    /**
     * Finishes right after starting login, so leaving the login screen does not return to this
     * instance.
     */
    private fun onLoginForThisPage() {
        Navigator.jumpToAuthSMS(this, thisPageRouter)
        finish()
    }

    private fun startProgress() {
        Timer().schedule(object : TimerTask() {
            override fun run() {
                currentProgress++
                progressBar.progress = currentProgress
                if (currentProgress == 100) handler.sendEmptyMessage(System.currentTimeMillis().toInt())
            }
        }, 4000, 7)
    }

    override fun onResume() {
        super.onResume()
        webView.onResume()
        // A missing title extra leaves title null; this turns it into an empty string.
        title = title ?: ""
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Unless closeable, back steps through the page history first and leaves the activity only
        // when there is none.
        return if (keyCode == KeyEvent.KEYCODE_BACK && !closeable && webView.canGoBack()) {
            webView.goBack()
            true
        } else super.onKeyDown(keyCode, event)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        if (!closeable && webView.canGoBack()) webView.goBack()
        else {
            // Leaving this way reports a not-OK result through OkActivityResult.
            OkActivityResult.setResultData(this, isOk = false)
            super.onBackPressed()
        }
    }

    companion object {
        private const val KEY_INTENT_URL = "key_intent_url"
        private const val KEY_HTML_CONTENT = "key_html_content"
        private const val KEY_INTENT_TITLE = "key_intent_title"
        private const val KEY_IS_NO_TITLE_BAR = "key_is_no_title_bar"
        private const val KEY_CLOSEABLE = "key_closeable"

        /**
         * Builds the intent without starting it; empty content is left out, so the activity loads
         * the URL instead.
         */
        fun jumpToWeb(context: Context, url: String, content: String, name: String, noTitleBar: Boolean, closeable: Boolean): Intent {
            return Intent(context, WebViewActivity::class.java).apply {
                putExtra(KEY_INTENT_URL, url)
                if (content.isNotEmpty()) putExtra(KEY_HTML_CONTENT, content)
                putExtra(KEY_INTENT_TITLE, name)
                putExtra(KEY_IS_NO_TITLE_BAR, noTitleBar)
                putExtra(KEY_CLOSEABLE, closeable)
            }
        }

        fun syncCookie(context: Context, url: String, cookie: String) {
            // The token and the platform marker are set in two calls, one cookie string each.
            synCookies(context, url, "_caelusToken=$cookie")
            synCookies(context, url, "_app=Android")
        }

        private fun synCookies(context: Context, url: String, cookie: String) {
            val cookieSyncManager = CookieSyncManager.createInstance(context)
            val cookieManager = CookieManager.getInstance()
            cookieManager.setAcceptCookie(true)
            cookieManager.setCookie(url, cookie)
            // From API 22 on, flush writes the cookies to storage; older systems sync through the
            // CookieSyncManager created above.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) cookieManager.flush()
            else cookieSyncManager.sync()

        }
    }

}
