/*
 * Base of the objects a web page calls through addJavascriptInterface: it is attached to the
 * WebView it serves and reaches the activity of that WebView.
 */
package com.kelin.uikit.common.h5

import android.app.Activity
import android.webkit.WebView
import androidx.annotation.StringRes

abstract class AbsJsInterface {

    var webView: WebView? = null
        private set

    /**
     * 绑定到[webView]，并以[name]注册为页面可调用的对象。
     */
    fun attach(webView: WebView, name: String) {
        this.webView = webView
        webView.addJavascriptInterface(this, name)
    }

    fun requireActivity(): Activity =
        webView?.context as? Activity ?: throw IllegalStateException("${javaClass.simpleName} is not attached to an activity!")

    fun getString(@StringRes resId: Int): String = requireActivity().getString(resId)
}
