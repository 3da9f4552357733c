/*
 * Shows a web page in a WebView under a title bar, taking the address and display name from the
 * launching Intent's "url" and "name" extras. The view binding helper is created lazily and
 * observes the activity lifecycle. onCreate inflates it, sets the title, configures the WebView
 * and then loads the page.
 */
package com.obrinor.eride.ui.auth

import android.os.Bundle
import android.webkit.WebSettings

import com.kelin.uikit.BasicActivity
import com.kelin.uikit.tools.ViewBindHelper
import com.kelin.uikit.tools.statusbar.StatusBarHelper
import com.obrinor.eride.R
import com.obrinor.eride.databinding.ActivityProtocolShowBinding
import com.obrinor.eride.domain.toNoNull

class ProtocolH5Activity : BasicActivity() {

    private val bdHelper: ViewBindHelper<ActivityProtocolShowBinding> by lazy {
        ViewBindHelper.create(ActivityProtocolShowBinding::class.java, this).apply { lifecycle.addObserver(this) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(bdHelper.inflate(layoutInflater))
        StatusBarHelper.setStatusBarLightMode(this)
        initTitleBar(toolbar = getView(R.id.myToolbar), centerTitle = getView(R.id.centerTitle), subTitle = getView(R.id.subTitle))
        val url = intent.getStringExtra("url")
        val name = intent.getStringExtra("name")
        // Strips the 《》 brackets from the name, so 《用户协议》 becomes 用户协议; a missing name stays null.
        val title = name?.replace("《", "")?.replace("》", "")
        setTitle(title)
        val webView = bdHelper.binding.webView
        val webSettings = webView.settings
        webSettings.blockNetworkImage = false
        webSettings.blockNetworkLoads = false
        webSettings.javaScriptEnabled = true
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        // cacheMode is assigned again below, and the later LOAD_NO_CACHE is the value that takes
        // effect.
        webSettings.cacheMode = WebSettings.LOAD_DEFAULT
        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true
        webSettings.domStorageEnabled = true
        webSettings.builtInZoomControls = false
        webSettings.setSupportZoom(false)
        webSettings.displayZoomControls = false
        webSettings.allowFileAccess = true // 允许访问文件
        webSettings.databaseEnabled = true
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        webSettings.domStorageEnabled = true
        webSettings.databaseEnabled = true
        webView.loadUrl(url.toNoNull())
    }
}
